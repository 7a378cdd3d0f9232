/*
 * Builds AddStudentViewModel instances for Dagger from three providers: the student repository,
 * the classroom repository and the local data manager. The instance get() and the static create()
 * are the paths the dependency graph uses. newInstance() holds the only constructor call, so any
 * change to the view model's constructor parameters must be mirrored there and in both provider
 * lists.
 */
package pro.manager.attendance.app.add.student.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.classes.ClassroomRepository;
import pro.manager.attendance.data.room.student.StudentsRepository;
import pro.manager.attendance.data.source.LocalDataManager;

public final class AddStudentViewModel_Factory implements Factory<AddStudentViewModel> {
  private final Provider<StudentsRepository> studentsRepositoryProvider;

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
    // Each call asks every provider anew, so whether the repositories are shared or fresh is
    // decided by how those providers are scoped, not by this factory.
    return newInstance(studentsRepositoryProvider.get(), classRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static AddStudentViewModel_Factory create(
      Provider<StudentsRepository> studentsRepositoryProvider,
      Provider<ClassroomRepository> classRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new AddStudentViewModel_Factory(studentsRepositoryProvider, classRepositoryProvider, localDataManagerProvider);
  }

  public static AddStudentViewModel newInstance(StudentsRepository studentsRepository,
      ClassroomRepository classRepository, LocalDataManager localDataManager) {
    return new AddStudentViewModel(studentsRepository, classRepository, localDataManager);
  }
}
