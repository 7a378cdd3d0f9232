/*
 * Defines the states of the class-students screen. Objects mark the load and delete phases,
 * Success carries the loaded students, and Error carries a string resource id.
 */
package pro.manager.attendance.app.home.ui.student.detail

import pro.manager.attendance.data.models.Student

sealed class ClassStudentsUiState {
    object Init : ClassStudentsUiState()
    object Loading : ClassStudentsUiState()

    object Empty : ClassStudentsUiState()
    object StudentDeleted : ClassStudentsUiState()
    object DeletingStudent : ClassStudentsUiState()
    object StudentNotDeleted : ClassStudentsUiState()
    data class Success(val students: List<Student>) : ClassStudentsUiState()
    data class Error(val errorMsg: Int) : ClassStudentsUiState()
}
