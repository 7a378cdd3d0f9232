package pro.manager.attendance.data.repo

import apps.pingo.domain.models.AppUser
import apps.pingo.domain.repo.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.mapper.FirebaseUserToDomainMapper.toAppUser
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource

class AuthRepositoryImpl(
    private val authDataSource: FirebaseAuthDataSource,
    private val localDataSource: LocalUserDataSource,
    private val remoteDataSource: FirestoreUserDataSource
) : AuthRepository {

    /**
     * The stored remote record is preferred, so its pro flag comes along; without one the signed-in
     * account is mapped as a new, non-pro user. Either way the user is cached locally.
     */
    override suspend fun loginUser(email: String, password: String): Result<AppUser> =
        withContext(Dispatchers.IO) {
            // A failed sign-in skips this block; an exception inside it, such as a failed local
            // save, becomes a failed Result.
            authDataSource.logIn(email, password).mapCatching { firebaseUser ->
                val user = remoteDataSource.getUserWithEmail(firebaseUser.email ?: email)
                    .getOrElse { firebaseUser.toAppUser(password) }
                localDataSource.saveUser(user).getOrThrow()
                user
            }
        }

    /**
     * The new account is written to the remote store first, then cached locally.
     */
    override suspend fun registerUser(email: String, password: String): Result<AppUser> =
        withContext(Dispatchers.IO) {
            authDataSource.register(email, password).mapCatching { firebaseUser ->
                val user = firebaseUser.toAppUser(password)
                // Throws before the local save, so nothing is cached locally for an account the
                // remote store lacks; the auth account stays created either way.
                remoteDataSource.saveUser(user).getOrThrow()
                localDataSource.saveUser(user).getOrThrow()
                user
            }
        }

    /**
     * Not moved to Dispatchers.IO; the data source awaits the task instead of blocking.
     */
    override suspend fun sendPasswordResetEmail(email: String): Result<Unit> =
        authDataSource.sendResetLink(email)

    override suspend fun logout(): Result<Unit> = authDataSource.logOut()
}
