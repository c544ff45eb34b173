/*
 * Provides the rows of a drop-down of leave reasons, showing each reason's text in a shared
 * drop_down_item layout.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveReasonData;

import java.util.List;

public class LeaveReasonAdapter extends BaseAdapter {

    List<LeaveReasonData> reasons;
    LayoutInflater inflater;
    /**
     * Each row's holder is stored as the view's tag. A recycled row gets its holder back from the
     * tag and skips findViewById.
     */
    ReasonViewHolder holder;
    public LeaveReasonAdapter(Context context, List<LeaveReasonData> reasons) {
        this.reasons = reasons;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null; it is read directly, so changes to the caller's list show up
        // on the next refresh.
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            holder = new ReasonViewHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            holder.textView = (AltTextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(holder);
        } else {
            holder = (ReasonViewHolder) convertView.getTag();
        }
        // The text is set on every call, because a recycled row still shows the text of the reason
        // it last displayed.
        holder.textView.setText(reasons.get(position).leaveReason);
        return convertView;
    }

    class ReasonViewHolder {
        private AltTextView textView;
    }
}
