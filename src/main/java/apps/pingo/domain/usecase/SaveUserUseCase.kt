/*
 * Suspending contract that stores the given AppUser, reporting success or failure as Result.
 */
package apps.pingo.domain.usecase

import apps.pingo.domain.models.AppUser

fun interface SaveUserUseCase {
    suspend operator fun invoke(user: AppUser): Result<Unit>
}
