/*
 * Dagger factory that assembles LogOutUseCase from three providers: AuthRepository, AppDatabase
 * and LocalDataManager. get() resolves all three in that order and passes them to the static
 * provideLogoutUserUseCase. That method calls the Kotlin object UseCaseModule through its INSTANCE
 * and rejects a null result. create() is how the component wires in the providers.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.AuthRepository;
import apps.pingo.domain.usecase.LogOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.source.LocalDataManager;

/**
 * Builds LogOutUseCase from AuthRepository, AppDatabase and LocalDataManager via UseCaseModule;
 * a new call happens at each get().
 */
public final class UseCaseModule_ProvideLogoutUserUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public UseCaseModule_ProvideLogoutUserUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Each provider is resolved on every call, so whether the database and local data manager are
    // shared instances depends on their own bindings, not on this factory.
    return provideLogoutUserUseCase(authRepositoryProvider.get(), appDatabaseProvider.get(),
        localDataManagerProvider.get());
  }

  public static UseCaseModule_ProvideLogoutUserUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new UseCaseModule_ProvideLogoutUserUseCaseFactory(authRepositoryProvider, appDatabaseProvider,
        localDataManagerProvider);
  }

  public static LogOutUseCase provideLogoutUserUseCase(
      AuthRepository authRepository, AppDatabase appDatabase, LocalDataManager localDataManager) {
    // UseCaseModule is reached through INSTANCE because it is a Kotlin object; a null use case
    // makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        UseCaseModule.INSTANCE.provideLogoutUserUseCase(authRepository, appDatabase, localDataManager));
  }
}
