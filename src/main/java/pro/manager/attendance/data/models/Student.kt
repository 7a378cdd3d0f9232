/*
 * Maps a row of the students table through Room and lets a student be passed in a Parcel.
 * writeToParcel writes every field in declaration order, and the private constructor, reached
 * through CREATOR, reads them back in that same order. The two sequences must stay aligned, or
 * later fields receive the wrong values.
 */
package pro.manager.attendance.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "students")
data class Student(
    @PrimaryKey
    @ColumnInfo(name = "student_id")
    val stdId: String = "",
    @ColumnInfo(name = "teacher_email")
    val teacherEmail: String = "",
    @ColumnInfo(name = "full_name")
    val stdName: String = "",
    @ColumnInfo(name = "class_id")
    var stdClassId: String = "",
    @ColumnInfo(name = "last_status")
    var stdLastStatus: Int = 0,
    @ColumnInfo(name = "last_status_date")
    var stdLastStatusDate: String? = "",
    @ColumnInfo(name = "mobile_number")
    var stdMobile: String? = "",
    @ColumnInfo(name = "remote_pic_uri")
    var stdPicUri: String? = "",
    @ColumnInfo(name = "comments")
    var stdNotes: String? = "",
    @ColumnInfo(name = "local_pic_uri")
    var stdLocalUri: String? = "",
    @ColumnInfo(name = "attendance_status")
    var attendanceStatus: Int? = 0): Parcelable {

    // Parcelable constructor; attendanceStatus is preceded by a presence flag
    private constructor(parcel: Parcel) : this(
        stdId = parcel.readString()!!,
        teacherEmail = parcel.readString()!!,
        stdName = parcel.readString()!!,
        stdClassId = parcel.readString()!!,
        stdLastStatus = parcel.readInt(),
        stdLastStatusDate = parcel.readString(),
        stdMobile = parcel.readString(),
        stdPicUri = parcel.readString(),
        stdNotes = parcel.readString(),
        stdLocalUri = parcel.readString(),
        attendanceStatus = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four non-null strings are read back with !!, which holds because they are always
        // written here from non-null properties.
        parcel.writeString(stdId)
        parcel.writeString(teacherEmail)
        parcel.writeString(stdName)
        parcel.writeString(stdClassId)
        parcel.writeInt(stdLastStatus)
        // Nullable strings go straight through writeString, which accepts null, so unlike
        // attendanceStatus they need no presence flag.
        parcel.writeString(stdLastStatusDate)
        parcel.writeString(stdMobile)
        parcel.writeString(stdPicUri)
        parcel.writeString(stdNotes)
        parcel.writeString(stdLocalUri)
        // The local copy allows a smart cast on the mutable nullable property.
        val attendanceStatus = attendanceStatus
        if (attendanceStatus == null) {
            parcel.writeInt(0)
        } else {
            // For example, a status of 2 is written as 1 then 2, while null writes only 0, so the
            // reader consumes a single int.
            parcel.writeInt(1)
            parcel.writeInt(attendanceStatus)
        }
    }

    // Companion object for CREATOR field
    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            return Student(parcel)
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
