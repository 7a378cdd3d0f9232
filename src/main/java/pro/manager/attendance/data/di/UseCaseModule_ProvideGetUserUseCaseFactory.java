/*
 * Builds a GetUserUseCase from a UserRepository alone, resolving the repository from its provider
 * on each get() and passing it to UseCaseModule's static INSTANCE.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.UserRepository;
import apps.pingo.domain.usecase.GetUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetUserUseCaseFactory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UseCaseModule_ProvideGetUserUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    // The provider is stored unresolved, so creating the factory obtains no repository.
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideGetUserUseCase(userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetUserUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvideGetUserUseCaseFactory(userRepositoryProvider);
  }

  public static GetUserUseCase provideGetUserUseCase(UserRepository userRepository) {
    // A null from the module method throws rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetUserUseCase(userRepository));
  }
}
