package pro.manager.attendance.app.backup;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory for {@link BackupNowWorker}; bound into the worker factory map by
 * {@link BackupNowWorker_HiltModule}.
 */
@AssistedFactory
public interface BackupNowWorker_AssistedFactory extends WorkerAssistedFactory<BackupNowWorker> {}
