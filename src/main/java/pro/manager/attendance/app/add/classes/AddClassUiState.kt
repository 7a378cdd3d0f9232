/*
 * States of the add-or-edit class screen: idle, loading and done for both create and update, plus
 * an error carrying a string resource id.
 */
package pro.manager.attendance.app.add.classes

import androidx.annotation.StringRes

sealed class AddClassUiState {
    object Init: AddClassUiState()
    object AddLoading: AddClassUiState()
    object ClassAdded: AddClassUiState()
    object UpdateLoading: AddClassUiState()
    object ClassUpdated: AddClassUiState()

    data class Error(@StringRes val errorMsg: Int): AddClassUiState()
}
