/*
 * Checks for the goal extra, then makes the goal detail fragment the whole content of the window.
 */
package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Performance.feedback.GoalDetailFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalData;

/**
 * Shows GoalDetailFragment for the "goal" extra that the goal list sends; without it the screen
 * closes.
 */
public class GoalDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent and a missing extra both end the screen before any fragment is added.
        GoalData goal = intent == null ? null : (GoalData) intent.getSerializableExtra("goal");
        if (goal == null) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the fragment already added, so it is added
        // only on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, GoalDetailFragment.newInstance(goal));
            transaction.commit();
        }
    }
}
