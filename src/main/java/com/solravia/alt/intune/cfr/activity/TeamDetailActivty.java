/*
 * Shows TeamDetailFragment full-screen for the TeamDetailResponse passed as the parcelable "team"
 * extra. With no intent or a null payload the activity finishes; without a "team" extra it stays
 * open with no content.
 */
package com.solravia.alt.intune.cfr.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.cfr.fragment.TeamDetailFragment;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse;

public class TeamDetailActivty extends AppCompatActivity {

    /**
     * Has no layout of its own: it replaces the window's root content with a new fragment on each
     * call.
     */
    private void showFragment(TeamDetailResponse response) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content,
                TeamDetailFragment.Companion.newInstance(response));
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent searchIntent = getIntent();
        if (searchIntent==null) finish();
        else {
            // There is no savedInstanceState check, so on recreation a fresh fragment is built
            // from the intent and replaces the one the manager restored.
            if (searchIntent.hasExtra("team")) {
                TeamDetailResponse teamDetailResponse = searchIntent.getParcelableExtra("team");
                if (teamDetailResponse==null) {
                    finish();
                } else {
                    showFragment(teamDetailResponse);
                }
            }
        }
    }
}
