/*
 * Hosts a two-page ViewPager, with punch in/out on page 0 and the attendance history on page 1.
 * Custom tab headers switch pages, and a scroll listener restyles them. onCreate reads localized
 * texts synchronously from MultilingualDataManager, settles the form type in PreferenceStore, then
 * calls initToolbar, which binds the tabs and calls initViewPager. The adapter and the first page
 * are set later, when AttendancePagerTask posts back to the main thread. The stored form type is
 * cleared when the user leaves through back or the Home button.
 */
package com.solravia.alt.intune.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.attendance.MyAttendanceFragment;
import com.solravia.alt.intune.attendance.PunchFragment;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TokenRefreshController;

import java.util.Objects;

public class AttendanceFragment extends BaseActivity implements TokenRefreshController.AuthResultCallback{

    private AttendanceFragment.AttendancePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    private LinearLayout inOutTab,myAttendanceTab;
    private View inOutLine,myAttendanceLine;
    private AltTextView inOutText, myAttendanceText;
    /**
     * May be null when no multilingual data is loaded, and every read is guarded so the layout
     * texts stay.
     */
    private ResponseDataItem responseData;

    /**
     * Starts empty but can become null when taken from an intent without the extra. The
     * TextUtils.isEmpty checks treat null and "" alike.
     */
    private String formType = "";

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager()
    {
        viewPager =(ViewPager) findViewById(R.id.pager);
        pagerAdapter = new AttendanceFragment.AttendancePagerAdapter(getSupportFragmentManager());
        // The adapter is attached only in the task's onPostExecute, after an empty background
        // step. The initial page is chosen at the same point, so the pager has no pages until
        // then.
        new AttendancePagerTask().execute();
        // Returning false leaves the swipe to the ViewPager. The parent is only told not to steal
        // the gesture.
        viewPager.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // The first argument is the position of the page currently at the left edge.
                // Dragging from page 0 toward page 1 therefore keeps tab 0 styled until page 1
                // settles, while dragging back from 1 restyles tab 0 at once. Both branches set
                // white text, so the underline and the bold face are what mark the active tab.
                if (arg0 == 0){
                    inOutText.setTextColor(androidx.core.content.ContextCompat.getColor(AttendanceFragment.this, R.color.pure_white));
                    inOutLine.setVisibility(View.VISIBLE);
                    myAttendanceLine.setVisibility(View.INVISIBLE);
                    inOutText.setTypeface(null, Typeface.BOLD);
                    myAttendanceText.setTypeface(null, Typeface.NORMAL);
                    myAttendanceText.setTextColor(androidx.core.content.ContextCompat.getColor(AttendanceFragment.this, R.color.pure_white));
                }else if (arg0 == 1){
                    myAttendanceText.setTextColor(androidx.core.content.ContextCompat.getColor(AttendanceFragment.this, R.color.pure_white));
                    inOutText.setTextColor(androidx.core.content.ContextCompat.getColor(AttendanceFragment.this, R.color.pure_white));
                    inOutLine.setVisibility(View.INVISIBLE);
                    myAttendanceLine.setVisibility(View.VISIBLE);
                    myAttendanceText.setTypeface(null, Typeface.BOLD);
                    inOutText.setTypeface(null, Typeface.NORMAL);

                }
            }
        });

        // Tapping a tab only changes the page, and the scroll callback above then updates the tab
        // styling.
        inOutTab.setOnClickListener(v -> viewPager.setCurrentItem(0));
        myAttendanceTab.setOnClickListener(v -> viewPager.setCurrentItem(1));
    }

    private void initToolbar() {

        setSupportActionBar((Toolbar) findViewById(R.id.header));
        // Attendance-only mode forces a fixed title over any intent title. A localized header,
        // when present, then overrides both.
        if(PreferenceStore.isAttendanceOnlyMode(this)){
            Objects.requireNonNull(getSupportActionBar()).setTitle("Attendance");
        }else {
            if (getIntent() != null && getIntent().getStringExtra("title") != null)
                Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        }

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);




        if (responseData != null && responseData.getAttendanceScreen() != null && responseData.getAttendanceScreen().getAttendanceHeader() != null)
            getSupportActionBar().setTitle(responseData.getAttendanceScreen().getAttendanceHeader());

        // The tab views must be bound before initViewPager attaches listeners to them. The two tab
        // texts are bound earlier, in onCreate.
        inOutTab = (LinearLayout) findViewById(R.id.in_out);
        myAttendanceTab = (LinearLayout) findViewById(R.id.myattendance);
        inOutLine = findViewById(R.id.in_out_line);
        myAttendanceLine = findViewById(R.id.myattendance_line);





        initViewPager();
    }

    @Override
    public void onBackPressed() {
        // An activity started with an nType extra goes to HomeActivity on back and finishes,
        // instead of returning to the previous screen.
        if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }



        // Runs after either branch. Only the stored value is cleared, and the field keeps its old
        // value.
        if (!TextUtils.isEmpty(formType)){
            PreferenceStore.setFormType(this, "");
        }
    }



    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.custom_attendence_tab);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();

        inOutText = (AltTextView) findViewById(R.id.in_out_text);
        myAttendanceText = (AltTextView) findViewById(R.id.myattendance_text);
        if (responseData != null && responseData.getAttendanceScreen() != null && responseData.getAttendanceScreen().getAttendanceChildPunchInOut() != null)
            inOutText.setText(responseData.getAttendanceScreen().getAttendanceChildPunchInOut());

        if (responseData != null && responseData.getAttendanceScreen() != null && responseData.getAttendanceScreen().getAttendanceChildMyAttendance() != null)
            myAttendanceText.setText(responseData.getAttendanceScreen().getAttendanceChildMyAttendance());



        // A form type already stored in PreferenceStore takes priority. The intent value is read and
        // stored only when none is stored, and it may be null.
        formType = PreferenceStore.getFormType(this);

        if (TextUtils.isEmpty(formType)){
            if (getIntent() != null){
                formType = getIntent().getStringExtra("formType");
                PreferenceStore.setFormType(this,formType);
            }
        }

        // A logged-out user triggers logout, but onCreate still goes on to build the toolbar and
        // pager.
        if (!PreferenceStore.isLogin(this)){
            AppUtils2.logout(this);
        }


        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(this,ProfileSearchActivity.class).putExtra("title", "Search Profile"));
            return true;

        } else if (id == android.R.id.home){
            // With nType, Home is opened directly here, so this path repeats the form-type clearing
            // done in onBackPressed.
            try {
                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                    if (!TextUtils.isEmpty(formType)){
                        PreferenceStore.setFormType(this, "");
                    }
                } else {
                    onBackPressed();
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            return true;

        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Show the profile search item only when it is enabled
        MenuItem item = menu.findItem(R.id.action_settings);
        try {
            if (PreferenceStore.getDirectoryClickable(this)!=null&&PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")){
                item.setVisible(true);
            }else
                item.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onResult(boolean result) {
        if (result){
            initToolbar();
        }
        else
            AppUtils2.logout(this);
    }

    public class AttendancePagerAdapter extends FragmentStatePagerAdapter {

        AttendancePagerAdapter(FragmentManager fm ) {
            // With this behavior, only the visible page's fragment reaches the resumed state, and
            // the neighbouring page stays merely started.
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * This method returns the title of the tab according to the position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

        /**
         * This method return the fragment for the every position in the View Pager
         */
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 falls back to the punch page, although getCount
            // allows only those two.
            if(position == 0){
                return new PunchFragment();
            }else if (position == 1){
                return new MyAttendanceFragment();
            }else
                return new PunchFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and recreate every page fragment whenever the
            // adapter is notified of a change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * This is the number of tabs in the View Pager
         */
        @Override
        public int getCount() {
            // Must agree with getItem and with the tab handlers, which select page 0 and page 1.
            return 2;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class AttendancePagerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Attendance-only mode, or an nType of "attendanceHistory", opens page 1, and an nType
            // of "attendancePunch" opens page 0. With no match, the pager stays on its default
            // first page.
            viewPager.setAdapter(pagerAdapter);
            if(PreferenceStore.isAttendanceOnlyMode(AttendanceFragment.this)){
                viewPager.setCurrentItem(1);
            }
            else if ((getIntent()!=null&&getIntent().getStringExtra("nType")!=null)&&getIntent().getStringExtra("nType").equals("attendanceHistory")){
                viewPager.setCurrentItem(1);
            }else if ((getIntent()!=null&&getIntent().getStringExtra("nType")!=null)&&getIntent().getStringExtra("nType").equals("attendancePunch")){
                viewPager.setCurrentItem(0);
            }
        }

    }
}
