/*
 * Defines the states of the class list on that screen: fetched entities, loading, or empty.
 */
package pro.manager.attendance.app.add.student.edit

import pro.manager.attendance.data.models.GroupEntity

sealed class ClassesUiState {
    data class ClassesFetched(val groupEntities: List<GroupEntity>) : ClassesUiState()
    object ClassesLoading : ClassesUiState()
    object ClassesEmpty : ClassesUiState()
}
