/*
 * Supplies a UserDao by handing an AppDatabase from its provider to the stored DatabaseModule's
 * provideUserDao, with the result checked for null.
 */
package pro.manager.attendance.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.room.user.UserDao;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // Resolving the database here, not in the constructor, delays obtaining the AppDatabase until
    // a UserDao is actually requested.
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Raises an exception rather than injecting a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
