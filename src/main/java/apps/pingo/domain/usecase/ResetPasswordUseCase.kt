/*
 * Suspending contract that starts a password reset for an email, returning only success or
 * failure.
 */
package apps.pingo.domain.usecase

fun interface ResetPasswordUseCase {
    suspend operator fun invoke(email: String): Result<Unit>
}
