/*
 * States of loading the student to edit: loading, none found, or fetched with that student.
 */
package pro.manager.attendance.app.add.student

import pro.manager.attendance.data.models.Student

sealed class StudentEditItemUiState{
    object StdLoading : StudentEditItemUiState()
    object StdEmpty : StudentEditItemUiState()
    data class StdFetched(val student: Student) : StudentEditItemUiState()
}
