/*
 * Shows one row per competency with five star buttons and a comment box, and records each row's
 * score and trimmed comment in a ratings list that is index-aligned with the competency list. The
 * ratings list is shared with the caller. onBindViewHolder creates its entries as rows are first
 * bound, so entries exist only up to the furthest row shown. A star tap stores the score in its
 * row's entry, updates selectedScore and passes the score to the rating listener. setResponses and
 * clearRatings empty the ratings list, and later binds create fresh blank entries.
 */
package com.solravia.alt.intune.feedback.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AttrRatingList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GiveFeedbackValuesResponse;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;

public class FeedbackValuesAdapter extends RecyclerView.Adapter<FeedbackValuesAdapter.FeedbackValueViewHolder> {

    /**
     * The competencies, one per row; setResponses refills this same list.
     */
    private final ArrayList<GiveFeedbackValuesResponse> responses;
    /**
     * Holds the last star value tapped in any row, not a per-row score; per-row scores live in
     * ratings.
     */
    public int selectedScore = 0;
    /**
     * Entry i belongs to row i. Only onBindViewHolder adds entries.
     */
    private ArrayList<AttrRatingList> ratings;
    /**
     * The last comment typed in any row; each row's own comment is kept in its ratings entry.
     */
    private String commentText = "";

    public FeedbackValuesAdapter(ArrayList<GiveFeedbackValuesResponse> responses, ArrayList<AttrRatingList> ratings) {
        this.responses = responses;
        this.ratings = ratings;
    }

    @NonNull
    @Override
    public FeedbackValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_feedback_values, parent, false);
        return new FeedbackValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedbackValueViewHolder holder, int position) {
        // Copied into a final local for the click and text handlers, which keep using this bind's
        // position until the holder is bound again.
        final int itemPosition = position;
        final GiveFeedbackValuesResponse response = responses.get(position);
        // Blank entries (empty text, score 0) named after each competency are appended up to this
        // row's position. The handlers below find entries by row position.
        while (ratings.size() <= position) {
            // Example: ratings has 2 entries and row 4 is bound. Entries for rows 2, 3 and 4 are
            // added, each named from responses at its own index, and the loop stops at size 5.
            ratings.add(new AttrRatingList("", 0, null, responses.get(ratings.size()).getCompetencey_name()));
        }

        holder.titleView.setText(response.getCompetencey_name());

        // A recycled holder keeps the previous row's star backgrounds, so all five are set from
        // this row's stored score here.
        int storedScore = ratings.get(position).getGive_feedback_score();
        holder.starButton1.setBackgroundResource(storedScore >= 1 ? R.drawable.ic_star_change : R.drawable.ic_star_rating);
        holder.starButton2.setBackgroundResource(storedScore >= 2 ? R.drawable.ic_star_change : R.drawable.ic_star_rating);
        holder.starButton3.setBackgroundResource(storedScore >= 3 ? R.drawable.ic_star_change : R.drawable.ic_star_rating);
        holder.starButton4.setBackgroundResource(storedScore >= 4 ? R.drawable.ic_star_change : R.drawable.ic_star_rating);
        holder.starButton5.setBackgroundResource(storedScore >= 5 ? R.drawable.ic_star_change : R.drawable.ic_star_rating);

        // Each star's handler lights the stars up to and including its own and dims the rest,
        // which matches the >= test used when binding.
        holder.starButton1.setOnClickListener(view -> {
            holder.starButton1.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton2.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton3.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton4.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton5.setBackgroundResource(R.drawable.ic_star_rating);
            selectedScore = 1;
            // Stored in this row's entry so the score survives scrolling and rebinding.
            ratings.get(itemPosition).setGive_feedback_score(selectedScore);
            // No null check is made here, so setRatingListener must be called before any star can
            // be tapped.
            ratingListener.onRatingSelected(selectedScore);
        });
        holder.starButton2.setOnClickListener(view -> {
            holder.starButton1.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton2.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton3.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton4.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton5.setBackgroundResource(R.drawable.ic_star_rating);
            selectedScore = 2;
            ratings.get(itemPosition).setGive_feedback_score(selectedScore);
            ratingListener.onRatingSelected(selectedScore);
        });
        holder.starButton3.setOnClickListener(view -> {
            holder.starButton1.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton2.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton3.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton4.setBackgroundResource(R.drawable.ic_star_rating);
            holder.starButton5.setBackgroundResource(R.drawable.ic_star_rating);
            selectedScore = 3;
            ratings.get(itemPosition).setGive_feedback_score(selectedScore);
            ratingListener.onRatingSelected(selectedScore);
        });
        holder.starButton4.setOnClickListener(view -> {
            holder.starButton1.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton2.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton3.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton4.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton5.setBackgroundResource(R.drawable.ic_star_rating);
            selectedScore = 4;
            ratings.get(itemPosition).setGive_feedback_score(selectedScore);
            ratingListener.onRatingSelected(selectedScore);
        });
        holder.starButton5.setOnClickListener(view -> {
            holder.starButton1.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton2.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton3.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton4.setBackgroundResource(R.drawable.ic_star_change);
            holder.starButton5.setBackgroundResource(R.drawable.ic_star_change);
            selectedScore = 5;
            ratings.get(itemPosition).setGive_feedback_score(selectedScore);
            ratingListener.onRatingSelected(selectedScore);
        });

        // setFilters replaces all of the box's filters with this single filter.
        holder.commentInput.setFilters(new InputFilter[]{specialCharFilter});


        // The previous watcher is removed first. Otherwise it would stay on the reused EditText
        // and keep writing into the previous row's entry.
        if (holder.commentWatcher != null)
            holder.commentInput.removeTextChangedListener(holder.commentWatcher);
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text is trimmed before it is stored, so deleting the whole comment stores "".
                commentText = holder.commentInput.getText().toString().trim();
                if (ratings != null)
                    ratings.get(itemPosition).setGive_feedback_text(commentText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.commentInput.addTextChangedListener(holder.commentWatcher);
        // The box shows this row's stored comment, set only once this row's watcher is in place,
        // so the previous bind's watcher never writes into another row's entry.
        holder.commentInput.setText(ratings.get(itemPosition).getGive_feedback_text());
        // A missing config gives an empty string, which leaves the box visible; only the exact
        // value NOT_REQUIRED hides it.
        String comments_mandatory = TemporaryStorageSingleton.INSTANCE.getFeedbackConfig() != null ? TemporaryStorageSingleton.INSTANCE.getFeedbackConfig().getIs_comments_mandatory() : "";
        if (comments_mandatory.equals("NOT_REQUIRED"))
            holder.commentInput.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count follows responses; ratings may be shorter until every row has been bound.
        return responses.size();
    }

    /**
     * Every entry is blanked before the list is cleared, so any other reference to those entry
     * objects sees score 0 and empty text. The rows are then redrawn, and binding creates new
     * blank entries.
     */
    public void clearRatings() {
        for (int i = 0; i < ratings.size(); i++) {
            ratings.get(i).setGive_feedback_text("");
            ratings.get(i).setGive_feedback_score(0);
        }
        ratings.clear();
        notifyDataSetChanged();
    }

    /**
     * Ratings are cleared with responses because entries are matched to rows by index; old entries
     * would otherwise carry old scores to new competencies. temp must not be the same list as
     * responses.
     */
    public void setResponses(List<GiveFeedbackValuesResponse> temp) {
        responses.clear();
        ratings.clear();
        responses.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Package-private; set through setRatingListener.
     */
    RatingListener ratingListener;


    public void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public interface RatingListener {
        void onRatingSelected(int score);
    }

    public static class FeedbackValueViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private EditText commentInput;
        private Button starButton1;
        private Button starButton2;
        private Button starButton3;
        private Button starButton4;
        private Button starButton5;
        /**
         * Kept so that the next bind of this holder can detach it before adding its own.
         */
        private TextWatcher commentWatcher;

        public FeedbackValueViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.feedbackValue);
            Button info = view.findViewById(R.id.info);
            commentInput = view.findViewById(R.id.tvComment);
            starButton1 = (Button) view.findViewById(R.id.star1);
            starButton2 = (Button) view.findViewById(R.id.star2);
            starButton3 = (Button) view.findViewById(R.id.star3);
            starButton4 = (Button) view.findViewById(R.id.star4);
            starButton5 = (Button) view.findViewById(R.id.star5);
            CardView cardSliderLayout = (CardView) view.findViewById(R.id.cardViewPr);
        }
    }

    /**
     * One filter shared by every row. Returning "" drops all of the inserted text and returning
     * null accepts it unchanged, so a paste that contains one blocked character is rejected whole.
     */
    public static InputFilter specialCharFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only the inserted range from start to end is checked; text already in the box is
            // not.
            for (int i = start; i < end; i++) {

                // SURROGATE matches either half of a character outside the basic plane, such as
                // most emoji, and OTHER_SYMBOL matches symbol characters such as many pictographs.
                int type = Character.getType(source.charAt(i));

                // The last test matches any character of the set, typed alone or inside pasted text.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || "~#^|*!<>{}[]".indexOf(source.charAt(i)) >= 0) {
                    return "";
                }
            }

            return null;
        }
    };

}
