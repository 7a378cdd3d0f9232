/*
 * Sealed set of screen states: initial, loading, empty for a given day, fetched count data, or
 * failure.
 */
package pro.manager.attendance.app.history

sealed class UiState {
    object Init : UiState()
    object Loading : UiState()
    data class Empty(val day: String) : UiState()
    data class WeekDayHistoryFetched(val uiModel: CountUiModel) : UiState()
    data class Error(val exception: Throwable) : UiState()
}
