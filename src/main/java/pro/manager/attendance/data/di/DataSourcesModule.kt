/*
 * Tells Dagger how to build the three user data sources: two remote ones that wrap Firebase
 * objects, and a local one that pairs the Room user DAO with LocalDataManager. The providers are
 * unscoped, so every injection gets a new data source.
 */
package pro.manager.attendance.data.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import pro.manager.attendance.data.room.user.UserDao
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource

@Module
object DataSourcesModule {

    @Provides
    fun provideFirestoreUserDataSource(
        firebaseAuth: FirebaseAuth,
        firestore: FirebaseFirestore
    ): FirestoreUserDataSource {
        // Arguments follow the constructor's own order, Firestore first. Dagger matches provider
        // parameters by type, so their order in this signature does not matter.
        return FirestoreUserDataSource(firestore, firebaseAuth)
    }

    @Provides
    fun provideLocalUserDataSource(
        userDao: UserDao,
        localDataManager: LocalDataManager
    ): LocalUserDataSource {
        return  LocalUserDataSource(userDao,localDataManager)
    }

    @Provides
    fun provideFirebaseAuthDataSource(firebaseAuth: FirebaseAuth): FirebaseAuthDataSource {
        return FirebaseAuthDataSource(firebaseAuth)
    }
}
