/*
 * Converts a domain AppUser into the stored AppUserEntity, copying id, email, password and pro
 * flag; the entity's numeric id stays 0.
 */
package pro.manager.attendance.data.mapper

import apps.pingo.domain.models.AppUser
import pro.manager.attendance.data.models.AppUserEntity

object AppUserDomainToEntityMapper {
    fun AppUser.toAppUserEntity() : AppUserEntity {
        return AppUserEntity(
            userId = this.userId,
            userEmail = this.userEmail,
            userPassword = this.userPassword,
            proUser = this.proUser
        )
    }
}
