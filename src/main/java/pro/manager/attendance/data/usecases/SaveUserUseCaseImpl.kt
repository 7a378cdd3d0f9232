/*
 * Persists the given AppUser through the user repository, adding no checks, and returns the
 * repository's Result unchanged.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.models.AppUser
import apps.pingo.domain.repo.UserRepository
import apps.pingo.domain.usecase.SaveUserUseCase

class SaveUserUseCaseImpl(
    private val userRepository: UserRepository
) : SaveUserUseCase {
    override suspend operator fun invoke(user: AppUser): Result<Unit> {
        return userRepository.saveUser(user)
    }
}
