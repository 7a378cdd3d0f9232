/*
 * Registers the UploadWorker assisted factory in a map under the worker's fully qualified class
 * name, for lookup by that name.
 */
package pro.manager.attendance.app.add.student;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pro.manager.attendance.app.add.student.UploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadWorker_AssistedFactory factory);
}
