/*
 * Builds AddClassVM instances for Dagger: the three dependency providers are stored at
 * construction, and each get() call pulls a value from every provider and passes them to the
 * AddClassVM constructor through newInstance.
 */
package pro.manager.attendance.app.add.classes;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class AddClassVM_Factory implements Factory<AddClassVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<ClassroomRepository> classroomRepositoryProvider;

  public AddClassVM_Factory(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ClassroomRepository> classroomRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.classroomRepositoryProvider = classroomRepositoryProvider;
  }

  @Override
  public AddClassVM get() {
    // Providers are read in constructor-argument order: application, local data manager, classroom
    // repository; whether each returns a shared or new object depends on that provider's own
    // scope.
    return newInstance(applicationProvider.get(), localDataManagerProvider.get(), classroomRepositoryProvider.get());
  }

  public static AddClassVM_Factory create(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<ClassroomRepository> classroomRepositoryProvider) {
    return new AddClassVM_Factory(applicationProvider, localDataManagerProvider, classroomRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies, with no provider lookup.
   */
  public static AddClassVM newInstance(Application application, LocalDataManager localDataManager,
      ClassroomRepository classroomRepository) {
    return new AddClassVM(application, localDataManager, classroomRepository);
  }
}
