/*
 * Shows the advance-feedback questions in a list and checks their mandatory answers before the
 * screen moves on. Question data starts as JSON in InterviewFeedbackStore. The list is first
 * filled from InterviewFeedbackScreenNew.parseAdvanceFeedback() when the view is made, then
 * rebuilt from a Gson parse of the store each time the page loads. The RecyclerView is kept in a
 * static field so that static validateAdvanceFeedback(), called without a fragment instance, can
 * reach each question's row by position and recolour its question text. Loads happen from
 * onResume() every time, and from setUserVisibleHint() only once the fragment is resumed.
 */
package com.solravia.alt.intune.interviewFeedbackNew.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.interviewFeedbackNew.adapters.AdvanceFeedbackAdapter;
import com.solravia.alt.intune.interviewFeedbackNew.cache.InterviewFeedbackStore;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.AdvanceFeedbackParser;
import com.solravia.alt.intune.utility.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceFeedbackFragment extends Fragment {

    /**
     * Static so validateAdvanceFeedback() can use it. Each setupRecyclerView() call replaces it,
     * so it points at the most recently created view, and it stays null until the first call.
     */
    private static RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private static List<AdvanceFeedbackParser.AdvanceFeedback> advanceFeedbacks;
    private AdvanceFeedbackAdapter adapter;
    /**
     * Gate read by populateAdvanceFeedbacks(). setUserVisibleHint() and onResume() set it just
     * before each call.
     */
    private boolean shouldLoad;

    public AdvanceFeedbackFragment(){
    }

    public AdvanceFeedbackFragment(String json){
    }

    /**
     * Builds a fresh adapter from the store's current JSON, so answers written to the store since
     * the view was made are shown. Does nothing unless shouldLoad is set, and needs
     * setupRecyclerView() to have set recyclerView first.
     */
    private void populateAdvanceFeedbacks(){
        if (shouldLoad) {

            Gson gson = new Gson();
            AdvanceFeedbackParser advanceFeedbackParser = gson.fromJson(InterviewFeedbackStore.getInstance().toJsonString(), AdvanceFeedbackParser.class);

            advanceFeedbacks = new ArrayList<>();
            advanceFeedbacks = advanceFeedbackParser.getAdvanceFeedbacksList();

            // The adapter is replaced only when the screen's parsed list is non-null; otherwise
            // the previous adapter stays in place.
            if (InterviewFeedbackScreenNew.parseAdvanceFeedback().getAdvanceFeedbacksList() != null) {
                //Setting the data to Recyclerview
                adapter = new AdvanceFeedbackAdapter(advanceFeedbacks, getActivity());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns true only when every mandatory "Text", "Radio" and "MultipleChoice" question has an
     * answer, and stops at the first failure. recyclerView must already be set. A missing
     * "advanceFeedback" array or a missing key in a question throws JSONException, which gives
     * false. Example: for [optional Radio with answer null, mandatory Text with answer ""], the
     * first row turns black and passes, the second turns red, and the result is false.
     */
    public static boolean validateAdvanceFeedback(){

        boolean isValid = false;

        try {
            JSONObject jsonObject = new JSONObject(InterviewFeedbackStore.getInstance().toJsonString());
            JSONArray jsonArray = jsonObject.getJSONArray("advanceFeedback");
            isValid = true;

            for (int i = 0; i < jsonArray.length(); i++) {

                // Null when row i is not laid out, for example when it is scrolled off. The
                // findViewById calls below then throw, and the inner catch decides the outcome.
                View questionView = recyclerView.getLayoutManager().findViewByPosition(i);
                JSONObject questionObj = jsonArray.getJSONObject(i);
                String questionType, answer;
                boolean isMandatory;
                questionType = questionObj.getString("questionType");
                isMandatory = questionObj.getBoolean("mandatory");
                // org.json reads a JSON null answer as the text "null", which is why each case
                // compares against "null".
                answer = ""+questionObj.getString("answer");

                try {
                    switch(questionType){
                        case "Text":
                            Log.e("Alt_adt",answer);

                            EditText editText = questionView.findViewById(R.id.edt_ab_fb_write_comment);
                            // Text is the only type where an empty answer also fails, so a
                            // mandatory Text answer of "" is treated like a null one.
                            if((isMandatory && answer.equals("null")) || (isMandatory && answer.length()<=0)) {
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                isValid = false;
                                text_question.setTextColor(Color.parseColor("#b00020"));
                                Log.e("Alt_ad", answer+"   t");

                                // Stop checking after the first invalid answer
                                i = jsonArray.length();
                                break;
                            }
                            else {
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                text_question.setTextColor(Color.parseColor("#000000"));
                            }
                            break;

                        case "Radio":
                            Log.e("Alt_adr",answer);
                            // Radio and MultipleChoice treat only a null answer as missing; an
                            // empty string passes here.
                            if(isMandatory && answer.equals("null")){
                                isValid = false;
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                text_question.setTextColor(Color.parseColor("#b00020"));
                                i = jsonArray.length();
                                break;
                            }
                            else{
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                text_question.setTextColor(Color.parseColor("#000000"));
                            }break;

                        case "MultipleChoice":
                            Log.e("Alt_adm",answer);
                            if (isMandatory && answer.equals("null")) {
                                isValid = false;
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                text_question.setTextColor(Color.parseColor("#b00020"));
                                i = jsonArray.length();
                                break;
                            }
                            else{
                                TextView text_question = questionView.findViewById(R.id.txt_ad_fb_question);
                                text_question.setTextColor(Color.parseColor("#000000"));
                            }
                            break;
                        // Other question types are not checked and keep whatever text colour they
                        // already had.
                        default:

                    }
                }catch (Exception e){
                    // An error on one question, such as a missing row view, is logged; a missing
                    // mandatory answer still fails validation, otherwise the next question is checked.
                    e.printStackTrace();
                    // Applies the switch's rule without touching any view: any type fails on
                    // "null", and Text also fails on "".
                    if (isMandatory && (answer.equals("null") || (questionType.equals("Text") && answer.length() <= 0))) {
                        isValid = false;
                        i = jsonArray.length();
                    }

                }


            }

            // Reached only when the loop finishes without a JSONException. This method makes no
            // edits to the object before storing it.
            InterviewFeedbackStore.getInstance().setJson(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
            isValid = false;
        }

        return isValid;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_advance_feed_back, container, false);

        // Set both here and in setUserVisibleHint() so the screen's status is "1" whichever path brings this page
        // up.
        InterviewFeedbackScreenNew.selectedStatus="1";

        //Recycler view
        setupRecyclerView(view);

        return view;
    }

    /**
     * Runs on each onCreateView(). It fills the list from parseAdvanceFeedback() so that rows
     * exist before the first populateAdvanceFeedbacks() replaces the adapter.
     */
    public void setupRecyclerView(View view) {
        //Initializing recycler view
        recyclerView = view.findViewById(R.id.advance_feedback_recycler_view);
        // Item changes do not resize the RecyclerView itself, so it can skip re-measuring when the
        // adapter content changes.
        recyclerView.setHasFixedSize(true);
        //Setting the layout
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //Added animation
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        advanceFeedbacks = new ArrayList<>();
        advanceFeedbacks=InterviewFeedbackScreenNew.parseAdvanceFeedback().getAdvanceFeedbacksList();

        if(InterviewFeedbackScreenNew.parseAdvanceFeedback().getAdvanceFeedbacksList()!=null) {
            //Setting the data to Recyclerview
            adapter = new AdvanceFeedbackAdapter(advanceFeedbacks, getActivity());
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported once each time the fragment is created, under the same name the competency page
        // uses.
        AppController.getInstance().trackScreenView("Interview Feedback");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.debug("Yahoo", "setUserVisibleHint()");
        AppLogger.debug("Yahoo", "Competency Rating: isVisibleToUser: " + isVisibleToUser + ", isResumed(): " + isResumed());
        // Loading needs both the flag passed in and isResumed(). onResume() below forces a load regardless.
        shouldLoad = isVisibleToUser && isResumed();
        // Hidden pages and pages not yet resumed skip the load; onResume() covers the second case.
        populateAdvanceFeedbacks();
        InterviewFeedbackScreenNew.selectedStatus="1";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads without checking visibility, so a resumed page that is off screen still rebuilds
        // its adapter.
        shouldLoad = true;
        populateAdvanceFeedbacks();
    }
}
