/*
 * Callback contract through which a calendar picker reads its latest year and reports single-day
 * and range selections.
 */
package me.lorsavia.silkcal;

public interface DatePickerController {
    int getMaxYear();

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    void onDayOfMonthSelected(int year, int month, int day);
}
