// Stands in for AuthResult of com.google.firebase:firebase-auth (not served here): the account a
// sign-in or registration produced.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
