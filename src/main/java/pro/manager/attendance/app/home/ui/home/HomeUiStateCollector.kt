/*
 * Routes each emitted HomeUiState to the matching handler on the fragment, so that loading,
 * success, empty and error states each reach their own handler.
 */
package pro.manager.attendance.app.home.ui.home

import kotlinx.coroutines.flow.FlowCollector

class HomeUiStateCollector(
    private val fragment: HomeClassroomsFragment
) : FlowCollector<HomeUiState> {

    override suspend fun emit(state: HomeUiState) {
        // Init calls no handler, so the fragment stays as it is until a later state arrives.
        when (state) {
            is HomeUiState.Init -> {}
            is HomeUiState.Loading -> {
                fragment.handleLoadingState()
            }
            is HomeUiState.Success -> {
                fragment.handleSuccess(state.data)
            }
            is HomeUiState.Empty -> {
                fragment.handleEmptyState()
            }
            is HomeUiState.Error -> {
                // state.error is passed to getString as a string resource id, and the fragment
                // receives the resolved text.
                fragment.handleErrorState(
                    fragment.getString(
                        state.error
                    )
                )
            }
        }
    }
}
