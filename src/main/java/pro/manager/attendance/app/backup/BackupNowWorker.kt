/*
 * Copies the Room database file into app storage, uploads it to a remote backup path keyed by the
 * user's email, and records the upload, all as background work. doWork runs backupDatabase and
 * then uploadBackup. uploadBackup only starts the upload; its completion listener later sets
 * backupDone and backupSuccess. sendResult polls those flags with growing delays to decide the
 * work Result. A failed copy ends the work with failure before any upload starts.
 */
package pro.manager.attendance.app.backup

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.delay

import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths

@HiltWorker
open class BackupNowWorker @AssistedInject constructor(
    private val localDataManager: LocalDataManager,
    private val appDatabase: AppDatabase,
    @Assisted private val ctx: Context,
    @Assisted params: WorkerParameters
) :
    CoroutineWorker(ctx, params) {

    /**
     * Set only by the upload completion listener; sendResult waits for it to become true.
     */
    private var backupDone = false
    private var backupSuccess = false
    /**
     * Counts the waits sendResult has made so far; polling stops when it reaches 20.
     */
    private var backupAttempts = 0

    override suspend fun doWork(): Result {

        // Create a backup of the Room database; without a full copy nothing is uploaded
        if (!backupDatabase(applicationContext)) return Result.failure()

        uploadBackup()

        return sendResult()

    }

    /**
     * Returns true only when the whole database file was copied. FileOutputStream creates or
     * truncates the backup file first. Any exception, including one rethrown from the copy, makes
     * the result false.
     */
    private fun backupDatabase(context: Context): Boolean {
        val backupFile = File(context.filesDir, AppDatabase.BACKUP_NAME)

        return FileOutputStream(backupFile).use { fileOutputStream ->
            try {
                // Move every committed row from the write-ahead log into the database file; Room's
                // database stays open
                appDatabase.query("PRAGMA wal_checkpoint(FULL)", null).use { it.moveToFirst() }

                // The transaction on the writable database stays open across the copy and changes
                // no data. If setTransactionSuccessful is not reached, endTransaction simply rolls
                // it back.
                appDatabase.openHelper.writableDatabase.let { db ->
                    db.beginTransaction()
                    try {
                        try {
                            // Copy the database file to the backup file
                            val dbPath = appDatabase.openHelper.readableDatabase.path
                            // A null path becomes an empty file name, so opening it throws and the
                            // backup fails.
                            FileInputStream(File(dbPath ?: "")).channel.use { inputChannel ->
                                fileOutputStream.channel.transferFrom(inputChannel, 0, inputChannel.size())
                            }

                            // Transaction was successful
                            db.setTransactionSuccessful()
                            Log.d("BackupWorker", "Database backup successful")
                        } catch (e: Exception) {
                            Log.e("BackupWorker", "Error backing up database", e)
                            // Rethrown so the finally block still ends the transaction and the
                            // outer catch turns the failure into false.
                            throw e
                        }
                    } finally {
                        db.endTransaction()
                    }
                }
                true
            } catch (e: Exception) {
                Log.e("BackupWorker", "Error creating database backup", e)
                false
            }
        }
    }

    /**
     * Starts the upload and returns at once. Its outcome arrives only through Task listeners,
     * which set the flags that sendResult reads.
     */
    private fun uploadBackup() {

        val backupFile = File(applicationContext.filesDir, AppDatabase.BACKUP_NAME)

        val backupsRef = RemotePaths.Storage.backupPath(localDataManager.getUserEmail())

        val rootPath = RemotePaths.makeDataPath(localDataManager.getUserEmail())

        val uploadTask =
            backupsRef.putFile(
                Uri.fromFile(
                    backupFile
                )
            )

        // Chains the upload into a request for the file's download URL, which the completion
        // listener stores as restoreUrl.
        uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
            }
            backupsRef.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                val dt = System.currentTimeMillis()

                val formattedDT = DateUtils.Formatter.MMMxdd2xyyyyWithTime().format(dt)

                RemotePaths.Storage.backup(
                    rootPath
                ).set(
                    Backup(
                        backupSuccess = true,
                        backupTime = dt,
                        backupTimeFormatted = formattedDT,
                        restoreUrl = task.result.toString(),
                    )
                )

                // The flags are set right after set() is called, without waiting for the remote
                // record write to finish.
                backupDone = true

                backupSuccess = true

                Log.d("Backup", "Success")

                // The local copy is deleted on both the success and the failure path.
                backupFile.delete()

            } else {

                backupDone = true

                backupSuccess = false

                Log.d("Backup", "Failed")

                backupFile.delete()
            }
        }
    }

    /**
     * Maps the flags to a Result once the listener has set backupDone; until then it waits and
     * calls itself again.
     */
    private suspend fun sendResult(): Result {

        if (backupDone) {
            return if (backupSuccess) {
                Log.d("BackupWorker","returning true")
                Result.success()
            } else {
                Log.d("BackupWorker","returning false")
                Result.failure()

            }
        } else {

            // retry after 1, 2, 3, 4,... seconds, up to 20 attempts

            if (backupAttempts == 20) {
                Log.d("BackupWorker","returning false")
                return Result.failure()
            }

            Log.d("BackupWorker","backup attempt $backupAttempts")

            // Waits grow by one second per attempt: 1 s, 2 s, up to 20 s. That is 210 s in total
            // before the 20-attempt cap returns failure.
            backupAttempts++

            val delayMillis = backupAttempts * 1000L // 1, 2, 3, 4, ...

            delay(delayMillis)

            // The recursive call's Result is discarded. After it returns, the outcome is read
            // again from backupSuccess.
            sendResult()

            return if (backupSuccess) {
                Result.success()
            } else {
                Result.failure()
            }
        }
    }
}
