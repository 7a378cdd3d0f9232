/*
 * Declares the Room database that holds students, groups, attendance and app users at schema
 * version 1, with no schema export, and exposes four DAO accessors. The companion keeps one lazily
 * built instance per process. getInstance reads the volatile field first, and only when it is null
 * does it take the lock, check again and build the database through buildDatabase.
 */
package pro.manager.attendance.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.attendance.AttendanceDao
import pro.manager.attendance.data.room.classes.GroupEntityDao
import pro.manager.attendance.data.room.student.StudentsDao
import pro.manager.attendance.data.room.user.UserDao

@Database(entities = [Student::class, GroupEntity::class, Attendance::class, AppUserEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun studentsDao(): StudentsDao
    abstract fun classroomDao(): GroupEntityDao
    abstract fun attendanceDao(): AttendanceDao
    abstract fun userDao(): UserDao
    companion object {

        const val BACKUP_NAME = "mabackup.db"

        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The fast path returns the cached instance without locking. Inside synchronized the null
         * check repeats, so two threads that both pass the first check still build only one
         * database.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance!= null)
                return instance!!
            return synchronized(this) {
                instance?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * Opens or creates the database file under the fixed name. No migrations are added, so the
         * builder covers only schema version 1.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context,
                AppDatabase::class.java, "mat-v2.0")
                .build()
        }
    }
}
