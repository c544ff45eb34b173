/*
 * Adapts a list of FeedbackCandidate objects for a drop-down with one candidate name per row,
 * reusing row views through a holder stored in each view's tag. getCount follows the list size,
 * but getItem and getItemId both return the position, so a caller that wants the candidate must
 * index the list it passed in.
 */
package com.solravia.alt.intune.interviewFeedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;

import java.util.List;

public class CandidateAdapter extends BaseAdapter {
    List<FeedbackCandidate> candidates;
    LayoutInflater inflater;
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it is only
     * meaningful within that call.
     */
    CandidateViewHolder viewHolder;

    public CandidateAdapter(Context context, List<FeedbackCandidate> mcandidates) {
        super();
        candidates = mcandidates;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return candidates.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            viewHolder = new CandidateViewHolder();
            view = inflater.inflate(R.layout.drop_down_item_candidate, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.candidateName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CandidateViewHolder) view.getTag();
        }
        // With a null name setText is skipped, so the row keeps whatever text it already had.
        if (candidates.get(i).candidateName != null)
            viewHolder.nameView.setText(candidates.get(i).candidateName);
        return view;
    }

    class CandidateViewHolder {
        private TextView nameView;
    }
}
