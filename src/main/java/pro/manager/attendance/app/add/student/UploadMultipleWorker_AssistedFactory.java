/*
 * Marks the factory type Hilt uses to build UploadMultipleWorker from a context and worker
 * parameters.
 */
package pro.manager.attendance.app.add.student;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadMultipleWorker_AssistedFactory extends WorkerAssistedFactory<UploadMultipleWorker> {
}
