/*
 * Suspending contract that takes an email and password and returns the logged-in AppUser in a
 * Result.
 */
package apps.pingo.domain.usecase

import apps.pingo.domain.models.AppUser

fun interface LoginUserUseCase {
    suspend operator fun invoke(email: String, password: String): Result<AppUser>
}
