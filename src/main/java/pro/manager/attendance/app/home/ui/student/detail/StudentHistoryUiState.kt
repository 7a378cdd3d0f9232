/*
 * Represents each stage of loading a student's history: loading, a fetched nullable-integer map,
 * empty, or error.
 */
package pro.manager.attendance.app.home.ui.student.detail

sealed class StudentHistoryUiState {

    object LoadingHistory : StudentHistoryUiState()
    data class HistoryFetched(val historyMap: Map<String, Int?>) : StudentHistoryUiState()
    object HistoryEmpty : StudentHistoryUiState()
    object HistoryError : StudentHistoryUiState()

}
