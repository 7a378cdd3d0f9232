/*
 * Defines the states the add or edit student screen can be in: initial, loading, added or edited
 * (each with or without an image), or an error carrying an Int.
 */
package pro.manager.attendance.app.add.student.edit

sealed class AddStudentUiState {
    object Init : AddStudentUiState()
    object LoadEditing : AddStudentUiState()
    object LoadAdding : AddStudentUiState()
    object Added : AddStudentUiState()
    object AddedButNoImage : AddStudentUiState()
    object Edited : AddStudentUiState()
    object EditedButNoImage : AddStudentUiState()
    data class Error(val errorMsg: Int) : AddStudentUiState()
}
