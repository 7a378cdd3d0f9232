/*
 * Registers AttendanceViewModel for Hilt's view-model lookup. KeyModule puts the class name into
 * the key set, and BindsModule maps that same string to the view model instance. The two literals
 * have to match exactly for the key and the map entry to agree.
 */
package pro.manager.attendance.app.home.mark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only a namespace for the two nested modules; the private constructor blocks instantiation.
 */
public final class AttendanceViewModel_HiltModules {
  private AttendanceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.app.home.mark.AttendanceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.mark.AttendanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AttendanceViewModel vm);
  }
}
