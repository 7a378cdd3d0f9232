// Stands in for QuerySnapshot of com.google.firebase:firebase-firestore (not served here): the
// documents a query found, in document id order.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    private val found: List<QueryDocumentSnapshot>
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = found

    override fun iterator(): Iterator<QueryDocumentSnapshot> = found.iterator()
}
