/*
 * Implements the UploadMultipleWorker assisted factory by forwarding the runtime context and
 * worker parameters to UploadMultipleWorker_Factory, which adds the injected dependencies.
 */
package pro.manager.attendance.app.add.student;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadMultipleWorker_AssistedFactory_Impl implements UploadMultipleWorker_AssistedFactory {
  private final UploadMultipleWorker_Factory delegateFactory;

  UploadMultipleWorker_AssistedFactory_Impl(UploadMultipleWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadMultipleWorker create(Context ctx, WorkerParameters workerParameters) {
    return delegateFactory.get(ctx, workerParameters);
  }

  public static Provider<UploadMultipleWorker_AssistedFactory> create(
      UploadMultipleWorker_Factory delegateFactory) {
    // Wraps one new Impl in a provider that returns that same instance on every get().
    return InstanceFactory.create(new UploadMultipleWorker_AssistedFactory_Impl(delegateFactory));
  }
}
