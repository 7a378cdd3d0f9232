/*
 * These are the states of the student detail screen's history: initial, loading, a fetched map
 * from string keys to counts, error, or empty.
 */
package pro.manager.attendance.app.home.ui.student.detail

sealed class StudentDetailUiState {
    object Init : StudentDetailUiState()
    object LoadingHistory : StudentDetailUiState()
    data class HistoryFetched(val historyMap: Map<String, Int>) : StudentDetailUiState()
    object HistoryError : StudentDetailUiState()
    object HistoryEmpty : StudentDetailUiState()
}
