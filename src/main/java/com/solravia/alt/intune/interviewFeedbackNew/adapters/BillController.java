/*
 * Shows the sections of one competency as cards in a list, each with an optional title, a nested
 * list of rated items and, on the last card only, an action button. onBindViewHolder fills a card,
 * hands that section's items to setupNestedRecycler, which attaches a new
 * ExpenseCategoryController, and asks updateCardText to pick the button's Proceed, Done or Update
 * label from the JSON held by InterviewFeedbackStore. Label text comes from the shared
 * InterviewFeedbackScreenNew.responseData when it has a value, else from an English default. A
 * button press validates the competency, records progress in PreferenceStore and
 * InterviewFeedbackScreenNew.stepCount, then calls CompetencyRatingFragment.collapseAndOpenNext.
 */
package com.solravia.alt.intune.interviewFeedbackNew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.fragments.CompetencyRatingFragment;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each list position maps directly to one entry of the section list passed in, so the card count
 * equals that list's size.
 */
public class BillController extends RecyclerView.Adapter<BillController.SectionViewHolder> {
    private List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section> sections;
    public Context context;
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView proceedView;
        /**
         * Static, so all holders share this one field and each constructor overwrites it;
         * onBindViewHolder instead looks the nested list up in the holder's own item view.
         */
        public  static RecyclerView itemsRecycler;
        public SectionViewHolder(View view) {
            super(view);
            titleView=(TextView) view.findViewById(R.id.txt_competency_rating_first_section);
            itemsRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_competency_first_sections);
            proceedView=(TextView)view.findViewById(R.id.txt_cp__first_rating_proceed);
        }
    }

    /**
     * Index of the competency these sections belong to; it is used for validation, as
     * competencyPosition in updateCardText, and in collapseAndOpenNext.
     */
    public int step;
    public BillController(List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section> billSectionList,
                          Context mContext,int step) {
        sections = billSectionList;
        context=mContext;
        this.step=step;
    }
    LinearLayoutManager layoutManager;
    public ResponseDataItem responseData;
    @Override
    public void onBindViewHolder(final SectionViewHolder holder, final int position) {
        // Read again on every bind, so the label getters see the current shared response data and
        // fall back to English when it is null.
        responseData = InterviewFeedbackScreenNew.responseData;
        TextView title =holder.titleView;
        final TextView proceedText=holder.proceedView;
        RecyclerView itemsRecycle = (RecyclerView) holder.itemView.findViewById(R.id.recyclerview_competency_first_sections);
        Typeface fontSemiBold = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
        title.setTypeface(fontSemiBold);

        // The value is compared with the exact string "true"; any other value hides the title.
        if(sections.get(position).getShowSectionName().equals("true")){
            title.setText( sections.get(position).getSectionName());
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.GONE);
        }
        // Only the last section's card shows the button; with three sections, only position 2 gets
        // it.
        if(position==sections.size()-1){

            proceedText.setVisibility(View.VISIBLE);
        }else{
            proceedText.setVisibility(View.GONE);
        }
        // Every call passes the items of this card's own section, and each call replaces the
        // nested adapter, so the result equals a single call; with sections of 2 and 3 items it
        // runs five times.
        for (int i = 0; i < sections.size(); i++) {
            for (int j = 0; j < sections.get(i).getItems().size(); j++) {
                setupNestedRecycler(itemsRecycle, sections.get(position).getItems());
            }

        }
        // The label must be set before any click, because the listener compares the visible text
        // with getDoneLabel to decide whether this press finishes the competency.
        updateCardText(position,step,proceedText);
        updateCardText(position,step,proceedText);
        proceedText.setTextColor(Color.parseColor("#ffffff"));
        proceedText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The stored open-card counter is read and incremented up front; Integer.valueOf
                // throws if the stored string is not a number.
                String step1 = PreferenceStore.getOpencard(context);
                int i = Integer.valueOf(step1);
                i++;

                // On failed validation nothing is stored and a mandatory-fields toast is shown,
                // using the translated text when present.
                if(CompetencyRatingFragment.validateCompetencySections(step)) {

                    // Pressing while the button reads Done sets the done flag to "1"; from then on
                    // the counter and stepCount stay put. Example: on a Proceed card with counter
                    // "2", a valid press stores "3" and raises stepCount by one.
                    if(proceedText.getText().toString().equals(getDoneLabel())){
                        PreferenceStore.setDoneCompetency(context, "1");
                    }
                    if(!"1".equals(PreferenceStore.getDoneCompetency(context))) {
                        PreferenceStore.setOpencard(context, i + "");
                    }
                    if(!"1".equals(PreferenceStore.getDoneCompetency(context))) {
                        InterviewFeedbackScreenNew.stepCount++;
                    }
                    // Runs after every successful validation, whether the press proceeds, finishes
                    // or updates.
                    CompetencyRatingFragment.collapseAndOpenNext(position, step, context);
                } else {
                    if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getMandatoryFilde()!=null) {
                        AppUtils2.showToast(context, responseData.getInterviewFeedbackScreen().getMandatoryFilde());
                    } else {
                        AppUtils2.showToast(context, context.getString(R.string.mandatory_filde));
                    }
                }

            }
        });


    }
    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Each of the three label getters returns the translated text only when every link of the
     * responseData chain is non-null, otherwise its English default; the Done text must match what
     * updateCardText set for the click check to work.
     */
    public String getDoneLabel() {
        String doneLabel = "Done";
        if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getInterviewFeedbackDoneCard()!=null){
            doneLabel = responseData.getInterviewFeedbackScreen().getInterviewFeedbackDoneCard();
        }
        return doneLabel;
    }

    public String getProceedLabel() {
        String proceedLabel = "Proceed";
        if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData.getInterviewFeedbackScreen().getInterviewFeedbackProceedCard()!=null){
            proceedLabel = responseData.getInterviewFeedbackScreen().getInterviewFeedbackProceedCard();
        }
        return proceedLabel;
    }

    public String getUpdateLabel() {
        String updateLabel = "Update";
        if(responseData!=null&&responseData.getInterviewFeedbackScreen()!=null&&responseData
        .getInterviewFeedbackScreen().getInterviewFeedbackUpdateCard()!=null){
            updateLabel = responseData.getInterviewFeedbackScreen().getInterviewFeedbackUpdateCard();
        }
        return updateLabel;
    }

    /**
     * Every card inflates the same layout; viewType is not used.
     */
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.competency_rating_first_section_item,parent,false);
        return new SectionViewHolder(view);
    }

    ExpenseCategoryController itemsAdapter;

    /**
     * Each call builds a new layout manager and adapter and installs them, so the layoutManager
     * and itemsAdapter fields only keep the most recent ones.
     */
    public void setupNestedRecycler(RecyclerView itemRecyclerView,
                                    List<AdvanceFeedbackParser.CompetencyFeedbackRating.Section.Items> items) {
        itemRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        itemRecyclerView.setLayoutManager(layoutManager);
        itemRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        itemsAdapter = new ExpenseCategoryController(items, context);
        itemRecyclerView.setAdapter(itemsAdapter);
    }

    // Chooses the card button label (Proceed / Done / Update) from the stored feedback JSON.
    public void updateCardText(int position, final int competencyPosition,
                               final TextView proceedText) {
        try {
            // The store is serialised and parsed again so it can be walked as
            // competencyRating[step].sections[position].items[j]; a missing key, an index out of
            // range or a parse error throws, and the empty catch leaves the button text as it was.
            JSONObject json = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            JSONArray mJsonArray = json.getJSONArray("competencyRating");
            // Only the last section of the last competency can read Done or Update from position
            // alone; every other card uses the per-item comment rule.
            if (competencyPosition == (mJsonArray.length()-1)) {
                JSONArray jsonArray = mJsonArray.getJSONObject(competencyPosition).getJSONArray
                        ("sections");


                if (position == (jsonArray.length()-1)) {


                    JSONArray jsonArray1 = jsonArray.getJSONObject(position).getJSONArray("items");
                    // Each pass overwrites the text, so only the final pass counts, and that is
                    // always the last-item branch: with at least one item the label is Done, or
                    // Update once the done flag is "1"; with zero items the text is left
                    // untouched.
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        if(j==jsonArray1.length()-1) {

                            if (PreferenceStore.getDoneCompetency(context).equals("1")) {
                                proceedText.setText(getUpdateLabel());
                            } else {
                                proceedText.setText(getDoneLabel());

                            }

                        }  else {
                            JSONObject jsonobject = (JSONObject) jsonArray1.get(j);
                            // getString gives "null" for a JSON null comment and throws for a
                            // missing key; an item without a comment shows Proceed, and one with a
                            // comment shows Update only after the done flag is "1".
                            if ((jsonobject.getString("comment") + "").equals("null")) {
                                proceedText.setText(getProceedLabel());
                            } else {
                                if (PreferenceStore.getDoneCompetency(context).equals("1")) {
                                    proceedText.setText(getUpdateLabel());
                                } else {
                                    proceedText.setText(getProceedLabel());
                                }
                            }
                        }

                    }
                } else {

                    // Each pass overwrites the text, so the last item's comment decides: comments
                    // ["x", null] give Proceed, and ["x", "y"] give Update when the done flag is
                    // "1".
                    JSONArray jsonArray1 = jsonArray.getJSONObject(position).getJSONArray("items");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonobject = (JSONObject) jsonArray1.get(j);
                        if ((jsonobject.getString("comment") + "").equals("null")) {
                            proceedText.setText(getProceedLabel());
                        } else {
                            if (PreferenceStore.getDoneCompetency(context).equals("1")) {
                                proceedText.setText(getUpdateLabel());
                            } else {
                                proceedText.setText(getProceedLabel());
                            }
                        }
                    }
                }
            }
            else {

                // For any competency but the last, the section at this position is looked up
                // directly and the same last-item-wins rule applies.
                JSONArray jsonArray = mJsonArray.getJSONObject(competencyPosition).getJSONArray
                        ("sections").getJSONObject(position).getJSONArray("items");

                for(int j=0;j<jsonArray.length();j++){


                    JSONObject jsonobject=(JSONObject)jsonArray.get(j);

                    if((jsonobject.getString("comment")+"").equals("null")){
                        proceedText.setText(getProceedLabel());
                    } else {

                        if (PreferenceStore.getDoneCompetency(context).equals("1")) {

                            proceedText.setText(getUpdateLabel());

                        } else {
                            proceedText.setText(getProceedLabel());

                        }
                    }
                }

            }
        } catch (Exception ex) {

        }

    }


}
