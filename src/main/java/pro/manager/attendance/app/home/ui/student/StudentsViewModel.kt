/*
 * Holds the state of the student list screen. getAllStudents sets Loading and then collects the
 * repository's student flow. Each emission becomes Empty or Success in uiState, is copied into
 * studentsList and, for pro users, starts uploads of local pictures. A flow failure becomes Error.
 * deleteStudent moves the same uiState through DeletingStudent to StudentDeleted or
 * StudentNotDeleted, so a later student emission replaces a delete result.
 */
package pro.manager.attendance.app.home.ui.student

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.add.student.UploadMultipleWorker
import pro.manager.attendance.app.extensions.isPathNotEmpty
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
class StudentsViewModel @Inject constructor(
    private val localDataManager: LocalDataManager,
    private val studentsRepository: StudentsRepository
) : ViewModel() {

    /**
     * Read once when the ViewModel is built, while getEmail reads the value again on each call.
     */
    val userEmail = localDataManager.getUserEmail()
    val studentsList = MutableLiveData<List<Student>>()


    private val _uiState = MutableStateFlow<StudentsUiState>(StudentsUiState.Init)
    val uiState: StateFlow<StudentsUiState> = _uiState

    fun getEmail() = localDataManager.getUserEmail()


    /**
     * Each call launches one more collector in viewModelScope and does not cancel earlier ones, so
     * every active collector writes to uiState.
     */
    fun getAllStudents(context: Context) {
        _uiState.update {
            StudentsUiState.Loading
        }
        viewModelScope.launch {
            studentsRepository.getAllStudent()
                .catch {
                    _uiState.value = StudentsUiState.Error(R.string.general_error)
                }
                .collect {
                    if (it.isEmpty()) {
                        _uiState.value = StudentsUiState.Empty
                    } else {
                        _uiState.value = StudentsUiState.Success(it)
                    }
                    studentsList.value = it
                    // Runs on every emission, so students who still have no remote picture are
                    // queued again each time the flow emits.
                    uploadStudentImages(it, context)
                }
        }
    }

    /**
     * Returns the Job so callers can wait for the delete to finish; StudentDeleted is set only
     * after the repository call returns without throwing, StudentNotDeleted when it throws.
     */
    fun deleteStudent(student: Student): Job = viewModelScope.launch {
        _uiState.update {
            StudentsUiState.DeletingStudent
        }
        try {
            // The repository needs both the student id and the class id.
            studentsRepository.deleteStudent(student.stdId, student.stdClassId)
            _uiState.update {
                StudentsUiState.StudentDeleted
            }
        } catch (e: Exception) {
            _uiState.update { StudentsUiState.StudentNotDeleted }
        }
    }


    // For pro users, queues upload of local images of students that have no remote picture yet
    private fun uploadStudentImages(students: List<Student>, context: Context) {
        if (students.isEmpty()) return
        if (localDataManager.getIsUserPro()) {
            val imageIds = mutableListOf<String>()
            val imageUris = mutableListOf<String>()
            students.forEach {
                // A student qualifies only if stdPicUri is null or empty and the local path passes
                // isPathNotEmpty.
                if (it.stdPicUri.isNullOrEmpty() && it.stdLocalUri.isPathNotEmpty()) {
                    imageIds.add(it.stdId)
                    // imageIds and imageUris stay matched by index: entry i of each belongs to the
                    // same student.
                    imageUris.add(it.stdLocalUri ?: "")
                }
            }
            // Also called when no student qualifies, and then it passes two empty lists.
            UploadMultipleWorker.enqueueUploadWorker(context, imageIds, imageUris)
        }
    }
}
