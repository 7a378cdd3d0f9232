/*
 * Sets MaApplication's workerFactory field to a HiltWorkerFactory taken from the provider at the
 * moment of injection.
 */
package pro.manager.attendance.app.util;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaApplication_MembersInjector implements MembersInjector<MaApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MaApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MaApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MaApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MaApplication instance) {
    // Calls get() on every injection, so the provider decides whether the same factory instance is
    // reused.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Writes the field directly, so workerFactory must be accessible from this package.
   */
  public static void injectWorkerFactory(MaApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
