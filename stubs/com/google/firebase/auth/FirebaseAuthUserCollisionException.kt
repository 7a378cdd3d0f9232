// Stands in for FirebaseAuthUserCollisionException of com.google.firebase:firebase-auth (not served
// here): the email address already has an account.
package com.google.firebase.auth

class FirebaseAuthUserCollisionException(message: String) :
    FirebaseAuthException(message)
