/*
 * Declares one member-injection method, through which a HomeActivity receives its dependencies.
 */
package pro.manager.attendance.app.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
