/*
 * Builds ClassDetailsViewModel instances for Dagger from five providers: the classroom, student
 * and attendance repositories, the MaApplication instance and the local data manager. get() and
 * create() serve the dependency graph. newInstance() holds the only constructor call and passes
 * the arguments in the constructor's order.
 */
package pro.manager.attendance.app.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.app.util.MaApplication;
import pro.manager.attendance.data.room.attendance.AttendanceRepository;
import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class ClassDetailsViewModel_Factory implements Factory<ClassDetailsViewModel> {
  private final Provider<ClassroomRepository> classroomRepositoryProvider;

  private final Provider<StudentsRepository> studentsRepositoryProvider;

  private final Provider<AttendanceRepository> attendanceRepoProvider;

  /**
   * Despite its name, this provider yields the MaApplication object, which reaches the view model
   * as its context argument.
   */
  private final Provider<MaApplication> contextProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public ClassDetailsViewModel_Factory(Provider<ClassroomRepository> classroomRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<MaApplication> contextProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.classroomRepositoryProvider = classroomRepositoryProvider;
    this.studentsRepositoryProvider = studentsRepositoryProvider;
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.contextProvider = contextProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public ClassDetailsViewModel get() {
    // Every provider is queried on each call, so a new view model may receive shared or fresh
    // dependencies, depending on each provider's scope.
    return newInstance(classroomRepositoryProvider.get(), studentsRepositoryProvider.get(), attendanceRepoProvider.get(), contextProvider.get(), localDataManagerProvider.get());
  }

  public static ClassDetailsViewModel_Factory create(
      Provider<ClassroomRepository> classroomRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<AttendanceRepository> attendanceRepoProvider,
      Provider<MaApplication> contextProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new ClassDetailsViewModel_Factory(classroomRepositoryProvider, studentsRepositoryProvider, attendanceRepoProvider, contextProvider, localDataManagerProvider);
  }

  public static ClassDetailsViewModel newInstance(ClassroomRepository classroomRepository,
      StudentsRepository studentsRepository, AttendanceRepository attendanceRepo,
      MaApplication context, LocalDataManager localDataManager) {
    // The view model takes the classroom repository first and the local data manager last. Because
    // each parameter has a different type, any mismatch in order fails at compile time rather than
    // at run time.
    return new ClassDetailsViewModel(classroomRepository, studentsRepository, attendanceRepo, context, localDataManager);
  }
}
