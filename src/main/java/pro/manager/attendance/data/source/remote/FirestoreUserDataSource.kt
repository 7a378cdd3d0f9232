/*
 * Reads and writes AppUser records in a Firestore collection keyed by email address. FirebaseAuth
 * is used only to find the signed-in user's email. Each call awaits its Firestore task inside the
 * result helper, so errors and absent documents come back as failed Results. getCurrentUser reuses
 * getUserWithEmail, while getUserWithId queries a field instead of a document key.
 */
package pro.manager.attendance.data.source.remote

import apps.pingo.domain.models.AppUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import pro.manager.attendance.data.source.RemotePaths
import pro.manager.attendance.data.source.UserDataSource

/**
 * User records in the remote "users" collection, one document per email address, the same
 * document the purchase screens update with the pro flag.
 */
class FirestoreUserDataSource(
    private val firestore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth
) : UserDataSource {

    /**
     * A getter, so the collection reference is rebuilt on each access rather than held.
     */
    private val users get() = firestore.collection(RemotePaths.User.path)

    override suspend fun getCurrentUser(): Result<AppUser> = result {
        val email = checkNotNull(firebaseAuth.currentUser?.email) { "No signed-in user" }
        getUserWithEmail(email).getOrThrow()
    }

    override suspend fun getUserWithEmail(userEmail: String): Result<AppUser> = result {
        val snapshot = users.document(userEmail).get().await()
        // toObject returns null when the document does not exist, which checkNotNull turns into a
        // "User not found" failure.
        checkNotNull(snapshot.toObject(AppUser::class.java)) { "User not found" }
    }

    override suspend fun getUserWithId(userId: String): Result<AppUser> = result {
        val snapshot = users.whereEqualTo(RemotePaths.User.userId, userId).get().await()
        // Only the first matching document is read; if several share the userId, the rest are
        // ignored.
        checkNotNull(snapshot.documents.firstOrNull()?.toObject(AppUser::class.java)) { "User not found" }
    }

    override suspend fun saveUser(user: AppUser): Result<Unit> = result {
        users.document(user.userEmail.orEmpty()).set(user).await()
        Unit
    }

    override suspend fun upgradeUserToPro(email: String): Result<Unit> = result {
        users.document(email).update(RemotePaths.User.proUser, true).await()
        Unit
    }
}
