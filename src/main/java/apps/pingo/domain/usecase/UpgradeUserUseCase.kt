package apps.pingo.domain.usecase

/**
 * Suspending contract with no arguments that upgrades the user; Result carries only success or
 * failure.
 */
fun interface UpgradeUserUseCase {
    suspend operator fun invoke(): Result<Unit>
}
