package com.solravia.alt.intune.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solravia.alt.intune.R;

/**
 * The maintenance notice: shows the server's message (extra "errorMessage") while its service is
 * down; OK closes the app.
 */
public class MaintenanceDailog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        CharSequence message = getIntent().getCharSequenceExtra("errorMessage");
        ((TextView) findViewById(R.id.message)).setText(message != null ? message : getText(R.string.new_maintenance_msg));
        findViewById(R.id.ok).setOnClickListener(v -> finishAffinity());
    }
}
