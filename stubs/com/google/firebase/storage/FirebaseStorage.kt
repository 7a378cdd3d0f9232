// Stands in for FirebaseStorage of com.google.firebase:firebase-storage (not served here): stored
// files are kept under a folder in the app's files dir.
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.currentApplication
import java.io.File

class FirebaseStorage private constructor(private val app: Context) {

    val reference: StorageReference get() = StorageReference("")

    internal val context: Context get() = app

    internal fun fileFor(path: String): File = File(app.filesDir, "firebase/storage/$path")

    companion object {
        private var instance: FirebaseStorage? = null

        /** One instance per running application, so each app keeps its own files. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseStorage {
            val app = currentApplication()
            return instance?.takeIf { it.app === app } ?: FirebaseStorage(app).also { instance = it }
        }
    }
}
