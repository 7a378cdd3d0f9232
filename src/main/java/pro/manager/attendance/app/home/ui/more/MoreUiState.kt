package pro.manager.attendance.app.home.ui.more

/**
 * States of the More screen's backup and logout actions.
 */
sealed class MoreUiState {
    object Init : MoreUiState()
    object BackupLoading : MoreUiState()
    object BackupRunning : MoreUiState()
    object BackupDone : MoreUiState()
    object BackupNotDone : MoreUiState()
    object LogoutLoading : MoreUiState()
    object LogoutDone : MoreUiState()
}
