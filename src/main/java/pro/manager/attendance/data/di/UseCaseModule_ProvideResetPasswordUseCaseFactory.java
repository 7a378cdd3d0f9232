/*
 * Dagger factory that builds ResetPasswordUseCase by resolving AuthRepository and passing it to
 * UseCaseModule's singleton object. get() forwards to the static provideResetPasswordUseCase,
 * which the component may also call directly with a repository it has already resolved. create()
 * stores the provider for later calls.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.AuthRepository;
import apps.pingo.domain.usecase.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ResetPasswordUseCase from AuthRepository via UseCaseModule; nothing is cached at this level.
 */
public final class UseCaseModule_ProvideResetPasswordUseCaseFactory implements Factory<ResetPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideResetPasswordUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    return provideResetPasswordUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideResetPasswordUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideResetPasswordUseCaseFactory(authRepositoryProvider);
  }

  public static ResetPasswordUseCase provideResetPasswordUseCase(AuthRepository authRepository) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideResetPasswordUseCase(authRepository));
  }
}
