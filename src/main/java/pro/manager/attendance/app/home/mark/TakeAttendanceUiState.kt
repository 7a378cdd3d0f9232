/*
 * Sealed set of attendance-taking states: an error message, loading, a loaded student list, or
 * success.
 */
package pro.manager.attendance.app.home.mark

import pro.manager.attendance.data.models.Student

sealed class TakeAttendanceUiState {

    data class Error(val errorMsg: String) : TakeAttendanceUiState()
    object Loading : TakeAttendanceUiState()
    data class Students(val studentsList: List<Student>) : TakeAttendanceUiState()
    object Success : TakeAttendanceUiState()

}
