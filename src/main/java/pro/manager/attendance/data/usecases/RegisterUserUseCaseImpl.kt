/*
 * Registers an account by forwarding email and password to the auth repository, returning the
 * created AppUser or the failure it reports.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.models.AppUser
import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.usecase.RegisterUserUseCase

class RegisterUserUseCaseImpl(
    private val authRepository: AuthRepository
) : RegisterUserUseCase {
    override suspend operator fun invoke(
        email: String,
        password: String
    ): Result<AppUser> {
        return authRepository.registerUser(email, password)
    }

}
