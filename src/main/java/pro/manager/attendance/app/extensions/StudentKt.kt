/*
 * Treats null, empty, "N/A" and "null" as no path; the two checks are exact opposites.
 */
package pro.manager.attendance.app.extensions

fun String?.isPathNotEmpty(): Boolean = this.isNullOrEmpty().not() && this != "N/A" && this != "null"


fun String?.isPathEmpty(): Boolean = this.isNullOrEmpty() || this == "N/A" || this == "null"
