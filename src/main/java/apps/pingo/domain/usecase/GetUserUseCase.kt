/*
 * Suspending contract that fetches the user; a successful Result may still hold null.
 */
package apps.pingo.domain.usecase

import apps.pingo.domain.models.AppUser

fun interface GetUserUseCase {
    suspend operator fun invoke(): Result<AppUser?>
}
