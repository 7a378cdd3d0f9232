/*
 * Logs in by forwarding email and password to the auth repository; the return type is inferred
 * from that call.
 */
package pro.manager.attendance.data.usecases

import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.usecase.LoginUserUseCase

class LoginUserUseCaseImpl(
    private val authRepository: AuthRepository
) : LoginUserUseCase {
    override suspend operator fun invoke(
        email: String,
        password: String
    ) = authRepository.loginUser(email, password)
}
