/*
 * Sets up the Dagger component tree that the application's dependency injection runs on. A
 * singleton root leads down through activity-retained, activity, fragment and view-with-fragment
 * levels, with service, view-model and view components hanging off that chain. Each child is
 * attached by a small module that lists it as a subcomponent and binds its builder to the matching
 * Hilt builder interface. Hilt's component managers then build each child from its parent through
 * the entry-point interfaces the parent implements. The injector interfaces on each level decide
 * where the application, activities and fragments get their fields filled.
 */
package pro.manager.attendance.app.util;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pro.manager.attendance.app.add.classes.AddClassFragment_GeneratedInjector;
import pro.manager.attendance.app.add.classes.AddClassVM_HiltModules;
import pro.manager.attendance.app.add.student.AddStudentFragment_GeneratedInjector;
import pro.manager.attendance.app.add.student.AddStudentViewModel_HiltModules;
import pro.manager.attendance.app.add.student.UploadMultipleWorker_HiltModule;
import pro.manager.attendance.app.add.student.UploadWorker_HiltModule;
import pro.manager.attendance.app.add.student.edit.EditStudentFragment_GeneratedInjector;
import pro.manager.attendance.app.backup.BackupNowWorker_HiltModule;
import pro.manager.attendance.app.backup.BackupSyncWorker_HiltModule;
import pro.manager.attendance.app.detail.ClassDetailsFragment_GeneratedInjector;
import pro.manager.attendance.app.detail.ClassDetailsViewModel_HiltModules;
import pro.manager.attendance.app.detail.ClassStudentsFragment_GeneratedInjector;
import pro.manager.attendance.app.di.AppModule;
import pro.manager.attendance.app.history.HistoryViewModel_HiltModules;
import pro.manager.attendance.app.history.MonthHistoryFragment_GeneratedInjector;
import pro.manager.attendance.app.home.HomeActivity_GeneratedInjector;
import pro.manager.attendance.app.home.HomeViewModel_HiltModules;
import pro.manager.attendance.app.home.mark.AttendanceFragment_GeneratedInjector;
import pro.manager.attendance.app.home.mark.AttendanceViewModel_HiltModules;
import pro.manager.attendance.app.home.ui.home.ClassroomsViewModel_HiltModules;
import pro.manager.attendance.app.home.ui.home.HomeClassroomsFragment_GeneratedInjector;
import pro.manager.attendance.app.home.ui.more.MoreFragment_GeneratedInjector;
import pro.manager.attendance.app.home.ui.more.MoreViewModel_HiltModules;
import pro.manager.attendance.app.home.ui.student.HomeStudentsFragment_GeneratedInjector;
import pro.manager.attendance.app.home.ui.student.StudentsViewModel_HiltModules;
import pro.manager.attendance.app.home.ui.student.detail.ClassStudentsViewModel_HiltModules;
import pro.manager.attendance.app.home.ui.student.detail.StudentDetailFragment_GeneratedInjector;
import pro.manager.attendance.app.home.ui.student.detail.StudentDetailsViewModel_HiltModules;
import pro.manager.attendance.app.onboard.login.LoginActivity_GeneratedInjector;
import pro.manager.attendance.app.onboard.login.LoginViewModel_HiltModules;
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity_GeneratedInjector;
import pro.manager.attendance.app.onboard.purchase.PurchaseViewModel_HiltModules;
import pro.manager.attendance.app.onboard.register.RegisterActivity_GeneratedInjector;
import pro.manager.attendance.app.onboard.register.RegisterViewModel_HiltModules;
import pro.manager.attendance.app.onboard.restore.RestoreActivity_GeneratedInjector;
import pro.manager.attendance.app.onboard.restore.RestoreViewModel_HiltModules;
import pro.manager.attendance.base.ContextViewModel_HiltModules;
import pro.manager.attendance.data.di.DataSourcesModule;
import pro.manager.attendance.data.di.DatabaseModule;
import pro.manager.attendance.data.di.FirebaseModule;
import pro.manager.attendance.data.di.RepositoryModule;
import pro.manager.attendance.data.di.UseCaseModule;

/**
 * Used only as a container, so every component and builder module shares one enclosing name; the
 * private constructor stops it from being instantiated.
 */
public final class MaApplication_HiltComponents {
  private MaApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          BackupNowWorker_HiltModule.class,
          BackupSyncWorker_HiltModule.class,
          DataSourcesModule.class,
          DatabaseModule.class,
          FirebaseModule.class,
          RepositoryModule.class,
          UploadMultipleWorker_HiltModule.class,
          UploadWorker_HiltModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute registers ServiceC as a child of whichever component installs this
   * module, here SingletonC.
   */
  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Code that asks for Hilt's ServiceComponentBuilder gets ServiceC's own builder;
     * ServiceComponentManager reaches it through the entry point SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is created from the root and can see all of its
   * bindings.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * This is the builder that the ActivityRetainedComponentBuilderEntryPoint on SingletonC hands
     * to Hilt when an activity first needs its retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC sees bindings from both the retained level
   * and the root.
   */
  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Hilt fetches this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so view models do not receive activity-level bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * ActivityC can still reach this builder through
     * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, because a child component sees
     * its parent's bindings.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity level for views that are not tied
   * to a fragment.
   */
  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Links Hilt's ViewComponentBuilder to ViewC's builder, which ViewComponentManager obtains
     * through ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits below a fragment and sees fragment,
   * activity, retained and root bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Looked up through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built from its activity's component.
   */
  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Retrieved through FragmentComponentManager.FragmentComponentBuilderEntryPoint, which
     * ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Each KeyModule contributes one view model's key at the retained level, where the activity and
   * fragment view-model factories can read the set. The matching BindsModule lives in ViewModelC,
   * so adding a view model needs an entry in both lists. The edit package's
   * AddStudentViewModel_HiltModules is written fully qualified because that simple name is already
   * imported for the add.student one.
   */
  @Subcomponent(
      modules = {
          AddClassVM_HiltModules.KeyModule.class,
          AddStudentViewModel_HiltModules.KeyModule.class,
          pro.manager.attendance.app.add.student.edit.AddStudentViewModel_HiltModules.KeyModule.class,
          AttendanceViewModel_HiltModules.KeyModule.class,
          ClassDetailsViewModel_HiltModules.KeyModule.class,
          ClassStudentsViewModel_HiltModules.KeyModule.class,
          ClassroomsViewModel_HiltModules.KeyModule.class,
          ContextViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RestoreViewModel_HiltModules.KeyModule.class,
          StudentDetailsViewModel_HiltModules.KeyModule.class,
          StudentsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own and relies on those inherited from
    // ActivityRetainedComponentBuilder; ActivityRetainedCBuilderModule binds it to that type.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and no scope annotation, so services get only the bindings visible from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity component. HiltWrapper_ActivityModule and the default view-model factory module
   * supply the activity-level bindings, and the two builder modules make FragmentC and ViewC its
   * children. The five activity injector interfaces are how HomeActivity, LoginActivity,
   * PurchaseActivity, RegisterActivity and RestoreActivity get their fields injected, so any new
   * injected activity needs its injector added here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, HomeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, PurchaseActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, RestoreActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one view model's provider into the map that HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint. A fresh ViewModelC is built for each view model that is
   * created, so the bindings here live with that view model.
   */
  @Subcomponent(
      modules = {
          AddClassVM_HiltModules.BindsModule.class,
          AddStudentViewModel_HiltModules.BindsModule.class,
          pro.manager.attendance.app.add.student.edit.AddStudentViewModel_HiltModules.BindsModule.class,
          AttendanceViewModel_HiltModules.BindsModule.class,
          ClassDetailsViewModel_HiltModules.BindsModule.class,
          ClassStudentsViewModel_HiltModules.BindsModule.class,
          ClassroomsViewModel_HiltModules.BindsModule.class,
          ContextViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RestoreViewModel_HiltModules.BindsModule.class,
          StudentDetailsViewModel_HiltModules.BindsModule.class,
          StudentsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component whose eleven fragment injector interfaces fill the fields of those
   * fragments. DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's view-model
   * factory. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements HomeClassroomsFragment_GeneratedInjector, MoreFragment_GeneratedInjector, HomeStudentsFragment_GeneratedInjector, StudentDetailFragment_GeneratedInjector, AddClassFragment_GeneratedInjector, AddStudentFragment_GeneratedInjector, EditStudentFragment_GeneratedInjector, ClassDetailsFragment_GeneratedInjector, ClassStudentsFragment_GeneratedInjector, MonthHistoryFragment_GeneratedInjector, AttendanceFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or scope, so views built here see only the bindings of their activity and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules of its own and inherits everything visible from its enclosing FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
