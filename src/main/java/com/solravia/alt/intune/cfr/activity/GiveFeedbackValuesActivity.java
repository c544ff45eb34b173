/*
 * Hosts GiveFeedbackFragment full-screen, built from whichever parcelable extras the launching
 * intent carries. The "ask", "user" and "giveData" extras are each checked in turn, and each one
 * present commits its own replace. If several are present, the last committed fragment is the one
 * left on screen. Designation is "OTHER" for the first two paths and comes from the "designation"
 * extra for the third.
 */
package com.solravia.alt.intune.cfr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.cfr.fragment.GiveFeedbackFragment;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.AskFeedbackListResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;

public class GiveFeedbackValuesActivity extends AppCompatActivity {

    /**
     * In every call from onCreate exactly one of the three data arguments is non-null, and the
     * factory receives the other two as null.
     */
    private void showFragment(SearchEmpForFeedbackResp searchEmpForFeedbackResp,
                              AskFeedbackListResponse askFeedbackListResponse,
                              AskFeedbackEmpList giveColleagues, String designation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, GiveFeedbackFragment.newInstance(searchEmpForFeedbackResp,
                askFeedbackListResponse, giveColleagues, designation));
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent searchIntent = getIntent();

        // With no intent the activity closes. The else branch is what keeps the extras from being
        // read, since finish() does not return early.
        if (searchIntent==null) finish();
        else if (savedInstanceState == null) {
            if(searchIntent.hasExtra("ask")) {
                AskFeedbackListResponse fullData = searchIntent.getParcelableExtra("ask");
                // A null "ask" payload is simply skipped, whereas a null "user" or "giveData"
                // payload finishes the activity.
                if (fullData!=null) {
                    showFragment(null, fullData, null, "OTHER");
                }
            }
            if (searchIntent.hasExtra("user")) {
                SearchEmpForFeedbackResp searchEmpForFeedbackResp = searchIntent.getParcelableExtra("user");
                if (searchEmpForFeedbackResp==null) {
                    finish();
                } else {
                    showFragment(searchEmpForFeedbackResp, null, null, "OTHER");
                }
            }
            if(searchIntent.hasExtra("giveData")) {
                AskFeedbackEmpList giveColleagues = searchIntent.getParcelableExtra("giveData");
                // designation is null when this extra is absent and is passed on to the fragment
                // unchanged.
                String designation = searchIntent.getStringExtra("designation");
                if (giveColleagues==null) {
                    finish();
                } else {
                    showFragment(null, null, giveColleagues, designation);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
