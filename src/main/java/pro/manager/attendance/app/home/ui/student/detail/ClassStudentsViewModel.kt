/*
 * Keeps the state of one class's student list: initArgs stores the class id and title and starts
 * collecting that class's students, turning each emitted list into Empty or Success. deleteStudent
 * shows DeletingStudent, waits for the repository delete, then shows StudentDeleted. initArgs must
 * be called first, because classId is lateinit.
 */
package pro.manager.attendance.app.home.ui.student.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.app.detail.ClassStudentsFragmentArgs
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.student.StudentsRepository

class ClassStudentsViewModel @Inject constructor(
    private val studentsRepository: StudentsRepository
) : ViewModel() {

    /**
     * Reading either property before initArgs runs throws UninitializedPropertyAccessException.
     */
    private lateinit var classId: String
    private lateinit var classTitle: String

    private val _uiState: MutableStateFlow<ClassStudentsUiState> =
        MutableStateFlow(ClassStudentsUiState.Init)
    val uiState: StateFlow<ClassStudentsUiState> = _uiState

    fun initArgs(args: ClassStudentsFragmentArgs) {
        classId = args.classId
        classTitle = args.classTitle
        getAllStudents()
    }

    private fun getAllStudents() {
        _uiState.update {
            ClassStudentsUiState.Loading
        }
        // The collector stays active in viewModelScope, so each later emission replaces the
        // current state, including a state set by deleteStudent.
        viewModelScope.launch {
            studentsRepository.getClassStudentsWithFlow(classId).collect { students ->
                if (students.isEmpty()) {
                    _uiState.update {
                        ClassStudentsUiState.Empty
                    }
                } else {
                    _uiState.update {
                        // Each emitted list is copied into a new MutableList.
                        ClassStudentsUiState.Success(students.toMutableList())
                    }
                }
            }
        }
    }

    fun deleteStudent(student: Student) {
        _uiState.update {
            ClassStudentsUiState.DeletingStudent
        }
        viewModelScope.launch {
            studentsRepository.deleteStudent(student.stdId, student.stdClassId)
            _uiState.update {
                ClassStudentsUiState.StudentDeleted
            }
        }
    }


}
