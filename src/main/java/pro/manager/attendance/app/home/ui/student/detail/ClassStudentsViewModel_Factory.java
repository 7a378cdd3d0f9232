/*
 * Builds ClassStudentsViewModel instances for Dagger from a single StudentsRepository provider.
 * The constructor and create only store that provider. get calls the provider once per call and
 * passes the value through newInstance to the ClassStudentsViewModel constructor, so each get
 * produces a separate view model.
 */
package pro.manager.attendance.app.home.ui.student.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.student.StudentsRepository;

public final class ClassStudentsViewModel_Factory implements Factory<ClassStudentsViewModel> {
  private final Provider<StudentsRepository> studentsRepositoryProvider;

  public ClassStudentsViewModel_Factory(
      Provider<StudentsRepository> studentsRepositoryProvider) {
    this.studentsRepositoryProvider = studentsRepositoryProvider;
  }

  @Override
  public ClassStudentsViewModel get() {
    return newInstance(studentsRepositoryProvider.get());
  }

  public static ClassStudentsViewModel_Factory create(
      Provider<StudentsRepository> studentsRepositoryProvider) {
    return new ClassStudentsViewModel_Factory(studentsRepositoryProvider);
  }

  public static ClassStudentsViewModel newInstance(StudentsRepository studentsRepository) {
    return new ClassStudentsViewModel(studentsRepository);
  }
}
