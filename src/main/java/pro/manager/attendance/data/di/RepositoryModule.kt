/*
 * Binds the domain repository interfaces to their data-layer implementations and wires in the data
 * sources. The auth repository combines Firebase Auth with the local and Firestore user sources.
 * The user repository pairs those two user sources with LocalDataManager. Both are unscoped, so
 * each injection gets a new repository.
 */
package pro.manager.attendance.data.di

import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.repo.UserRepository
import dagger.Module
import dagger.Provides
import pro.manager.attendance.data.repo.AuthRepositoryImpl
import pro.manager.attendance.data.repo.UserRepositoryImp
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource

@Module
object RepositoryModule {

    @Provides
    fun provideAuthRepository(
        authDataSource: FirebaseAuthDataSource,
        localDataSource: LocalUserDataSource,
        remoteDataSource: FirestoreUserDataSource
    ): AuthRepository {
        return AuthRepositoryImpl(authDataSource, localDataSource, remoteDataSource)
    }

    @Provides
    fun provideUserRepository(
        localDataManager: LocalDataManager,
        localDataSource: LocalUserDataSource,
        remoteDataSource: FirestoreUserDataSource
    ): UserRepository {
        return UserRepositoryImp(localDataManager, localDataSource, remoteDataSource)
    }
}
