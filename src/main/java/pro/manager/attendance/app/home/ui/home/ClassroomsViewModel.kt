/*
 * Holds the home screen's state. It collects classrooms from ClassroomRepository as a flow and
 * turns each emission into a HomeUiState on uiState. Non-empty lists are also pushed into
 * classroomsList and AppLocalData.allClassesNamesMap. Construction marks the user as onboarded and
 * moves the state from Init to Loading, so observers see Loading before the first emission.
 * Deleting a class removes its records by groupId from three repositories, one after another.
 */
package pro.manager.attendance.app.home.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.AppLocalData
import pro.manager.attendance.data.source.LocalDataManager

class ClassroomsViewModel @Inject constructor(
    application: Application,
    private val localDataManager: LocalDataManager,
    private val attendanceRepository: AttendanceRepository,
    private val classroomRepository: ClassroomRepository,
    private val studentsRepository: StudentsRepository
) : ContextViewModel(application) {

    /**
     * This is set only when the list is non-empty, so it keeps the last non-empty list after the
     * classes become empty.
     */
    val classroomsList = MutableLiveData<List<GroupEntity>>()

    fun getEmail() = localDataManager.getUserEmail()
    fun getTodayDate() = DateUtils.Formatter.EEEE2xd1M1yyyy().format(Date())
    /**
     * This is the mutable backing flow; only its read-only view is exposed.
     */
    private val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Init)
    val uiState: StateFlow<HomeUiState> = _uiState

    /**
     * Runs once per ViewModel instance, before any fetch is started.
     */
    init {
        localDataManager.saveIsOnboarded()
        _uiState.value = HomeUiState.Loading
    }

    /**
     * Collection lasts as long as viewModelScope; each call starts another collector that also
     * writes the state.
     */
    fun fetchClassrooms() {
        viewModelScope.launch {
            classroomRepository.getClassrooms()
                .catch {
                    _uiState.value = HomeUiState.Error(error = R.string.classes_not_fetch)
                }
                .collect {
                    // The previous state is ignored; the name map and classroomsList are written
                    // here as side effects.
                    _uiState.update { _ ->
                        when {
                            it.isEmpty() -> HomeUiState.Empty
                            else -> {
                                // Entries are added or overwritten per groupId and are never
                                // removed here.
                                it.forEach { model ->
                                    AppLocalData.allClassesNamesMap[model.groupId] = model.groupTitle
                                }
                                classroomsList.value = it
                                HomeUiState.Success(data = it)
                            }
                        }
                    }
                }
        }
    }
    /**
     * Follows the same flow-to-state mapping as fetchClassrooms but leaves classroomsList and the
     * name map untouched.
     */
    private fun fetchStudentsWithClass() {
        viewModelScope.launch {
            classroomRepository.getClassrooms()
                .catch {
                    _uiState.value = HomeUiState.Error(error = R.string.classes_not_fetch)
                }
                .collect {
                    _uiState.value = when {
                        it.isEmpty() -> HomeUiState.Empty
                        else -> HomeUiState.Success(data = it)
                    }
                }
        }
    }

    fun deleteClassRoom(groupEntity:GroupEntity) {
        viewModelScope.launch {
            // These run in sequence in one coroutine; an exception in one call skips the calls
            // after it.
            classroomRepository.deleteClassroom(groupEntity.groupId)
            studentsRepository.deleteClassroom(groupEntity.groupId)
            attendanceRepository.deleteClassroom(groupEntity.groupId)
        }
    }
}
