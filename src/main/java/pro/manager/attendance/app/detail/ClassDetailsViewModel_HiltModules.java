/*
 * Registers ClassDetailsViewModel with Hilt's view model lookup in two halves that share one
 * string key. BindsModule puts the view model into the ViewModel map under its fully qualified
 * class name, and KeyModule adds the same name to the key set. Both strings must stay identical
 * for the two entries to refer to the same view model.
 */
package pro.manager.attendance.app.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing information on how to bind a {@link ClassDetailsViewModel}.
 */
public final class ClassDetailsViewModel_HiltModules {
  private ClassDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.manager.attendance.app.detail.ClassDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClassDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return  "pro.manager.attendance.app.detail.ClassDetailsViewModel";
    }
  }
}
