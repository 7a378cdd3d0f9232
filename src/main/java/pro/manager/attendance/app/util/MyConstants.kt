/*
 * Attendance status codes and colour hex strings shared across the app.
 */
package pro.manager.attendance.app.util

object MyConstants {
    const val STATUS_LEAVE = 0
    const val STATUS_PRESENT = 1
    const val STATUS_ABSENT = 2
    const val STATUS_UNAVAILABLE = 3

    @JvmField
    var randomList: ArrayList<Int>? = null

    /**
     * Colours in #RRGGBB form, usable with Color.parseColor.
     */
    const val AMBER = "#FFC107"
    const val TEAL = "#009688"
    const val PINK = "#E91E63"
    const val BLUE = "#2196F3"
    const val PURPLE = "#673AB7"
    const val BROWN = "#795548"
    const val GREY = "#607D8B"
}
