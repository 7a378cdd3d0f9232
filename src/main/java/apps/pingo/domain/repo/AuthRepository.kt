package apps.pingo.domain.repo

import apps.pingo.domain.models.AppUser

/**
 * Every call reports its outcome in the Result; failures are never thrown.
 */
interface AuthRepository {
    /**
     * On success the Result holds the signed-in user as an AppUser.
     */
    suspend fun loginUser(email: String, password: String): Result<AppUser>
    suspend fun registerUser(email: String, password: String): Result<AppUser>
    suspend fun sendPasswordResetEmail(email: String): Result<Unit>
    suspend fun logout(): Result<Unit>
}
