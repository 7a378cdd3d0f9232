/*
 * Registers AddClassVM with Hilt's view model lookup through two Dagger modules: one binds the
 * view model into a map keyed by its class name, the other adds the same name to a key set.
 */
package pro.manager.attendance.app.add.classes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddClassVM_HiltModules {
  private AddClassVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, the same string KeyModule supplies.
     */
    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.add.classes.AddClassVM")
    @HiltViewModelMap
    public abstract ViewModel binds(AddClassVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.app.add.classes.AddClassVM";
    }
  }
}
