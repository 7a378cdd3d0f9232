/*
 * Creates AddStudentViewModel objects for Dagger from three providers held since construction;
 * get() resolves the students repository, classroom repository and local data manager, in that
 * order, and hands them to newInstance, which calls the view model constructor.
 */
package pro.manager.attendance.app.add.student;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class AddStudentViewModel_Factory implements Factory<AddStudentViewModel> {
  private final Provider<StudentsRepository> studentsRepositoryProvider;

  /**
   * Named classRepositoryProvider, but it supplies the ClassroomRepository that becomes the
   * constructor's second argument.
   */
  private final Provider<ClassroomRepository> classRepositoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public AddStudentViewModel_Factory(Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<ClassroomRepository> classRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.studentsRepositoryProvider = studentsRepositoryProvider;
    this.classRepositoryProvider = classRepositoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public AddStudentViewModel get() {
    // Nothing is cached here: each call resolves the providers again and returns a new view model.
    return newInstance(studentsRepositoryProvider.get(), classRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static AddStudentViewModel_Factory create(
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<ClassroomRepository> classRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new AddStudentViewModel_Factory(studentsRepositoryProvider, classRepositoryProvider, localDataManagerProvider);
  }

  /**
   * Direct construction route for callers that already have the dependencies, skipping the
   * providers.
   */
  public static AddStudentViewModel newInstance(StudentsRepository studentsRepository,
      ClassroomRepository classRepository, LocalDataManager localDataManager) {
    return new AddStudentViewModel(studentsRepository, classRepository, localDataManager);
  }
}
