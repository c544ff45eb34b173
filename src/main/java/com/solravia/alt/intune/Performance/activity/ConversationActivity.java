package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Performance.feedback.NewConversationFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;

/**
 * Shows the conversation on the goal sent as "goal" (with the "reportee" extra when a manager
 * opens a reportee's goal); without a goal the screen closes.
 */
public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        GoalData goal = intent == null ? null : (GoalData) intent.getSerializableExtra("goal");
        if (goal == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Reporter reporter = (Reporter) intent.getSerializableExtra("reportee");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, NewConversationFragment.newInstance(goal, reporter));
            transaction.commit();
        }
    }
}
