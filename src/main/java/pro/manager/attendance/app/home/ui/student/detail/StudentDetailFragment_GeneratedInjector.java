/*
 * Declares one method through which an implementing component injects a StudentDetailFragment.
 */
package pro.manager.attendance.app.home.ui.student.detail;

public interface StudentDetailFragment_GeneratedInjector {
  void injectStudentDetailFragment(StudentDetailFragment studentDetailFragment);
}
