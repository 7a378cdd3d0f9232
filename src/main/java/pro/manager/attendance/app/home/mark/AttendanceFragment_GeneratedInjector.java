/*
 * Declares one member-injection method, through which an AttendanceFragment receives its
 * dependencies.
 */
package pro.manager.attendance.app.home.mark;

public interface AttendanceFragment_GeneratedInjector {
  void injectAttendanceFragment(AttendanceFragment attendanceFragment);
}
