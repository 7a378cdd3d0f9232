/*
 * Marks the factory type Hilt uses to build UploadWorker at run time.
 */
package pro.manager.attendance.app.add.student;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadWorker_AssistedFactory extends WorkerAssistedFactory<UploadWorker> {
}
