/*
 * Wraps ClassroomsViewModel's key string in a Dagger Factory<String>. Both get() and the static
 * provide() return KeyModule.provide() after checking it for null. create() always returns the
 * same instance, since the factory has no fields.
 */
package pro.manager.attendance.app.home.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassroomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassroomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the string from the @Provides method is null, so a
    // missing key fails here rather than in the key set.
    return Preconditions.checkNotNullFromProvides(ClassroomsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder whose static field is created on first access, giving a lazy, thread-safe
   * singleton through class initialisation.
   */
  private static final class InstanceHolder {
    private static final ClassroomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassroomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
