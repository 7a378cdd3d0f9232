/*
 * Declares one method through which an implementing component injects a MoreFragment.
 */
package pro.manager.attendance.app.home.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
