// Stands in for FirebaseAuthException of com.google.firebase:firebase-auth (not served here): an
// authentication failure with its error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
