/*
 * An activity that only runs the base activity's onCreate and sets no layout or fragment of its
 * own.
 */
package com.solravia.alt.intune.Performance.activity;

import android.os.Bundle;

import com.solravia.alt.intune.Controller.BaseActivity;

public class CheckinActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
