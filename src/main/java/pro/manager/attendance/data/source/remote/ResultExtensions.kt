package pro.manager.attendance.data.source.remote

import kotlinx.coroutines.CancellationException

/**
 * Like runCatching, but lets coroutine cancellation through.
 */
internal inline fun <T> result(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    // Rethrown so a cancelled coroutine stops instead of being reported as a failed Result.
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
