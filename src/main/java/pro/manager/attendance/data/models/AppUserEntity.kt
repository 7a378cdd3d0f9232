package pro.manager.attendance.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a user can be passed between Android components; all fields default.
 */
@Parcelize
data class AppUserEntity(
    val userId: String = "",

    var userEmail: String? = "",

    var userPassword: String? = "",

    var proUser: Boolean? = false
) : Parcelable
