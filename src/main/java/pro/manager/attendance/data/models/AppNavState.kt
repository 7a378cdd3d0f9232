/*
 * String constants naming the app's navigation states, each constant's value equal to its own
 * name.
 */
package pro.manager.attendance.data.models

object AppNavState {

    const val FRESH = "FRESH"
    const val AT_LOGIN = "AT_LOGIN"
    const val AT_REGISTER = "AT_REGISTER"
    const val AT_RESTORE = "AT_RESTORE"
    const val AT_HOME = "AT_HOME"
    const val AT_PURCHASE = "AT_PURCHASE"
}
