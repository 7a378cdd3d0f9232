/*
 * Suspend-based contract for reading, saving and upgrading AppUser records, with failures returned
 * inside Result instead of being thrown.
 */
package pro.manager.attendance.data.source

import apps.pingo.domain.models.AppUser

interface UserDataSource {
    suspend fun getCurrentUser(): Result<AppUser>
    suspend fun getUserWithEmail(userEmail: String): Result<AppUser>
    suspend fun getUserWithId(userId: String): Result<AppUser>
    suspend fun saveUser(user: AppUser): Result<Unit>
    suspend fun upgradeUserToPro(email: String): Result<Unit>
}
