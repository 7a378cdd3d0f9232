// Stands in for QueryDocumentSnapshot of com.google.firebase:firebase-firestore (not served here):
// a document found by a query, which always exists.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) :
    DocumentSnapshot(id, fields) {

    override fun <T> toObject(valueType: Class<T>): T = checkNotNull(super.toObject(valueType))
}
