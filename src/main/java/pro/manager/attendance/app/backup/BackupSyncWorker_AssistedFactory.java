package pro.manager.attendance.app.backup;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory for {@link BackupSyncWorker}; bound into the worker factory map by
 * {@link BackupSyncWorker_HiltModule}.
 */
@AssistedFactory
public interface BackupSyncWorker_AssistedFactory extends WorkerAssistedFactory<BackupSyncWorker> {}
