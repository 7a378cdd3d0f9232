/*
 * Keeps one selected day that every month item reads, and turns list positions into months and
 * back. The constructor fixes the range once; onCreateViewHolder stacks a bold title over an
 * inflated my_cal grid, and onBindViewHolder fills or blanks each cell of that grid for its month.
 * A tap goes through onDayClick, which moves selectedDay, asks for the old and new months to be
 * rebound, and only then calls the controller. CalendarDay compares by value, which is what the
 * highlight test rests on.
 */
package me.lorsavia.silkcal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pro.manager.attendance.R;
import pro.manager.attendance.app.util.MAUtils;
import pro.manager.attendance.databinding.MyCalBinding;

/**
 * One item per month, from January of last year up to the current month (or to December of the
 * controller's max year when it gives one). Each month is drawn on the 42 cells of the my_cal
 * layout, weeks starting on Monday. A tap on a day selects it and reports it to the controller
 * with a zero-based month.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthViewHolder> {
    /**
     * Six rows of seven: a 31-day month whose 1st is a Sunday starts in cell 7 and ends in cell
     * 37, so every month fits.
     */
    private static final int CELLS = 42;

    private final Context context;
    private final DatePickerController controller;
    private final int firstYear;
    private final int monthCount;
    private final int todayPosition;
    private final CalendarDay today;
    /**
     * Starts as today and is changed only by onDayClick; every bind compares its days against it.
     */
    private CalendarDay selectedDay;

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        selectedDay = today;
        firstYear = today.year - 1;
        // The current month counted from January of firstYear: for month index 4 this is 12 + 4 =
        // 16.
        todayPosition = (today.year - firstYear) * 12 + today.month;
        int maxYear = controller.getMaxYear();
        // The max year is read only here. One year past the current year gives (3) * 12 = 36
        // months; a max year below the current year gives todayPosition + 1, e.g. 17, ending the
        // list at the current month.
        monthCount = maxYear >= today.year ? (maxYear - firstYear + 1) * 12 : todayPosition + 1;
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        int padding = MAUtils.INSTANCE.dpToPx(context, 8f);
        title.setPadding(padding, padding, padding, padding);
        item.addView(title);
        MyCalBinding month = MyCalBinding.inflate(LayoutInflater.from(context), item, true);
        return new MonthViewHolder(item, title, month);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Inverse of positionOf: position 16 gives firstYear + 1 and month 4.
        final int year = firstYear + position / 12;
        final int month = position % 12;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time left by getInstance, so the title and day of week come from the
        // 1st alone.
        calendar.clear();
        calendar.set(year, month, 1);
        holder.title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Monday is cell 1 of a week, Sunday cell 7.
        int firstCell = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // With the 1st on a Wednesday (DAY_OF_WEEK 4), firstCell is (4 + 5) % 7 + 1 = 3: cells 1
        // and 2 stay blank, and in a 30-day month cell 32 shows day 30 and cells 33 to 42 are
        // blank.
        for (int cell = 1; cell <= CELLS; cell++) {
            TextView view = holder.cells[cell - 1];
            final int day = cell - firstCell + 1;
            // Holders are recycled across months, so blank cells must drop the text, listener,
            // highlight and colour of an earlier bind.
            if (day < 1 || day > daysInMonth) {
                view.setText("");
                view.setOnClickListener(null);
                view.setClickable(false);
                view.setBackground(null);
                view.setTextColor(holder.dayColors);
                continue;
            }
            view.setText(String.valueOf(day));
            boolean selected = selectedDay.equals(new CalendarDay(year, month, day));
            if (selected) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                view.setTextColor(Color.WHITE);
            } else {
                view.setBackground(null);
                view.setTextColor(holder.dayColors);
            }
            // The lambda captures this bind's year, month and day, and setOnClickListener makes
            // the view clickable again after a blank bind.
            view.setOnClickListener(v -> onDayClick(new CalendarDay(year, month, day)));
        }
    }

    /**
     * selectedDay is replaced before the rebinds run, so the old month redraws without its
     * highlight; two days in one month notify that position twice.
     */
    private void onDayClick(CalendarDay day) {
        CalendarDay previous = selectedDay;
        selectedDay = day;
        notifyItemChanged(positionOf(previous));
        notifyItemChanged(positionOf(day));
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
    }

    private int positionOf(CalendarDay day) {
        // Days passed here come from today or from a bound cell, so the result is always a valid
        // position.
        return (day.year - firstYear) * 12 + day.month;
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView[] cells = new TextView[CELLS];
        final ColorStateList dayColors;

        MonthViewHolder(LinearLayout item, TextView title, MyCalBinding month) {
            super(item);
            this.title = title;
            for (int cell = 1; cell <= CELLS; cell++) {
                cells[cell - 1] = month.getRoot().findViewById(MAUtils.INSTANCE.getCellId(cell));
            }
            // Read from a cell no bind has touched yet, so it holds the layout's own colours, used
            // to undo the white highlight text.
            dayColors = cells[0].getTextColors();
        }
    }

    /**
     * A day of the calendar; month is zero-based as in java.util.Calendar.
     */
    public static class CalendarDay implements Serializable {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CalendarDay)) {
                return false;
            }
            CalendarDay other = (CalendarDay) o;
            return year == other.year && month == other.month && day == other.day;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, so equal days share a hash: day 10 of
            // month 4 gives (year * 12 + 4) * 31 + 10.
            return (year * 12 + month) * 31 + day;
        }
    }

    /**
     * The first and last day of a picked range.
     */
    public static class SelectedDays<K> implements Serializable {
        /**
         * Both ends are null until set; nothing here checks that first comes before last.
         */
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
