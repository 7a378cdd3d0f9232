/*
 * Loads one student's attendance for the current calendar month and exposes the outcome as a
 * StateFlow of StudentDetailUiState. fetchDates switches the state to LoadingHistory, works out
 * the month id and day count, then starts a chain of Firestore reads, one per day. Results collect
 * in attendanceMap. After the last day's read, the state becomes HistoryFetched with that map or
 * HistoryEmpty.
 */
package pro.manager.attendance.app.home.ui.student.detail

import android.app.Application
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.base.BaseViewModel
import pro.manager.attendance.data.models.Attendance

class StudentDetailsVM(private val ctx: Application) : BaseViewModel() {

    private val _uiState = MutableStateFlow<StudentDetailUiState>(StudentDetailUiState.Init)
    val uiState: StateFlow<StudentDetailUiState> = _uiState

    /**
     * Keys are "<day>-<monthAndYear>" and values are stored status codes. HistoryFetched receives
     * this same map instance.
     */
    val attendanceMap = mutableMapOf<String, Int>()

    fun fetchDates(classId: String, stdId: String) {
        _uiState.value = StudentDetailUiState.LoadingHistory

        val now = System.currentTimeMillis()

        val monthAndYear = DateUtils.getMonthFormatId(now)

        val calendar = Calendar.getInstance()

        calendar[Calendar.DAY_OF_MONTH] = 1

        // getActualMaximum gives the current month's length, so a 30-day month means thirty day
        // reads, for days 1 to 30.
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        fetchHistoryNew(
            "attendance/${getUserEmail()}/$classId/$monthAndYear",
            stdId,
            monthAndYear,
            1,
            maxDays,
        )
    }

    // Fetches one day at a time and chains to the next day until maxDays, success or not.
    private fun fetchHistoryNew(
        path: String,
        stdId: String,
        monthAndYear: String,
        currentDay: Int,
        maxDays: Int,
    ) {
        FirebaseFirestore.getInstance().collection("$path/$currentDay-$monthAndYear").document(stdId).get().addOnSuccessListener {
            if (it.exists()) {
                val attendance = it.toObject(Attendance::class.java)
                // A document with no status, or one that maps to null, is stored as 0. Days with
                // no document get no key at all.
                attendanceMap["$currentDay-$monthAndYear"] = attendance?.status ?: 0
            }
            // Only the callback for maxDays publishes a result. Each read is started from the
            // previous read's callback, so the reads run strictly one after another.
            if (currentDay == maxDays) {
                if (attendanceMap.isEmpty()) {
                    _uiState.value = StudentDetailUiState.HistoryEmpty
                } else {
                    _uiState.value = StudentDetailUiState.HistoryFetched(attendanceMap)
                }
            } else {
                fetchHistoryNew(path, stdId, monthAndYear, currentDay + 1, maxDays)
            }
        }.addOnFailureListener {
            if (currentDay == maxDays) {
                if (attendanceMap.isEmpty()) {
                    _uiState.value = StudentDetailUiState.HistoryEmpty
                } else {
                    _uiState.value = StudentDetailUiState.HistoryFetched(attendanceMap)
                }
            } else {
                fetchHistoryNew(path, stdId, monthAndYear, currentDay + 1, maxDays)
            }
        }
    }
}
