/*
 * Returns the user repository's current user as is; a successful Result may still hold a null
 * AppUser.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.models.AppUser
import apps.pingo.domain.repo.UserRepository
import apps.pingo.domain.usecase.GetUserUseCase

class GetUserUseCaseImpl(
    private val userRepository: UserRepository
) : GetUserUseCase {
    override suspend operator fun invoke(): Result<AppUser?> {
        return userRepository.getCurrentUser()
    }
}
