/*
 * Registers ContextViewModel with Hilt's view model lookup. BindsModule puts the injected instance
 * into a string-keyed map, and KeyModule adds the same string to the set of known keys. The two
 * string literals must stay identical for the lookup to match.
 */
package pro.manager.attendance.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContextViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so the class only groups the two nested modules.
   */
  private ContextViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.base.ContextViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContextViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.base.ContextViewModel";
    }
  }
}
