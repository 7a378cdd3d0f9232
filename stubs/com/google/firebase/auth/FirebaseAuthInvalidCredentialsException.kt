// Stands in for FirebaseAuthInvalidCredentialsException of com.google.firebase:firebase-auth (not
// served here): a wrong or unacceptable password.
package com.google.firebase.auth

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
