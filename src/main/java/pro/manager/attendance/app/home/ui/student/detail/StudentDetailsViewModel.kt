/*
 * Holds the state behind a student detail screen: the student record, the classrooms they are
 * enrolled in, and their attendance for one selected month. initArgs must run first, because it
 * sets the student id and the month anchor that the fetch and month-navigation methods read,
 * either with non-null assertions or with empty-string fallbacks. fetchStudent stores the
 * student's comma-separated class ids, and fetchClassroom takes a list in that form. fetchDates
 * filters one class's records by the current month and year strings. Results reach the UI through
 * three StateFlows, while month, year and label go out as LiveData.
 */
package pro.manager.attendance.app.home.ui.student.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.app.extensions.whenNull
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository

class StudentDetailsViewModel @Inject constructor(
    private val attendanceRepository: AttendanceRepository,
    private val classRepository: ClassroomRepository,
    private val studentsRepository: StudentsRepository
) : ViewModel() {

    //UiState for fetching student's attendance history
    private val _stdHistoryUiState =
        MutableStateFlow<StudentHistoryUiState>(StudentHistoryUiState.LoadingHistory)
    val stdHistoryUiState: StateFlow<StudentHistoryUiState>
        get() = _stdHistoryUiState


    //UistState for fetching list of classrooms in which student is enrolled
    internal val _stdClassesUiState =
        MutableStateFlow<StudentClassesUiState>(StudentClassesUiState.ClassesLoading)
    val stdClassesUiState: StateFlow<StudentClassesUiState> = _stdClassesUiState

    //UiState for fetching student item from Room
    internal val _stdItemUiState = MutableStateFlow<StudentItemUiState>(StudentItemUiState.StdLoading)
    val stdItemUiState: StateFlow<StudentItemUiState> = _stdItemUiState

    /**
     * Filled only by fetchClassroom and never cleared, so entries from earlier emissions stay. A
     * title shared by two classrooms keeps the id put last.
     */
    internal val classroomsMap = mutableMapOf<String, String>()
    /**
     * The same instance goes into every HistoryFetched state, and fetchDates clears and refills it
     * on each non-empty result.
     */
    private val attendanceMap = mutableMapOf<String, Int>()

    /**
     * Holds the 1-based month without padding, so calendar index 2 becomes "3". Records only match
     * in fetchDates when their monthAndYear is "3-" followed by the year; "03" never matches.
     */
    val historyMonth = MutableLiveData<String>()
    val historyYear = MutableLiveData<String>()
    /**
     * Epoch millis anchor of the viewed month. getLastMonth and getNextMonth assert it is
     * non-null, so they need initArgs to have run.
     */
    val previousTime = MutableLiveData<Long>()
    val monthYearTime = MutableLiveData<String>()
    val studentId = MutableLiveData<String>()
    val studentClassIds = MutableLiveData<String>()

    fun initArgs(args: StudentDetailFragmentArgs) {
        studentId.value = args.studentId
        previousTime.value = System.currentTimeMillis()
        val cal = Calendar.getInstance()
        historyMonth.value = (cal.get(Calendar.MONTH) + 1).toString()
        historyYear.value = (cal.get(Calendar.YEAR)).toString()
        monthYearTime.value = DateUtils.Formatter.MMMMxyyyy().format(cal.time)
    }

    /**
     * Calendar.add rolls the year when needed and clamps the day. From January it yields month 11,
     * stored as "12", and the year drops by one. From the 31st, landing in a 30-day month gives
     * the 30th, and that clamped day stays in the anchor.
     */
    fun getLastMonth() {
        val cal = Calendar.getInstance()
        cal.time = Date(previousTime.value!!)
        cal.add(Calendar.MONTH, -1)
        previousTime.value = cal.timeInMillis
        historyMonth.value = (cal.get(Calendar.MONTH) + 1).toString()
        historyYear.value = (cal.get(Calendar.YEAR)).toString()
        monthYearTime.value = DateUtils.Formatter.MMMMxyyyy().format(cal.time)
    }

    /**
     * Mirrors getLastMonth with +1. December rolls to "1" of the next year.
     */
    fun getNextMonth() {
        val cal = Calendar.getInstance()
        cal.time = Date(previousTime.value!!)
        cal.add(Calendar.MONTH, 1)
        previousTime.value = cal.timeInMillis
        historyMonth.value = (cal.get(Calendar.MONTH) + 1).toString()
        historyYear.value = (cal.get(Calendar.YEAR)).toString()
        monthYearTime.value = DateUtils.Formatter.MMMMxyyyy().format(cal.time)
    }

    fun fetchStudent() = viewModelScope.launch {
        _stdItemUiState.update { StudentItemUiState.StdLoading }
        // The let block ends in an assignment and yields Unit. The chain is null only when
        // getStudent returns null, and that case leads to StdEmpty.
        studentsRepository.getStudent(studentId.value ?: "")?.let {
            _stdItemUiState.update { _ ->
                StudentItemUiState.StdFetched(it)
            }
            studentClassIds.value = it.stdClassId
        }.whenNull {
            _stdItemUiState.update {
                StudentItemUiState.StdEmpty
            }
        }
    }

    fun fetchDates(classId: String) = viewModelScope.launch {
        _stdHistoryUiState.update { StudentHistoryUiState.LoadingHistory }
        // Keeps LoadingHistory in place for at least one second before the repository is queried.
        delay(1000)
        val monthYear = "${historyMonth.value}-${historyYear.value}"
        // The class's records, kept to this student's of that month
        val dates = attendanceRepository.getAttendanceForClass(classId)
            .filter { it.studentId == (studentId.value ?: "") && it.monthAndYear == monthYear }
        // An empty result leaves attendanceMap as it was from any earlier fetch.
        if (dates.isEmpty()) {
            _stdHistoryUiState.value = StudentHistoryUiState.HistoryEmpty
        } else {
            // Only this month's records of this class are passed on with HistoryFetched
            attendanceMap.clear()
            dates.forEach {
                // Keys are the record date strings, and a missing status is stored as 0.
                attendanceMap[it.date] = it.status ?: 0
            }
            _stdHistoryUiState.update {
                StudentHistoryUiState.HistoryFetched(attendanceMap)
            }
        }
    }

    fun fetchClassroom(classIdList: String) = viewModelScope.launch {
        _stdClassesUiState.update { StudentClassesUiState.ClassesLoading }
        // The ids are not trimmed, so "a, b" yields " b", which matches no groupId. An empty list
        // string yields one empty id.
        val classList = classIdList.split(",")
        // Runs for each emission while the coroutine lives, so every change in the classroom table
        // re-filters the list and replaces the state.
        classRepository.getClassrooms().cancellable().collect {
            val groups = it.filter { entity ->
                classList.contains(entity.groupId)
            }
            if (groups.isEmpty()) {
                _stdClassesUiState.update {
                    StudentClassesUiState.ClassesEmpty
                }
            } else {
                // title -> id
                val groupsMap = groups.map { entity -> entity.groupTitle to entity.groupId }
                classroomsMap.putAll(groupsMap)
                _stdClassesUiState.update { StudentClassesUiState.ClassesFetched(groups) }
            }
        }
    }

    /**
     * Leaves numbers starting with "00" or "+" as they are. Otherwise it drops one leading zero
     * and prefixes "+", so "0123" and "123" both become "+123", and an empty string becomes "+".
     */
    fun makePhoneNumber(phone: String): String {
        var phoneNumber = phone
        if (!phoneNumber.startsWith("00") && !phoneNumber.startsWith("+")) {
            if (phoneNumber.startsWith("0")) phoneNumber = phoneNumber.substring(1)
            phoneNumber = "+$phoneNumber"
        }
        return phoneNumber
    }

    fun deleteStudent() = viewModelScope.launch {
        _stdItemUiState.update { StudentItemUiState.DeletingStudent }
        // A missing id or class list is passed on as an empty string.
        studentsRepository.deleteStudent(studentId.value ?: "", studentClassIds.value ?: "")
        // Runs only after the student row is deleted; the student's attendance is removed by id.
        attendanceRepository.deleteStudentRecord(studentId.value ?: "")
        _stdItemUiState.update { StudentItemUiState.StudentDeleted }
    }

}
