// Stands in for FileDownloadTask of com.google.firebase:firebase-storage (not served here): a
// download whose stored file has already been copied to the destination file.
package com.google.firebase.storage

class FileDownloadTask internal constructor() : StorageTask<FileDownloadTask.TaskSnapshot>() {

    inner class TaskSnapshot internal constructor() {
        val task: FileDownloadTask get() = this@FileDownloadTask
    }

    override fun snapshot(): TaskSnapshot = TaskSnapshot()
}
