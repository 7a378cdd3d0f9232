/*
 * Declares one member-injection method, through which a HomeClassroomsFragment receives its
 * dependencies.
 */
package pro.manager.attendance.app.home.ui.home;

public interface HomeClassroomsFragment_GeneratedInjector {
  void injectHomeClassroomsFragment(HomeClassroomsFragment homeClassroomsFragment);
}
