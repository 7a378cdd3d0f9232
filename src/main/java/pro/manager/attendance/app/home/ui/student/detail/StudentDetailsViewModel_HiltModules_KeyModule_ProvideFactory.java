/*
 * Exposes the StudentDetailsViewModel key string to Dagger as a Factory<String>. Both get and the
 * static provide return KeyModule.provide() after a non-null check. create returns the single
 * shared instance, which the holder class creates lazily on first use.
 */
package pro.manager.attendance.app.home.ui.student.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
