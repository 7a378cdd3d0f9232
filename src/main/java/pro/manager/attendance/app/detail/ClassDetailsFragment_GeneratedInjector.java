/*
 * Declares the hook Hilt calls to inject fields into a ClassDetailsFragment.
 */
package pro.manager.attendance.app.detail;

public interface ClassDetailsFragment_GeneratedInjector {
  void injectClassDetailsFragment(ClassDetailsFragment classDetailsFragment);
}
