/*
 * Builds ContextViewModel objects by taking an Application from the injected provider and passing
 * it to the constructor; get() goes through newInstance, so both paths construct the same way.
 */
package pro.manager.attendance.base;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextViewModel_Factory implements Factory<ContextViewModel> {
  private final Provider<Application> applicationProvider;

  public ContextViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContextViewModel get() {
    // Each call asks the provider again and constructs a new ContextViewModel, so this factory
    // never reuses a view model.
    return newInstance(applicationProvider.get());
  }

  public static ContextViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ContextViewModel_Factory(applicationProvider);
  }

  public static ContextViewModel newInstance(Application application) {
    return new ContextViewModel(application);
  }
}
