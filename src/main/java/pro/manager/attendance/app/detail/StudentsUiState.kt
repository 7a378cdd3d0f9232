/*
 * Describes the student list states: loading, empty, or fetched with the students to show.
 */
package pro.manager.attendance.app.detail

import pro.manager.attendance.data.models.Student

sealed class StudentsUiState {
    object LoadingStudents : StudentsUiState()

    object StudentsEmpty : StudentsUiState()

    data class StudentsFetched(val students: List<Student>) : StudentsUiState()
}
