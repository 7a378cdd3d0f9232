/*
 * Makes ClassStudentsViewModel available to Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule places the injected ClassStudentsViewModel into a multibound ViewModel map, keyed by
 * its fully qualified class name. KeyModule adds that identical name to a string key set.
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
public final class ClassStudentsViewModel_HiltModules {
  private ClassStudentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.home.ui.student.detail.ClassStudentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClassStudentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The returned string must stay equal to the StringKey on binds so that both registrations
      // refer to one ViewModel.
      return "pro.manager.attendance.app.home.ui.student.detail.ClassStudentsViewModel";
    }
  }
}
