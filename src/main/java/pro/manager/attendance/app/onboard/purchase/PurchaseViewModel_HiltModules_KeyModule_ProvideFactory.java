/*
 * Supplies PurchaseViewModel's Hilt key string from one shared factory. Both get() and provide()
 * return KeyModule's string after a check that throws if it is null.
 */
package pro.manager.attendance.app.onboard.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is initialized only on the first create() call, which gives one lazily built,
   * thread-safe instance.
   */
  private static final class InstanceHolder {
    private static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
