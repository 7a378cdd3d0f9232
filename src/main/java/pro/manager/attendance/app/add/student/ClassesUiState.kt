/*
 * States of loading the class list: loading, none found, or fetched with its entities.
 */
package pro.manager.attendance.app.add.student

import pro.manager.attendance.data.models.GroupEntity

sealed class ClassesUiState {
    object ClassesLoading: ClassesUiState()
    object ClassesEmpty: ClassesUiState()
    data class ClassesFetched(val groupEntities: List<GroupEntity>) : ClassesUiState()
}
