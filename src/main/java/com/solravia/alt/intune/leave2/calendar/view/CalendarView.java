/*
 * Shows months in a RecyclerView: it starts with twelve months built from the current one when the
 * view is created, and starts a LoadMonthsTask once scrolling nears the last loaded month. Taps
 * arrive through onDayClicked, which changes the selected flags on the DayData objects in the
 * months list according to selectionType. It then redraws the adapter, gathers every selected day
 * across all months, sorts them and hands them to the listener. rangeStart is non-null only
 * between the two taps of a range.
 */
package com.solravia.alt.intune.leave2.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.leave2.calendar.LoadMonthsTask;
import com.solravia.alt.intune.leave2.calendar.adapter.MonthAdapter;
import com.solravia.alt.intune.leave2.calendar.listeners.OnDaySelectedListener;
import com.solravia.alt.intune.leave2.calendar.model.DayData;
import com.solravia.alt.intune.leave2.calendar.model.MonthData;
import com.solravia.alt.intune.leave2.calendar.settings.CalendarConfig;
import com.solravia.alt.intune.leave2.calendar.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A scrolling list of months from the current one on, loading more as the end comes into view.
 * Selection types: 0 one day, 1 any days, 2 a range (first tap its start, second its end),
 * 3 none. Each change is reported to the OnDaySelectedListener with the selected days in order.
 */
public class CalendarView extends RecyclerView implements MonthAdapter.OnDayClickListener {

    private static final int MONTHS_AHEAD = 12;
    /**
     * Built with the default constructor, so weeks start on Sunday.
     */
    private final CalendarConfig config = new CalendarConfig();
    private final List<MonthData> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter(months, this);
    private final LinearLayoutManager layoutManager;
    private OnDaySelectedListener listener;
    private int selectionType = 0;
    /**
     * The day of the first tap of a range, waiting for the second; null when no range is half
     * chosen.
     */
    private DayData rangeStart;
    /**
     * The most recent month-loading task, kept so a new one starts only when none has been started
     * or the last one has finished.
     */
    private LoadMonthsTask loading;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        // createMonth moves each date to day 1 itself, so starting from any day of the current
        // month yields the same twelve months.
        Calendar month = Calendar.getInstance();
        for (int i = 0; i < MONTHS_AHEAD; i++) {
            months.add(CalendarUtils.createMonth(month.getTime(), config));
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With the first twelve months at positions 0 to 11, loading starts once position
                // 10 or later is the last visible item.
                if (layoutManager.findLastVisibleItemPosition() >= months.size() - 2
                        && (loading == null || loading.getStatus() == android.os.AsyncTask.Status.FINISHED)) {
                    loading = new LoadMonthsTask();
                    loading.execute(new LoadMonthsTask.Params(true, months.get(months.size() - 1), config, adapter, 20));
                }
            }
        });
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Switching mode drops the old selection and any half-chosen range, so days chosen under one
     * mode never carry into another.
     */
    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
        clearSelections();
    }

    public void setCalendarOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    /**
     * Also drops a half-chosen range and redraws every month, but does not call the listener.
     */
    public void clearSelections() {
        for (MonthData month : months) {
            for (DayData day : month.getDays()) day.setSelected(false);
        }
        rangeStart = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDayClicked(DayData day) {
        // Values other than 0, 1 and 2 return at default, leaving selections, adapter and listener
        // untouched.
        switch (selectionType) {
            case 0:
                clearSelections();
                day.setSelected(true);
                break;
            case 1:
                day.setSelected(!day.isSelected());
                break;
            case 2:
                // A first tap clears earlier selections and marks only the start day; the listener
                // still receives that single day below.
                if (rangeStart == null) {
                    clearSelections();
                    rangeStart = day;
                    day.setSelected(true);
                } else {
                    // Orders the two taps with DayData's compareTo, so either tap order works.
                    // Starting on the 10th and then tapping the 5th gives first = 5th and last =
                    // 10th, and every loaded day from the 5th to the 10th inclusive is marked.
                    // Tapping the start day again gives a one-day range.
                    DayData first = rangeStart.compareTo(day) <= 0 ? rangeStart : day;
                    DayData last = first == day ? rangeStart : day;
                    for (MonthData month : months) {
                        for (DayData d : month.getDays()) {
                            if (d.compareTo(first) >= 0 && d.compareTo(last) <= 0) d.setSelected(true);
                        }
                    }
                    // The range is complete, so the next tap begins a new one.
                    rangeStart = null;
                }
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
        // The list is rebuilt from all loaded months on each tap, so it matches the flags exactly,
        // including days just cleared.
        List<DayData> selected = new ArrayList<>();
        for (MonthData month : months) {
            for (DayData d : month.getDays()) if (d.isSelected()) selected.add(d);
        }
        Collections.sort(selected);
        if (listener != null) listener.onDaysSelected(selected);
    }
}
