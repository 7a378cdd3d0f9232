/*
 * Converts a stored AppUserEntity back into a domain AppUser with the same four fields; the
 * entity's numeric id is dropped.
 */
package pro.manager.attendance.data.mapper

import apps.pingo.domain.models.AppUser
import pro.manager.attendance.data.models.AppUserEntity

object AppUserEntityToDomainMapper {
    fun AppUserEntity.toAppUser() : AppUser {
        return AppUser(
            userId = this.userId,
            userEmail = this.userEmail,
            userPassword = this.userPassword,
            proUser = this.proUser
        )
    }
}
