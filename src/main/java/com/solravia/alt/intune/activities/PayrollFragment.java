/*
 * Shows a two-tab payroll screen. onCreate asks PayrollController to fetch payroll data with this
 * activity as the callback. onRawData keeps the raw JSON in a static field, picks the two tab
 * titles and only then builds the ViewPager and TabLayout, so the tabs appear only after a
 * non-null response that is handled without an exception. The auth callback onResult leads to a
 * storage permission request, and a grant also reloads the payslips. The public refreshDownloads
 * reloads the downloads tab and switches to it.
 */
package com.solravia.alt.intune.activities;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollData;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollMonthData;
import com.solravia.alt.intune.modelClasses.payrollModel.SelectedSlipDetail;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.payroll.DownLoadsFragment;
import com.solravia.alt.intune.payroll.PayrollController;
import com.solravia.alt.intune.payroll.PayslipFragment;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.TokenRefreshController;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the callback for permission results, the token refresh result and payroll responses;
 * of the payroll callbacks only onRawData and onError do any work here.
 */
public class PayrollFragment extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, TokenRefreshController.AuthResultCallback, PayrollController.PayrollCallback {

    /**
     * Stays null until setupTabs runs, so refreshDownloads depends on a response having been
     * handled.
     */
    private ViewPager viewPager;
    private Toolbar toolbar;


    /**
     * Holds the last raw payroll response as a string, or null when the response was null or
     * handling it threw; being static, it is shared by all instances and outlives this activity.
     */
    public static String responseJson;

    private ResponseDataItem responseData;

    /**
     * Both titles are read by the adapter's getPageTitle, so they must be set before setupTabs
     * attaches the adapter.
     */
    private String downloadTabTitle;
    private String tabHeader;

    /**
     * Each of the six query arguments is the four-letter string "null", produced by concatenating
     * null with an empty string; 152 is passed to the controller as the action type.
     */
    private void requestPayslips() {
        new PayrollController()
                .fetch(this, QueryBuilder.getInstance().getPayrollFetchUrl(this),
                        QueryBuilder.getInstance().generatePayrollFetchQuery(this, null + "",
                                null + "", null + "", null + "", null + "", null + ""), this, 152);
    }

    /**
     * Any exception while reading the response, including one thrown from setupTabs, clears
     * responseJson and leaves the tabs unbuilt.
     */
    @Override
    public void onRawData(int actionType, JSONObject rawData) {
        if (rawData != null) {
            try {
                responseJson = rawData.toString();

                // org.json's isNull is true both for a missing key and for a JSON null, so either
                // case falls back to "MY SLIP".
                if (rawData.isNull("tabHeader")) {
                    tabHeader = "MY SLIP";
                } else {
                    tabHeader = rawData.getString("tabHeader");
                }

                // The downloads title comes from the multilingual data loaded in onCreate rather
                // than from this response, with "Downloads" as the fallback.
                if (responseData != null && responseData.getPayrollscreen() != null && responseData.getPayrollscreen().getPayrollDownload() != null) {
                    downloadTabTitle = responseData.getPayrollscreen().getPayrollDownload();
                } else {
                    downloadTabTitle = "Downloads";
                }

                // The titles are set first because TabLayout pulls page titles from the adapter
                // while this call runs.
                setupTabs();
            } catch (Exception e) {
                responseJson = null;
            }
        } else {
            responseJson = null;
        }
    }

    private void loadPayslips() {
        requestPayslips();
    }

    /**
     * The downloads tab is the last page, index getCount() - 1 = 1 for this two-page adapter.
     * instantiateItem returns the fragment already attached there or creates one, so loadSlips
     * runs on the live fragment before the pager switches to it. Before setupTabs has run,
     * viewPager is null and the resulting exception is only printed.
     */
    public void refreshDownloads() {
        try {
            int index = Objects.requireNonNull(viewPager.getAdapter()).getCount() - 1;
            ((DownLoadsFragment) viewPager.getAdapter().instantiateItem(viewPager, index)).loadSlips();
            viewPager.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and later the answer arrives in onRequestPermissionsResult with request code 786;
     * below that, permissions are granted at install time, so payslips load at once.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, 786);
        } else {
            loadPayslips();
        }
    }

    /**
     * Creates a new adapter on every call, so each handled response replaces both pages;
     * setupWithViewPager takes the tab labels from getPageTitle.
     */
    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.commonTabLayout);
        viewPager = findViewById(R.id.view_pager);
        PayslipPagerAdapter adapter = new PayslipPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_payroll_tab);
        toolbar = findViewById(R.id.common_header);
        // Read before any request is sent so that onRawData can take the downloads tab title from
        // it.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        setSupportActionBar(toolbar);

        // The title and up navigation are shown only when the launching intent carries a "title"
        // extra.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loadPayslips();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A failed token refresh logs the user out and stops; otherwise the toolbar is set again and
     * the storage permission step leads on to reloading the payslips.
     */
    @Override
    public void onResult(boolean authorized) {
        if (!authorized) {
            AppUtils2.logout(this);
            return;
        }
        setSupportActionBar(toolbar);
        requestStoragePermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;


            case R.id.action_settings:
                Intent directoryIntent = new Intent(this, ProfileSearchActivity.class);
                directoryIntent.putExtra("title", "Search Profile");
                startActivity(directoryIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem settingsItem = menu.findItem(R.id.action_settings);
        try {
            // Directory search is shown only when the stored flag equals "true" ignoring case; an
            // exception here, such as one from a null settingsItem, is printed and the menu is
            // still displayed.
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                settingsItem.setVisible(true);
            } else
                settingsItem.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onError(String errorResponse, int statusCode, BaseController.ErrorCode errorCode) {
        // The controller's error text is shown as a toast; the status code and error code are not
        // used.
        AppUtils2.showToast(this, errorResponse);
    }

    @Override
    public void onPayrollData(int statusCode, String message, PayrollData payrollData) {

    }

    @Override
    public void onMonthData(int year, PayrollMonthData payrollMonthData) {

    }

    @Override
    public void onSlipDetail(int month, SelectedSlipDetail selectedSlipDetail) {

    }

    /**
     * The pages are fixed: position 0 gets a new PayslipFragment and any other position a new
     * DownLoadsFragment, and only the current page is resumed.
     */
    public class PayslipPagerAdapter extends FragmentStatePagerAdapter {
        PayslipPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 have no title and return null.
            switch (position) {
                case 0:
                    return tabHeader;
                case 1:
                    return downloadTabTitle;
            }
        return null;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new PayslipFragment();
            } else
                return new DownLoadsFragment();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever the data set
            // changes.
            return POSITION_NONE;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Payslips load only when code 786 comes back with its first result granted; an empty
        // result array, a denial or any other request code shows the denied dialog.
        if (requestCode == 786 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPayslips();
        } else {
            AppUtils.showPermissionDeniedDialog(this);
        }
    }
}
