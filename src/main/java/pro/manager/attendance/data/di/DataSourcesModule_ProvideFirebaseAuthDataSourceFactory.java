/*
 * Produces the FirebaseAuthDataSource binding by taking a FirebaseAuth from its provider and
 * handing it to DataSourcesModule's static INSTANCE. create() only wires in the provider, and
 * get() resolves it on each request.
 */
package pro.manager.attendance.data.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource;

public final class DataSourcesModule_ProvideFirebaseAuthDataSourceFactory implements Factory<FirebaseAuthDataSource> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public DataSourcesModule_ProvideFirebaseAuthDataSourceFactory(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public FirebaseAuthDataSource get() {
    // The FirebaseAuth is resolved when get() is called, not at construction, so building this
    // factory does not require a FirebaseAuth to exist yet.
    return provideFirebaseAuthDataSource(firebaseAuthProvider.get());
  }

  public static DataSourcesModule_ProvideFirebaseAuthDataSourceFactory create(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new DataSourcesModule_ProvideFirebaseAuthDataSourceFactory(firebaseAuthProvider);
  }

  public static FirebaseAuthDataSource provideFirebaseAuthDataSource(FirebaseAuth firebaseAuth) {
    // A null result from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideFirebaseAuthDataSource(firebaseAuth));
  }
}
