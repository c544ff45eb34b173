/*
 * Binds a list of timesheet dates into rows, splitting each display date string into a day part
 * and a month part, and highlights one selected row. The highlighted index lives in
 * selectedPosition, which both a row tap and setSelectedPosition change. Each change redraws every
 * row so the old highlight clears. A tap first reports the position and the adapter's TYPE to the
 * listener, then moves the highlight.
 */
package com.solravia.alt.intune.timesheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    /**
     * The list reference is kept as given and may be null; getItemCount treats null as zero rows.
     */
    private List<CreateTimeSheetData.TimeSheetDateData> dates;
    /**
     * Starts at 0, so the first date is highlighted before any tap. It is public and not checked
     * against the list size.
     */
    public int selectedPosition = 0;
    /**
     * Never read here except to pass it back unchanged to the listener on every tap.
     */
    TimsheetTaskAdapter.TYPE type;
    OnDateSelectedListener listener;

    public DateAdapter(Context context, List<CreateTimeSheetData.TimeSheetDateData> dates, TimsheetTaskAdapter.TYPE type, OnDateSelectedListener listener) {
        this.dates = dates;
        this.type = type;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        if (dates.get(position).displayDate != null) {
            // The day text is the whole string minus its last four characters. For a 10-character
            // string this is characters 0 to 5. A string shorter than four characters makes
            // substring throw.
            holder.dayText.setText(dates.get(position).displayDate.substring(0, dates.get(position).displayDate.length() - 4));
            // The month text is the three characters from length-4 up to length-2, so the final
            // character is dropped. For a 10-character string this is characters 6 to 8.
            holder.monthText.setText(dates.get(position).displayDate.substring((dates.get(position).displayDate.length() - 4), (dates.get(position).displayDate.length() - 1)) + "");
        }
        // The background is set on every bind because holders are recycled and would otherwise
        // keep another row's highlight.
        if (selectedPosition == position) {
            holder.container.setBackgroundResource(R.drawable.count_background);
        } else {
            holder.container.setBackgroundResource(R.drawable.count_background_gray);
        }
    }

    @Override
    public int getItemCount() {
        return dates != null ? dates.size() : 0;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_timesheet_days_items, parent, false);
        DateAdapter.DateViewHolder viewHolder = new DateAdapter.DateViewHolder(v);
        return viewHolder;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView dayText, monthText;
        protected RelativeLayout container;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.dayText = (AltTextView) itemView.findViewById(R.id.days);
            this.container = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
            this.monthText = (AltTextView) itemView.findViewById(R.id.months);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before selectedPosition changes, so anything it reads from
                    // this adapter still shows the previous selection.
                    listener.onDateSelected(getAdapterPosition(), type);
                    selectedPosition = getAdapterPosition();
                    // The whole list is redrawn because the previously highlighted row must lose
                    // its background, and its index is not kept separately.
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Moves the highlight from code without calling the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int position, TimsheetTaskAdapter.TYPE type);
    }

}
