/*
 * Serves the ClassStudentsViewModel key string to Dagger as a Factory<String>. get and the static
 * provide both return KeyModule.provide(), which passes through a non-null check. create always
 * returns the one instance held by the lazily initialized holder class.
 */
package pro.manager.attendance.app.home.ui.student.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassStudentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassStudentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassStudentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassStudentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassStudentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
