/*
 * Builds AttendanceViewModel objects from an AttendanceRepository and a LocalDataManager that it
 * pulls from providers on every get(). create() wraps the providers and resolves neither of them.
 * newInstance() makes the plain constructor call, for code that already holds both dependencies.
 */
package pro.manager.attendance.app.home.mark;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.attendance.AttendanceRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class AttendanceViewModel_Factory implements Factory<AttendanceViewModel> {
  /**
   * Storing the provider rather than a repository postpones creating the repository until a view
   * model is actually requested.
   */
  private final Provider<AttendanceRepository> attendanceRepoProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  /**
   * The constructor only assigns the fields, so building the factory has no side effects and calls
   * neither provider.
   */
  public AttendanceViewModel_Factory(Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public AttendanceViewModel get() {
    // Each call resolves the repository first and the data manager second; whether these are new
    // objects depends on how the providers are scoped.
    return newInstance(attendanceRepoProvider.get(), localDataManagerProvider.get());
  }

  public static AttendanceViewModel_Factory create(
      Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new AttendanceViewModel_Factory(attendanceRepoProvider, localDataManagerProvider);
  }

  public static AttendanceViewModel newInstance(AttendanceRepository attendanceRepo,
      LocalDataManager localDataManager) {
    return new AttendanceViewModel(attendanceRepo, localDataManager);
  }
}
