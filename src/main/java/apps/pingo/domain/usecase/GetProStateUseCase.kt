/*
 * Suspending single-method contract reporting whether the user has pro status, wrapped in Result.
 */
package apps.pingo.domain.usecase

fun interface GetProStateUseCase {
    suspend operator fun invoke(): Result<Boolean>
}
