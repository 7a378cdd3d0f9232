package pro.manager.attendance.app.util;

/**
 * Lets the singleton component inject MaApplication's fields.
 */
public interface MaApplication_GeneratedInjector {
  /**
   * The singleton component is cast to this type in Hilt_MaApplication.hiltInternalInject, so it
   * must keep implementing it.
   */
  void injectMaApplication(MaApplication maApplication);
}
