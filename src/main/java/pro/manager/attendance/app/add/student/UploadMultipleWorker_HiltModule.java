/*
 * Adds the UploadMultipleWorker assisted factory to a map keyed by the worker's fully qualified
 * class name, so a worker factory can find it by that name.
 */
package pro.manager.attendance.app.add.student;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadMultipleWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pro.manager.attendance.app.add.student.UploadMultipleWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadMultipleWorker_AssistedFactory factory);
}
