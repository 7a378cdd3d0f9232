/*
 * Builds UploadMultipleWorker objects by combining arguments known only at run time, the context
 * and worker parameters, with a students repository and local data manager drawn from Dagger
 * providers.
 */
package pro.manager.attendance.app.add.student;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class UploadMultipleWorker_Factory {
  private final Provider<StudentsRepository> studentsRepositoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public UploadMultipleWorker_Factory(Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.studentsRepositoryProvider = studentsRepositoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  public UploadMultipleWorker get(Context ctx, WorkerParameters workerParameters) {
    // Runtime arguments come first, then the provider values; a new worker is built on every call,
    // and the providers are read again each time.
    return newInstance(ctx, workerParameters, studentsRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static UploadMultipleWorker_Factory create(
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new UploadMultipleWorker_Factory(studentsRepositoryProvider, localDataManagerProvider);
  }

  /**
   * Static constructor path taking all four dependencies directly, with no provider lookup.
   */
  public static UploadMultipleWorker newInstance(Context ctx, WorkerParameters workerParameters,
      StudentsRepository studentsRepository, LocalDataManager localDataManager) {
    return new UploadMultipleWorker(ctx, workerParameters, studentsRepository, localDataManager);
  }
}
