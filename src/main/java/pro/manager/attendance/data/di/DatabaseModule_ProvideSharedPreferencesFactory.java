/*
 * Dagger factory that supplies SharedPreferences by passing a Context from its provider to
 * DatabaseModule.provideSharedPreferences. get() delegates to the static method, which the
 * component may also call directly with a Context it already has. create() builds the factory from
 * the module and provider it will hold.
 */
package pro.manager.attendance.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the app preferences from the application Context via the held DatabaseModule instance;
 * the singleton scope is applied by the component, not here.
 */
public final class DatabaseModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSharedPreferencesFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSharedPreferencesFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(
      DatabaseModule instance, Context context) {
    // A null return from the module becomes a NullPointerException here, so consumers never
    // receive null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
