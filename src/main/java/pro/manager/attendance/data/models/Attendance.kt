package pro.manager.attendance.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stores date parts and formatted strings separately; callers must keep them consistent with each
 * other.
 */
@Parcelize
data class Attendance(
    val id : Int = 0,

    val studentId : String = "",

    var status : Int? = 0,

    val weekOfMonth: Int = 0,

    val classId : String = "",

    val month: Int = 0,

    val year: Int = 0,

    val day: Int = 0,

    val monthAndYear: String = "",

    val date: String = ""
) : Parcelable
