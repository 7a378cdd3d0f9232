/*
 * Registers StudentDetailsViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule contributes the injected StudentDetailsViewModel to a multibound ViewModel map,
 * keyed by its fully qualified class name. KeyModule contributes that same name to a string key
 * set.
 */
package pro.manager.attendance.app.home.ui.student.detail;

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
public final class StudentDetailsViewModel_HiltModules {
  private StudentDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.ui.student.detail.StudentDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StudentDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the StringKey on binds so that the key-set entry and the map key identify
      // the same ViewModel.
      return "pro.manager.attendance.app.home.ui.student.detail.StudentDetailsViewModel";
    }
  }
}
