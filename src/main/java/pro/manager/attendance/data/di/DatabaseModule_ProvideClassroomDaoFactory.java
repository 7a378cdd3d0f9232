/*
 * Supplies a GroupEntityDao by passing an AppDatabase to the stored DatabaseModule's
 * provideClassroomDao. get() resolves the database on demand, and the result is checked for null
 * before it is returned.
 */
package pro.manager.attendance.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.room.classes.GroupEntityDao;

public final class DatabaseModule_ProvideClassroomDaoFactory implements Factory<GroupEntityDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideClassroomDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GroupEntityDao get() {
    // The module instance stays fixed for the life of this factory, and only the database is
    // looked up per call.
    return provideClassroomDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideClassroomDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideClassroomDaoFactory(module, appDatabaseProvider);
  }

  public static GroupEntityDao provideClassroomDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module triggers an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideClassroomDao(appDatabase));
  }
}
