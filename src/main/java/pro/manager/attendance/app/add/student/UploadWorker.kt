/*
 * Uploads a student's avatar in the background and stores its download URL on the student record.
 * The companion's enqueue call packs the student id and file path into the work input, which
 * doWork reads back. The image is decoded from the file, passed through BitmapUtils.scaleBitmap
 * with 120 by 120 and JPEG-encoded in memory. The bytes are uploaded under a storage path built
 * from the user's email and the student id. The upload's callback chain is bridged into the
 * coroutine, so the job ends only after the download URL arrives or the chain fails.
 */
package pro.manager.attendance.app.add.student

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.hilt.work.HiltWorker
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pro.manager.attendance.app.util.BitmapUtils
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths

@HiltWorker
class UploadWorker
@AssistedInject
constructor(
    @Assisted ctx: Context,
    @Assisted workerParameters: WorkerParameters,
    private val studentsRepository: StudentsRepository,
    private val localDataManager: LocalDataManager
) : CoroutineWorker(ctx, workerParameters) {

    companion object {
        /**
         * The keys here must match the ones doWork reads. Each call enqueues a separate request
         * with no uniqueness, so repeated calls for one student upload again.
         */
        fun enqueueUploadWorker(context: Context, studentId: String, filePath: String) {
            val data = workDataOf(
                "studentId" to studentId,
                "filePath" to filePath
            )
            val workRequest = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val studentId =
                    inputData.getString("studentId") ?: return@withContext Result.failure()
                val filePath =
                    inputData.getString("filePath") ?: return@withContext Result.failure()
                val userEmail = localDataManager.getUserEmail()
                val imgRef =
                    RemotePaths.Storage.rootStudentAvatarsPath.child(userEmail).child(studentId)
                val bitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(filePath), 120, 120)
                val baos = ByteArrayOutputStream()
                // Quality 100 gives the largest JPEG for the scaled bitmap. The bytes are then
                // wrapped as a stream for putStream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val imageStream = ByteArrayInputStream(baos.toByteArray())
                // A failed chain resumes with its exception, which the catch below turns into
                // Result.failure.
                suspendCancellableCoroutine { continuation ->
                    imgRef.putStream(imageStream).continueWithTask { uploadTask ->
                        if (!uploadTask.isSuccessful) {
                            uploadTask.exception?.let {
                                it.printStackTrace()
                                // Fail the chained task so the continuation is resumed only once
                                throw it
                            }
                        }
                        // The download URL is requested only after the upload step, and its value
                        // becomes task.result in the listener.
                        return@continueWithTask imgRef.downloadUrl
                    }.addOnCompleteListener { task ->
                        imageStream.close()
                        if (task.isSuccessful) {
                            // This launch is a child of the withContext scope, so doWork does not
                            // return until the URL update finishes, even though the continuation
                            // resumes right away.
                            launch {
                                studentsRepository.updateImageUrl(studentId, task.result.toString())
                            }
                            continuation.resume(Result.success())
                        } else {
                            task.exception?.let {
                                continuation.resumeWithException(it)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception ends in failure rather than retry, so WorkManager will not rerun
                // the upload.
                Result.failure()
            }
        }
    }

}
