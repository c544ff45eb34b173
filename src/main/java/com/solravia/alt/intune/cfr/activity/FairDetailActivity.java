/*
 * Puts a FairDetailFragment, built from the intent's "user" and "meter2" extras, straight into the
 * window's content view, without a layout of its own.
 */
package com.solravia.alt.intune.cfr.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.cfr.fragment.FairDetailFragment;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse;

/**
 * Hosts FairDetailFragment: the value analysis of the team member in the "user" extra, with the
 * average in "meter2".
 */
public class FairDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            TeamDetailResponse user = getIntent().getParcelableExtra("user");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content,
                    FairDetailFragment.Companion.newInstance(getIntent().getFloatExtra("meter2", 0f), user));
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
