/*
 * Suspend-based contract for email and password authentication, with each outcome wrapped in a
 * Result.
 */
package pro.manager.attendance.data.source

import com.google.firebase.auth.FirebaseUser

interface AuthDataSource {
    suspend fun logIn(email: String, password: String): Result<FirebaseUser>
    suspend fun logOut(): Result<Unit>
    suspend fun register(email: String, password: String): Result<FirebaseUser>
    suspend fun sendResetLink(email: String): Result<Unit>
}
