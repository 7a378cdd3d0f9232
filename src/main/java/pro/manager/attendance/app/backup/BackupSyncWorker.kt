/*
 * Schedules a daily backup that runs while a network is connected, copies the Room database file
 * into app storage, uploads it to Firebase Storage and records the result in Firestore. In doWork
 * the copy must succeed before the upload starts. The upload finishes asynchronously, and its
 * completion listener sets the backupDone and backupSuccess flags. sendResult polls those flags
 * with growing delays to decide the worker's result.
 */
package pro.manager.attendance.app.backup

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.firestore.CollectionReference

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths

@HiltWorker
class BackupSyncWorker @AssistedInject constructor(
    private val localDataManager: LocalDataManager,
    private val appDatabase: AppDatabase,
    @Assisted private val ctx: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    companion object {
        private const val BACKUP_WORKER_TAG = "ma_backup_worker"

        fun setBackupWorker(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = PeriodicWorkRequestBuilder<BackupSyncWorker>(1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            val workManager = WorkManager.getInstance(context)
            // With KEEP, a repeated call while the work is already enqueued leaves the existing
            // schedule and period unchanged.
            workManager.enqueueUniquePeriodicWork(
                BACKUP_WORKER_TAG, ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }

    }

    /**
     * These flags are written only by the upload completion listener and read by sendResult;
     * backupSuccess becomes true only together with backupDone.
     */
    private var backupDone = false
    private var backupSuccess = false
    private var backupAttempts = 0

    override suspend fun doWork(): Result {
        // Without a full copy nothing is uploaded
        if (!backupDatabase(applicationContext)) return Result.failure()
        uploadBackupToFirebase()
        return sendResult()
    }

    private fun backupDatabase(context: Context): Boolean {
        val backupFile = File(context.filesDir, AppDatabase.BACKUP_NAME)
        // Opening the stream truncates any earlier copy; the outer finally closes it whether the
        // copy succeeds or fails.
        val outputStream = backupFile.outputStream()
        try {
            try {
                // Every committed row is moved from the write-ahead log into the file, then a
                // transaction is held while the raw file is copied; Room's database stays open.
                appDatabase.query("PRAGMA wal_checkpoint(FULL)", null).use { it.moveToFirst() }
                appDatabase.openHelper.writableDatabase.let { db ->
                    db.beginTransaction()
                    try {
                        // The copy reads the database's own file path, so it depends on the
                        // checkpoint above having already moved the log contents into that file.
                        val dbFile = File(appDatabase.openHelper.readableDatabase.path)
                        dbFile.inputStream().channel.use { input ->
                            outputStream.channel.transferFrom(input, 0, input.size())
                        }
                        db.setTransactionSuccessful()
                        log("Database backup successful")
                    } catch (exception: Exception){
                        log("Error backing up database : ${exception.message}")
                        // Rethrowing makes the outer catch return false, after endTransaction has
                        // run without the transaction being marked successful.
                        throw exception
                    } finally {
                        db.endTransaction()
                    }
                }
                return true
            } catch (exception: Exception){
                log("Error creating database backup : ${exception.message}")
                return false
            }
        } finally {
            outputStream.close()
        }
    }

    private fun uploadBackupToFirebase() {
        val email = localDataManager.getUserEmail()
        val root = RemotePaths.makeDataPath(email)
        val file: File = File(applicationContext.filesDir, AppDatabase.BACKUP_NAME)
        val storageRef = RemotePaths.Storage.backupPath(email)
        storageRef.putFile(Uri.fromFile(file))
            .continueWithTask {
                if (!it.isSuccessful) {
                    it.exception?.printStackTrace()
                }
                storageRef.downloadUrl
            }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The resolved Uri is stored as text in the record's restoreUrl.
                    val downloadUrl = task.result.toString()
                    updateBackupTimeInFirebase(downloadUrl, root)
                    backupDone = true
                    backupSuccess = true
                    // The local copy is deleted in both branches, so each run writes a fresh file.
                    file.delete()
                    log("Success")
                } else {
                    backupDone = true
                    backupSuccess = false
                    file.delete()
                    log("Failed : ${task.exception?.message}")
                }
            }
    }

    private fun updateBackupTimeInFirebase(backupFilePath: String, rootPath: CollectionReference) {
        val lastBackupTime = System.currentTimeMillis()
        // The same timestamp is kept twice, as raw milliseconds and as formatted text.
        val formattedLastBackupTime = DateUtils.Formatter.MMMxdd2xyyyyWithTime().format(lastBackupTime)
        val autoBackupData = Backup(
            true,
            lastBackupTime,
            formattedLastBackupTime,
            restoreUrl = backupFilePath
        )
        // set writes the whole record, replacing any earlier backup record at that path.
        RemotePaths.Storage.backup(rootPath).set(autoBackupData)
    }

    // Polls until the upload listener reports completion, giving up after 20 attempts.
    private suspend fun sendResult(): Result {
        // Attempt n waits n seconds, so twenty attempts wait up to 1+2+…+20 = 210 seconds in
        // total. The nested call's result is discarded, and each frame then falls through to the
        // last line. That line reads the flags as they are at that moment, so a backup still
        // unfinished gives failure.
        if (!backupDone && backupAttempts < 20) {
            log("backup attempt $backupAttempts")
            delay(++backupAttempts * 1000L)
            sendResult()
        }
        else {
            if (!backupDone) return Result.failure()
        }
        return if (backupSuccess) Result.success() else Result.failure()
    }

    /**
     * Every message uses the same log tag, which makes the backup steps easy to filter.
     */
    fun log(message: String) = Log.d("BackupSyncWorker", message)
}
