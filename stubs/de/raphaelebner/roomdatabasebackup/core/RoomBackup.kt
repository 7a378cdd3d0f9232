// Stands in for RoomBackup of de.raphaelebner:roomdatabasebackup (not served here): restores a Room
// database from a backup file the app names itself (backup location 4, a custom file), then tells
// the completion listener how it went.
package de.raphaelebner.roomdatabasebackup.core

import android.content.Context
import android.util.Log
import androidx.room.RoomDatabase
import java.io.File

class RoomBackup(private val context: Context) {

    private var roomDatabase: RoomDatabase? = null
    private var backupLocation = 0
    private var enableLogDebug = false
    private var backupIsEncrypted = false
    private var backupLocationCustomFile: File? = null
    private var onCompleteListener: ((success: Boolean, message: String, exitCode: Int) -> Unit)? = null

    fun database(roomDatabase: RoomDatabase): RoomBackup = apply { this.roomDatabase = roomDatabase }

    fun backupLocation(backupLocation: Int): RoomBackup = apply { this.backupLocation = backupLocation }

    fun enableLogDebug(enableLogDebug: Boolean): RoomBackup = apply { this.enableLogDebug = enableLogDebug }

    fun backupIsEncrypted(backupIsEncrypted: Boolean): RoomBackup =
        apply { this.backupIsEncrypted = backupIsEncrypted }

    fun backupLocationCustomFile(backupLocationCustomFile: File): RoomBackup =
        apply { this.backupLocationCustomFile = backupLocationCustomFile }

    fun onCompleteListener(onCompleteListener: (success: Boolean, message: String, exitCode: Int) -> Unit): RoomBackup =
        apply { this.onCompleteListener = onCompleteListener }

    /**
     * Closes the database and copies the custom backup file over its file; Room opens the restored
     * file on its next use.
     */
    fun restore() {
        val database = roomDatabase ?: return finish(false, "No database to restore into", EXIT_NO_DATABASE)
        if (backupLocation != BACKUP_FILE_LOCATION_CUSTOM_FILE) {
            return finish(false, "Only a custom backup file can be restored", EXIT_UNSUPPORTED)
        }
        if (backupIsEncrypted) return finish(false, "Encrypted backups cannot be restored", EXIT_UNSUPPORTED)
        val backupFile = backupLocationCustomFile?.takeIf { it.isFile }
            ?: return finish(false, "Backup file not found", EXIT_NO_BACKUP_FILE)
        val databaseName = database.openHelper.databaseName
            ?: return finish(false, "An in-memory database has no file to restore", EXIT_NO_DATABASE)
        val databaseFile = context.getDatabasePath(databaseName)
        try {
            database.close()
            // Journal files left from the old database would be replayed over the restored one.
            File(databaseFile.path + "-wal").delete()
            File(databaseFile.path + "-shm").delete()
            backupFile.copyTo(databaseFile, overwrite = true)
        } catch (e: Exception) {
            return finish(false, "Restore failed: ${e.message}", EXIT_FAILED)
        }
        finish(true, "Restore done from ${backupFile.path}", EXIT_SUCCESS)
    }

    private fun finish(success: Boolean, message: String, exitCode: Int) {
        if (enableLogDebug) Log.d(TAG, "restore: $message (exit code $exitCode)")
        onCompleteListener?.invoke(success, message, exitCode)
    }

    private companion object {
        const val TAG = "RoomBackup"
        const val BACKUP_FILE_LOCATION_CUSTOM_FILE = 4
        const val EXIT_SUCCESS = 0
        const val EXIT_NO_DATABASE = 1
        const val EXIT_UNSUPPORTED = 2
        const val EXIT_NO_BACKUP_FILE = 3
        const val EXIT_FAILED = 4
    }
}
