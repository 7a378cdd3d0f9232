package pro.manager.attendance.app.util;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that MaApplication extends: holds the singleton component, built on first use, and
 * injects MaApplication's fields before its own onCreate body runs.
 */
public abstract class Hilt_MaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so MaApplication's fields are injected at most once, even if it is
   * called again.
   */
  private boolean injected = false;

  /**
   * Nothing is built here; the supplier runs only on the first generatedComponent() call, and the
   * manager keeps the result.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Each call returns the component the manager holds, so every caller shares the one singleton.
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate; moving it after would leave the fields unset during
    // that call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because MaApplication is the one class that extends Hilt_MaApplication.
      ((MaApplication_GeneratedInjector) generatedComponent()).injectMaApplication(UnsafeCasts.<MaApplication>unsafeCast(this));
    }
  }
}
