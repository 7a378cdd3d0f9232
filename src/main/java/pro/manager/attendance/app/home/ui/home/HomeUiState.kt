package pro.manager.attendance.app.home.ui.home

import androidx.annotation.StringRes
import pro.manager.attendance.data.models.GroupEntity

/**
 * States of the classes screen; Error carries a string resource id, not text.
 */
sealed class HomeUiState {
    /**
     * Init is the state before any load starts. Empty and Success are separate states, so each
     * needs its own handling.
     */
    object Init : HomeUiState()
    object Loading : HomeUiState()
    data class Success(val data: List<GroupEntity>) : HomeUiState()
    object Empty : HomeUiState()
    data class Error(@StringRes val error: Int) : HomeUiState()
}
