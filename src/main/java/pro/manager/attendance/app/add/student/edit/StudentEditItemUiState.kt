/*
 * Defines the states of the student being edited: fetched student, loading, or empty.
 */
package pro.manager.attendance.app.add.student.edit

import pro.manager.attendance.data.models.Student

sealed class StudentEditItemUiState {
    data class StdFetched(val student: Student) : StudentEditItemUiState()
    object StdLoading : StudentEditItemUiState()
    object StdEmpty : StudentEditItemUiState()
}
