/*
 * Adapts BackupSyncWorker_Factory to the BackupSyncWorker_AssistedFactory interface. The worker is
 * built from a Context and WorkerParameters supplied at run time, and every other dependency comes
 * from the delegate's providers.
 */
package pro.manager.attendance.app.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackupSyncWorker_AssistedFactory_Impl implements BackupSyncWorker_AssistedFactory {
  private final BackupSyncWorker_Factory delegateFactory;

  BackupSyncWorker_AssistedFactory_Impl(BackupSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupSyncWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<BackupSyncWorker_AssistedFactory> create(
      BackupSyncWorker_Factory delegateFactory) {
    // Wraps the single adapter instance in a provider that returns that same object on every
    // get().
    return InstanceFactory.create(new BackupSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
