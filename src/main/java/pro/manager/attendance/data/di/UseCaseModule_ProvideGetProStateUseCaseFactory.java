/*
 * Builds a GetProStateUseCase by resolving a UserRepository and a LocalDataManager from their
 * providers and forwarding both to UseCaseModule's static INSTANCE; a null use case throws instead
 * of being injected.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.UserRepository;
import apps.pingo.domain.usecase.GetProStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class UseCaseModule_ProvideGetProStateUseCaseFactory implements Factory<GetProStateUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public UseCaseModule_ProvideGetProStateUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public GetProStateUseCase get() {
    // Both providers are read on each call, repository first, and the module method is invoked
    // every time get() runs, so this class keeps no result of its own.
    return provideGetProStateUseCase(userRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static UseCaseModule_ProvideGetProStateUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new UseCaseModule_ProvideGetProStateUseCaseFactory(userRepositoryProvider, localDataManagerProvider);
  }

  /**
   * This is the static entry point for callers that already hold both dependencies, and it applies
   * the same null check as get().
   */
  public static GetProStateUseCase provideGetProStateUseCase(UserRepository userRepository,
      LocalDataManager localDataManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetProStateUseCase(userRepository, localDataManager));
  }
}
