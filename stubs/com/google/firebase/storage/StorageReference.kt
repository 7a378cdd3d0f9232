// Stands in for StorageReference of com.google.firebase:firebase-storage (not served here): one
// stored file path; uploads copy the data in, downloads copy it out, and its download URL is the
// file:// Uri of the stored copy.
package com.google.firebase.storage

import android.content.ContentResolver
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.completedTask
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class StorageReference internal constructor(private val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putFile(uri: Uri): UploadTask = UploadTask().apply {
        // The copy runs at once on the calling thread, unlike Firebase, which uploads in the
        // background.
        complete {
            val input = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                FileInputStream(uri.path.orEmpty())
            } else {
                storage().context.contentResolver.openInputStream(uri)
                    ?: throw FileNotFoundException("Cannot open $uri")
            }
            input.use { store(it) }
        }
    }

    /** Copies the stream's data; the stream is left open for the caller to close. */
    fun putStream(stream: InputStream): UploadTask = UploadTask().apply { complete { store(stream) } }

    fun getFile(destinationFile: File): FileDownloadTask = FileDownloadTask().apply {
        complete {
            stored().inputStream().use { input ->
                destinationFile.outputStream().use { output -> input.copyTo(output) }
            }
        }
    }

    val downloadUrl: Task<Uri>
        get() = completedTask { Uri.fromFile(stored()) }

    private fun store(input: InputStream) {
        val file = storage().fileFor(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { output -> input.copyTo(output) }
    }

    private fun stored(): File = storage().fileFor(path).takeIf { it.isFile }
        ?: throw FileNotFoundException("Object does not exist at location: $path")

    private fun storage() = FirebaseStorage.getInstance()
}
