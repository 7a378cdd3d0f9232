/*
 * Backs a class detail screen: it loads one classroom and its students by id, deletes a classroom,
 * and turns one day's attendance records into donut chart sections with present, absent and leave
 * counts. Three private mutable state flows hold the UI state and are exposed read-only.
 * `initArgs` must set `classId` before `fetchClassroom`, `getStudents` or `deleteClassroom` run;
 * until then the lookups use an empty id and deletion does nothing. `init` fills `datesList` with
 * the seven dates of the current week, and `fetchHistory` picks one of them by index and hands its
 * records to either the empty-state path or `createWeekData`.
 */
package pro.manager.attendance.app.detail

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.futured.donut.DonutSection
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.whenNull
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

class ClassDetailsViewModel @Inject constructor(
    private val classroomRepository: ClassroomRepository,
    private val studentsRepository: StudentsRepository,
    private val attendanceRepo: AttendanceRepository,
    private val context: MaApplication,
    private val localDataManager: LocalDataManager
) : ViewModel() {

    /**
     * Stays at Init until `fetchHistory` first runs.
     */
    private val _dailyHistoryUiState =
        MutableStateFlow<DailyHistoryUiState>(DailyHistoryUiState.Init)
    val dailyHistoryUiState: StateFlow<DailyHistoryUiState> = _dailyHistoryUiState

    /**
     * Starts as StudentsEmpty, so the screen shows the empty state before any load has begun.
     */
    private val _studentsUiState = MutableStateFlow<StudentsUiState>(StudentsUiState.StudentsEmpty)
    val studentsUiState: StateFlow<StudentsUiState> = _studentsUiState

    private val _classroomUiState =
        MutableStateFlow<ClassroomUiState>(ClassroomUiState.ClassroomLoading)
    val classroomUiState: StateFlow<ClassroomUiState> = _classroomUiState

    /**
     * Both lists are filled once in `init` and hold matching entries, with index 0 for Monday
     * through index 6 for Sunday.
     */
    val datesList: MutableList<String> = mutableListOf()
    val monthsList: MutableList<String> = mutableListOf()
    val classId = MutableLiveData<String>()

    init {
        loadDates()
    }

    fun initArgs(args: ClassDetailsFragmentArgs) {
        classId.value = args.classId
    }

    fun fetchClassroom(): Job = viewModelScope.launch {
        _classroomUiState.update { ClassroomUiState.ClassroomLoading }
        // When the lookup returns null, `let` is skipped and the whenNull branch sets
        // ClassroomEmpty.
        classroomRepository.getClassroomById(classId.value ?: "")?.let { classroom ->
            _classroomUiState.update { ClassroomUiState.ClassroomFetched(classroom) }
        }.whenNull {
            _classroomUiState.update { ClassroomUiState.ClassroomEmpty }
        }
    }

    fun getStudents(): Job = viewModelScope.launch {
        _studentsUiState.update { StudentsUiState.LoadingStudents }
        // Collection keeps the coroutine running, and every emission replaces the state. An empty
        // list maps to StudentsEmpty rather than to an empty Fetched list.
        studentsRepository.getClassStudentsWithFlow(classId.value ?: "")
            .collect { students ->
                if (students.isEmpty()) {
                    _studentsUiState.update { StudentsUiState.StudentsEmpty }
                } else {
                    _studentsUiState.update { StudentsUiState.StudentsFetched(students.toMutableList()) }
                }
            }
    }

    private fun loadDates() {
        val calendar: Calendar = Calendar.getInstance()
        // The first day of the week is set before DAY_OF_WEEK so that Monday resolves to the start
        // of the current week. For example, on a Sunday the calendar moves back six days instead
        // of forward one.
        calendar.setFirstDayOfWeek(Calendar.MONDAY)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        for (i in 0..6) {
            datesList.add(DateUtils.Formatter.d1M1yyyy().format(calendar.time))

            monthsList.add(DateUtils.Formatter.M1yyyy().format(calendar.time))

            // Adding to DAY_OF_MONTH carries over month and year ends, so a week starting on the
            // 29th of a 30-day month still gets seven valid dates.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * `dayOfWeek` indexes `datesList` and must be in 0..6; any other value throws.
     */
    fun fetchHistory(classId: String, dayOfWeek: Int): Job = viewModelScope.launch {
        _dailyHistoryUiState.update { DailyHistoryUiState.HistoryLoading }
        // Holds the loading state for at least one second before the query runs.
        delay(1000)
        val fetchedAttendance = attendanceRepo.getAttendanceForClass(
            classId,
            datesList[dayOfWeek]
        )
        if (fetchedAttendance.isEmpty()) {
            handleEmptyState(dayOfWeek)
        } else {
            createWeekData(fetchedAttendance)
        }
    }

    fun deleteClassRoom() {
        viewModelScope.launch {
            // With no id set, the coroutine returns before deleting anything.
            val id = classId.value ?: return@launch
            classroomRepository.deleteClassroom(id)
            // The classroom record is removed first and its student data second; after both, the
            // state becomes ClassroomEmpty.
            studentsRepository.deleteClassroom(id)
            _classroomUiState.update { ClassroomUiState.ClassroomEmpty }
        }
    }

    private fun handleEmptyState(dayOfWeek: Int) {
        val date = DateUtils.Formatter.d1M1yyyy().parse(datesList[dayOfWeek])
        // If parsing yields null, `toString()` turns it into the text "null", and that text is
        // shown as the date.
        val displayDate = date?.let { DateUtils.Formatter.ddxMMMMxyyyy().format(it) }.toString()
        _dailyHistoryUiState.value = DailyHistoryUiState.HistoryEmpty(displayDate)
    }

    private fun createWeekData(attendanceList: List<Attendance>) {
        val total: Int = attendanceList.size

        val totalPresent: Int = attendanceList.filter { it.status == MyConstants.STATUS_PRESENT }.size
        val totalAbsent: Int = attendanceList.filter { it.status == MyConstants.STATUS_ABSENT }.size
        val totalLeave: Int = attendanceList.filter { it.status == MyConstants.STATUS_LEAVE }.size

        val data = mutableListOf<DonutSection>()

        // With one record, there is a single section of amount 1, coloured by whichever status
        // holds that record.
        if (total == 1) {
            data.add(
                DonutSection(
                    name = "Present", color = this.getColor(
                        when {
                            totalPresent == 1 -> R.color.PRESENT
                            totalAbsent == 1 -> R.color.ABSENT
                            else -> R.color.LEAVE
                        }
                    ), amount = 1F
                )
            )
        }

        // With two records at least one count is zero, and later checks overwrite earlier ones.
        // Present 1 and Leave 1 matches only the absent-zero check, giving Present 1 and Leave 1.
        // Present 2 matches two checks, and the last one leaves Present 2 and Absent 0.
        if (total == 2) {

            var amount1 = 0F
            var color1 = 0
            var name1 = ""

            var amount2 = 0F
            var color2 = 0
            var name2 = ""

            if (totalPresent == 0) {
                color1 = this.getColor(R.color.ABSENT)
                amount1 = totalAbsent.toFloat()

                color2 = this.getColor(R.color.LEAVE)
                amount2 = totalLeave.toFloat()

                name1 = "Absent"
                name2 = "Leave"
            }
            if (totalAbsent == 0) {
                color1 = this.getColor(R.color.PRESENT)
                amount1 = totalPresent.toFloat()

                color2 = this.getColor(R.color.LEAVE)
                amount2 = totalLeave.toFloat()

                name1 = "Present"
                name2 = "Leave"
            }
            if (totalLeave == 0) {
                color1 = this.getColor(R.color.PRESENT)
                amount1 = totalPresent.toFloat()

                color2 = this.getColor(R.color.ABSENT)
                amount2 = totalAbsent.toFloat()

                name1 = "Present"
                name2 = "Absent"
            }

            data.add(
                DonutSection(
                    name1, color1, amount1
                )
            )

            data.add(
                DonutSection(
                    name2, color2, amount2
                )
            )
        }

        // From three records on, all three sections are always added, including those with amount
        // 0.
        if (total >= 3) {
            val presentSection = DonutSection(
                name = "Present",
                color = this.getColor(R.color.PRESENT),
                amount = totalPresent.toFloat()
            )

            val absentSection = DonutSection(
                name = "Absent",
                color = this.getColor(R.color.ABSENT),
                amount = totalAbsent.toFloat()
            )

            val leaveSection = DonutSection(
                name = "On Leave",
                color = this.getColor(R.color.LEAVE),
                amount = totalLeave.toFloat()
            )

            data.add(presentSection)
            data.add(absentSection)
            data.add(leaveSection)
        }

        // The sections are published together with the raw counts and the full list, so the screen
        // can show totals alongside the chart.
        _dailyHistoryUiState.value = DailyHistoryUiState.HistoryFetched(
            CountUiModel(
                donutSections = data,
                present = totalPresent,
                absent = totalAbsent,
                leave = totalLeave,
                attendanceList = attendanceList
            )
        )
    }

    /**
     * Resolves a colour resource ID to a colour int through the application context.
     */
    private fun getColor(color: Int) = ContextCompat.getColor(context, color)
}
