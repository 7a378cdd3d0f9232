/*
 * Registers ClassroomsViewModel for Hilt's view-model lookup through a key module and a binds
 * module. KeyModule adds the fully qualified class name to the key set. BindsModule maps the same
 * string to the view model. Both literals repeat the package path, so moving the class means
 * updating both of them.
 */
package pro.manager.attendance.app.home.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules as nested classes; the private constructor means this outer class is never
 * instantiated.
 */
public final class ClassroomsViewModel_HiltModules {
  private ClassroomsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.app.home.ui.home.ClassroomsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.ui.home.ClassroomsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClassroomsViewModel vm);
  }
}
