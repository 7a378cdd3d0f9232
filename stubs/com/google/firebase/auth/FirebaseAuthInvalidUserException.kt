// Stands in for FirebaseAuthInvalidUserException of com.google.firebase:firebase-auth (not served
// here): no account for the given email address.
package com.google.firebase.auth

class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
