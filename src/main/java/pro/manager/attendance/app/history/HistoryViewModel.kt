/*
 * Loads one day's attendance for a class and turns it into UI state for a donut chart and a
 * student list. initArgs must run first because it fills the id-to-student lookup and the
 * attendanceMap that createWeekData reads and updates. fetchHistory sets uiState to Loading, waits
 * a second and queries the repository. It then calls handleEmptyState when nothing was recorded,
 * and createWeekData otherwise. createWeekData counts statuses, builds the chart sections, marks
 * each matched student with its status, and publishes both studentsList and a
 * WeekDayHistoryFetched state.
 */
package pro.manager.attendance.app.history

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.futured.donut.DonutSection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.attendance.AttendanceRepository

class HistoryViewModel @Inject constructor(
    private val attendanceRepo: AttendanceRepository,
    private val context: MaApplication
) : ViewModel(){

    private lateinit var classId: String
    private val _uiState = MutableStateFlow<UiState>(UiState.Init)
    val uiState : StateFlow<UiState> = _uiState

    val classTitle = MutableLiveData<String>()

    private val _studentsList: MutableLiveData<List<Student>> = MutableLiveData()
    val studentsList: LiveData<List<Student>> = _studentsList

    private val studentIdToStudentMap = HashMap<String, Student>()
    /**
     * Maps each student id to its last seen status; every student from the args starts at 0 and
     * changes only when a record for that id is found.
     */
    val attendanceMap = HashMap<String, Int>()

    fun initArgs(args: MonthHistoryFragmentArgs){
        classId = args.classId
        // toList copies the array into a new list, but the Student objects are shared, so statuses
        // written later appear on the same instances.
        _studentsList.value = args.studentsList.toList()
        studentsList.value?.forEach { student ->
            studentIdToStudentMap[student.stdId] = student
            attendanceMap[student.stdId] = 0
        }
    }

    private fun handleEmptyState(date: String) {
        val inputFormatter = DateUtils.Formatter.d1M1yyyy()
        // The repository key is an unpadded day-month-year string; parsing it and reformatting
        // gives the text for the empty state. If parse yields null, toString turns the result into
        // the text null.
        val parsedDate = inputFormatter.parse(date)
        val outputFormatter = DateUtils.Formatter.ddxMMMMxyyyy()
        val formattedDate = parsedDate?.let { outputFormatter.format(it) }.toString()

        _uiState.value = UiState.Empty(formattedDate)
    }

    private fun createWeekData(attendanceList: List<Attendance>) {

        // Status codes: 1 = present, 2 = absent, 0 = leave
        val count = attendanceList.size
        // A status matching none of the three constants is counted in none of these totals.
        val countPresent = attendanceList.count { it.status == MyConstants.STATUS_PRESENT }
        val countAbsent = attendanceList.count { it.status == MyConstants.STATUS_ABSENT }
        val countLeave = attendanceList.count { it.status == MyConstants.STATUS_LEAVE }

        val donutSections = mutableListOf<DonutSection>()

        // With one record the chart is a single full ring; a record that is neither present nor
        // absent gets the leave colour and label.
        if (count == 1) {
            val color = getColor(
                if (countPresent == 1) {
                    R.color.PRESENT
                } else if (countAbsent == 1) {
                    R.color.ABSENT
                } else {
                    R.color.LEAVE
                }
            )

            // The label names the same status as the colour.
            val label = if (countPresent == 1) "Present" else if (countAbsent == 1) "Absent" else "Leave"
            donutSections.add(DonutSection(label, color, 1f))

        }

        if (count == 2) {

            var firstColor: Int = 0
            var firstValue: Float = 0f
            var firstLabel: String = ""
            var secondColor: Int = 0
            var secondValue: Float = 0f
            var secondLabel: String = ""

            // The three ifs run in order, and a later match overwrites an earlier one. Two leave
            // records match both the first and second ifs and end as Present 0 and Leave 2.
            if (countPresent == 0) {
                firstColor = getColor(R.color.ABSENT)
                firstValue = countAbsent.toFloat()
                firstLabel = "Absent"

                secondColor = getColor(R.color.LEAVE)
                secondValue = countLeave.toFloat()
                secondLabel = "Leave"

            }
            if (countAbsent == 0) {
                firstColor = getColor(R.color.PRESENT)
                firstValue = countPresent.toFloat()
                firstLabel = "Present"

                secondColor = getColor(R.color.LEAVE)
                secondValue = countLeave.toFloat()
                secondLabel = "Leave"

            }
            if (countLeave == 0) {
                firstColor = getColor(R.color.PRESENT)
                firstValue = countPresent.toFloat()
                firstLabel = "Present"

                secondColor = getColor(R.color.ABSENT)
                secondValue = countAbsent.toFloat()
                secondLabel = "Absent"

            }

            val donutSection1 = DonutSection(
                name = firstLabel,
                color = firstColor,
                amount = firstValue
            )

            val donutSection2 = DonutSection(
                name = secondLabel,
                color = secondColor,
                amount = secondValue
            )

            donutSections.add(donutSection1)
            donutSections.add(donutSection2)
        }

        // From three records on, all three sections are added even when an amount is 0, and leave
        // is labelled On Leave here.
        if (count >= 3) {
            donutSections.add(
                DonutSection(
                    "Present",
                    getColor(R.color.PRESENT),
                    countPresent.toFloat()
                )
            )
            donutSections.add(
                DonutSection(
                    "Absent",
                    getColor(R.color.ABSENT),
                    countAbsent.toFloat()
                )
            )
            donutSections.add(
                DonutSection(
                    "On Leave",
                    getColor(R.color.LEAVE),
                    countLeave.toFloat()
                )
            )
        }

        val displayList = mutableListOf<Student>()

        // Records whose studentId is not in the lookup are dropped. A duplicate id adds the
        // student twice, and attendanceMap keeps the last status. A null status throws at the !!.
        attendanceList.forEach {
            studentIdToStudentMap[it.studentId]?.let() { student ->
                student.attendanceStatus = it.status
                displayList.add(student)
                attendanceMap[student.stdId] = it.status!!
            }
        }
        // studentsList now holds only students that have a record, in record order, and replaces
        // the full list set by initArgs.
        _studentsList.value = displayList
        CountUiModel(
            donutSections,
            countPresent,
            countAbsent,
            countLeave,
            displayList
        ).also { _uiState.value = UiState.WeekDayHistoryFetched(it) }
    }

    private fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun fetchHistory(classId: String, year: Int, month: Int, day: Int) = viewModelScope.launch {

        _uiState.update { UiState.Loading }
        // Keeps the Loading state visible for at least one second before the query runs.
        delay(1000)

        // Day and month are not zero-padded, so day 5 of month 3 gives a key starting with 5-3-.
        val attendanceList = attendanceRepo.getAttendanceForClass(
            classId,
            "$day-${month}-${year}"
        )

        if (attendanceList.isEmpty()) {
            handleEmptyState("$day-${month}-${year}")
            return@launch
        }
        createWeekData(attendanceList)
    }

}
