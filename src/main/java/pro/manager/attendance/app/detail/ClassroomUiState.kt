/*
 * Models three UI states: empty, loading, or fetched, with the loaded GroupEntity carried as data.
 */
package pro.manager.attendance.app.detail

import pro.manager.attendance.data.models.GroupEntity

sealed class ClassroomUiState {
    object ClassroomEmpty : ClassroomUiState()

    object ClassroomLoading : ClassroomUiState()

    data class ClassroomFetched(val groupEntity: GroupEntity) : ClassroomUiState()
}
