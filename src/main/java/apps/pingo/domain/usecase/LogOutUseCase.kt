/*
 * Suspending contract to log out, reporting only success or failure through Result.
 */
package apps.pingo.domain.usecase

fun interface LogOutUseCase {
    suspend operator fun invoke(): Result<Unit>
}
