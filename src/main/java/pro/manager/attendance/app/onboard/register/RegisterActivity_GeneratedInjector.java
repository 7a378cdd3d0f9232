/*
 * Declares the single hook through which a RegisterActivity receives its injected members.
 */
package pro.manager.attendance.app.onboard.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
