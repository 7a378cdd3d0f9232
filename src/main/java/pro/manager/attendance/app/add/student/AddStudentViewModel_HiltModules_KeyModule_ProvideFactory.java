/*
 * Hands the AddStudentViewModel key string to Dagger; create() always returns the single instance
 * held by the nested holder class, initialised lazily on first access.
 */
package pro.manager.attendance.app.add.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddStudentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddStudentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module call in a null check that throws rather than let a null string into the key
    // set.
    return Preconditions.checkNotNullFromProvides(AddStudentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddStudentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddStudentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
