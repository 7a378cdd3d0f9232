// Stands in for RoomBackup of de.raphaelebner:roomdatabasebackup (not served here): restores a Room
// database from a backup file the app names itself (backup location 4, a custom file), copying its
// rows into the open database, then tells the completion listener how it went.
package de.raphaelebner.roomdatabasebackup.core

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.RoomDatabase
import java.io.File

class RoomBackup(context: Context) {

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
     * Replaces the rows of each table with the custom backup file's, in one transaction, while
     * Room's database stays open; Room's observers are then told the tables changed.
     */
    fun restore() {
        val database = roomDatabase ?: return finish(false, "No database to restore into", EXIT_NO_DATABASE)
        if (backupLocation != BACKUP_FILE_LOCATION_CUSTOM_FILE) {
            return finish(false, "Only a custom backup file can be restored", EXIT_UNSUPPORTED)
        }
        // Encrypted backups fail here, while the real library decrypts them.
        if (backupIsEncrypted) return finish(false, "Encrypted backups cannot be restored", EXIT_UNSUPPORTED)
        val backupFile = backupLocationCustomFile?.takeIf { it.isFile }
            ?: return finish(false, "Backup file not found", EXIT_NO_BACKUP_FILE)
        try {
            // Rows are copied into the database Room keeps open, where the real library closes the
            // database and copies the backup file over its file.
            val target = database.openHelper.writableDatabase
            SQLiteDatabase.openDatabase(backupFile.path, null, SQLiteDatabase.OPEN_READWRITE).use { source ->
                val tables = source.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'" +
                        " AND name NOT IN ('android_metadata', 'room_master_table')", null
                ).use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) } }
                target.beginTransaction()
                try {
                    // Only tables found in the backup are cleared and refilled, so a table the
                    // open database has beyond them keeps its rows, unlike the real library's
                    // whole-file copy.
                    for (table in tables) {
                        target.delete(table, null, null)
                        source.query(table, null, null, null, null, null, null).use { rows ->
                            while (rows.moveToNext()) {
                                val values = ContentValues().also { DatabaseUtils.cursorRowToContentValues(rows, it) }
                                target.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                            }
                        }
                    }
                    target.setTransactionSuccessful()
                } finally {
                    target.endTransaction()
                }
            }
            database.invalidationTracker.refreshVersionsAsync()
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
