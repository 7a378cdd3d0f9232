/*
 * Produces the FirestoreUserDataSource binding from two inputs, a FirebaseAuth and a
 * FirebaseFirestore. Each is held as a provider and resolved only when get() runs. The static
 * provide method forwards both to DataSourcesModule's INSTANCE and rejects a null result.
 */
package pro.manager.attendance.data.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.source.remote.FirestoreUserDataSource;

public final class DataSourcesModule_ProvideFirestoreUserDataSourceFactory implements Factory<FirestoreUserDataSource> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  public DataSourcesModule_ProvideFirestoreUserDataSourceFactory(
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<FirebaseFirestore> firestoreProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreUserDataSource get() {
    // Java evaluates arguments left to right, so the auth provider is resolved before the
    // Firestore provider, matching the parameter order of the module method.
    return provideFirestoreUserDataSource(firebaseAuthProvider.get(), firestoreProvider.get());
  }

  public static DataSourcesModule_ProvideFirestoreUserDataSourceFactory create(
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<FirebaseFirestore> firestoreProvider) {
    return new DataSourcesModule_ProvideFirestoreUserDataSourceFactory(firebaseAuthProvider, firestoreProvider);
  }

  /**
   * Callers that already hold both dependencies can use this without a factory object; it throws
   * if the module returns null.
   */
  public static FirestoreUserDataSource provideFirestoreUserDataSource(FirebaseAuth firebaseAuth,
      FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideFirestoreUserDataSource(firebaseAuth, firestore));
  }
}
