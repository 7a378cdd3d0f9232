/*
 * Builds ClassroomsViewModel objects from five dependencies: an Application, a LocalDataManager,
 * and the attendance, classroom and student repositories. The factory keeps one provider for each
 * dependency. get() resolves all five and passes them to newInstance(), which is the only place
 * the constructor is called. create() and the public constructor both just store the providers, so
 * building the factory resolves nothing.
 */
package pro.manager.attendance.app.home.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.attendance.AttendanceRepository;
import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class ClassroomsViewModel_Factory implements Factory<ClassroomsViewModel> {
  /**
   * This view model takes the platform Application type, whereas HistoryViewModel's factory asks
   * for MaApplication.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  /**
   * The three repository providers are independent of one another; none of them is resolved until
   * get() runs.
   */
  private final Provider<AttendanceRepository> attendanceRepositoryProvider;

  private final Provider<ClassroomRepository> classroomRepositoryProvider;

  private final Provider<StudentsRepository> studentsRepositoryProvider;

  /**
   * The constructor only assigns the five fields; nothing is validated, and the order of the
   * providers must match the field meanings because three of them are repository types that are
   * easy to mix up.
   */
  public ClassroomsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<AttendanceRepository> attendanceRepositoryProvider,
      Provider<ClassroomRepository> classroomRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.attendanceRepositoryProvider = attendanceRepositoryProvider;
    this.classroomRepositoryProvider = classroomRepositoryProvider;
    this.studentsRepositoryProvider = studentsRepositoryProvider;
  }

  @Override
  public ClassroomsViewModel get() {
    // Arguments are evaluated left to right: application, data manager, then the attendance,
    // classroom and student repositories. With unscoped providers, every call builds a fresh set
    // of dependencies along with the new view model.
    return newInstance(applicationProvider.get(), localDataManagerProvider.get(), attendanceRepositoryProvider.get(), classroomRepositoryProvider.get(), studentsRepositoryProvider.get());
  }

  /**
   * A static entry point that forwards its arguments unchanged, in the same order, to the
   * constructor.
   */
  public static ClassroomsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<AttendanceRepository> attendanceRepositoryProvider,
      Provider<ClassroomRepository> classroomRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    return new ClassroomsViewModel_Factory(applicationProvider, localDataManagerProvider, attendanceRepositoryProvider, classroomRepositoryProvider, studentsRepositoryProvider);
  }

  /**
   * The parameter order here must match ClassroomsViewModel's constructor, because get() and any
   * direct caller depend on this one mapping.
   */
  public static ClassroomsViewModel newInstance(Application application,
      LocalDataManager localDataManager, AttendanceRepository attendanceRepository,
      ClassroomRepository classroomRepository, StudentsRepository studentsRepository) {
    return new ClassroomsViewModel(application, localDataManager, attendanceRepository, classroomRepository, studentsRepository);
  }
}
