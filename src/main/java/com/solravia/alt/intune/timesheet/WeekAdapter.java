/*
 * Shows one row per employee timesheet. Each row splits the start and end date strings into day,
 * month and year texts, and colors a status label by the status value. The two date captions come
 * from securityInfo when it supplies them. Tapping a row opens CreateNewTimesheetActivity with the
 * timesheet's id and its raw start and end strings as the extras "id", "start" and "end".
 */
package com.solravia.alt.intune.timesheet;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetData;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekViewHolder> {

    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    private List<TimeSheetData.EmployeeTimesheetTOList> timesheets;
    private FragmentActivity activity;
    private TimeSheetData.TimeSheetListSecurityTO securityInfo;

    public WeekAdapter(FragmentActivity context, List<TimeSheetData.EmployeeTimesheetTOList> timesheets, TimeSheetData.TimeSheetListSecurityTO securityInfo) {
        this.activity = context;
        this.timesheets = timesheets;
        this.securityInfo = securityInfo;
    }

    @Override
    public int getItemCount() {
        return timesheets.size();
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, int position) {
        if (timesheets.get(position).startDate != null) {
            // The string is split on spaces: token 0 is the month, the first two characters of
            // token 1 are the day, and the first four of token 2 are the year. This drops extra
            // characters, such as a trailing comma after the day. Fewer than three tokens, or a
            // token that is too short, makes this throw.
            String[] startDate = timesheets.get(position).startDate.split(" ");
            holder.startDayText.setText(startDate[1].substring(0, 2));
            holder.startMonthText.setText(startDate[0]);
            holder.startYearText.setText(startDate[2].substring(0, 4));
        }
        // Parsed the same way as the start date.
        if (timesheets.get(position).endDate != null) {
            String[] endDate = timesheets.get(position).endDate.split(" ");
            holder.endDayText.setText(endDate[1].substring(0, 2));
            holder.endMonthText.setText(endDate[0]);
            holder.endYearText.setText(endDate[2].substring(0, 4));
        }
        // The checks run in order and each match replaces the background, so the last matching
        // check wins. "Pending" is a case-sensitive substring test; the others ignore case. Any
        // other status shows no background.
        holder.statusText.setText("");
        // The text is blanked and the background cleared (resource 0) first, so a recycled row
        // whose status is null shows none of an earlier row's status.
        holder.statusText.setBackgroundResource(0);
        if (timesheets.get(position).status != null) {
            holder.statusText.setText(timesheets.get(position).status);
            if (timesheets.get(position).status.equalsIgnoreCase("saved")) {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelblue);
            }
            // A pending or a rejected status gets the same drawable.
            if (timesheets.get(position).status.contains("Pending")) {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgred);
            }
            if (timesheets.get(position).status.equalsIgnoreCase("approved")) {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgreen);
            }
            if (timesheets.get(position).status.equalsIgnoreCase("rejected")) {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgred);
            }
        }
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_week_item, parent, false);
        WeekAdapter.WeekViewHolder viewHolder = new WeekAdapter.WeekViewHolder(v);
        return viewHolder;
    }

    /**
     * The holder is its own click listener, registered on the container only.
     */
    public class WeekViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected AltTextView startDayText, startMonthText, startDateLabelText,
                startYearText, endDayText, endMonthText, endYearText, endDateLabelText;
        protected AltTextView statusText;
        protected RelativeLayout container;

        public WeekViewHolder(View itemView) {
            super(itemView);
            this.startDayText = (AltTextView) itemView.findViewById(R.id.start_day_item);
            this.startMonthText = (AltTextView) itemView.findViewById(R.id.start_month_item);
            this.startYearText = (AltTextView) itemView.findViewById(R.id.start_year_item);
            this.endDayText = (AltTextView) itemView.findViewById(R.id.end_day_item);
            this.endMonthText = (AltTextView) itemView.findViewById(R.id.end_month_item);
            this.endYearText = (AltTextView) itemView.findViewById(R.id.end_year_item);
            this.statusText = (AltTextView) itemView.findViewById(R.id.timesheet_status);
            this.container = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
            this.startDateLabelText = (AltTextView) itemView.findViewById(R.id.tvStartDateLbl);
            this.endDateLabelText = (AltTextView) itemView.findViewById(R.id.tvEndDateLbl);
            // The captions are set once per holder, not on each bind, so every row shows the same
            // labels.
            if (securityInfo != null && securityInfo.startDateLabel != null) {
                startDateLabelText.setText(securityInfo.startDateLabel);
            }
            if (securityInfo != null && securityInfo.endDateLabel != null) {
                endDateLabelText.setText(securityInfo.endDateLabel);
            }
            // Only taps on the container open the timesheet, not taps elsewhere in the item view.
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The extras carry the unsplit start and end strings, not the parts shown in the row.
            activity.startActivity(new Intent(activity, CreateNewTimesheetActivity.class).
                    putExtra("id", timesheets.get(getAdapterPosition()).employeeTimeSheetId)
                    .putExtra("start", timesheets.get(getAdapterPosition()).startDate)
                    .putExtra("end", timesheets.get(getAdapterPosition()).endDate));
        }

    }

}
