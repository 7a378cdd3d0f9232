/*
 * Stages for checking, restoring and deleting a backup; only restoring has a failed state, and
 * checking has no done state.
 */
package pro.manager.attendance.app.onboard.restore

sealed class RestoreUiState{
    object Init:RestoreUiState()
    object CheckingBackup:RestoreUiState()
    object RestoringBackup:RestoreUiState()
    object RestoringBackupFailed:RestoreUiState()
    object RestoringBackupDone:RestoreUiState()
    object DeletingBackup:RestoreUiState()
    object DeletingBackupDone:RestoreUiState()
}
