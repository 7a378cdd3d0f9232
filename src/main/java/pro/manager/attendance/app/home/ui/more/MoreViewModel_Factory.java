/*
 * Builds MoreViewModel instances for Dagger from four providers: the Application, a
 * LocalDataManager, a LogOutUseCase and an UpgradeUserUseCase. The constructor and create only
 * store the providers and never call them. Each get call asks every provider for one value and
 * passes the four values, in that fixed order, to newInstance, which calls the MoreViewModel
 * constructor. The factory keeps no state beyond the providers, so whether a dependency is shared
 * or fresh is decided by how each provider was bound.
 */
package pro.manager.attendance.app.home.ui.more;

import android.app.Application;

import apps.pingo.domain.usecase.LogOutUseCase;
import apps.pingo.domain.usecase.UpgradeUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<UpgradeUserUseCase> upgradeUserUseCaseProvider;

  public MoreViewModel_Factory(Provider<Application> appProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UpgradeUserUseCase> upgradeUserUseCaseProvider) {
    this.appProvider = appProvider;
    this.localDataManagerProvider = localDataManagerProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.upgradeUserUseCaseProvider = upgradeUserUseCaseProvider;
  }

  @Override
  public MoreViewModel get() {
    // The providers are called here, on every get, so each call yields a newly constructed
    // MoreViewModel.
    return newInstance(appProvider.get(), localDataManagerProvider.get(), logOutUseCaseProvider.get(), upgradeUserUseCaseProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<Application> appProvider,
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UpgradeUserUseCase> upgradeUserUseCaseProvider) {
    return new MoreViewModel_Factory(appProvider, localDataManagerProvider, logOutUseCaseProvider, upgradeUserUseCaseProvider);
  }

  public static MoreViewModel newInstance(Application app, LocalDataManager localDataManager,
      LogOutUseCase logOutUseCase, UpgradeUserUseCase upgradeUserUseCase) {
    return new MoreViewModel(app, localDataManager, logOutUseCase, upgradeUserUseCase);
  }
}
