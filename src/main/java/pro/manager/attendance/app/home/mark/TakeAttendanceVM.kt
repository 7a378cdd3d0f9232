/*
 * Holds the state of the attendance-marking screen for one class. initArgs fills the student list
 * and a status map (student id to status) from navigation arguments. fetchStudentsDetails reloads
 * both from the Firestore register for one day, and startSubmission writes the map back.
 * totalStudentsMap keeps the full roster and is never cleared, while studentsList and
 * attendanceMap are rebuilt on every load. initArgs must run first because classId is lateinit,
 * and fetchStudentsDetails must run before startSubmission because it sets registerRef. Every step
 * reports Loading, Students, Success or Error through uiState.
 */
package pro.manager.attendance.app.home.mark

import android.app.Application

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import pro.manager.attendance.R
import pro.manager.attendance.base.BaseViewModel
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.FireRegisterItem
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.source.RemotePaths

class TakeAttendanceVM(private val ctx: Application) : BaseViewModel() {

    /**
     * Starts as an empty Students list so collectors get a value before initArgs runs.
     */
    private val _uiState: MutableStateFlow<TakeAttendanceUiState> = MutableStateFlow(TakeAttendanceUiState.Students(emptyList()))
    val uiState: StateFlow<TakeAttendanceUiState> = _uiState

    private lateinit var classId: String

    private val studentsList: MutableList<Student> = arrayListOf()
    /**
     * Student objects here are the same instances placed in studentsList, so status changes made
     * in fetch or emptyState show up in both.
     */
    val totalStudentsMap = hashMapOf<String, Student>()
    /**
     * Submission writes exactly these entries, one register document per key.
     */
    val attendanceMap = hashMapOf<String, Int>()

    private lateinit var registerRef: CollectionReference

    fun initArgs(args: AttendanceFragmentArgs) {
        classId = args.classId
        studentsList.addAll(args.studentsList.toList())
        studentsList.forEach { student ->
            totalStudentsMap[student.stdId] = student
            // Each student starts from the last status stored on it, so the screen opens with the
            // previous marks.
            attendanceMap[student.stdId] = student.stdLastStatus
        }
        _uiState.value = TakeAttendanceUiState.Students(studentsList)
    }

    fun fetchStudentsDetails(year: Int, month: Int, day: Int) {
        _uiState.value = TakeAttendanceUiState.Loading

        if (classId.isNotEmpty()) {
            val db = FirebaseFirestore.getInstance()
            // The register is one collection per day, for example month 3 and day 5 give the
            // segments "3-<year>" and "5-3-<year>" under the user's email and classId.
            registerRef = db.collection("attendance/${getUserEmail()}/$classId/$month-$year/$day-$month-$year")
            registerRef.get().addOnSuccessListener { value ->
                if (value.documents.isEmpty()) {
                    // nothing recorded for this day yet: show every student as unmarked
                    emptyState()
                } else {
                    val dataList = arrayListOf<Attendance>()
                    value.forEach { snapshot ->
                        dataList.add(snapshot.toObject(Attendance::class.java))
                    }
                    if (dataList.isNotEmpty()) {
                        studentsList.clear()
                        attendanceMap.clear()
                        // Register entries whose studentId is not in the roster are skipped, and
                        // roster students with no entry are left out of the list.
                        dataList.forEach { registerItem ->
                            if (totalStudentsMap.containsKey(registerItem.studentId)) {
                                val student = totalStudentsMap[registerItem.studentId]!!
                                student.stdLastStatus = registerItem.status!!
                                studentsList.add(student)
                                attendanceMap[student.stdId] = student.stdLastStatus
                            }
                        }
                        _uiState.value = TakeAttendanceUiState.Students(studentsList)

                    } else {
                        emptyState()
                    }
                }
            }
                .addOnFailureListener { e ->
                    if (e.message.isNullOrEmpty()) {
                        _uiState.value = TakeAttendanceUiState.Error(ctx.getString(R.string.something_is_wrong))
                    } else {
                        _uiState.value = TakeAttendanceUiState.Error(e.message!!)
                    }
                }
        }
    }

    /**
     * Marks every roster student with status 0 and lists them all; the list follows HashMap
     * iteration order, not the argument order.
     */
    private fun emptyState() {
        studentsList.clear()
        attendanceMap.clear()
        totalStudentsMap.forEach { (_, value) ->
            value.stdLastStatus = 0
            studentsList.add(value)
            attendanceMap[value.stdId] = 0
        }
        _uiState.value = TakeAttendanceUiState.Students(studentsList)
    }

    /**
     * Success is emitted once Firestore confirms every write; a failed write gives Error.
     */
    fun startSubmission(date: String) {
        _uiState.value = TakeAttendanceUiState.Loading
        val writes = mutableListOf<Task<Void>>()
        // Each set overwrites the student's document in the day's register, so resubmitting
        // replaces earlier marks.
        attendanceMap.forEach { (studentId, selectedStatus) ->
            val attendanceObj = FireRegisterItem(
                studentId = studentId,
                status = selectedStatus
            )
            writes.add(registerRef.document(studentId).set(attendanceObj))
        }
        // update student's data
        studentsList.forEach { student ->
            val attendanceStatus = hashMapOf<String, Any>()
            // The lookup cannot miss because attendanceMap is always filled for the same students
            // as studentsList.
            attendanceStatus["stdLastStatus"] = attendanceMap[student.stdId]!!
            attendanceStatus["stdLastStatusDate"] = date
            writes.add(RemotePaths.rootStudentsPath.document(student.stdId).update(attendanceStatus))
        }
        // whenAll fails as soon as any write fails; writes that already succeeded are not rolled
        // back.
        Tasks.whenAll(writes)
            .addOnSuccessListener { _uiState.value = TakeAttendanceUiState.Success }
            .addOnFailureListener { _uiState.value = TakeAttendanceUiState.Error(ctx.getString(R.string.something_is_wrong)) }
    }
}
