/*
 * Registers MoreViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * puts the injected MoreViewModel into a multibound map of ViewModel instances, keyed by its fully
 * qualified class name. KeyModule adds that same name to a string key set.
 */
package pro.manager.attendance.app.home.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This class should only be referenced by generated code! This class hosts {@link dagger.Binds}
 * methods.
 */
public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.ui.more.MoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is kept identical to the StringKey on binds, so the set entry and the map key
      // name the same ViewModel.
      return "pro.manager.attendance.app.home.ui.more.MoreViewModel";
    }
  }
}
