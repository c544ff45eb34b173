/*
 * Builds each month's view in code, a bold title above a seven-column GridLayout, and on bind
 * fills the grid with blank cells up to the month's first weekday column, then one cell per day
 * showing its day of month and filled when selected. A tapped day cell hands its DayData to the
 * listener, and the grid reflects a changed selection only once the month is bound again.
 */
package com.solravia.alt.intune.leave2.calendar.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.leave2.calendar.model.DayData;
import com.solravia.alt.intune.leave2.calendar.model.MonthData;
import com.solravia.alt.intune.leave2.calendar.view.customviews.SquareMeasureView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The calendar's months, each its name over a seven-column grid of days. A tapped day goes to the
 * listener; selected days are drawn filled.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    public interface OnDayClickListener {
        void onDayClicked(DayData day);
    }

    private static final int SELECTED = 0xFF1E5AA8;
    private final List<MonthData> months;
    private final OnDayClickListener listener;

    public MonthAdapter(List<MonthData> months, OnDayClickListener listener) {
        this.months = months;
        this.listener = listener;
    }

    /**
     * Returns the list the adapter itself draws from, so changes made through it appear only after
     * a notify call.
     */
    public List<MonthData> getMonths() {
        return months;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTypeface(null, Typeface.BOLD);
        title.setPadding(16, 16, 16, 8);
        GridLayout grid = new GridLayout(parent.getContext());
        grid.setColumnCount(7);
        layout.addView(title);
        layout.addView(grid);
        return new MonthViewHolder(layout, title, grid);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthData month = months.get(position);
        // Formats the first day's calendar in the device's default locale; getFirstDay needs the
        // month to hold at least one day.
        holder.title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getFirstDay().getCalendar().getTime()));
        // Clearing first is needed because holders are recycled; without it a reused grid would
        // keep the previous month's cells ahead of the new ones.
        holder.grid.removeAllViews();
        // Each blank cell shifts day 1 right by one column: a first day column of 3 puts three
        // blanks before it, so day 1 lands in the fourth column and later days wrap every seven
        // cells.
        for (int i = 0; i < month.getFirstDayColumn(); i++) {
            holder.grid.addView(cell(holder.grid, null));
        }
        for (DayData day : month.getDays()) {
            holder.grid.addView(cell(holder.grid, day));
        }
    }

    private View cell(GridLayout grid, DayData day) {
        SquareMeasureView cell = new SquareMeasureView(grid.getContext());
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Width 0 with a column weight of 1 makes the seven columns split the grid's width evenly
        // instead of sizing to their text.
        params.width = 0;
        cell.setLayoutParams(params);
        cell.setGravity(Gravity.CENTER);
        if (day != null) {
            cell.setText(String.valueOf(day.getCalendar().get(Calendar.DAY_OF_MONTH)));
            cell.setBackgroundColor(day.isSelected() ? SELECTED : Color.TRANSPARENT);
            cell.setTextColor(day.isSelected() ? Color.WHITE : Color.BLACK);
            cell.setOnClickListener(v -> listener.onDayClicked(day));
        }
        return cell;
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final GridLayout grid;

        MonthViewHolder(View itemView, TextView title, GridLayout grid) {
            super(itemView);
            this.title = title;
            this.grid = grid;
        }
    }
}
