// Stands in for UploadTask of com.google.firebase:firebase-storage (not served here): an upload
// whose data has already been copied into the app's storage folder.
package com.google.firebase.storage

class UploadTask internal constructor() : StorageTask<UploadTask.TaskSnapshot>() {

    /**
     * This snapshot carries no fields, unlike Firebase's.
     */
    inner class TaskSnapshot internal constructor()

    override fun snapshot(): TaskSnapshot = TaskSnapshot()
}
