/*
 * Supplies the Room database, its DAOs and the app's private SharedPreferences to Dagger. The
 * database, the preferences and LocalDataManager are singletons. Each DAO provider is unscoped and
 * asks the one shared AppDatabase for its DAO, so all DAOs work on the same database.
 */
package pro.manager.attendance.data.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import pro.manager.attendance.data.models.PrefConstants
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.room.attendance.AttendanceDao
import pro.manager.attendance.data.room.classes.GroupEntityDao
import pro.manager.attendance.data.room.student.StudentsDao
import pro.manager.attendance.data.room.user.UserDao
import pro.manager.attendance.data.source.LocalDataManager

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context):AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

    @Provides
    fun provideClassroomDao(appDatabase: AppDatabase): GroupEntityDao = appDatabase.classroomDao()

    @Provides
    fun provideStudentsDao(appDatabase: AppDatabase): StudentsDao = appDatabase.studentsDao()
    @Provides
    fun provideAttendanceDao(appDatabase: AppDatabase): AttendanceDao = appDatabase.attendanceDao()

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // MODE_PRIVATE makes the preferences file readable only by this app. The file name comes
        // from PrefConstants, so it is defined in one place.
        return context.getSharedPreferences(PrefConstants.MA_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideLocalDataManager(preferences: SharedPreferences): LocalDataManager {
        // Singleton, so every consumer of LocalDataManager shares one wrapper over the same
        // preferences.
        return LocalDataManager(preferences)
    }

}
