package pro.manager.attendance.app.add.student;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Hands the Context and WorkerParameters that WorkManager supplies for each run to
 * UploadWorker_Factory, which adds the injected repository and data manager.
 */
public final class UploadWorker_AssistedFactory_Impl implements UploadWorker_AssistedFactory {
  private final UploadWorker_Factory delegateFactory;

  UploadWorker_AssistedFactory_Impl(UploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadWorker create(Context ctx, WorkerParameters workerParameters) {
    // Each call yields a new worker built by the delegate; nothing is cached here.
    return delegateFactory.get(ctx, workerParameters);
  }

  public static Provider<UploadWorker_AssistedFactory> create(
      UploadWorker_Factory delegateFactory) {
    // Wrapped as a fixed instance, so every lookup through this provider returns the same object.
    return InstanceFactory.create(new UploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
