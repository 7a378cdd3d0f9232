// Part of the Firebase stand-ins (firebase-auth, -firestore and -storage are not served here): the running
// application, whose files dir holds each stand-in's data, and the tasks that their calls return.
package com.google.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

internal fun currentApplication(): Context = checkNotNull(
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
) { "No running application" }

/** One instance per running application, so each app keeps its own files. */
internal class PerApplication<T : Any>(private val create: (Context) -> T) {
    private var app: Context? = null
    private lateinit var instance: T

    @Synchronized
    fun get(): T {
        val current = currentApplication()
        if (current !== app) {
            instance = create(current)
            app = current
        }
        return instance
    }
}

/** Runs the work at once and completes with its result, or with its failure; null completes a Task<Void>. */
internal inline fun <T> completedTask(work: () -> T?): Task<T> = try {
    // Runs at once on the caller's thread, whereas real Firebase calls complete later.
    Tasks.forResult<T>(work())
} catch (e: Exception) {
    Tasks.forException(e)
}
