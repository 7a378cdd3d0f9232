// Stands in for FirebaseFirestoreException of com.google.firebase:firebase-firestore (not served
// here): a failed read or write.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

/**
 * Takes no code, unlike Firebase's, which is built with a Code.
 */
class FirebaseFirestoreException(message: String) : FirebaseException(message)
