/*
 * Progress states for backup handling: initial, checking, restoring with done or failed, and
 * deleting with done.
 */
package pro.manager.attendance.app.onboard.purchase

sealed class RestoreUiState {
    object Init: RestoreUiState()
    object CheckingBackup: RestoreUiState()
    object RestoringBackup: RestoreUiState()
    object RestoringBackupDone: RestoreUiState()
    object RestoringBackupFailed: RestoreUiState()
    object DeletingBackup: RestoreUiState()
    object DeletingBackupDone: RestoreUiState()
}
