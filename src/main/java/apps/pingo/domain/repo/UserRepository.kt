package apps.pingo.domain.repo

import apps.pingo.domain.models.AppUser

/**
 * A successful null user means none was found; failures arrive in the Result.
 */
interface UserRepository {
    suspend fun getCurrentUser(): Result<AppUser?>
    suspend fun getUser(userId: String): Result<AppUser?>
    suspend fun saveUser(user: AppUser): Result<Unit>
    suspend fun getUserWithEmail(email: String): Result<AppUser?>
    /**
     * Both pro calls below are keyed by email rather than by userId.
     */
    suspend fun upgradeUserToPro(email: String): Result<Unit>
    suspend fun getProState(email: String): Result<Boolean>
}
