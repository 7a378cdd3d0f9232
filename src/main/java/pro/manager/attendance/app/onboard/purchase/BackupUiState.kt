/*
 * Backup lookup outcomes for pro and normal users; found states carry the backup date string.
 */
package pro.manager.attendance.app.onboard.purchase

sealed class BackupUiState {
    object BackupNotFoundForNormal: BackupUiState()
    object BackupNotFoundForPro: BackupUiState()
    data class BackupFoundForPro(val date:String): BackupUiState()
    data class BackupFoundForNormal(val date:String):BackupUiState()
}
