/*
 * Signs out by wiping every Room table, then local session data, then the auth session.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.usecase.LogOutUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager

class LogOutUseCaseImpl(
    private val authRepository: AuthRepository,
    private val appDatabase: AppDatabase,
    private val localDataManager: LocalDataManager
) : LogOutUseCase {
    /**
     * Room does not allow clearAllTables on the main thread, hence the IO dispatcher; the returned
     * Result comes only from the auth logout.
     */
    override suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.IO) {
        appDatabase.clearAllTables()
        localDataManager.logout()
        authRepository.logout()
    }
}
