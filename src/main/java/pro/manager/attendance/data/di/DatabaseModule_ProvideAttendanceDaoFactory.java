/*
 * Supplies an AttendanceDao by asking the held DatabaseModule object to derive it from an
 * AppDatabase. Unlike the factories that call a static INSTANCE, this one is built with a concrete
 * module object, and every call reuses it.
 */
package pro.manager.attendance.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.room.attendance.AttendanceDao;

public final class DatabaseModule_ProvideAttendanceDaoFactory implements Factory<AttendanceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAttendanceDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AttendanceDao get() {
    // The AppDatabase is fetched from its provider on every call, then passed along with the
    // stored module.
    return provideAttendanceDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAttendanceDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAttendanceDaoFactory(module, appDatabaseProvider);
  }

  public static AttendanceDao provideAttendanceDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceDao(appDatabase));
  }
}
