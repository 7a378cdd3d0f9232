/*
 * Builds UploadWorker objects: get() takes the context and worker parameters supplied when the
 * worker is created, fetches a students repository and local data manager from the stored
 * providers, and passes all four to the UploadWorker constructor.
 */
package pro.manager.attendance.app.add.student;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class UploadWorker_Factory {
  private final Provider<StudentsRepository> studentsRepositoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public UploadWorker_Factory(Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.studentsRepositoryProvider = studentsRepositoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  public UploadWorker get(Context ctx, WorkerParameters workerParameters) {
    // Each call yields a fresh worker; the two providers are consulted again every time.
    return newInstance(ctx, workerParameters, studentsRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static UploadWorker_Factory create(
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new UploadWorker_Factory(studentsRepositoryProvider, localDataManagerProvider);
  }

  /**
   * Lets callers holding every dependency build the worker without going through providers.
   */
  public static UploadWorker newInstance(Context ctx, WorkerParameters workerParameters,
      StudentsRepository studentsRepository, LocalDataManager localDataManager) {
    return new UploadWorker(ctx, workerParameters, studentsRepository, localDataManager);
  }
}
