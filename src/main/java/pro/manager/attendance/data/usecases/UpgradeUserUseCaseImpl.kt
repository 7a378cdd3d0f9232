/*
 * Upgrades the account to pro, identifying it by the email read from local storage at call time
 * rather than by an AppUser.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.repo.UserRepository
import apps.pingo.domain.usecase.UpgradeUserUseCase
import pro.manager.attendance.data.source.LocalDataManager

class UpgradeUserUseCaseImpl(
    private val userRepository: UserRepository,
    private val localDataManager: LocalDataManager
) : UpgradeUserUseCase {
    override suspend operator fun invoke(): Result<Unit> {
        return userRepository.upgradeUserToPro(localDataManager.getUserEmail())
    }
}
