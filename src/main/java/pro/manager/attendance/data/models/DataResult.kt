/*
 * Loading, Content, Error or Empty outcome of a load; the Nothing-typed states fit any
 * DataResult<T> through out T.
 */
package pro.manager.attendance.data.models

sealed class DataResult<out T> {
    object Loading: DataResult<Nothing>()
    class Content<out T: Any?> (val content: T): DataResult<T>()
    class Error (val error: String? = null): DataResult<Nothing>()
    object Empty: DataResult<Nothing>()
}
