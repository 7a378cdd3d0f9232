/*
 * Declares one member-injection method, through which a MonthHistoryFragment receives its
 * dependencies.
 */
package pro.manager.attendance.app.history;

public interface MonthHistoryFragment_GeneratedInjector {
  void injectMonthHistoryFragment(MonthHistoryFragment monthHistoryFragment);
}
