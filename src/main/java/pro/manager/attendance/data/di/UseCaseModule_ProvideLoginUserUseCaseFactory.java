/*
 * Builds a LoginUserUseCase from an AuthRepository, which is looked up from its provider each time
 * get() runs and forwarded to UseCaseModule's static INSTANCE.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.AuthRepository;
import apps.pingo.domain.usecase.LoginUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLoginUserUseCaseFactory implements Factory<LoginUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideLoginUserUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // The module method runs on every call, so this factory adds no caching of its own.
    return provideLoginUserUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLoginUserUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideLoginUserUseCaseFactory(authRepositoryProvider);
  }

  public static LoginUserUseCase provideLoginUserUseCase(AuthRepository authRepository) {
    // Throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoginUserUseCase(authRepository));
  }
}
