/*
 * Lists the states a students screen can hold: a loaded list, an error holding an Int message id,
 * empty, loading, deletion in progress, and the deletion's outcome.
 */
package pro.manager.attendance.app.home.ui.student

import pro.manager.attendance.data.models.Student

sealed class StudentsUiState {
  data class Success(val students: List<Student>) : StudentsUiState()
  data class Error(val errorMsg: Int) : StudentsUiState()
  object Empty : StudentsUiState()
  object Loading : StudentsUiState()
  object DeletingStudent : StudentsUiState()
  object Init : StudentsUiState()
  object StudentDeleted : StudentsUiState()
  object StudentNotDeleted : StudentsUiState()
}
