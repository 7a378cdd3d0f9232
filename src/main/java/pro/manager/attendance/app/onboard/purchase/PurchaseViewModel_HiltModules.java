/*
 * Registers PurchaseViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule
 * contributes the class name to the key set, and BindsModule maps the view model as a ViewModel
 * under that same name.
 */
package pro.manager.attendance.app.onboard.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey literal on the binding below character for character, because a
      // class rename updates neither.
      return "pro.manager.attendance.app.onboard.purchase.PurchaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.onboard.purchase.PurchaseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseViewModel vm);
  }
}
