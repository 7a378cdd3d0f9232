/*
 * Registers StudentsViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * contributes the injected StudentsViewModel to a multibound ViewModel map under its fully
 * qualified class name. KeyModule contributes that same name to a string key set.
 */
package pro.manager.attendance.app.home.ui.student;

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
public final class StudentsViewModel_HiltModules {
  private StudentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.ui.student.StudentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StudentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value matches the StringKey on binds above, so the map entry and the key-set entry
      // stay paired.
      return "pro.manager.attendance.app.home.ui.student.StudentsViewModel";
    }
  }
}
