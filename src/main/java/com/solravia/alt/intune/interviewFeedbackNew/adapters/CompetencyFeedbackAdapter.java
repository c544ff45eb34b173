/*
 * Shows the competency ratings as collapsible cards, each with a nested RecyclerView of its
 * sections backed by a BillController. On bind, PreferenceStore values and the comments stored in
 * InterviewFeedbackStore's JSON decide whether a card is collapsed and how its header is coloured.
 * Clicks on the header or either icon read opencard again each time. Each click then hands the
 * card to CompetencyRatingFragment.toggleCardVisibility, shows the fill-details message from
 * InterviewFeedbackScreenNew, or collapses the card locally.
 */
package com.solravia.alt.intune.interviewFeedbackNew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.interviewFeedbackNew.fragments.CompetencyRatingFragment;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Competency cards, each holding a nested section list. Which card may open depends on PreferenceStore
 * opencard, a numeric string compared with the card index, and on doneCompetency being "1".
 */
public class CompetencyFeedbackAdapter extends RecyclerView.Adapter<CompetencyFeedbackAdapter.CompetencyViewHolder> {
    /**
     * One entry per card; the card's adapter position is also its index in the stored
     * competencyRating array.
     */
    private List<AdvanceFeedbackParser.CompetencyFeedbackRating> ratings;
    /**
     * Rebuilt in setupSections on every bind, so it refers only to the adapter of the card bound
     * last.
     */
    BillController sectionAdapter;
    public Context context;
    /**
     * Replaced on each bind like sectionAdapter; each nested list gets its own manager.
     */
    LinearLayoutManager layoutManager;



    public CompetencyFeedbackAdapter(List<AdvanceFeedbackParser.CompetencyFeedbackRating> competencyFeedbackRatingList, Context context) {
        this.ratings = competencyFeedbackRatingList;
        this.context = context;
    }

    public void onBindViewHolder(CompetencyViewHolder holder, final int position) {
        RelativeLayout cardLayout = holder.cardLayout;
        final TextView headerText = holder.headerText;
        TextView sectionText = holder.sectionText;
        final ImageView openIcon = holder.openIcon;
        final ImageView closedIcon = holder.closedIcon;
        // Looked up from this item's own view rather than from the holder's static field, which
        // holds whichever row was created last.
        RecyclerView sectionRecycler = (RecyclerView) holder.itemView.findViewById(R.id.recyclerview_competency_sections);
        TextView proceed = holder.proceed;
        final RelativeLayout sectionCard = holder.sectionCard;
        proceed.setTextColor(Color.parseColor("#ffffff"));
        headerText.setText(this.ratings.get(position).getDescription());
        // opencard must parse as an integer or this throws NumberFormatException. The card is
        // collapsed with a black header when opencard is "0" and this is the first card, or when
        // opencard equals the last index. The second test ignores position, so with 3 ratings and
        // opencard "2" every card is collapsed.
        if ((PreferenceStore.getOpencard(this.context).equals("0") && position == 0) || this.ratings.size() - 1 == Integer.valueOf(PreferenceStore.getOpencard(this.context)).intValue()) {
            openIcon.setVisibility(View.GONE);
            closedIcon.setVisibility(View.VISIBLE);
            sectionCard.setVisibility(View.GONE);

            headerText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        } else if (allCommentsFilled(position)) {
            headerText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        } else {
            headerText.setTextColor(ContextCompat.getColor(this.context, R.color.shadow_color));
        }
        // Also collapses the card when the competencies are done or opencard is not "0". This bind
        // never makes a section card visible itself.
        if (PreferenceStore.getDoneCompetency(this.context).equals("1") || !"0".equals(PreferenceStore.getOpencard(this.context))) {
            openIcon.setVisibility(View.GONE);
            closedIcon.setVisibility(View.VISIBLE);
            sectionCard.setVisibility(View.GONE);

        }
        // Each card gets a fresh nested adapter over its own sections, along with its parent
        // position.
        setupSections(sectionRecycler, this.ratings.get(position).getSections(), position);
        headerText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/OpenSans-Semibold.ttf"));
        // The icon shown tells whether the card is collapsed. A collapsed card opens through the
        // fragment only when its index is at most opencard. For example, with opencard 1, cards 0
        // and 1 open, while card 2 shows the fill-details message until doneCompetency is "1" and
        // after that just stays collapsed.
        headerText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int opencard = Integer.valueOf(PreferenceStore.getOpencard(CompetencyFeedbackAdapter.this.context)).intValue();
                if (closedIcon.isShown()) {
                    if (opencard >= position) {
                        headerText.setTextColor(ContextCompat.getColor(CompetencyFeedbackAdapter.this.context, R.color.black));
                        CompetencyRatingFragment.toggleCardVisibility(position);
                    } else if (!"1".equals(PreferenceStore.getDoneCompetency(CompetencyFeedbackAdapter.this.context))) {
                        InterviewFeedbackScreenNew.showFillDetailsMessage(CompetencyFeedbackAdapter.this.context);
                    } else {
                        openIcon.setVisibility(View.GONE);
                        closedIcon.setVisibility(View.VISIBLE);
                        sectionCard.setVisibility(View.GONE);

                    }
                } else if (openIcon.isShown()) {
                    // An open card that is the current opencard stays open and shows the message
                    // until doneCompetency is "1"; any other open card collapses.
                    if (opencard == position) {
                        if ("1".equals(PreferenceStore.getDoneCompetency(CompetencyFeedbackAdapter.this.context))) {
                            openIcon.setVisibility(View.GONE);
                            closedIcon.setVisibility(View.VISIBLE);
                            sectionCard.setVisibility(View.GONE);

                        } else if (opencard == position) {
                            InterviewFeedbackScreenNew.showFillDetailsMessage(CompetencyFeedbackAdapter.this.context);
                        }
                    } else {
                        openIcon.setVisibility(View.GONE);
                        closedIcon.setVisibility(View.VISIBLE);
                        sectionCard.setVisibility(View.GONE);

                    }
                }
            }
        });
        // Same rules as a click on a collapsed header, except the header colour is set after the
        // toggle.
        closedIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int opencard = Integer.valueOf(PreferenceStore.getOpencard(CompetencyFeedbackAdapter.this.context)).intValue();
                if (opencard >= position) {
                    CompetencyRatingFragment.toggleCardVisibility(position);
                    headerText.setTextColor(ContextCompat.getColor(CompetencyFeedbackAdapter.this.context, R.color.black));
                } else if (!"1".equals(PreferenceStore.getDoneCompetency(CompetencyFeedbackAdapter.this.context))) {
                    InterviewFeedbackScreenNew.showFillDetailsMessage(CompetencyFeedbackAdapter.this.context);
                } else {
                    openIcon.setVisibility(View.GONE);
                    closedIcon.setVisibility(View.VISIBLE);
                    sectionCard.setVisibility(View.GONE);

                }
            }
        });
        openIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // For the first card the done flag is not checked: while opencard is 0 it always
                // answers with the message, and otherwise it collapses.
                if (position == 0) {
                    if (Integer.valueOf(PreferenceStore.getOpencard(CompetencyFeedbackAdapter.this.context)).intValue() == position) {
                        InterviewFeedbackScreenNew.showFillDetailsMessage(CompetencyFeedbackAdapter.this.context);
                    } else {
                        openIcon.setVisibility(View.GONE);
                        closedIcon.setVisibility(View.VISIBLE);
                        sectionCard.setVisibility(View.GONE);

                    }
                } else if (Integer.valueOf(PreferenceStore.getOpencard(CompetencyFeedbackAdapter.this.context)).intValue() == position) {
                    // Other cards follow the open-header rule: the current opencard closes only
                    // when done, and the rest always collapse.
                    if ("1".equals(PreferenceStore.getDoneCompetency(CompetencyFeedbackAdapter.this.context))) {
                        openIcon.setVisibility(View.GONE);
                        closedIcon.setVisibility(View.VISIBLE);
                        sectionCard.setVisibility(View.GONE);

                    } else {
                        InterviewFeedbackScreenNew.showFillDetailsMessage(CompetencyFeedbackAdapter.this.context);
                    }
                } else {
                    openIcon.setVisibility(View.GONE);
                    closedIcon.setVisibility(View.VISIBLE);
                    sectionCard.setVisibility(View.GONE);

                }
            }
        });
    }

    public int getItemCount() {
        return this.ratings.size();
    }

    public CompetencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompetencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.competency_feedback_item, parent, false));
    }

    /**
     * Gives the nested list a new vertical LinearLayoutManager and BillController on every call.
     * setHasFixedSize tells RecyclerView that changes to its content will not change its own size.
     */
    public void setupSections(RecyclerView recyclerView, List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section> sectionList, int parentPosition) {
        recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.sectionAdapter = new BillController(sectionList, this.context, parentPosition);
        recyclerView.setAdapter(this.sectionAdapter);
    }

    public static class CompetencyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so all holders share it, and each new holder overwrites it with its own section
         * list.
         */
        public static RecyclerView sectionsRecycler;
        RelativeLayout cardLayout;
        TextView headerText;
        ImageView closedIcon;
        ImageView openIcon;


        TextView proceed;
        RelativeLayout sectionCard;
        TextView sectionText;

        public CompetencyViewHolder(View itemView) {
            super(itemView);
            this.cardLayout = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
            this.headerText = (TextView) itemView.findViewById(R.id.txt_competency_rating_header);
            this.sectionText = (TextView) itemView.findViewById(R.id.txt_competency_rating_section);
            this.openIcon = (ImageView) itemView.findViewById(R.id.iv_competency_card_open);
            this.closedIcon = (ImageView) itemView.findViewById(R.id.iv_competency_card_closed);
            sectionsRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerview_competency_sections);

            this.proceed = (TextView) itemView.findViewById(R.id.txt_cp_proceed);
            this.sectionCard = (RelativeLayout) itemView.findViewById(R.id.rl_cp_section_card);
        }
    }

    // True when every item in every section of the competency at position has a comment.
    private boolean allCommentsFilled(int position) {
        boolean fillAll = true;
        try {
            // Reads a fresh copy of the stored JSON; position indexes the competencyRating array,
            // so that array must line up with the ratings list.
            JSONArray compentencyRatingARY = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString()).getJSONArray("competencyRating");
            JSONArray sectionARY = compentencyRatingARY.getJSONObject(position).getJSONArray("sections");
            for (int k = 0; k < sectionARY.length(); k++) {
                JSONArray itemsARY = sectionARY.getJSONObject(k).getJSONArray("items");
                int j = 0;
                while (j < itemsARY.length()) {
                    // A JSON null comment reads back as "null" and counts as missing, as does a
                    // literal "null" string.
                    if ((itemsARY.getJSONObject(j).getString("comment") + "").equals("null")) {
                        fillAll = false;
                        Log.e("Alt_1", fillAll + "");
                        // Setting k to the length also ends the outer loop once the break leaves
                        // the inner one, so the first missing comment stops the scan.
                        k = sectionARY.length();
                        break;
                    }
                    j++;
                }
            }
        } catch (Exception e) {
            // A parse or index error is logged and fillAll keeps its value so far; for example, if
            // "competencyRating" is absent the method returns true.
            Log.e("Alt_co", e.getMessage());
        }
        Log.e("Alt_", fillAll + "");
        return fillAll;
    }
}
