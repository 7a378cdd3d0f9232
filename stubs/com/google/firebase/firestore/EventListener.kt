// Stands in for EventListener of com.google.firebase:firebase-firestore (not served here): told of
// each new snapshot, or of the error that ended listening.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
