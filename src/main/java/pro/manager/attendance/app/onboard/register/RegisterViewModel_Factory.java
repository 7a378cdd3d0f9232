/*
 * Builds RegisterViewModel instances for Dagger from three Providers. On each request it resolves
 * the application, the local data manager and the register use case, and hands them to the
 * constructor in that order.
 */
package pro.manager.attendance.app.onboard.register;

import android.app.Application;

import apps.pingo.domain.usecase.RegisterUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  public RegisterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
  }

  /**
   * Returns a new view model on each call; the providers alone decide whether the dependencies
   * inside it are fresh or shared.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(applicationProvider.get(), localDataManagerProvider.get(), registerUserUseCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider) {
    return new RegisterViewModel_Factory(applicationProvider, localDataManagerProvider, registerUserUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without Dagger, for
   * example in a test.
   */
  public static RegisterViewModel newInstance(Application application,
      LocalDataManager localDataManager, RegisterUserUseCase registerUserUseCase) {
    return new RegisterViewModel(application, localDataManager, registerUserUseCase);
  }
}
