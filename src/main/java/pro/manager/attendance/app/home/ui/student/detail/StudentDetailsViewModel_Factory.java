/*
 * Builds StudentDetailsViewModel instances for Dagger from three providers: an
 * AttendanceRepository, a ClassroomRepository and a StudentsRepository. The constructor and create
 * just store the providers. Each get call draws one value from each provider and passes the three
 * values to newInstance, which invokes the StudentDetailsViewModel constructor. No state is kept
 * beyond the providers, so sharing of repository objects depends entirely on how those providers
 * were bound.
 */
package pro.manager.attendance.app.home.ui.student.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.attendance.AttendanceRepository;
import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.room.student.StudentsRepository;

public final class StudentDetailsViewModel_Factory implements Factory<StudentDetailsViewModel> {
  private final Provider<AttendanceRepository> attendanceRepositoryProvider;

  private final Provider<ClassroomRepository> classRepositoryProvider;

  private final Provider<StudentsRepository> studentsRepositoryProvider;

  public StudentDetailsViewModel_Factory(
      Provider<AttendanceRepository> attendanceRepositoryProvider,
      Provider<ClassroomRepository> classRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    this.attendanceRepositoryProvider = attendanceRepositoryProvider;
    this.classRepositoryProvider = classRepositoryProvider;
    this.studentsRepositoryProvider = studentsRepositoryProvider;
  }

  @Override
  public StudentDetailsViewModel get() {
    // The providers are called in constructor-argument order on each call, so every get returns a
    // newly constructed StudentDetailsViewModel.
    return newInstance(attendanceRepositoryProvider.get(), classRepositoryProvider.get(), studentsRepositoryProvider.get());
  }

  public static StudentDetailsViewModel_Factory create(
      Provider<AttendanceRepository> attendanceRepositoryProvider,
      Provider<ClassroomRepository> classRepositoryProvider,
      Provider<StudentsRepository> studentsRepositoryProvider) {
    return new StudentDetailsViewModel_Factory(attendanceRepositoryProvider, classRepositoryProvider, studentsRepositoryProvider);
  }

  public static StudentDetailsViewModel newInstance(AttendanceRepository attendanceRepository,
      ClassroomRepository classRepository, StudentsRepository studentsRepository) {
    return new StudentDetailsViewModel(attendanceRepository, classRepository, studentsRepository);
  }
}
