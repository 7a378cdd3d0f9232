/*
 * Closed set of states for adding or editing a student: idle, loading, success with or without an
 * image, and an error carrying message text.
 */
package pro.manager.attendance.app.add.student

sealed class AddNewStudentUiState {

    object Added : AddNewStudentUiState()
    object Edited : AddNewStudentUiState()
    object AddedButNoImage : AddNewStudentUiState()
    object EditedButNoImage : AddNewStudentUiState()
    data class Error(val errorMsg: String) : AddNewStudentUiState()
    object Init : AddNewStudentUiState()
    object LoadAdding:AddNewStudentUiState()
    object LoadEditing:AddNewStudentUiState()
}
