/*
 * Feeds applicant names to a dropdown as a BaseAdapter, one row for each FetchApplicantsData in
 * the list given to the constructor.
 */
package com.solravia.alt.intune.interviewFeedbackNew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.FetchApplicantsData;

import java.util.List;

public class CandidateAdapter extends BaseAdapter {
    List<FetchApplicantsData> candidates;
    LayoutInflater inflater;
    /**
     * Holder of the row being built; getView reassigns it on every call.
     */
    CandidateViewHolder holder;

    public CandidateAdapter(Context applicationContext, List<FetchApplicantsData> candidateList) {
        this.candidates = candidateList;
        this.inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.candidates.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, boxed, not the candidate; callers that need the candidate
        // must index the list.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates drop_down_item_candidate only when no view is offered for reuse, and keeps its
     * holder in the tag. A reused row gets the new name only when candidateName is non-null.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            this.holder = new CandidateViewHolder();
            view = this.inflater.inflate(R.layout.drop_down_item_candidate, null);
            this.holder.nameText = (TextView) view.findViewById(R.id.candidateName);

            view.setTag(this.holder);
        } else {
            this.holder = (CandidateViewHolder) view.getTag();
        }
        if (this.candidates.get(position).candidateName != null) {
            this.holder.nameText.setText(this.candidates.get(position).candidateName);
        }
        return view;
    }

    private class CandidateViewHolder {
        private TextView nameText;

        private CandidateViewHolder() {
        }
    }
}
