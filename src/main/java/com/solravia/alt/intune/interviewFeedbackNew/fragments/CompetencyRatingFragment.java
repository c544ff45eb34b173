/*
 * Shows competency cards, each holding sections of rated items, and gives the hosting screen
 * static helpers to validate, save, open, close and highlight those cards. Card data starts as
 * JSON in InterviewFeedbackStore. The list is first filled from
 * InterviewFeedbackScreenNew.parseAdvanceFeedback(), then rebuilt from a Gson parse of the store
 * on each load. The RecyclerView sits in a static field, and every static helper finds rows
 * through its layout manager by position. The helpers therefore need onCreateView() to have run,
 * and they only reach rows that are currently laid out. validateCompetencySections() is the one
 * helper that writes back to the store: it copies each passing item's comment and star rating into
 * the JSON.
 */
package com.solravia.alt.intune.interviewFeedbackNew.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.adapters.CompetencyFeedbackAdapter;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompetencyRatingFragment extends Fragment {

    /**
     * Static so the static helpers below can reach card rows. Each setupRecyclerView() call
     * replaces it, and it is null until the first call.
     */
    private static RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * List handed to the adapter; setupRecyclerView() and each load reassign it.
     */
    List<AdvanceFeedbackParser.CompetencyFeedbackRating> competencyRatings;
    private CompetencyFeedbackAdapter adapter;
    /**
     * Gate for populateCompetencyRatings(). setUserVisibleHint() and onResume() set it right
     * before each call.
     */
    private boolean shouldLoad;

    public CompetencyRatingFragment(){
    }

    public CompetencyRatingFragment(String json){
    }

    /**
     * Every card is checked, not just the first failure, and each failing card gets a red border.
     * A card fails when stepCount is 0 and there is more than one card, or when
     * stepCount is below the card index. Example: with 3 cards and
     * stepCount 1, only card 2 fails (1 < 2).
     */
    public static boolean validateCompetencyRatings(){
        boolean isValid=true;

        // Any exception, such as a null rating list, is swallowed and isValid is returned as it
        // stood. That value is true if the exception came before any card failed.
        try{
            for(int i=0;i<InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating().size();i++){
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                // A card that is not laid out has no view. It can still fail, but it gets no red
                // border.
                RelativeLayout relativeLayout = view == null ? null : view.findViewById(R.id.mainLayout);
                if((InterviewFeedbackScreenNew.stepCount == 0 && InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating().size() > 1)||InterviewFeedbackScreenNew.stepCount<i){
                    if (relativeLayout != null)
                        relativeLayout.setBackgroundResource(R.drawable.white_solid_red_border);
                    isValid=false;
                }
            }

        }catch (Exception exception){

        }
        return isValid;
    }


    /**
     * Reinstalls the layout manager and animator, then builds the adapter from the store's current
     * JSON so that saved comments and stars reappear. Skipped unless shouldLoad is set, and needs
     * recyclerView from setupRecyclerView().
     */
    private void populateCompetencyRatings(){
        if (shouldLoad) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            Gson gson = new Gson();
            AdvanceFeedbackParser competencyFeedbackRating = gson.fromJson(InterviewFeedbackStore.getInstance().toJsonString(), AdvanceFeedbackParser.class);

            competencyRatings = competencyFeedbackRating.getCompetencyRating();

            // The adapter is replaced only when the screen's parsed rating list is non-null;
            // otherwise the existing adapter stays.
            if(InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating()!=null) {
                //Setting the data to Recyclerview
                adapter = new CompetencyFeedbackAdapter(competencyRatings, getActivity());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Checks every item of every section in one card and returns false if any item fails. It walks
     * three nested lists: the card row holds a section RecyclerView, each section row holds an
     * item RecyclerView, and item rows are matched by index to the store's JSON items. An item
     * fails if it is not laid out, if it has a nonzero commentMinLength while its count error text
     * is shown, or if it is mandatory with a zero rating. Only passing items have their values
     * copied into the JSON.
     */
    public static boolean validateCompetencySections(int currentCompetencyCard){
        boolean isValidSection=true;

        RecyclerView sectionsRecyclerView;
        // These lookups are outside the try, so the card row and each of its section rows must be
        // laid out, or the call throws to the caller.
        View view = recyclerView.getLayoutManager().findViewByPosition(currentCompetencyCard);
        sectionsRecyclerView = view.findViewById(R.id.recyclerview_competency_sections);

        for(int j=0;j<InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating().get(currentCompetencyCard).getSections().size();j++){

            RecyclerView recyclerview_section_item;

            View viewSectionFirst = sectionsRecyclerView.getLayoutManager().findViewByPosition(j);

            recyclerview_section_item = viewSectionFirst.findViewById(R.id.recyclerview_competency_first_sections);

            TextView txt_cp_section_rating = null;
            RatingBar rb_cp_section_rating_bar = null;
            EditText edt_cp_section_write_comment = null;
            TextView txt_cp_section_count_word_error_message = null;

            try {
                // The store is read again for every section, so items saved by an earlier
                // section's setJson() are kept when later sections are written.
                JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
                JSONArray jsonCompetencyArray = jsonObject.getJSONArray("competencyRating");
                JSONObject competencyRatingObj = jsonCompetencyArray.getJSONObject(currentCompetencyCard);
                JSONArray jsonSectionArray = competencyRatingObj.getJSONArray("sections");
                JSONObject jsonSectionArray1 = jsonSectionArray.getJSONObject(j);
                JSONArray jsonArray = jsonSectionArray1.getJSONArray("items");
                for (int i =0; i < InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating().get(currentCompetencyCard).getSections().get(j).getItems().size(); i++) {
                    JSONObject jsonObjectItems = jsonArray.getJSONObject(i);
                    View viewSectionItem = recyclerview_section_item.getLayoutManager().findViewByPosition(i);
                    // An item row that is not laid out can't be read, so the item counts as
                    // invalid and its values are not saved.
                    if (viewSectionItem == null) {
                        isValidSection = false;
                        continue;
                    }
                    Log.e("TESTMY", jsonObjectItems.getString("competencyName"));

                    rb_cp_section_rating_bar = viewSectionItem.findViewById(R.id.rb_cp_section_rating_bar);
                    edt_cp_section_write_comment = viewSectionItem.findViewById(R.id.edt_cp_section_write_comment);
                    txt_cp_section_count_word_error_message = viewSectionItem.findViewById(R.id.txt_cp_section_count_word_error_message);
                    txt_cp_section_rating = viewSectionItem.findViewById(R.id.txt_cp_section_rating);
                    View cp_section_write_view = viewSectionItem.findViewById(R.id.cp_section_write_view);
                    // isShown() also requires every parent to be visible, so this branch depends
                    // on the count error text being on screen. The rating is checked here too, so
                    // both problems are marked at once.
                    if(jsonObjectItems.getInt("commentMinLength")!=0 && txt_cp_section_count_word_error_message.isShown()) {
                        Log.e("TESTMYC", jsonObjectItems.getString("competencyName"));
                        edt_cp_section_write_comment.setTextColor(Color.parseColor("#b00020"));
                        edt_cp_section_write_comment.setHintTextColor(Color.parseColor("#b00020"));
                        cp_section_write_view.setBackgroundColor(Color.parseColor("#b00020"));
                        isValidSection = false;
                        if (jsonObjectItems.getBoolean("mandatory") && rb_cp_section_rating_bar.getRating() == 0) {
                            txt_cp_section_rating.setText(requiredMarkText());
                            txt_cp_section_rating.setTextColor(Color.parseColor("#b00020"));
                            isValidSection = false;
                        }
                        else
                            txt_cp_section_rating.setTextColor(Color.parseColor("#99464040"));
                    }
                    else {
                        // With no comment error, a mandatory item fails only on a zero rating. An
                        // optional item with zero stars passes and is saved.
                        if (jsonObjectItems.getBoolean("mandatory") && rb_cp_section_rating_bar.getRating() == 0) {
                            txt_cp_section_rating.setText(requiredMarkText());
                            txt_cp_section_rating.setTextColor(Color.parseColor("#b00020"));
                            isValidSection = false;
                        }
                        else {
                            Log.e("TESTMY", edt_cp_section_write_comment.getText().toString());
                            // Example: an item with comment "Good" and rating 3.5 gets comment
                            // "Good" and starRating 3.5 in its JSON item.
                            jsonObjectItems.put("comment", edt_cp_section_write_comment.getText().toString());
                            jsonObjectItems.put("starRating", rb_cp_section_rating_bar.getRating());
                            txt_cp_section_rating.setTextColor(Color.parseColor("#99464040"));
                        }
                    }
                }
                // Saves this section's updates; this step is skipped when anything earlier in the
                // try throws.
                InterviewFeedbackStore.getInstance().setJson(jsonObject);
            } catch (Exception e) {
                Log.e("TESTMYRR", e.getMessage() + "");
            }

        }

        return isValidSection;
    }


    /**
     * Opens only the given card and closes every other laid-out card, using the store's card
     * count. Example: with 4 cards and currentCompetencyCard 2, card 2 shows its sections and open
     * icon, while cards 0, 1 and 3 collapse. Rows that are not laid out are skipped, and any error
     * is swallowed.
     */
    public static void toggleCardVisibility(int currentCompetencyCard){

        try {
            JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            JSONArray jsonCompetencyArray = jsonObject.getJSONArray("competencyRating");
            for(int i =0;i<jsonCompetencyArray.length();i++) {
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                if (view == null) continue;
                RelativeLayout relativeLayout = view.findViewById(R.id.mainLayout);
                RelativeLayout rl_cp_section_card = view.findViewById(R.id.rl_cp_section_card);


                ImageView iv_competency_card_open = view.findViewById(R.id.iv_competency_card_open);
                ImageView iv_competency_card_closed = view.findViewById(R.id.iv_competency_card_closed);

                if(currentCompetencyCard==i) {
                    iv_competency_card_open.setVisibility(View.VISIBLE);
                    iv_competency_card_closed.setVisibility(View.GONE);
                    rl_cp_section_card.setVisibility(View.VISIBLE);
                }else{
                    iv_competency_card_open.setVisibility(View.GONE);
                    iv_competency_card_closed.setVisibility(View.VISIBLE);
                    rl_cp_section_card.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compentency_rating, container, false);

        ResponseDataItem list=InterviewFeedbackScreenNew.responseData;
        //Recycler view
        setupRecyclerView(view);

        return view;
    }

    /**
     * Runs on each onCreateView() and replaces the static recyclerView. It fills the list from
     * parseAdvanceFeedback() so cards show before the first populateCompetencyRatings() replaces
     * the adapter.
     */
    public void setupRecyclerView(View view) {
        //Initializing recycler view
        recyclerView = view.findViewById(R.id.recycler_view_compenency_rating);
        recyclerView.setHasFixedSize(true);
        //Setting the layout
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //Added animation
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        competencyRatings=InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating();

        if(InterviewFeedbackScreenNew.parseAdvanceFeedback().getCompetencyRating()!=null) {
            //Setting the data to Recyclerview
            adapter = new CompetencyFeedbackAdapter(competencyRatings, getActivity());
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("Interview Feedback");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.debug("Yahoo", "setUserVisibleHint()");
        AppLogger.debug("Yahoo", "Competency Rating: isVisibleToUser: " + isVisibleToUser + ", isResumed(): " + isResumed());
        // Hidden or not-yet-resumed pages skip the load; onResume() loads regardless.
        shouldLoad = isVisibleToUser && isResumed();
        // Runs on every hint, whether the page is being shown or hidden.
        PreferenceStore.setNoShowAtInterviewFeedback(getActivity(),"no");
        populateCompetencyRatings();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads without checking visibility, so a resumed page that is off screen still rebuilds
        // its adapter.
        shouldLoad = true;
        populateCompetencyRatings();
    }

    /**
     * Acts only when currentSectionCard is the card's last section. It closes the card with a grey
     * border, saves currentCompetencyCard + 1 as the open card in PreferenceStore, and opens that
     * next card if it exists. Example: if card 0 has 3 sections, section 2 collapses card 0, saves
     * "1" and opens card 1, while sections 0 and 1 change nothing. On the last card, the saved
     * index is one past the end and no card opens.
     */
    public static void collapseAndOpenNext(int currentSectionCard, int currentCompetencyCard, Context context){
        // Fetched before the try. A null row only throws inside the try, where the catch swallows
        // the error and nothing changes.
        View view = recyclerView.getLayoutManager().findViewByPosition(currentCompetencyCard);

        try {
            JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            JSONArray jsonCompetencyArray = jsonObject.getJSONArray("competencyRating");
            JSONObject competencyRatingObj = jsonCompetencyArray.getJSONObject(currentCompetencyCard);
            JSONArray jsonSectionArray = competencyRatingObj.getJSONArray("sections");
            if(currentSectionCard==jsonSectionArray.length()-1) {
                RelativeLayout relativeLayout = view.findViewById(R.id.mainLayout);
                TextView txt_competency_rating_header = view.findViewById(R.id.txt_competency_rating_header);
                RelativeLayout rl_cp_section_card = view.findViewById(R.id.rl_cp_section_card);


                ImageView iv_competency_card_open = view.findViewById(R.id.iv_competency_card_open);
                ImageView iv_competency_card_closed = view.findViewById(R.id.iv_competency_card_closed);

                iv_competency_card_open.setVisibility(View.GONE);
                iv_competency_card_closed.setVisibility(View.VISIBLE);
                rl_cp_section_card.setVisibility(View.GONE);

                relativeLayout.setBackgroundResource(R.drawable.white_solid_grey_border);
                txt_competency_rating_header.setTextColor(Color.parseColor("#000000"));
                PreferenceStore.setOpencard(context,""+(currentCompetencyCard + 1));
                // If the next card is not laid out, its lookups throw into the silent catch. By
                // then the current card has already closed and the preference has been saved.
                if (jsonCompetencyArray.length() > (currentCompetencyCard + 1)) {
                    View view_next = recyclerView.getLayoutManager().findViewByPosition(currentCompetencyCard + 1);
                    RelativeLayout relativeLayout_next = view_next.findViewById(R.id.mainLayout);
                    RelativeLayout rl_cp_section_card_next = view_next.findViewById(R.id.rl_cp_section_card);

                    TextView txt_competency_rating_header_next = view_next.findViewById(R.id.txt_competency_rating_header);

                    ImageView iv_competency_card_open_next = view_next.findViewById(R.id.iv_competency_card_open);
                    txt_competency_rating_header_next.setTextColor(Color.parseColor("#000000"));
                    ImageView iv_competency_card_closed_next = view_next.findViewById(R.id.iv_competency_card_closed);
                    iv_competency_card_open_next.setVisibility(View.VISIBLE);
                    iv_competency_card_closed_next.setVisibility(View.GONE);
                    rl_cp_section_card_next.setVisibility(View.VISIBLE);
                }

            }
        }catch (Exception exception){

        }
        //Collapse current card and open next card
    }

    /**
     * Gives the card a red border and a black header; it neither opens nor closes the card. There
     * is no try, so the card row must be laid out.
     */
    public static void highlightInvalidCard(int currentSectionCard, int currentCompetencyCard){

        View view = recyclerView.getLayoutManager().findViewByPosition(currentCompetencyCard);

        RelativeLayout relativeLayout = view.findViewById(R.id.mainLayout);
        RelativeLayout rl_cp_section_card = view.findViewById(R.id.rl_cp_section_card);
        TextView txt_competency_rating_header = view.findViewById(R.id.txt_competency_rating_header);


        ImageView iv_competency_card_open = view.findViewById(R.id.iv_competency_card_open);
        ImageView iv_competency_card_closed = view.findViewById(R.id.iv_competency_card_closed);

        relativeLayout.setBackgroundResource(R.drawable.white_solid_red_border);
        txt_competency_rating_header.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Shown in place of the rating label when a mandatory item has no stars;
     * validateCompetencySections() also turns it red.
     */
    public static String requiredMarkText() {
        return "Rating*";
    }
}
