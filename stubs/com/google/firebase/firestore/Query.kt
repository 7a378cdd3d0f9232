// Stands in for Query of com.google.firebase:firebase-firestore (not served here): the documents
// of one collection whose fields equal the given values.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.completedTask

open class Query internal constructor(
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>>
) {

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(collectionPath, filters + (field to DocumentMapper.toStored(value)))

    fun get(): Task<QuerySnapshot> = completedTask { FirebaseFirestore.getInstance().run(this) }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        FirebaseFirestore.getInstance().listen(this, listener)
}
