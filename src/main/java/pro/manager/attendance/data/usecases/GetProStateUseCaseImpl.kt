/*
 * Looks up the pro flag for the account whose email is held in local storage, returning the
 * repository's Result unchanged.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.repo.UserRepository
import apps.pingo.domain.usecase.GetProStateUseCase
import pro.manager.attendance.data.source.LocalDataManager

class GetProStateUseCaseImpl(
    private val userRepository: UserRepository,
    private val localDataManager: LocalDataManager
) : GetProStateUseCase {
    override suspend operator fun invoke(): Result<Boolean> {
        return userRepository.getProState(localDataManager.getUserEmail())
    }
}
