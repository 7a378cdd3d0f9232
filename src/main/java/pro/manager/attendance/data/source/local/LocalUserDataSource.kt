/*
 * Stores and reads the app user locally through a DAO and a LocalDataManager, exposing each
 * operation as a suspend call that runs on the IO dispatcher and returns a Result instead of
 * throwing. Reads map the stored entity to the domain AppUser. Writes map the other way and update
 * the DAO first, then the LocalDataManager.
 */
package pro.manager.attendance.data.source.local

import apps.pingo.domain.models.AppUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.mapper.AppUserDomainToEntityMapper
import pro.manager.attendance.data.mapper.AppUserEntityToDomainMapper
import pro.manager.attendance.data.room.user.UserDao
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.UserDataSource

/**
 *@Description
 * Implements a source interface for data operations related to an application user (AppUser) in the local database.
 */
class LocalUserDataSource @Inject constructor(
    private val userDao: UserDao,
    private val localDataManager: LocalDataManager
) : UserDataSource {
    /**
     * A null from the DAO becomes a failure carrying "User not found", so callers detect a missing
     * user through the Result rather than through null.
     */
    override suspend fun getCurrentUser(): Result<AppUser> {
        return withContext(Dispatchers.IO) {
            val user = userDao.getCurrentUser()
            if (user != null) {
                Result.success(with(AppUserEntityToDomainMapper) { user.toAppUser() })
            } else {
                Result.failure(Exception("User not found"))
            }
        }

    }

    override suspend fun getUserWithId(userId: String): Result<AppUser> {
        return withContext(Dispatchers.IO) {
            val user = userDao.getUser(userId)
            if (user != null) {
                Result.success(with(AppUserEntityToDomainMapper) { user.toAppUser() })
            } else {
                Result.failure(Exception("User not found"))
            }
        }

    }

    /**
     * The lookup is by email instead of id, with the same null-to-failure handling.
     */
    override suspend fun getUserWithEmail(userEmail: String): Result<AppUser> {
        return withContext(Dispatchers.IO) {
            val user = userDao.getUserWithEmail(userEmail)
            if (user != null) {
                Result.success(with(AppUserEntityToDomainMapper) { user.toAppUser() })
            } else {
                Result.failure(Exception("User not found"))
            }
        }

    }

    /**
     * The mapper runs once for each store. If the insert throws, localDataManager is never
     * written. If the second write throws, the DAO row stays and a failure is returned.
     */
    override suspend fun saveUser(user: AppUser): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                userDao.insertUser(with(AppUserDomainToEntityMapper) { user.toAppUserEntity() })
                localDataManager.saveUser(with(AppUserDomainToEntityMapper) { user.toAppUserEntity() })
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    }

    /**
     * Only the DAO call receives the email, and localDataManager just stores true. A throw from
     * saveIsPro still leaves the DAO upgrade in place.
     */
    override suspend fun upgradeUserToPro(email: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                userDao.upgradeUserToPro(email)
                localDataManager.saveIsPro(true)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
