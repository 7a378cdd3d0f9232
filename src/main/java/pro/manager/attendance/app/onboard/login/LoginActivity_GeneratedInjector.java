/*
 * Declares the single hook through which a LoginActivity receives its injected members.
 */
package pro.manager.attendance.app.onboard.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
