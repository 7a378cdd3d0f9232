/*
 * These are the states of a student's class list: loading, a fetched list of GroupEntity, or
 * empty.
 */
package pro.manager.attendance.app.home.ui.student.detail

import pro.manager.attendance.data.models.GroupEntity

sealed class StudentClassesUiState {
    object ClassesLoading : StudentClassesUiState()
    data class ClassesFetched(
        val groupEntities: List<GroupEntity>
    ) : StudentClassesUiState()

    object ClassesEmpty : StudentClassesUiState()
}
