/*
 * Builds LoginViewModel instances for Dagger by keeping one Provider for each constructor
 * dependency. On each request it pulls a value from every provider and passes them to the
 * constructor in a fixed order.
 */
package pro.manager.attendance.app.onboard.login;

import android.app.Application;

import apps.pingo.domain.usecase.LoginUserUseCase;
import apps.pingo.domain.usecase.ResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<LoginUserUseCase> logInUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LoginUserUseCase> logInUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  /**
   * Each call asks all four providers again and returns a new view model. Whether the application,
   * data manager or use cases are shared between calls depends on how those providers are scoped.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(applicationProvider.get(), localDataManagerProvider.get(), logInUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LoginUserUseCase> logInUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new LoginViewModel_Factory(applicationProvider, localDataManagerProvider, logInUseCaseProvider, resetPasswordUseCaseProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, so a view model
   * can be built without any providers, for example by hand in a test.
   */
  public static LoginViewModel newInstance(Application application,
      LocalDataManager localDataManager, LoginUserUseCase logInUseCase,
      ResetPasswordUseCase resetPasswordUseCase) {
    return new LoginViewModel(application, localDataManager, logInUseCase, resetPasswordUseCase);
  }
}
