/*
 * Room-stored, Parcelable user record keyed by userId; proUser is saved under the column name
 * upgraded, and id is not part of the key.
 */
package pro.manager.attendance.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class AppUserEntity(
    @PrimaryKey
    val userId: String = "",

    var userEmail: String? = "",

    var userPassword: String? = "",

    @ColumnInfo(name = "upgraded")
    var proUser: Boolean? = false,

    var id: Int = 0
) : Parcelable
