/*
 * States for a single student item: empty, loading, fetched with its Student, then deleting and
 * whether deletion succeeded.
 */
package pro.manager.attendance.app.home.ui.student.detail

import pro.manager.attendance.data.models.Student

sealed class StudentItemUiState {

    object StdEmpty : StudentItemUiState()
    object StdLoading : StudentItemUiState()
    data class StdFetched(val student: Student) : StudentItemUiState()
    object DeletingStudent : StudentItemUiState()
    object StudentDeleted : StudentItemUiState()
    object StudentNotDeleted : StudentItemUiState()

}
