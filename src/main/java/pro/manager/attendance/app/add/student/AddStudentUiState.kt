/*
 * Same add and edit states as AddNewStudentUiState, except that Error carries an Int message
 * instead of text.
 */
package pro.manager.attendance.app.add.student

sealed class AddStudentUiState {

    object Added : AddStudentUiState()
    object Edited : AddStudentUiState()
    object AddedButNoImage : AddStudentUiState()
    object EditedButNoImage : AddStudentUiState()
    data class Error(val errorMsg: Int) : AddStudentUiState()
    object Init : AddStudentUiState()
    object LoadAdding:AddStudentUiState()
    object LoadEditing:AddStudentUiState()
}
