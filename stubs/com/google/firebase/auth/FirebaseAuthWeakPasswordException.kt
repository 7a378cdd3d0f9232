// Stands in for FirebaseAuthWeakPasswordException of com.google.firebase:firebase-auth (not served
// here): a password too short for a new account.
package com.google.firebase.auth

class FirebaseAuthWeakPasswordException(message: String) : FirebaseAuthException(message)
