/*
 * Shows FeedbackDetailFragment for one feedback entry, built either from a serialized "goal" extra
 * or from a goal id alone. With a goal object the fragment gets -1 as the goal id; without one it
 * gets a null goal and the intent's "goalId" int, defaulting to -1. The feedback id stays 0 unless
 * the intent carries a nonzero "feedbackId". Up navigation behaves like back.
 */
package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Performance.feedback.FeedbackDetailFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalData;

public class FeedBackReceivedDetailActivity extends AppCompatActivity {
    /**
     * 0 means no feedback entry was selected in the intent.
     */
    private int feedbackId = 0;
    private GoalData goal = null;

    private void showDetailFragment(GoalData goalData, int selectedFeedbackId, int goalId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, FeedbackDetailFragment.newInstance(goalData, selectedFeedbackId, goalId));
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (intent.hasExtra("goal")) {
            GoalData goalExtra = (GoalData) intent.getSerializableExtra("goal");
            if (intent.hasExtra("feedbackId")) {
                // The extra is read as a serialized Integer, which is how an int put into the
                // intent is stored.
                Integer feedbackIdInt = (Integer) intent.getSerializableExtra("feedbackId");
                if (feedbackIdInt.intValue() != 0) {
                    this.feedbackId = feedbackIdInt.intValue();
                }
            }
            this.goal = goalExtra;
            showDetailFragment(this.goal, this.feedbackId, -1);
        } else {
            if (intent.hasExtra("feedbackId")) {
                Integer feedbackIdInt = (Integer) intent.getSerializableExtra("feedbackId");
                if (feedbackIdInt.intValue() != 0) {
                    this.feedbackId = feedbackIdInt.intValue();
                }
            }
            // For example, an intent with feedbackId 12 and goalId 5 but no goal shows the
            // fragment with (null, 12, 5).
            showDetailFragment(null, this.feedbackId, intent.getIntExtra("goalId", -1));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
