/*
 * Registers RestoreViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule
 * adds the class's fully qualified name to the set of keys. BindsModule maps that same name to the
 * RestoreViewModel instance, exposed as a ViewModel.
 */
package pro.manager.attendance.app.onboard.restore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestoreViewModel_HiltModules {
  private RestoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.app.onboard.restore.RestoreViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key repeats the name KeyModule provides, which pairs this map binding with that
     * key-set entry; changing one string without the other breaks the pairing.
     */
    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.onboard.restore.RestoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RestoreViewModel vm);
  }
}
