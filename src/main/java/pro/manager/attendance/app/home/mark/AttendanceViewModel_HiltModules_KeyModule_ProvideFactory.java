/*
 * Exposes the AttendanceViewModel key string as a Dagger Factory<String>. get() and the static
 * provide() both delegate to KeyModule.provide() and check the result for null. create() returns
 * one shared instance, because the factory holds no state.
 */
package pro.manager.attendance.app.home.mark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a null key fails
    // here and never reaches the key set.
    return Preconditions.checkNotNullFromProvides(AttendanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, which gives lazy,
   * thread-safe creation of the singleton through the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final AttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttendanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
