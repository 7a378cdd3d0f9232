/*
 * Builds StudentsViewModel instances for Dagger from a LocalDataManager provider and a
 * StudentsRepository provider. The providers are only stored at construction. Each get call
 * fetches one value from each provider and hands them, in that order, to newInstance, which calls
 * the StudentsViewModel constructor, so every get yields a new view model.
 */
package pro.manager.attendance.app.home.ui.student;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class StudentsViewModel_Factory implements Factory<StudentsViewModel> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<StudentsRepository> studentsRepositoryProvider;

  public StudentsViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.studentsRepositoryProvider = studentsRepositoryProvider;
  }

  @Override
  public StudentsViewModel get() {
    return newInstance(localDataManagerProvider.get(), studentsRepositoryProvider.get());
  }

  public static StudentsViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    // Equivalent to calling the public constructor; neither one touches the providers until get
    // runs.
    return new StudentsViewModel_Factory(localDataManagerProvider, studentsRepositoryProvider);
  }

  public static StudentsViewModel newInstance(LocalDataManager localDataManager,
      StudentsRepository studentsRepository) {
    return new StudentsViewModel(localDataManager, studentsRepository);
  }
}
