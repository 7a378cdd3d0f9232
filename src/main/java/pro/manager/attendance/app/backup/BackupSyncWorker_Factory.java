/*
 * Creates BackupSyncWorker objects by combining two injected dependencies, the local data manager
 * and the app database, with the Context and WorkerParameters passed on each call. It does not
 * implement Dagger's Factory because the worker needs those run-time arguments.
 * BackupSyncWorker_AssistedFactory_Impl calls get() whenever a sync worker is requested.
 */
package pro.manager.attendance.app.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.source.LocalDataManager;

public final class BackupSyncWorker_Factory {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public BackupSyncWorker_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public BackupSyncWorker get(Context context, WorkerParameters workerParams) {
    // Both providers are read on every call, so each new worker gets whatever instances their
    // scoping yields.
    return newInstance(localDataManagerProvider.get(), appDatabaseProvider.get(), context, workerParams);
  }

  public static BackupSyncWorker_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new BackupSyncWorker_Factory(localDataManagerProvider, appDatabaseProvider);
  }

  public static BackupSyncWorker newInstance(LocalDataManager localDataManager,
      AppDatabase appDatabase, Context context, WorkerParameters workerParams) {
    return new BackupSyncWorker(localDataManager, appDatabase, context, workerParams);
  }
}
