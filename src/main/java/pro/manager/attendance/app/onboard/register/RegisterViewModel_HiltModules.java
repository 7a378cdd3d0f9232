/*
 * Registers RegisterViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule
 * adds the class name to the key set, and BindsModule binds the view model into the ViewModel map
 * under that same name.
 */
package pro.manager.attendance.app.onboard.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey literal below, because neither string follows a
      // rename of the class.
      return "pro.manager.attendance.app.onboard.register.RegisterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.onboard.register.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }
}
