/*
 * Maps a row of the classrooms table through Room and lets the same object be passed in a Parcel.
 * writeToParcel writes the three strings and then each nullable field as a presence flag followed
 * by its value. The private constructor, reached through CREATOR, reads them back in exactly that
 * order, so both sides must change together.
 */
package pro.manager.attendance.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classrooms")
data class GroupEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val groupId: String = "",
    @ColumnInfo(name = "user_email")
    val userEmail: String = "",
    @ColumnInfo(name = "title")
    var groupTitle: String = "",
    var isSelected: Boolean? = false,
    @ColumnInfo(name = "totalStudent")
    var studentCount: Int? = 0): Parcelable {

    // Parcelable constructor; nullable values are preceded by a presence flag
    private constructor(parcel: Parcel) : this(
        groupId = parcel.readString()!!,
        userEmail = parcel.readString()!!,
        groupTitle = parcel.readString()!!,
        isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        studentCount = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(userEmail)
        parcel.writeString(groupTitle)
        // The local copy lets the nullable var be smart-cast, since the property itself could
        // change between the check and the use.
        val isSelected = isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0,
            // which the constructor reads as one int.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        val studentCount = studentCount
        if (studentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studentCount)
        }
    }

    // Companion object for CREATOR field
    companion object CREATOR : Parcelable.Creator<GroupEntity> {
        override fun createFromParcel(parcel: Parcel): GroupEntity {
            return GroupEntity(parcel)
        }

        override fun newArray(size: Int): Array<GroupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
