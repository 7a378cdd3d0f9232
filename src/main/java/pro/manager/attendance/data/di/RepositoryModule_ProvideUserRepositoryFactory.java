/*
 * Assembles the UserRepository binding from a LocalDataManager, a LocalUserDataSource and a
 * FirestoreUserDataSource, held as providers so none is resolved when the factory is built. get()
 * resolves them and forwards all three to RepositoryModule's static INSTANCE. The static
 * provideUserRepository lets callers that already hold the values skip the providers.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;
import pro.manager.attendance.data.source.local.LocalUserDataSource;
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<LocalUserDataSource> localDataSourceProvider;

  private final Provider<FirestoreUserDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LocalUserDataSource> localDataSourceProvider,
      Provider<FirestoreUserDataSource> remoteDataSourceProvider) {
    // All three fields are set once here and never change, so every get() reads from the same
    // providers.
    this.localDataManagerProvider = localDataManagerProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right, so the local data manager is resolved first and the
    // remote source last.
    return provideUserRepository(localDataManagerProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LocalUserDataSource> localDataSourceProvider,
      Provider<FirestoreUserDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(localDataManagerProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static UserRepository provideUserRepository(LocalDataManager localDataManager,
      LocalUserDataSource localDataSource, FirestoreUserDataSource remoteDataSource) {
    // checkNotNullFromProvides makes a null repository fail at this point rather than later at a
    // use site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(localDataManager, localDataSource, remoteDataSource));
  }
}
