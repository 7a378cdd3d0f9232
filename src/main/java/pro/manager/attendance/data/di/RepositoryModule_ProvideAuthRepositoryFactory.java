/*
 * Assembles the AuthRepository binding from three data sources: a FirebaseAuthDataSource, a
 * LocalUserDataSource and a FirestoreUserDataSource. Each is held as a provider and resolved only
 * inside get(). The three values then go, in that order, to RepositoryModule's static INSTANCE,
 * and a null repository causes an exception instead of being injected.
 */
package pro.manager.attendance.data.di;

import apps.pingo.domain.repo.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.local.LocalUserDataSource;
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource;
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<FirebaseAuthDataSource> authDataSourceProvider;

  private final Provider<LocalUserDataSource> localDataSourceProvider;

  private final Provider<FirestoreUserDataSource> remoteDataSourceProvider;

  /**
   * The constructor only stores the providers, so no dependency is obtained until get() is called.
   */
  public RepositoryModule_ProvideAuthRepositoryFactory(
      Provider<FirebaseAuthDataSource> authDataSourceProvider,
      Provider<LocalUserDataSource> localDataSourceProvider,
      Provider<FirestoreUserDataSource> remoteDataSourceProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are resolved left to right, so the auth source is obtained before the local and
    // remote ones. Reordering these arguments would change the resolution order and must keep
    // matching the module method's parameters.
    return provideAuthRepository(authDataSourceProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<FirebaseAuthDataSource> authDataSourceProvider,
      Provider<LocalUserDataSource> localDataSourceProvider,
      Provider<FirestoreUserDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(authDataSourceProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static AuthRepository provideAuthRepository(FirebaseAuthDataSource authDataSource,
      LocalUserDataSource localDataSource, FirestoreUserDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authDataSource, localDataSource, remoteDataSource));
  }
}
