/*
 * Builds PurchaseViewModel instances for Dagger by keeping one Provider per constructor
 * dependency. It resolves all four on every request and then calls the constructor.
 */
package pro.manager.attendance.app.onboard.purchase;

import android.app.Application;

import apps.pingo.domain.usecase.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.room.AppDatabase;
import pro.manager.attendance.data.source.LocalDataManager;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public PurchaseViewModel_Factory(Provider<Application> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.appProvider = appProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  /**
   * Asks each provider in turn (application, database, data manager, then the user use case) and
   * returns a new view model each time. Whether the database or the other dependencies are shared
   * depends on the providers' scopes.
   */
  @Override
  public PurchaseViewModel get() {
    return newInstance(appProvider.get(), appDatabaseProvider.get(), localDataManagerProvider.get(), getUserUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until get() runs.
   */
  public static PurchaseViewModel_Factory create(Provider<Application> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new PurchaseViewModel_Factory(appProvider, appDatabaseProvider, localDataManagerProvider, getUserUseCaseProvider);
  }

  /**
   * Skips the providers and passes dependencies that are already built straight to the
   * constructor.
   */
  public static PurchaseViewModel newInstance(Application app, AppDatabase appDatabase,
      LocalDataManager localDataManager, GetUserUseCase getUserUseCase) {
    return new PurchaseViewModel(app, appDatabase, localDataManager, getUserUseCase);
  }
}
