// Stands in for FirebaseStorage of com.google.firebase:firebase-storage (not served here): stored
// files are kept under a folder in the app's files dir.
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.PerApplication
import java.io.File

class FirebaseStorage private constructor(private val app: Context) {

    val reference: StorageReference get() = StorageReference("")

    internal val context: Context get() = app

    internal fun fileFor(path: String): File = File(app.filesDir, "firebase/storage/$path")

    companion object {
        private val instances = PerApplication(::FirebaseStorage)

        @JvmStatic
        fun getInstance(): FirebaseStorage = instances.get()
    }
}
