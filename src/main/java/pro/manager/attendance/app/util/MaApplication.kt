/*
 * Application class that sets up Hilt, MultiDex and a WorkManager configuration using Hilt's
 * worker factory, and exposes a static handle to itself.
 */
package pro.manager.attendance.app.util

import android.content.Context

import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.work.Configuration

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
class MaApplication : Hilt_MaApplication(), Configuration.Provider {

    companion object {
        var instance: MaApplication? = null
            private set

        /**
         * Throws if read before onCreate has set instance.
         */
        @JvmStatic
        val context: Context
            get() {
                return instance!!.applicationContext
            }
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        instance = this
    }

    /**
     * WorkManager is built with the injected workerFactory so workers can get Hilt-provided
     * dependencies; reading this before injection throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate runs.
        MultiDex.install(this)
    }
}
