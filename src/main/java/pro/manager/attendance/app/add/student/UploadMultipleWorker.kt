/*
 * Uploads student avatar images in the background and saves each image's download URL for its
 * student. enqueueUploadWorker passes two matching lists, student ids and file paths, as the work
 * input. doWork reads them back, pairs them by position, shrinks each image to PNG bytes, and
 * starts one coroutine per student that waits for the storage upload and URL lookup. When every
 * coroutine is done the work succeeds. Any exception that reaches the catch gives a failure
 * result.
 */
package pro.manager.attendance.app.add.student

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pro.manager.attendance.app.util.BitmapUtils
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths

/**
 * Context and parameters are supplied when the work is created; the repository and local data
 * manager are injected.
 */
class UploadMultipleWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted workerParameters: WorkerParameters,
    private val studentsRepository: StudentsRepository,
    private val localDataManager: LocalDataManager
) : CoroutineWorker(
    ctx, workerParameters
) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If either input array is missing, the work fails at once without uploading anything.
            val studentIds =
                inputData.getStringArray("studentIds") ?: return@withContext Result.failure()
            val filePaths =
                inputData.getStringArray("filePaths") ?: return@withContext Result.failure()
            val userEmail = localDataManager.getUserEmail()
            // zip pairs ids and paths by index and stops at the shorter list. For example, ids [a,
            // b, c] with paths [p1, p2] give {a: p1, b: p2}, so c gets no path. A repeated id
            // keeps its last path.
            val map = studentIds.zip(filePaths).toMap()
            val jobs = studentIds.map { studentId ->
                val storageRef =
                    RemotePaths.Storage.rootStudentAvatarsPath.child(userEmail).child(studentId)
                // Every image is decoded, scaled and compressed one after another on the IO thread
                // before its upload coroutine starts.
                val imageBitmap = BitmapFactory.decodeFile(map[studentId])
                val resizedImage = BitmapUtils.scaleBitmap(imageBitmap, 300, 300)
                val baos = ByteArrayOutputStream()
                resizedImage.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val inputStreamToImage = ByteArrayInputStream(baos.toByteArray())
                // Each coroutine is a child of the withContext scope, so a failure in one cancels
                // the rest and surfaces as an exception.
                launch {
                    // Suspends until the storage upload finishes, then stores its download URL for the student
                    suspendCancellableCoroutine<Unit> { cont ->
                        storageRef.putStream(inputStreamToImage)
                            .continueWithTask { upload -> upload.exception?.let { throw it }; storageRef.downloadUrl }
                            .addOnCompleteListener { task ->
                                inputStreamToImage.close()
                                if (!task.isSuccessful) {
                                    task.exception?.printStackTrace()
                                    // Resuming with the exception fails this child, which fails
                                    // the whole scope and leads to the catch branch.
                                    cont.resumeWithException(task.exception!!)
                                } else {
                                    // The repository update runs in its own child coroutine, so
                                    // the upload resumes without waiting for it. The parent job
                                    // still completes only after this child finishes.
                                    launch {
                                        studentsRepository.updateImageUrl(
                                            stdId = studentId,
                                            imageUrl = task.result.toString()
                                        )
                                    }
                                    cont.resume(Unit)
                                }
                            }
                    }
                }
            }
            // joinAll waits for every upload job, including their repository-update children.
            jobs.joinAll()
            Result.success()
        } catch (error: Exception) {
            Result.failure()
        }
    }


    companion object {

        fun enqueueUploadWorker(
            context: Context,
            studentIds: List<String>,
            filePaths: List<String>
        ) {
            // The lists are stored as string arrays under the same keys that doWork reads.
            val data =
                workDataOf("studentIds" to studentIds.toTypedArray(), "filePaths" to filePaths.toTypedArray())
            val workRequest = OneTimeWorkRequestBuilder<UploadMultipleWorker>()
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
