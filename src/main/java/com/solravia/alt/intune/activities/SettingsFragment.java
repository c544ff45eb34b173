/*
 * Shows two switches whose checked state means "hidden", seeded from the dashboard JSON cached in
 * PreferenceStore and read again by storedPreference. Toggling either switch runs savePreference,
 * which posts the mobile, e-mail and photo visibility flags together through a one-off
 * BaseController. The two visibility flags are written back to PreferenceStore once the server
 * answers with success. The other rows start the password or language screens or open the system
 * notification settings.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.multilingual.MultilingualSelectionActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's settings, opened from the dashboard's profile icon: whether colleagues see the
 * user's mobile number and e-mail (sent to the server as the user's preference), the language,
 * the password, the push notification settings and the app version.
 */
public class SettingsFragment extends BaseActivity {

    private SwitchCompat hideMobile;
    private SwitchCompat hideEmail;
    /**
     * Has no switch; it is kept so a save sends back the cached photo visibility, or true when
     * none could be read.
     */
    private boolean photoVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Uses the caller's "title" extra, falling back to "Settings".
        getSupportActionBar().setTitle(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "Settings");

        hideMobile = findViewById(R.id.swchBtnMob);
        hideEmail = findViewById(R.id.swtchBtnEmail);
        // The switches start from the preference the last dashboard carried.
        DashboardDataResponse.UserPreferenceTO preference = storedPreference();
        if (preference != null) {
            // A checked switch means hidden, so each switch is the negation of the stored
            // visibility flag.
            hideMobile.setChecked(!preference.mobileVisible);
            hideEmail.setChecked(!preference.emailVisible);
            photoVisible = preference.profilePhotoVisible;
        }
        // The listener is attached after the switches are seeded, so setting their initial state
        // does not post a request.
        CompoundButton.OnCheckedChangeListener save = (button, checked) -> savePreference();
        hideMobile.setOnCheckedChangeListener(save);
        hideEmail.setOnCheckedChangeListener(save);

        ((TextView) findViewById(R.id.tvAppVersion)).setText(AppUtils2.getAppVersionName(this));
        findViewById(R.id.lnyChangePassword).setOnClickListener(v -> startActivity(
                new Intent(this, ChangePassword.class)));
        findViewById(R.id.lnyChangeLanguage).setOnClickListener(v -> startActivity(
                new Intent(this, MultilingualSelectionActivity.class)));
        findViewById(R.id.lnyPushNotification).setOnClickListener(v -> AppUtils2.openNotificationSettings(this));
    }

    /**
     * Returns null when no dashboard JSON is cached or when reading or parsing it throws; the
     * switches then keep their layout state.
     */
    private DashboardDataResponse.UserPreferenceTO storedPreference() {
        try {
            String cached = PreferenceStore.getHomeData(this);
            return cached == null ? null : new DashboardController().parseDashboard(new JSONObject(cached)).userPreferenceTO;
        } catch (Exception e) {
            return null;
        }
    }

    private void savePreference() {
        // Read into finals so the success callback stores the flags that were sent, even if a
        // switch moves before the answer arrives.
        final boolean mobileVisible = !hideMobile.isChecked();
        final boolean emailVisible = !hideEmail.isChecked();
        new BaseController() {
            @Override
            public void handleResponseArray(JSONArray responseData, String message) {
                // The local copies change only once the server has accepted the update.
                PreferenceStore.setEnableMob(SettingsFragment.this, mobileVisible);
                PreferenceStore.setEnableEmail(SettingsFragment.this, emailVisible);
                AppUtils2.showToast(SettingsFragment.this, message);
            }

            @Override
            public void showError(String message, ErrorCode errorCode) {
                // On failure the server's message is shown, the stored flags keep their earlier
                // values, and the switch stays where the user put it.
                AppUtils2.showToast(SettingsFragment.this, message);
            }
        }.makeRequest(this, QueryBuilder.getInstance().getUpdateUserPreferenceUrl(this),
                Request.Method.POST, QueryBuilder.getInstance().buildUserPreferenceQuery(this, mobileVisible, emailVisible, photoVisible), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
