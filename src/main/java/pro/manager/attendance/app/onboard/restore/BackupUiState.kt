/*
 * Backup lookup outcomes, split by pro or normal user; the found states carry the backup's date
 * string.
 */
package pro.manager.attendance.app.onboard.restore

sealed class BackupUiState{
    object BackupNotFoundForPro:BackupUiState()
    object BackupNotFoundForNormal:BackupUiState()
    data class BackupFoundForNormal(val date:String):BackupUiState()
    data class BackupFoundForPro(val date:String):BackupUiState()
}
