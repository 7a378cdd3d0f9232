/*
 * Builds HistoryViewModel objects by asking two providers for an AttendanceRepository and a
 * MaApplication each time get() runs. create() wraps the providers in a new factory. newInstance()
 * makes the plain constructor call, so code that already holds both objects can build the view
 * model without any providers.
 */
package pro.manager.attendance.app.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.app.util.MaApplication;
import pro.manager.attendance.data.room.attendance.AttendanceRepository;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  /**
   * The provider is kept, not its value, so each get() asks it again; the provider's own binding
   * decides whether this yields a shared or a fresh repository.
   */
  private final Provider<AttendanceRepository> attendanceRepoProvider;

  private final Provider<MaApplication> contextProvider;

  public HistoryViewModel_Factory(Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<MaApplication> contextProvider) {
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Java evaluates the arguments left to right, so the repository is fetched before the
    // application, in the same order as the constructor's parameters.
    return newInstance(attendanceRepoProvider.get(), contextProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<MaApplication> contextProvider) {
    return new HistoryViewModel_Factory(attendanceRepoProvider, contextProvider);
  }

  public static HistoryViewModel newInstance(AttendanceRepository attendanceRepo,
      MaApplication context) {
    return new HistoryViewModel(attendanceRepo, context);
  }
}
