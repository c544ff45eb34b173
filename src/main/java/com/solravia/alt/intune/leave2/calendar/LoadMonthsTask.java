/*
 * Creates 20 more months of calendar data on a background thread and then adds them to the month
 * adapter on the main thread. Depending on the direction, it steps forward or back from a given
 * month. Months before the start are put at the front, so the adapter's list stays in order from
 * oldest to newest.
 */
package com.solravia.alt.intune.leave2.calendar;

import android.os.AsyncTask;

import com.solravia.alt.intune.leave2.calendar.adapter.MonthAdapter;
import com.solravia.alt.intune.leave2.calendar.model.MonthData;
import com.solravia.alt.intune.leave2.calendar.settings.CalendarConfig;
import com.solravia.alt.intune.leave2.calendar.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoadMonthsTask extends AsyncTask<LoadMonthsTask.Params, Void, List<MonthData>> {
    /**
     * Copied from Params in doInBackground and read again in onPostExecute, which AsyncTask runs
     * on the main thread after the background work ends.
     */
    private boolean ascending;
    private MonthAdapter adapter;
    private int insertCount;

    @Override
    protected List<MonthData> doInBackground(Params... paramsArray) {
        // Only the first Params is used; any others are ignored.
        Params params = paramsArray[0];
        MonthData startMonth = params.startMonth;
        ascending = params.ascending;
        CalendarConfig config = params.config;
        adapter = params.adapter;
        insertCount = params.count;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startMonth.getFirstDay().getCalendar().getTime());
        List<MonthData> monthDataList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            if (isCancelled()) {
                break;
            }
            // Stepping before creating means the start month itself is never repeated: the batch
            // begins one month after it, or one month before it.
            calendar.add(Calendar.MONTH, ascending ? 1 : -1);
            MonthData monthData = CalendarUtils.createMonth(calendar.getTime(), config);
            if (ascending) {
                monthDataList.add(monthData);
            } else {
                // Each earlier month is inserted at index 0, so, counting back from a start month,
                // the finished list still runs oldest first.
                monthDataList.add(0, monthData);
            }
        }
        return monthDataList;
    }

    @Override
    protected void onPostExecute(List<MonthData> monthDataList) {
        // If the task is cancelled, AsyncTask calls onCancelled instead of this method, so a
        // partial list never reaches the adapter.
        if (!monthDataList.isEmpty()) {
            if (ascending) {
                adapter.getMonths().addAll(monthDataList);
                // The notification starts where the new months begin. For example, 12 existing
                // months plus 20 new ones gives 32 in total, so the range starts at 12.
                adapter.notifyItemRangeInserted(adapter.getMonths().size() - monthDataList.size(), insertCount);
            } else {
                adapter.getMonths().addAll(0, monthDataList);
                // Prepending moves every existing month back, so the inserted range starts at
                // position 0.
                adapter.notifyItemRangeInserted(0, insertCount);
            }
        }
    }

    /**
     * Carries the inputs for one run: the direction, the month to step from, the settings used to
     * build each month, the adapter to fill, and the count passed to the insert notification.
     */
    public static class Params {
        private final boolean ascending;
        private final CalendarConfig config;
        private final MonthData startMonth;
        private final MonthAdapter adapter;
        private final int count;

        public Params(boolean ascending, MonthData startMonth, CalendarConfig config, MonthAdapter adapter, int count) {
            this.ascending = ascending;
            this.startMonth = startMonth;
            this.config = config;
            this.adapter = adapter;
            this.count = count;
        }
    }
}
