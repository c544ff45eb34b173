/*
 * Shows a goal list fragment for the reportee passed in the serialized "reportee" extra. The
 * activity finishes at once when the intent, the extra, or its value is missing, so the fragment
 * is only created with a non-null reporter.
 */
package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Performance.feedback.GoalListFragment2;
import com.solravia.alt.intune.Performance.model.answer.Reporter;

public class TeamGoalActivity extends AppCompatActivity {
    private void showTeamGoalFragment(Reporter reporter) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the reporter varies; the other two arguments are always -1 and an empty string, and
        // the fragment replaces the content root.
        transaction.replace(android.R.id.content, GoalListFragment2.newInstance(reporter, Integer.valueOf(-1), ""));
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (intent.hasExtra("reportee")) {
            Reporter reporter = (Reporter) intent.getSerializableExtra("reportee");
            if (reporter == null) {
                finish();
            } else {
                showTeamGoalFragment(reporter);
            }
        } else {
            finish();
        }
    }
}
