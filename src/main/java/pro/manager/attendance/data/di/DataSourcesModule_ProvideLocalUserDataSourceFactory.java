/*
 * Produces the LocalUserDataSource binding by combining a UserDao with a LocalDataManager. Both
 * arrive through providers stored at construction and are resolved on each get(), then passed to
 * DataSourcesModule's INSTANCE method.
 */
package pro.manager.attendance.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.manager.attendance.data.room.user.UserDao;
import pro.manager.attendance.data.source.LocalDataManager;
import pro.manager.attendance.data.source.local.LocalUserDataSource;

public final class DataSourcesModule_ProvideLocalUserDataSourceFactory implements Factory<LocalUserDataSource> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LocalDataManager> localDataManagerProvider;

  public DataSourcesModule_ProvideLocalUserDataSourceFactory(Provider<UserDao> userDaoProvider,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.userDaoProvider = userDaoProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // Each get() resolves both providers again and nothing is cached in this class, so any sharing
    // of instances depends on how the providers themselves are scoped.
    return provideLocalUserDataSource(userDaoProvider.get(), localDataManagerProvider.get());
  }

  public static DataSourcesModule_ProvideLocalUserDataSourceFactory create(
      Provider<UserDao> userDaoProvider, Provider<LocalDataManager> localDataManagerProvider) {
    return new DataSourcesModule_ProvideLocalUserDataSourceFactory(userDaoProvider, localDataManagerProvider);
  }

  public static LocalUserDataSource provideLocalUserDataSource(UserDao userDao,
      LocalDataManager localDataManager) {
    // A null from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.INSTANCE.provideLocalUserDataSource(userDao, localDataManager));
  }
}
