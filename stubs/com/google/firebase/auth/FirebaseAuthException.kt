// Stands in for FirebaseAuthException of com.google.firebase:firebase-auth (not served here): an
// authentication failure, such as an unknown email address or a wrong password.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

/**
 * Takes no error code, unlike Firebase's, which has getErrorCode.
 */
open class FirebaseAuthException(message: String) : FirebaseException(message)
