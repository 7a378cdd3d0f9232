/*
 * Builds RestoreViewModel instances for Dagger from five providers: the application, the app
 * database, the local data manager, the user repository and the get-user use case. The constructor
 * only stores the providers. Each get call then draws one value from every provider and passes
 * them to newInstance, which calls the view model's constructor. Whether those values are new
 * objects or shared ones depends on how each provider is scoped, not on this factory.
 */
package pro.manager.attendance.app.onboard.restore;

import android.app.Application;

import apps.pingo.domain.usecase.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.repo.UserRepositoryImp;
import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.source.LocalDataManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestoreViewModel_Factory implements Factory<RestoreViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<UserRepositoryImp> userRepoProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public RestoreViewModel_Factory(Provider<Application> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<UserRepositoryImp> userRepoProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.appProvider = appProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public RestoreViewModel get() {
    // Each call resolves all five providers again and builds a new view model; this factory caches
    // nothing between calls.
    return newInstance(appProvider.get(), appDatabaseProvider.get(), localDataManagerProvider.get(), userRepoProvider.get(), getUserUseCaseProvider.get());
  }

  // Wraps the five providers without resolving any of them, so no dependency is created until get
  // runs.
  public static RestoreViewModel_Factory create(Provider<Application> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<UserRepositoryImp> userRepoProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new RestoreViewModel_Factory(appProvider, appDatabaseProvider, localDataManagerProvider, userRepoProvider, getUserUseCaseProvider);
  }

  // Builds a view model from dependencies the caller has already resolved, without going through
  // the providers. get delegates here, so the constructor call lives in one place.
  public static RestoreViewModel newInstance(Application app, AppDatabase appDatabase,
      LocalDataManager localDataManager, UserRepositoryImp userRepo,
      GetUserUseCase getUserUseCase) {
    return new RestoreViewModel(app, appDatabase, localDataManager, userRepo, getUserUseCase);
  }
}
