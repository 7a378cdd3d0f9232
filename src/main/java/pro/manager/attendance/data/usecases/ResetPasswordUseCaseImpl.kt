/*
 * Requests a password reset email for the given address through the auth repository and returns
 * that call's Result.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.usecase.ResetPasswordUseCase

class ResetPasswordUseCaseImpl(
    private val authRepository: AuthRepository
) : ResetPasswordUseCase {
    override suspend operator fun invoke(email: String): Result<Unit> {
        return authRepository.sendPasswordResetEmail(email)
    }
}
