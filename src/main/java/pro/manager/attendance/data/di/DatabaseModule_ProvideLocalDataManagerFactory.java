/*
 * Supplies a LocalDataManager built by the stored DatabaseModule from a SharedPreferences. The
 * preferences are read from their provider on each get(), and the result is null-checked before it
 * is returned.
 */
package pro.manager.attendance.data.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class DatabaseModule_ProvideLocalDataManagerFactory implements Factory<LocalDataManager> {
  private final DatabaseModule module;

  /**
   * This is the only dependency besides the module, and it is resolved lazily rather than at
   * construction.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public DatabaseModule_ProvideLocalDataManagerFactory(DatabaseModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalDataManager get() {
    return provideLocalDataManager(module, preferencesProvider.get());
  }

  public static DatabaseModule_ProvideLocalDataManagerFactory create(DatabaseModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DatabaseModule_ProvideLocalDataManagerFactory(module, preferencesProvider);
  }

  public static LocalDataManager provideLocalDataManager(DatabaseModule instance,
      SharedPreferences preferences) {
    // Throws instead of returning null, so injection sites can rely on receiving a non-null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataManager(preferences));
  }
}
