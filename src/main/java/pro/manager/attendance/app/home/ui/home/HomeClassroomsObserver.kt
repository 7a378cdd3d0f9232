/*
 * Forwards each state from the view model's uiState flow to the fragment through
 * HomeUiStateCollector.
 */
package pro.manager.attendance.app.home.ui.home

class HomeClassroomsObserver(
    private val model: ClassroomsViewModel,
    private val fragment: HomeClassroomsFragment
) {
    /**
     * Suspends for as long as the collection runs.
     */
    suspend fun run() {
        model.uiState.collect(HomeUiStateCollector(fragment))
    }
}
