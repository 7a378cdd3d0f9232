/*
 * Room row in the attendance table holding one student's status for one class on one day, with its
 * date split into parts; Parcelable for passing between Android components.
 */
package pro.manager.attendance.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "attendance")
data class Attendance(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,

    @ColumnInfo(name = "student_id")
    val studentId : String = "",

    var status : Int? = 0,

    val weekOfMonth: Int = 0,

    @ColumnInfo(name = "class_id")
    val classId : String = "",

    val month: Int = 0,

    val year: Int = 0,

    val day: Int = 0,

    val monthAndYear: String = "",

    @ColumnInfo(name = "create_date")
    val date: String = ""
) : Parcelable
