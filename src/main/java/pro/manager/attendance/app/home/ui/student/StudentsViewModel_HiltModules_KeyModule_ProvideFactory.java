/*
 * Hands the StudentsViewModel key string to Dagger as a Factory<String>. get delegates to the
 * static provide, which returns KeyModule.provide() after a non-null check. create returns a
 * single shared instance, which is built lazily through the holder class.
 */
package pro.manager.attendance.app.home.ui.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
