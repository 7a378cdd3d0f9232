// Stands in for FirebaseAuth of com.google.firebase:firebase-auth (not served here): email and
// password accounts, and the signed-in one, kept in a file under the app's files dir.
package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.PerApplication
import com.google.firebase.completedTask
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import org.json.JSONObject

/**
 * Each method does its work at once on the calling thread, reading and writing a JSON file, and
 * returns an already finished Task, where the real FirebaseAuth checks accounts on the Firebase
 * servers and finishes its Task later.
 */
class FirebaseAuth private constructor(app: Context) {

    private val accountsFile = File(app.filesDir, "firebase/auth.json")

    /** Reset mails are written here, one line each, as this machine has no mail service. */
    private val mailFile = File(app.filesDir, "firebase/auth-mail.txt")

    val currentUser: FirebaseUser?
        @Synchronized get() {
            val data = load()
            val uid = data.optString(SIGNED_IN).ifEmpty { return null }
            val accounts = accounts(data)
            val email = accounts.keys().asSequence()
                .firstOrNull { accounts.getJSONObject(it).getString("uid") == uid } ?: return null
            return FirebaseUser(uid, email)
        }

    /** A new account is signed in at once, as with the real service. */
    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = completedTask {
        val data = load()
        val key = email.trim().lowercase()
        if (accounts(data).has(key)) {
            throw FirebaseAuthUserCollisionException("The email address is already in use by another account.")
        }
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException(
                "The given password is invalid. [ Password should be at least 6 characters ]"
            )
        }
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }.toHex()
        val uid = UUID.randomUUID().toString().replace("-", "")
        accounts(data).put(key, JSONObject().put("uid", uid).put("salt", salt).put("hash", hash(salt, password)))
        data.put(SIGNED_IN, uid)
        save(data)
        AuthResult(FirebaseUser(uid, key))
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = completedTask {
        val data = load()
        val key = email.trim().lowercase()
        // Unknown emails and wrong passwords fail here with a plain FirebaseAuthException, where
        // the real client uses its subclasses FirebaseAuthInvalidUserException and
        // FirebaseAuthInvalidCredentialsException.
        val account = accounts(data).optJSONObject(key) ?: throw FirebaseAuthException(NO_USER)
        if (account.getString("hash") != hash(account.getString("salt"), password)) {
            throw FirebaseAuthException("The password is invalid or the user does not have a password.")
        }
        data.put(SIGNED_IN, account.getString("uid"))
        save(data)
        AuthResult(FirebaseUser(account.getString("uid"), key))
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> = completedTask {
        val key = email.trim().lowercase()
        if (!accounts(load()).has(key)) {
            throw FirebaseAuthException(NO_USER)
        }
        mailFile.parentFile?.mkdirs()
        mailFile.appendText("${System.currentTimeMillis()} password reset link sent to $key\n")
        null
    }

    @Synchronized
    fun signOut() {
        val data = load()
        data.remove(SIGNED_IN)
        save(data)
    }

    private fun load(): JSONObject =
        if (accountsFile.exists()) JSONObject(accountsFile.readText()) else JSONObject()

    private fun save(data: JSONObject) {
        accountsFile.parentFile?.mkdirs()
        accountsFile.writeText(data.toString())
    }

    private fun accounts(data: JSONObject): JSONObject =
        data.optJSONObject(ACCOUNTS) ?: JSONObject().also { data.put(ACCOUNTS, it) }

    private fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).toHex()

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    companion object {
        private const val ACCOUNTS = "accounts"
        private const val SIGNED_IN = "signedIn"
        private const val NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted."

        private val instances = PerApplication(::FirebaseAuth)

        @JvmStatic
        fun getInstance(): FirebaseAuth = instances.get()
    }
}
