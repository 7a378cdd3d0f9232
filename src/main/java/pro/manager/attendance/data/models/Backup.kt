/*
 * Outcome of a backup: success flag, raw and formatted time, size and restore URL.
 */
package pro.manager.attendance.data.models

data class Backup(
    val backupSuccess: Boolean = false,
    var backupTime: Long = 0,
    var backupTimeFormatted: String = "",
    var backupSize: String? = "",
    var restoreUrl: String? = ""
)
