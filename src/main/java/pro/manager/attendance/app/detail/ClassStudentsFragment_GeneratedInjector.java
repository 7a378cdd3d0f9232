/*
 * Declares the hook Hilt calls to inject fields into a ClassStudentsFragment.
 */
package pro.manager.attendance.app.detail;

public interface ClassStudentsFragment_GeneratedInjector {
  void injectClassStudentsFragment(ClassStudentsFragment classStudentsFragment);
}
