/*
 * Dagger factory that takes an AuthRepository from its provider and hands it to
 * UseCaseModule.provideRegisterUserUseCase to build a RegisterUserUseCase. get() and the static
 * provide method share the same path, so the component can call either one. create() wraps the
 * provider.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.AuthRepository;
import apps.pingo.domain.usecase.RegisterUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RegisterUserUseCase from AuthRepository via UseCaseModule; nothing is cached at this level.
 */
public final class UseCaseModule_ProvideRegisterUserUseCaseFactory implements Factory<RegisterUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideRegisterUserUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    return provideRegisterUserUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterUserUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterUserUseCaseFactory(authRepositoryProvider);
  }

  public static RegisterUserUseCase provideRegisterUserUseCase(AuthRepository authRepository) {
    // Throws a NullPointerException if the module returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterUserUseCase(authRepository));
  }
}
