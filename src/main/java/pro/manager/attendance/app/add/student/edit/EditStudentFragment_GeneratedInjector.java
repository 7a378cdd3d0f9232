/*
 * Declares the hook Hilt calls to inject fields into an EditStudentFragment.
 */
package pro.manager.attendance.app.add.student.edit;

public interface EditStudentFragment_GeneratedInjector {
  void injectEditStudentFragment(EditStudentFragment editStudentFragment);
}
