// Stands in for DocumentReference of com.google.firebase:firebase-firestore (not served here): one
// document path, read, written, updated and deleted in the local store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.completedTask

class DocumentReference internal constructor(private val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = completedTask { DocumentSnapshot(id, store().read(path)) }

    /** Replaces the whole document with the fields of the given map or object. */
    fun set(data: Any): Task<Void> = completedTask {
        store().write(path, DocumentMapper.toDocument(data))
        null
    }

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun update(data: Map<String, Any?>): Task<Void> = completedTask {
        // A dotted key stays one field here, whereas Firestore reads it as a nested field path.
        store().update(path, data.mapValues { DocumentMapper.toStored(it.value) })
        null
    }

    fun delete(): Task<Void> = completedTask {
        store().delete(path)
        null
    }

    private fun store() = FirebaseFirestore.getInstance()
}
