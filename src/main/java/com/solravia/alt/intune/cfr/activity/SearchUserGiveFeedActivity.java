/*
 * Puts a UserSearchFragment into the window's content view, passing the "askSearch" extra as its
 * mode.
 */
package com.solravia.alt.intune.cfr.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.cfr.fragment.UserSearchFragment;

/**
 * Hosts UserSearchFragment: an "askSearch" extra searches in ask mode, otherwise in give mode.
 */
public class SearchUserGiveFeedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives null, and so does one that is present with a null value.
        String searchMode = intent.hasExtra("askSearch") ? intent.getStringExtra("askSearch") : null;
        // Skipped after recreation, since the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, UserSearchFragment.newInstance(searchMode));
            transaction.commit();
        }
    }
}
