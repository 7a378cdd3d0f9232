/*
 * Supplies a StudentsDao through the stored DatabaseModule, which derives it from an AppDatabase
 * obtained from a provider at call time.
 */
package pro.manager.attendance.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.room.student.StudentsDao;

public final class DatabaseModule_ProvideStudentsDaoFactory implements Factory<StudentsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideStudentsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StudentsDao get() {
    // The provider is looked up afresh on each call; whether the AppDatabase is shared depends on
    // the provider's scoping, not on this class.
    return provideStudentsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideStudentsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideStudentsDaoFactory(module, appDatabaseProvider);
  }

  public static StudentsDao provideStudentsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // This static form lets callers that already hold a module and a database skip the factory; a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentsDao(appDatabase));
  }
}
