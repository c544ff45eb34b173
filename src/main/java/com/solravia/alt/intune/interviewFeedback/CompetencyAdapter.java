/*
 * Shows one row per CompetencyData with its competency name and a RatingBar, and writes each
 * change back into that item's rating field as a whole-number string. The list passed in is
 * therefore both the source and the result: after editing, its ratings hold the user's choices.
 * Row views are reused through a holder kept in each view's tag.
 */
package com.solravia.alt.intune.interviewFeedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.CompetencyData;

import java.util.List;

public class CompetencyAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * The adapter holds the caller's list itself, and the rating listener writes straight into
     * these objects.
     */
    private List<CompetencyData> competencies;
    CompetencyViewHolder viewHolder;

    public CompetencyAdapter(Context context, List<CompetencyData> mcompetencies) {
        super();
        competencies = mcompetencies;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return competencies.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            viewHolder = new CompetencyViewHolder();
            view = inflater.inflate(R.layout.competency_items, null);
            viewHolder.ratingBar = (RatingBar) view.findViewById(R.id.bars);
            viewHolder.softSkillView = (TextView) view.findViewById(R.id.softskills);

            view.setTag(viewHolder);
        } else {
            viewHolder = (CompetencyViewHolder) view.getTag();
        }
        if (competencies.get(position).competency != null)
            viewHolder.softSkillView.setText(competencies.get(position).competency.trim());
        String storedRating = competencies.get(position).rating;
        // Clears the listener before setRating, so restoring a recycled bar's value does not fire
        // the listener left from its previous position and overwrite that item's rating.
        viewHolder.ratingBar.setOnRatingBarChangeListener(null);
        // Blank or null ratings show as 0, and " 4 " shows 4. Any other non-numeric text makes
        // Float.parseFloat throw NumberFormatException.
        viewHolder.ratingBar.setRating(storedRating == null || storedRating.trim().isEmpty()
                ? 0f : Float.parseFloat(storedRating.trim()));


        // The new listener captures this row's position, so changes go to the item now shown.
        viewHolder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratings, boolean b) {
                // Truncates toward zero: a bar that reports 3.5 stores "3".
                int rating = (int) ratings;
                competencies.get(position).rating = rating + "";

            }
        });
        return view;
    }


    class CompetencyViewHolder {
        private TextView softSkillView;
        private RatingBar ratingBar;

    }


}
