/*
 * Holds the add-or-edit class form and saves it through the classroom repository. initArgs must
 * run first, because it loads the id, title and mode from the navigation arguments. addClass then
 * reads the mode to choose between creating a group and retitling an existing one. Each path sets
 * a loading state synchronously, then launches a coroutine in viewModelScope that calls the
 * repository and publishes the finished state through uiState.
 */
package pro.manager.attendance.app.add.classes

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
class AddClassVM @Inject constructor(
    application: Application,
    private val localDataManager: LocalDataManager,
    private val classroomRepository: ClassroomRepository
):
    ContextViewModel(application)
{

    val classId = MutableLiveData<String>()
    val classTitle = MutableLiveData<String>()
    private val isEditMode = MutableLiveData<Boolean>()

    /**
     * Starts at Init and is written only here; observers get it as a read-only StateFlow.
     */
    private val _uiState = MutableStateFlow<AddClassUiState>(AddClassUiState.Init)
    val uiState : StateFlow<AddClassUiState>
        get() = _uiState

    init {
        // Read once at construction; createClass requires it to be non-null.
        userEmail = localDataManager.getUserEmail()
    }

    fun initArgs(args: AddClassFragmentArgs) {
        classId.value = args.classId
        isEditMode.value = args.isEditMode
        classTitle.value = args.classTitle
    }

    /**
     * A null isEditMode, as before initArgs runs, counts as create mode.
     */
    fun addClass(className: String) = if(isEditMode.value == true) {
        _uiState.value = AddClassUiState.UpdateLoading
        updateClass(className)
    } else createClass(className)

    private fun createClass(className: String) {
        val classEntity = GroupEntity(classId.value!!, userEmail!!, className)

        _uiState.value = AddClassUiState.AddLoading

        viewModelScope.launch {
            classroomRepository.createClassroom(classEntity)
            _uiState.value = AddClassUiState.ClassAdded
        }
    }

    private fun updateClass(className: String) {
        _uiState.value = AddClassUiState.UpdateLoading

        viewModelScope.launch {
            classroomRepository.updateTitle(className, classId.value!!)
            _uiState.value = AddClassUiState.ClassUpdated
        }
    }

}
