/*
 * Checks for the goal extra, then makes a team goal detail fragment, built from the goal and the
 * other extras, the whole content of the window.
 */
package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Performance.feedback.TeamGoalDetailsFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;

/**
 * Shows a reportee's goal: the "goal", "reportee", "approval", "userId" and "name" extras the
 * team lists send go to TeamGoalDetailsFragment; without a goal the screen closes.
 */
public class TeamGoalDetailActivity extends AppCompatActivity {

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
            // When their extras are absent, userId falls back to -1 and reportee, approval and
            // name pass through as null.
            transaction.replace(android.R.id.content, TeamGoalDetailsFragment.newInstance(goal,
                    (Reporter) intent.getSerializableExtra("reportee"), intent.getStringExtra("approval"),
                    intent.getIntExtra("userId", -1), intent.getStringExtra("name")));
            transaction.commit();
        }
    }
}
