/*
 * Declares one method that injects dependencies into a given AddStudentFragment instance.
 */
package pro.manager.attendance.app.add.student;

public interface AddStudentFragment_GeneratedInjector {
  void injectAddStudentFragment(AddStudentFragment addStudentFragment);
}
