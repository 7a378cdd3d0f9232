/*
 * Lists the states of the attendance screen; only Error carries data, its message.
 */
package pro.manager.attendance.app.home.mark

sealed class AttendanceUiState {

    object Empty : AttendanceUiState()

    object Init : AttendanceUiState()

    object Loading : AttendanceUiState()

    object Fetched : AttendanceUiState()

    object Submitted : AttendanceUiState()

    data class Error(val errorMsg : String) : AttendanceUiState()
}
