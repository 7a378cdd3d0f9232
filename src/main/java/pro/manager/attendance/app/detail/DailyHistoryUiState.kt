/*
 * Lists the states a daily attendance history view can be in: initial, loading, empty for a given
 * day, or fetched.
 */
package pro.manager.attendance.app.detail

sealed class DailyHistoryUiState {
    object Init : DailyHistoryUiState()

    object HistoryLoading : DailyHistoryUiState()

    data class HistoryEmpty(val day: String) : DailyHistoryUiState()

    data class HistoryFetched(val uiModel: CountUiModel) : DailyHistoryUiState()
}
