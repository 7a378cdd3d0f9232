package pro.manager.attendance.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.raphaelebner.roomdatabasebackup.core.RoomBackup
import pro.manager.attendance.app.util.MaApplication

/**
 * Declared as an object, so its providers are reached through the single AppModule instance.
 */
@Module
object AppModule {

    /**
     * The application context Hilt holds is the MaApplication instance itself.
     */
    @Provides
    fun provideApplication(@ApplicationContext context: Context): MaApplication {
        // The cast throws ClassCastException if the application is not a MaApplication.
        return context as MaApplication
    }

    /**
     * Unscoped: each injection point gets its own RoomBackup over the application context.
     */
    @Provides
    fun provideRoomBackup(application: MaApplication): RoomBackup {
        return RoomBackup(application)
    }
}
