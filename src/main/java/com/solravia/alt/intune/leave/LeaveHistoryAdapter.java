/*
 * Binds leave history records to RecyclerView rows showing date range, status, type with reason,
 * and day count. A tap on a row opens a withdraw or revert dialog, depending on the record's
 * status text and flags. The dialogs receive the BaseActivity given to the constructor and the
 * tapped record.
 */
package com.solravia.alt.intune.leave;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.WithdrawDialog;
import com.solravia.alt.intune.commonui.WithdrawLeaveDialog;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveHistoryData;

import java.util.List;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.LeaveHistoryHolder> {
    private List<LeaveHistoryData> histories;
private  BaseActivity activity;
    public LeaveHistoryAdapter(BaseActivity activity, List<LeaveHistoryData> histories, Fragment fragment) {
        this.activity=activity;
        this.histories = histories;
    }

    @Override
    public void onBindViewHolder(LeaveHistoryHolder vh, final int pos) {

        // The range reads "start to end", and only the start date decides whether the line is
        // filled.
        if (histories.get(pos).myLeaveStartDate != null)
            vh.datesView.setText(histories.get(pos).myLeaveStartDate + " to " + histories.get(pos).myLeaveEndDate);

        if (histories.get(pos).myLeaveStatus != null) {
            vh.statusView.setText(histories.get(pos).myLeaveStatus);
            // A status starting with "Approved" (case-sensitive) uses new_leave_approved; any
            // other status is red.
            if (histories.get(pos).myLeaveStatus.startsWith("Approved"))
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.new_leave_approved));
            else
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.red));
        }

        if (histories.get(pos).myLeaveReason != null) {
            // With a type present the line reads "type | reason".
            if(histories.get(pos).myLeaveType != null)
                vh.reasonView.setText(histories.get(pos).myLeaveType + " | " + histories.get(pos).myLeaveReason);
            else
                vh.reasonView.setText(histories.get(pos).myLeaveType);
        }

        if (histories.get(pos).myLeaveDuration != null) {
            // The duration must parse as a float; only values above 1 read plural, so "1.5" gives
            // "1.5 Days" while "1" or "0.5" gives "1 Day " or "0.5 Day " with a trailing space.
            if (Float.parseFloat(histories.get(pos).myLeaveDuration) > 1)
                vh.durationView.setText(histories.get(pos).myLeaveDuration + " Days");
            else
                vh.durationView.setText(histories.get(pos).myLeaveDuration + " Day "); // singular days and no 's'
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return histories != null ? histories.size() : 0;
    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.leave_history_item, viewGroup, false);
        return new LeaveHistoryHolder(v);
    }

    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        protected AltTextView datesView;
        protected AltTextView durationView;
        protected AltTextView statusView;
        protected AltTextView reasonView;

        public LeaveHistoryHolder(View v) {
            super(v);
            datesView = (AltTextView) v.findViewById(R.id.dates);
            durationView = (AltTextView) v.findViewById(R.id.duration);
            statusView = (AltTextView) v.findViewById(R.id.status);
            reasonView = (AltTextView) v.findViewById(R.id.reason);

            // The click reads getAdapterPosition at tap time, so it acts on the record now bound
            // to that row.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Withdraw applies only when statusMessage equals "approved" ignoring case and
                    // withdrawButtonRendered is set; statusMessage is a separate field from the
                    // myLeaveStatus shown in the row.
                    if(histories.get(getAdapterPosition()).statusMessage!= null && histories.get(getAdapterPosition()).statusMessage.equalsIgnoreCase("approved") && histories.get(getAdapterPosition()).withdrawButtonRendered) {
                        WithdrawDialog dialog = new WithdrawDialog(activity, histories.get(getAdapterPosition()), "Leave Withdraw");
                        dialog.show();
                    }
                    else
                    if(histories.get(getAdapterPosition()).statusMessage!= null && histories.get(getAdapterPosition()).statusMessage.equalsIgnoreCase("pending") && histories.get(getAdapterPosition()).revertButtonRendered) {
                        // Pending records with revertButtonRendered get the revert dialog instead;
                        // any other combination does nothing on tap.
                        WithdrawLeaveDialog dialog = new WithdrawLeaveDialog(activity, histories.get(getAdapterPosition()), "Leave Revert");
                        dialog.show();
                    }

                }
            });
        }
    }
}
