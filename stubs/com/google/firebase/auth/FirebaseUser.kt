// Stands in for FirebaseUser of com.google.firebase:firebase-auth (not served here): the account
// id and email address of a signed-in account.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?
)
