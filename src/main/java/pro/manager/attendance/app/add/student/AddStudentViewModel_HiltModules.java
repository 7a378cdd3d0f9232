/*
 * Makes AddStudentViewModel visible to Hilt's view model lookup: BindsModule puts the instance
 * into a map under its fully qualified class name, and KeyModule contributes that same name to the
 * key set.
 */
package pro.manager.attendance.app.add.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddStudentViewModel_HiltModules {
  private AddStudentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.add.student.AddStudentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddStudentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.manager.attendance.app.add.student.AddStudentViewModel";
    }
  }
}
