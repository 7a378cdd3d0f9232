// Stands in for CollectionReference of com.google.firebase:firebase-firestore (not served here): a
// collection path, queried as a whole or opened one document at a time.
package com.google.firebase.firestore

class CollectionReference internal constructor(path: String) : Query(path, emptyList()) {

    fun document(documentPath: String): DocumentReference =
        DocumentReference("$collectionPath/${documentPath.trim('/')}")
}
