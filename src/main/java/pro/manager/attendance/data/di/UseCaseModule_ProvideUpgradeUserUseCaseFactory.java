/*
 * Dagger factory for UpgradeUserUseCase that pairs a UserRepository with a LocalDataManager, both
 * taken from providers. The static provideUpgradeUserUseCase passes them to UseCaseModule's
 * singleton object and rejects a null result. create() stores the two providers.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.UserRepository;
import apps.pingo.domain.usecase.UpgradeUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

/**
 * Builds UpgradeUserUseCase from UserRepository and LocalDataManager via UseCaseModule; a new
 * call happens at each get().
 */
public final class UseCaseModule_ProvideUpgradeUserUseCaseFactory implements Factory<UpgradeUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public UseCaseModule_ProvideUpgradeUserUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<LocalDataManager> localDataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public UpgradeUserUseCase get() {
    // The repository is resolved before the local data manager, matching the parameter order of
    // the module method.
    return provideUpgradeUserUseCase(userRepositoryProvider.get(), localDataManagerProvider.get());
  }

  public static UseCaseModule_ProvideUpgradeUserUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<LocalDataManager> localDataManagerProvider) {
    return new UseCaseModule_ProvideUpgradeUserUseCaseFactory(userRepositoryProvider, localDataManagerProvider);
  }

  public static UpgradeUserUseCase provideUpgradeUserUseCase(
      UserRepository userRepository, LocalDataManager localDataManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpgradeUserUseCase(userRepository, localDataManager));
  }
}
