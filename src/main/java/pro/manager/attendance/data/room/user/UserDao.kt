/*
 * Room data-access interface for the locally stored AppUserEntity rows. Room generates the
 * implementation, so each query string is checked against the entity's table and columns at build
 * time. It covers inserting or replacing a user, looking one up by id or email, reading the
 * current user and setting the upgraded flag by email.
 */
package pro.manager.attendance.data.room.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pro.manager.attendance.data.models.AppUserEntity

@Dao
interface UserDao {

    /**
     * With REPLACE, an insert that clashes with an existing primary or unique key deletes the old
     * row and writes this one in its place, so calling it again for the same user overwrites
     * rather than fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: AppUserEntity)

    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT * FROM AppUserEntity WHERE userId = :userId")
    fun getUser(userId: String): AppUserEntity?

    @Query("SELECT * FROM AppUserEntity WHERE userEmail = :userEmail")
    fun getUserWithEmail(userEmail: String): AppUserEntity?

    @Query("SELECT " +
            "id," +
            "userId," +
            "userEmail," +
            "userPassword," +
            "upgraded" +
            " FROM AppUserEntity")
    /**
     * The query has no WHERE clause, so it reads the whole table. Because the return type is a
     * single nullable entity, Room maps only the first row returned, and null when the table is
     * empty.
     */
    fun getCurrentUser(): AppUserEntity?

    @Query("UPDATE AppUserEntity SET upgraded = 1 WHERE userEmail = :userEmail")
    fun upgradeUserToPro(userEmail: String)
}
