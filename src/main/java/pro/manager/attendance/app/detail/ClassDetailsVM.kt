/*
 * Loads one day's attendance records for a class from Firestore and turns them into a donut-chart
 * model with per-status counts, published through a state flow. On construction the view model
 * fills two parallel lists with formatted day and month keys for the current Monday-to-Sunday
 * week. The index overload of fetchHistory uses those lists to build the collection path, while
 * the other overload builds it from numeric year, month and day. Both set a loading state, then
 * publish either an empty state or, through createWeekData, a fetched state.
 */
package pro.manager.attendance.app.detail

import android.app.Application
import androidx.core.content.ContextCompat
import app.futured.donut.DonutSection
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.text.ParseException
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_WEEK
import pro.manager.attendance.R
import pro.manager.attendance.app.util.DateUtils.Formatter
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.base.BaseViewModel
import pro.manager.attendance.data.models.Attendance

/**
 * The Application is used only to resolve the status colors for the chart sections.
 */
class ClassDetailsVM(private val ctx: Application) : BaseViewModel() {

    /**
     * Starts as Init and is replaced by every fetch; uiState exposes the same flow read-only.
     */
    val _uiState =
        MutableStateFlow<DailyHistoryUiState>(DailyHistoryUiState.Init)
    public val uiState: StateFlow<DailyHistoryUiState> = _uiState

    /**
     * Parallel lists filled once in init and never cleared: index i of both describes the same
     * day, with 0 as Monday and 6 as Sunday.
     */
    val datesList = mutableListOf<String>()
    val monthsList = mutableListOf<String>()

    init {
        loadDates()
    }

    private fun loadDates() {
        val calendar = Calendar.getInstance()
        // firstDayOfWeek is set before DAY_OF_WEEK so the Monday resolves within a Monday-first
        // week.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(DAY_OF_WEEK, Calendar.MONDAY)

        for (i in 0 until 7) {
            datesList.add(Formatter.d1M1yyyy().format(calendar.time))
            monthsList.add(Formatter.M1yyyy().format(calendar.time))
            // Calendar.add rolls over month and year boundaries, so one week's monthsList can hold
            // two different month keys.
            calendar.add(DATE, 1)
        }
    }

    @Throws(ParseException::class)
    fun fetchHistory(classId: String, index: Int) {
        _uiState.value = DailyHistoryUiState.HistoryLoading
        // index must be 0 to 6, or the list lookups throw; the month and day keys come from the
        // same index, so they always refer to the same day.
        val path = "attendance/${getUserEmail()}/${classId}/${monthsList[index]}/${datesList[index]}"
        // The stored key is parsed back only to reformat it as the label shown by the empty state.
        val date = Formatter.d1M1yyyy().parse(datesList[index])
        val dateString = date?.let { Formatter.ddxMMMMxyyyy().format(it) }.toString()

        FirebaseFirestore.getInstance().collection(path)
            .get()
            .addOnSuccessListener {
                // An empty collection is not an error; it yields the empty state labelled with
                // that day's date.
                if (it.documents.isEmpty()) {
                    _uiState.value = DailyHistoryUiState.HistoryEmpty(dateString)
                } else {
                    val attendanceList = mutableListOf<Attendance>()
                    for (attendance in it) {
                        attendanceList.add(attendance.toObject(Attendance::class.java))
                    }

                    createWeekData(attendanceList)
                }
            }
            .addOnFailureListener {
                // A failed query is shown the same way as a day with no records.
                _uiState.value = DailyHistoryUiState.HistoryEmpty(dateString)
            }
    }


    /**
     * totalClasses counts every record, but a record whose status matches none of the three
     * constants adds to none of the three counts.
     */
    private fun createWeekData(attendanceList: MutableList<Attendance>) {
        val totalClasses = attendanceList.size

        val presentCount = attendanceList.filter { it.status == MyConstants.STATUS_PRESENT }.size
        val absentCount = attendanceList.filter { it.status == MyConstants.STATUS_ABSENT }.size
        val onLeaveCount = attendanceList.filter { it.status == MyConstants.STATUS_LEAVE }.size

        val donutGraphSectionList = mutableListOf<DonutSection>()

        fun addDonutSection(title: String, color: Int, spinCount: Float) {
            donutGraphSectionList.add(
                DonutSection(
                    title, color, spinCount
                )
            )
        }

        // A single record yields one full section colored by its status, though its title is
        // always "Present".
        if (totalClasses == 1) {
            val color = when {
                presentCount == 1 -> ContextCompat.getColor(ctx, R.color.PRESENT)
                absentCount == 1 -> ContextCompat.getColor(ctx, R.color.ABSENT)
                else -> ContextCompat.getColor(ctx, R.color.LEAVE)
            }
            addDonutSection("Present", color, 1f)
        }

        // The three checks run in order and a later match overwrites an earlier one. For example,
        // one present and one absent record match only onLeaveCount == 0, giving Present 1 and
        // Absent 1. Two present records match both later checks, and the last one wins, giving
        // Present 2 and Absent 0.
        if (totalClasses == 2) {
            var sec1Text = ""
            var sec2Text = ""
            var sec1Color = 0
            var sec2Color = 0
            var sec1Spin = 0f
            var sec2Spin = 0f

            if (presentCount == 0) {
                sec1Text = "Absent"
                sec2Text = "Leave"
                sec1Color = ContextCompat.getColor(ctx, R.color.ABSENT)
                sec2Color = ContextCompat.getColor(ctx, R.color.LEAVE)
                sec1Spin = absentCount.toFloat()
                sec2Spin = onLeaveCount.toFloat()
            }
            if (absentCount == 0) {
                sec1Text = "Present"
                sec2Text = "Leave"
                sec1Color = ContextCompat.getColor(ctx, R.color.PRESENT)
                sec2Color = ContextCompat.getColor(ctx, R.color.LEAVE)
                sec1Spin = presentCount.toFloat()
                sec2Spin = onLeaveCount.toFloat()
            }
            if (onLeaveCount == 0) {
                sec1Text = "Present"
                sec2Text = "Absent"
                sec1Color = ContextCompat.getColor(ctx, R.color.PRESENT)
                sec2Color = ContextCompat.getColor(ctx, R.color.ABSENT)
                sec1Spin = presentCount.toFloat()
                sec2Spin = absentCount.toFloat()
            }

            addDonutSection(sec1Text, sec1Color, sec1Spin)
            addDonutSection(sec2Text, sec2Color, sec2Spin)
        }


        // With three or more records, all three sections are added even when a count is zero.
        if (totalClasses >= 3) {

            addDonutSection(
                title = "Present",
                color = ContextCompat.getColor(ctx, R.color.PRESENT),
                spinCount = presentCount.toFloat()
            )


            addDonutSection(
                title = "Absent",
                color = ContextCompat.getColor(ctx, R.color.ABSENT),
                spinCount = absentCount.toFloat()
            )

            addDonutSection(
                title = "On Leave",
                color = ContextCompat.getColor(ctx, R.color.LEAVE),
                spinCount = onLeaveCount.toFloat()
            )

        }

        // The raw list travels with the counts so the screen can show individual records beside
        // the chart.
        _uiState.value =
            DailyHistoryUiState.HistoryFetched(
                CountUiModel(
                    donutSections = donutGraphSectionList,
                    present = presentCount,
                    absent = absentCount,
                    leave = onLeaveCount,
                    attendanceList = attendanceList
                )
            )


    }


    /**
     * Path keys are built from the raw integers without padding, e.g. month 3 and day 5 give
     * "3-<year>" and "5-3-<year>". This overload's empty state carries an empty label.
     */
    fun fetchHistory(classId: String, currentYear: Int, currentMonth: Int, currentDay: Int) {
        _uiState.value = DailyHistoryUiState.HistoryLoading
        val path = "attendance/${getUserEmail()}/${classId}/$currentMonth-$currentYear/$currentDay-$currentMonth-$currentYear"
        FirebaseFirestore.getInstance().collection(path)
            .get()
            .addOnSuccessListener {
                if (it.documents.isEmpty()) {
                    _uiState.value = DailyHistoryUiState.HistoryEmpty("")
                } else {
                    val attendanceList = mutableListOf<Attendance>()
                    for (attendance in it) {
                        attendanceList.add(attendance.toObject(Attendance::class.java))
                    }
                    createWeekData(attendanceList)
                }
            }
            .addOnFailureListener {
                _uiState.value = DailyHistoryUiState.HistoryEmpty("")
            }
    }
}
