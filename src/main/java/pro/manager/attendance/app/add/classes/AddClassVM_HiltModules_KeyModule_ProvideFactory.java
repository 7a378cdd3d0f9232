/*
 * Supplies the AddClassVM key string to Dagger through one shared factory instance, which the
 * holder class creates the first time create() is called.
 */
package pro.manager.attendance.app.add.classes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddClassVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddClassVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(AddClassVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddClassVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddClassVM_HiltModules_KeyModule_ProvideFactory();
  }
}
