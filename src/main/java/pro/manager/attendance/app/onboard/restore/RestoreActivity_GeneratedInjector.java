/*
 * Declares the single method through which a RestoreActivity instance receives its injected
 * dependencies.
 */
package pro.manager.attendance.app.onboard.restore;

public interface RestoreActivity_GeneratedInjector {
  void injectRestoreActivity(RestoreActivity restoreActivity);
}
