/*
 * Declares one method that injects dependencies into a given AddClassFragment instance.
 */
package pro.manager.attendance.app.add.classes;

public interface AddClassFragment_GeneratedInjector {
  void injectAddClassFragment(AddClassFragment addClassFragment);
}
