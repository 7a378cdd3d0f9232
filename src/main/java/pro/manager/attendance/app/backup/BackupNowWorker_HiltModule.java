/*
 * Adds BackupNowWorker_AssistedFactory to the worker factory map under the worker's fully
 * qualified class name, which lets a worker factory look it up by name.
 */
package pro.manager.attendance.app.backup;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BackupNowWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pro.manager.attendance.app.backup.BackupNowWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackupNowWorker_AssistedFactory factory);
}
