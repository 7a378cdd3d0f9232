/*
 * Binds each domain use-case interface to its data-layer implementation, so callers depend only on
 * the interfaces. The user-profile use cases take UserRepository, and register, login, logout and
 * reset password take AuthRepository. No provider is scoped, and neither are the repositories
 * behind them, so each use-case instance gets its own repository. AppDatabase and LocalDataManager
 * are singletons and shared by all.
 */
package pro.manager.attendance.data.di

import apps.pingo.domain.repo.AuthRepository
import apps.pingo.domain.repo.UserRepository
import apps.pingo.domain.usecase.GetProStateUseCase
import apps.pingo.domain.usecase.GetUserUseCase
import apps.pingo.domain.usecase.LogOutUseCase
import apps.pingo.domain.usecase.LoginUserUseCase
import apps.pingo.domain.usecase.RegisterUserUseCase
import apps.pingo.domain.usecase.ResetPasswordUseCase
import apps.pingo.domain.usecase.SaveUserUseCase
import apps.pingo.domain.usecase.UpgradeUserUseCase
import dagger.Module
import dagger.Provides
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.usecases.GetProStateUseCaseImpl
import pro.manager.attendance.data.usecases.GetUserUseCaseImpl
import pro.manager.attendance.data.usecases.LogOutUseCaseImpl
import pro.manager.attendance.data.usecases.LoginUserUseCaseImpl
import pro.manager.attendance.data.usecases.RegisterUserUseCaseImpl
import pro.manager.attendance.data.usecases.ResetPasswordUseCaseImpl
import pro.manager.attendance.data.usecases.SaveUserUseCaseImpl
import pro.manager.attendance.data.usecases.UpgradeUserUseCaseImpl

@Module
object UseCaseModule {

    /**
     * GetUserUseCase and SaveUserUseCase wrap UserRepository alone, with no access to preferences
     * or auth.
     */
    @Provides
    fun provideGetUserUseCase(userRepository: UserRepository): GetUserUseCase {
        return GetUserUseCaseImpl(userRepository)
    }

    @Provides
    fun provideSaveUserUseCase(userRepository: UserRepository): SaveUserUseCase {
        return SaveUserUseCaseImpl(userRepository)
    }

    @Provides
    fun provideRegisterUserUseCase(authRepository: AuthRepository): RegisterUserUseCase {
        return RegisterUserUseCaseImpl(authRepository)
    }

    @Provides
    fun provideLoginUserUseCase(authRepository: AuthRepository): LoginUserUseCase {
        return LoginUserUseCaseImpl(authRepository)
    }

    @Provides
    fun provideLogoutUserUseCase(authRepository: AuthRepository, appDatabase: AppDatabase, localDataManager:LocalDataManager): LogOutUseCase {
        // Logout is the only use case given the AppDatabase. Together with LocalDataManager, this
        // gives it direct access to the local database and preferences as well as the auth
        // repository.
        return LogOutUseCaseImpl(authRepository, appDatabase, localDataManager)
    }

    @Provides
    fun provideResetPasswordUseCase(authRepository: AuthRepository): ResetPasswordUseCase {
        return ResetPasswordUseCaseImpl(authRepository)
    }

    @Provides
    fun provideUpgradeUserUseCase(userRepository: UserRepository, localDataManager: LocalDataManager): UpgradeUserUseCase {
        // The upgrade and pro-state use cases receive the same singleton LocalDataManager, so both
        // work against one shared preferences wrapper.
        return UpgradeUserUseCaseImpl(userRepository, localDataManager)
    }

    @Provides
    fun provideGetProStateUseCase(userRepository: UserRepository, localDataManager: LocalDataManager): GetProStateUseCase {
        return GetProStateUseCaseImpl(userRepository, localDataManager)
    }
}
