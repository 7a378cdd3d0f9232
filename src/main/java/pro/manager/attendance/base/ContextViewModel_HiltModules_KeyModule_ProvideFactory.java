/*
 * Supplies the ContextViewModel key string from KeyModule.provide() as a factory, and one
 * stateless instance is shared by every caller.
 */
package pro.manager.attendance.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so consumers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(ContextViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only when create() first touches it, which makes creation of
   * the single instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final ContextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
