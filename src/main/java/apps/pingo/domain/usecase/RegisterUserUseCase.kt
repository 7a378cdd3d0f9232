/*
 * Suspending contract that registers from an email and password, yielding the new AppUser in a
 * Result.
 */
package apps.pingo.domain.usecase

import apps.pingo.domain.models.AppUser

fun interface RegisterUserUseCase {
    suspend operator fun invoke(email: String, password: String): Result<AppUser>
}
