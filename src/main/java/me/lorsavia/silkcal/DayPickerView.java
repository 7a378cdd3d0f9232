package me.lorsavia.silkcal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of month calendars; a tap on a day is reported to the controller given to
 * setController.
 */
public class DayPickerView extends RecyclerView {
    private SimpleMonthAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public DayPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        setVerticalScrollBarEnabled(false);
    }

    public void setController(DatePickerController controller) {
        // Each call builds a new adapter, which resets the selection to today and recomputes the
        // month range.
        adapter = new SimpleMonthAdapter(getContext(), controller);
        setAdapter(adapter);
        scrollToToday();
    }

    /**
     * Brings the current month to the top of the list.
     */
    public void scrollToToday() {
        // Before setController there is no adapter, so this call does nothing.
        if (adapter != null) {
            // An offset of 0 puts the top of today's month at the top of the list.
            layoutManager.scrollToPositionWithOffset(adapter.getTodayPosition(), 0);
        }
    }
}
