/*
 * Serves user records from a local store backed by a Firestore remote source. Reads by current
 * user or id try the local copy first and, on a miss, fetch remotely and cache any user found.
 * Email lookup and saveUser touch only the local source. The pro upgrade writes locally and then
 * remotely, while pro state is read remotely and recorded in LocalDataManager only when true.
 */
package pro.manager.attendance.data.repo

import apps.pingo.domain.models.AppUser
import apps.pingo.domain.repo.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource

@Singleton
class UserRepositoryImp @Inject constructor(
    private val localDataManager: LocalDataManager,
    private val localUserDataSource: LocalUserDataSource,
    private val remoteDataSource: FirestoreUserDataSource
) : UserRepository {

    // Local copy first; otherwise fetch remotely and cache what was found.
    override suspend fun getCurrentUser(): Result<AppUser?> = withContext(Dispatchers.IO) {
        val localResult = localUserDataSource.getCurrentUser()

        // A successful local read that yields null counts as a miss, as does a local failure, so
        // either case falls through to the remote source.
        if (localResult.isSuccess && localResult.getOrNull() != null) {
            return@withContext localResult
        }

        val remoteResult = remoteDataSource.getCurrentUser()

        // A remote failure or null user is returned unchanged and nothing is cached; the Result
        // from saveUser is ignored, so a failed cache write never alters the returned user.
        if(remoteResult.isSuccess) {
            remoteResult.getOrNull()?.let {
                localUserDataSource.saveUser(it)
            }
        }
        return@withContext remoteResult
    }

    // Local copy first; otherwise fetch remotely and cache what was found.
    override suspend fun getUser(userId: String): Result<AppUser?> = withContext(Dispatchers.IO) {
        val localResult = localUserDataSource.getUserWithId(userId)

        if (localResult.isSuccess && localResult.getOrNull() != null) {
            return@withContext localResult
        }

        val remoteResult = remoteDataSource.getUserWithId(userId)

        if (remoteResult.isSuccess) {
            remoteResult.getOrNull()?.let {
                localUserDataSource.saveUser(it)
            }
        }

        remoteResult
    }

    override suspend fun saveUser(user: AppUser): Result<Unit> {
        return localUserDataSource.saveUser(user)
    }

    override suspend fun getUserWithEmail(email: String): Result<AppUser?> = withContext(Dispatchers.IO) {
        localUserDataSource.getUserWithEmail(email)
    }

    override suspend fun upgradeUserToPro(email: String): Result<Unit> = withContext(Dispatchers.IO) {
        val localResult = localUserDataSource.upgradeUserToPro(email)

        // The remote upgrade runs only after the local one succeeds, so a remote failure is
        // returned although the local record is already upgraded.
        if(localResult.isFailure) {
            return@withContext localResult
        }

        val remoteResult = remoteDataSource.upgradeUserToPro(email)

        if(remoteResult.isFailure) {
            return@withContext remoteResult
        }

        return@withContext Result.success(Unit)
    }

    override suspend fun getProState(email: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val remoteResult = remoteDataSource.getUserWithEmail(email)
        // Every branch returns success: a remote failure, a missing user or a null or false
        // proUser all read as false. Only true is written to LocalDataManager, so a false result
        // leaves any previously saved value untouched.
        if (remoteResult.isSuccess) {
            val user = remoteResult.getOrNull()
            if (user != null) {
                if (user.proUser == true) {
                    localDataManager.saveIsPro(true)
                    Result.success(true)
                } else {
                    Result.success(false)
                }
            } else {
                Result.success(false)
            }
        } else {
            Result.success(false)
        }
    }
}
