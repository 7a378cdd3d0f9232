/*
 * Turns each StudentsUiState from the view model's flow into one call on HomeStudentsFragment.
 * List states switch which layout the fragment shows. Error and deletion states go through
 * extension helpers that show an alert, a progress message or a deletion result.
 */
package pro.manager.attendance.app.home.ui.student

import kotlinx.coroutines.flow.FlowCollector
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.studentDeleted
import pro.manager.attendance.app.extensions.studentNotDeleted

class StudentsStateCollector(private val fragment: HomeStudentsFragment) :
    FlowCollector<StudentsUiState> {
    override suspend fun emit(value: StudentsUiState) {
        when (value) {
            // Init changes nothing, so the layout stays as inflated until the first Loading state
            // arrives.
            StudentsUiState.Init -> {}
            StudentsUiState.Loading -> fragment.showLoading()
            is StudentsUiState.Success -> fragment.showStudents(value.students)
            StudentsUiState.Empty -> fragment.showEmptyState()
            is StudentsUiState.Error -> fragment.showErrorAlert(
                message = fragment.getString(value.errorMsg)
            )

            is StudentsUiState.DeletingStudent -> {
                // The progress message comes from a string resource that is resolved against the
                // fragment when the state arrives.
                fragment.startProgress(
                    fragment.getString(R.string.deleting_std)
                )
            }

            StudentsUiState.StudentDeleted -> fragment.studentDeleted()
            StudentsUiState.StudentNotDeleted -> fragment.studentNotDeleted()
        }
    }
}
