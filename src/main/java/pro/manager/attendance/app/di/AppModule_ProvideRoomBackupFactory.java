/*
 * Adapts AppModule.provideRoomBackup to Dagger's Factory: get() fetches MaApplication from
 * applicationProvider and hands it to the static provideRoomBackup, which can also be called
 * without a factory instance.
 */
package pro.manager.attendance.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raphaelebner.roomdatabasebackup.core.RoomBackup;

import javax.inject.Provider;

import pro.manager.attendance.app.util.MaApplication;

/**
 * Builds a new RoomBackup from MaApplication via the AppModule singleton at each get().
 */
public final class AppModule_ProvideRoomBackupFactory implements Factory<RoomBackup> {
  private final Provider<MaApplication> applicationProvider;

  public AppModule_ProvideRoomBackupFactory(Provider<MaApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomBackup get() {
    // This factory keeps no instance, so two get() calls return two separate RoomBackup objects.
    return provideRoomBackup(applicationProvider.get());
  }

  public static AppModule_ProvideRoomBackupFactory create(
      Provider<MaApplication> applicationProvider) {
    return new AppModule_ProvideRoomBackupFactory(applicationProvider);
  }

  public static RoomBackup provideRoomBackup(MaApplication application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoomBackup(application));
  }
}
