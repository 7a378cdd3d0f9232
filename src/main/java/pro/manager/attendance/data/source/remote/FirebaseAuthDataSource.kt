/*
 * Wraps FirebaseAuth's sign-in, sign-out, sign-up and reset-email calls in suspend functions that
 * await each Task and return a Result. They go through the result helper, so a thrown error
 * becomes a failure while coroutine cancellation still propagates to the caller.
 */
package pro.manager.attendance.data.source.remote

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import pro.manager.attendance.data.source.AuthDataSource

/**
 * Email and password accounts through FirebaseAuth; every failure comes back inside the Result.
 */
class FirebaseAuthDataSource(private val firebaseAuth: FirebaseAuth) : AuthDataSource {

    override suspend fun logIn(email: String, password: String): Result<FirebaseUser> = result {
        val authResult = firebaseAuth.signInWithEmailAndPassword(email, password).await()
        // A successful task with a null user becomes an IllegalStateException, which result wraps
        // as a failure.
        checkNotNull(authResult.user) { "Signed in without a user" }
    }

    override suspend fun logOut(): Result<Unit> = result {
        firebaseAuth.signOut()
    }

    override suspend fun register(email: String, password: String): Result<FirebaseUser> = result {
        val authResult = firebaseAuth.createUserWithEmailAndPassword(email, password).await()
        checkNotNull(authResult.user) { "Registered without a user" }
    }

    override suspend fun sendResetLink(email: String): Result<Unit> = result {
        firebaseAuth.sendPasswordResetEmail(email).await()
        Unit
    }
}
