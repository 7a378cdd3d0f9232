/*
 * Callback for one asynchronous result; only getItem must be implemented, and error and loading do
 * nothing by default.
 */
package pro.manager.attendance.data.source

interface OnResult<in T> {
    fun getItem(item: T)
    fun error(exp: Exception) {}
    fun loading() {}
}
