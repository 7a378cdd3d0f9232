// Stands in for ListenerRegistration of com.google.firebase:firebase-firestore (not served here):
// stops a snapshot listener.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
