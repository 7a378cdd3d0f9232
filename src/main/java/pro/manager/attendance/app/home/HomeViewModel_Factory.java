/*
 * Builds HomeViewModel objects from a LocalDataManager and a GetProStateUseCase, taking both from
 * providers each time get() is called. create() only stores the two providers and resolves neither
 * of them. newInstance() is the direct constructor call that get() delegates to.
 */
package pro.manager.attendance.app.home;

import apps.pingo.domain.usecase.GetProStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.manager.attendance.data.source.LocalDataManager;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Both fields are final and set once in the constructor, so the factory always hands out view
   * models backed by the same two providers.
   */
  private final Provider<LocalDataManager> localDataManagerProvider;

  private final Provider<GetProStateUseCase> getProStateUseCaseProvider;

  public HomeViewModel_Factory(Provider<LocalDataManager> localDataManagerProvider,
      Provider<GetProStateUseCase> getProStateUseCaseProvider) {
    this.localDataManagerProvider = localDataManagerProvider;
    this.getProStateUseCaseProvider = getProStateUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are resolved left to right, so the data manager comes first and the use case
    // second, which matches newInstance's parameter order.
    return newInstance(localDataManagerProvider.get(), getProStateUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<LocalDataManager> localDataManagerProvider,
      Provider<GetProStateUseCase> getProStateUseCaseProvider) {
    return new HomeViewModel_Factory(localDataManagerProvider, getProStateUseCaseProvider);
  }

  /**
   * Takes already-built dependencies and passes them unchanged to the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(LocalDataManager localDataManager,
      GetProStateUseCase getProStateUseCase) {
    return new HomeViewModel(localDataManager, getProStateUseCase);
  }
}
