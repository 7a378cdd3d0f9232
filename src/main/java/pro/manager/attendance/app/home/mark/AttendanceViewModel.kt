/*
 * Holds one class's student list and each student's attendance status, and saves a day's
 * attendance. initArgs must run first: it sets classId and fills the student lookup and status
 * map, and fetchAttendance does nothing until classId is set. fetchAttendance shows Loading and
 * looks up records by date string. It then resets every status to 0 (Empty) or applies the stored
 * statuses (Fetched). startSubmission writes one Attendance row per attendanceMap entry and ends
 * in Submitted, so attendanceMap links fetching to submission.
 */
package pro.manager.attendance.app.home.mark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
class AttendanceViewModel @Inject constructor(
    private val attendanceRepo: AttendanceRepository,
    localDataManager: LocalDataManager
) : ViewModel() {

    /**
     * Read once at construction; nothing in this class changes it later.
     */
    private val _isProUser = MutableStateFlow(localDataManager.getIsUserPro())
    val isProUser: StateFlow<Boolean> = _isProUser.asStateFlow()

    private lateinit var classId: String
    private val _uiState = MutableStateFlow<AttendanceUiState>(AttendanceUiState.Init)
    val uiState: StateFlow<AttendanceUiState> = _uiState

    private val _studentsList = MutableStateFlow<List<Student>>(emptyList())
    val studentsList = _studentsList.asStateFlow()


    /**
     * Holds the Student objects passed to initArgs; the same instances get their attendanceStatus
     * overwritten on each fetch.
     */
    private val studentIdToStudentMap = HashMap<String, Student>()

    //Mapping:  studentId <-> status
    val attendanceMap: HashMap<String, Int> = HashMap()

    /**
     * Initializes the `studentsList` with the passed Args. Also prepares attendanceMap
     */
    fun initArgs(args: AttendanceFragmentArgs) = viewModelScope.launch {

        classId = args.classId

        val passedList = args.studentsList.toList()
        _studentsList.update { passedList }

        //Every student starts with status 0
        passedList.forEach { student ->
            studentIdToStudentMap[student.stdId] = student
            // A duplicate stdId keeps only the last student in both maps.
            attendanceMap[student.stdId] = 0
        }

    }


    /**
     * Fetch the attendance of all students for the given date and updates
     * `studentsList` accordingly
     */
    fun fetchAttendance(year: Int, month: Int, day: Int) {
        //check for initializing
        if (!::classId.isInitialized) return
        _uiState.value = AttendanceUiState.Loading
        viewModelScope.launch {

            // Loading stays up at least one second. The date key must match the format
            // startSubmission stores, day-month-year unpadded, so day 5, month 3, year 2024 gives
            // "5-3-2024".
            delay(1_000)

            //searching if attendance for this date is already recorded
            val attendanceList = attendanceRepo.getAttendanceForClass(
                classId,
                "$day-$month-$year"
            )

            // Both handlers launch their own coroutine, so the list and state update after this
            // coroutine has run the query.
            when (attendanceList.isEmpty()) {
                true -> handleEmptyState()
                else -> handleSuccessState(attendanceList)
            }
        }
    }

    /**
     * Prepares `studentList` by updating the attendance and marking it as [AttendanceUiState.Fetched]
     */
    private fun handleSuccessState(attendanceList: List<Attendance>) = viewModelScope.launch {

        val updatedList = ArrayList<Student>()
        // Only students with a record for the date end up in the list; students without one are
        // dropped and keep their earlier attendanceMap values.
        attendanceList.forEach { attendance ->
            val student = studentIdToStudentMap[attendance.studentId]
            student?.let {
                it.attendanceStatus = attendance.status
                updatedList.add(it)
                attendanceMap[it.stdId] = attendance.status!!
            }
        }
        _studentsList.update { updatedList }
        _uiState.update { AttendanceUiState.Fetched }

    }

    /**
     * Prepares `studentsList` for attendance marking and marking the state as [AttendanceUiState.Empty]
     */
    private fun handleEmptyState() = viewModelScope.launch {

        // Cleared first so no status from an earlier date survives, then every known student is
        // put back at 0.
        attendanceMap.clear()

        val freshList = ArrayList<Student>()
        studentIdToStudentMap.forEach {
            it.value.attendanceStatus = 0
            attendanceMap[it.value.stdId] = 0
            freshList.add(it.value)
        }

        _studentsList.update { freshList }

        _uiState.update { AttendanceUiState.Empty }

    }

    /**
     * Prepares the [Attendance] object and attempts to store it in the database
     */
    fun startSubmission(dateString: String) {
        _uiState.value = AttendanceUiState.Loading

        viewModelScope.launch {
            val calendar = Calendar.getInstance().apply {
                // The first day of the week decides where the week boundaries used by
                // WEEK_OF_MONTH fall.
                firstDayOfWeek = Calendar.MONDAY
                time = DateUtils.Formatter.MMMxdd2xyyyy().parse(dateString)!!
            }

            // One row per attendanceMap entry; Calendar.MONTH is zero-based, so March (2) becomes
            // 3, giving monthAndYear "3-2024" and date "5-3-2024" for March 5.
            for (item in attendanceMap) {
                attendanceRepo.storeAttendance(
                    Attendance(
                        studentId = item.key,
                        status = item.value,
                        weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH),
                        classId = classId,
                        month = calendar.get(Calendar.MONTH) + 1,
                        year = calendar.get(Calendar.YEAR),
                        day = calendar.get(Calendar.DAY_OF_MONTH),
                        monthAndYear = "${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR)}",
                        date =
                        "${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH) + 1}-${
                            calendar.get(Calendar.YEAR)
                        }",
                    )
                )
            }

            // Set only after every storeAttendance call in the loop has returned.
            _uiState.value = AttendanceUiState.Submitted
        }
    }


}
