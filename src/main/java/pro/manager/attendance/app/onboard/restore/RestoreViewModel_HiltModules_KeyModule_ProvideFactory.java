/*
 * Supplies the RestoreViewModel key string to Dagger as a factory. Both get and the static provide
 * read the value from KeyModule.provide and check that it is not null before returning it.
 */
package pro.manager.attendance.app.onboard.restore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RestoreViewModel_HiltModules.KeyModule.provide());
  }

  // Holds one shared stateless instance; by JVM class initialization rules it is created on the
  // first create call.
  private static final class InstanceHolder {
    private static final RestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
