/*
 * Adapts BackupNowWorker_Factory to the BackupNowWorker_AssistedFactory interface. The worker is
 * built from a Context and WorkerParameters supplied at run time, and every other dependency comes
 * from the delegate's providers.
 */
package pro.manager.attendance.app.backup;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackupNowWorker_AssistedFactory_Impl implements BackupNowWorker_AssistedFactory {
  private final BackupNowWorker_Factory delegateFactory;

  BackupNowWorker_AssistedFactory_Impl(BackupNowWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupNowWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<BackupNowWorker_AssistedFactory> create(
      BackupNowWorker_Factory delegateFactory) {
    // Wraps the single adapter instance in a provider that returns that same object on every
    // get().
    return InstanceFactory.create(new BackupNowWorker_AssistedFactory_Impl(delegateFactory));
  }
}
