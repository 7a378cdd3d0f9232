/*
 * Builds a domain AppUser from a FirebaseUser, using its uid and email, the caller's password, and
 * proUser always false.
 */
package pro.manager.attendance.data.mapper

import apps.pingo.domain.models.AppUser
import com.google.firebase.auth.FirebaseUser

object FirebaseUserToDomainMapper {
    fun FirebaseUser.toAppUser(password: String) : AppUser {
        return AppUser(
            userId = this.uid,
            userEmail = this.email,
            userPassword = password,
            proUser = false
        )
    }
}
