/*
 * Supplies the ClassDetailsViewModel key string from KeyModule to Dagger through one shared,
 * stateless factory instance.
 */
package pro.manager.attendance.app.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide() returns null, because a value from a non-nullable
    // @Provides method may not be null.
    return Preconditions.checkNotNullFromProvides(ClassDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created on the first create() call, and JVM class initialization makes
   * that step thread safe.
   */
  private static final class InstanceHolder {
    private static final ClassDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
