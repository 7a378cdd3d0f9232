/*
 * Declares one method through which an implementing component injects a HomeStudentsFragment.
 */
package pro.manager.attendance.app.home.ui.student;

public interface HomeStudentsFragment_GeneratedInjector {
  void injectHomeStudentsFragment(HomeStudentsFragment homeStudentsFragment);
}
