/*
 * Adapts AppModule.provideApplication to Dagger's Factory: get() fetches a context from
 * contextProvider on each call and passes it to the static provideApplication, which can also be
 * called without a factory instance.
 */
package pro.manager.attendance.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.app.util.MaApplication;

/**
 * Supplies MaApplication from the application Context via the AppModule singleton; no caching
 * here.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<MaApplication> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideApplicationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaApplication get() {
    return provideApplication(contextProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationFactory(contextProvider);
  }

  public static MaApplication provideApplication(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; a context
    // that is not an MaApplication already fails in the module's cast.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(context));
  }
}
