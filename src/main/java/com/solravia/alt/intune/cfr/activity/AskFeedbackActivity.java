/*
 * Lets the user pick employees to ask for feedback, or to give feedback to, across tabbed pages of
 * direct reports, peers, manager and others, and submits an ask request. onCreate builds the page
 * fragments, with the direct page only when the direct reports flag is set. initViews then trims
 * the others page, and setupViewPager installs the adapter and keeps the tabs in step with the
 * pages. Picks arrive through a local broadcast or onNewIntent and can be removed from the
 * horizontal list; each path changes selectedEmployees and redraws through displayEmployees.
 * Removals are passed on to any listeners registered through the three setters, and submitFeedback
 * posts the list with the signed-in user's details through CfrApi.
 */
package com.solravia.alt.intune.cfr.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.cfr.fragment.DirectReportiesFragment;
import com.solravia.alt.intune.cfr.fragment.ManagerFragment;
import com.solravia.alt.intune.cfr.fragment.OtherSearchFragment;
import com.solravia.alt.intune.cfr.fragment.PeerFragment;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SubmitAskFeedbackRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SimpleResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.feedback.adapter.EmployeeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskFeedbackActivity extends AppCompatActivity {

    /**
     * Holds the id from the last "checked" broadcast; -10 is the sentinel for no id.
     */
    int selectedId = -10;
    private Button submitButton;
    private Button cancelButton;
    /**
     * The current picks. The broadcast receiver may replace this list with the incoming one, and
     * displayEmployees always binds this field, not its argument.
     */
    private ArrayList<AskFeedbackEmpList> selectedEmployees = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private LoadingDialog progressDialog;

    private LinearLayout directTab;
    private LinearLayout peersTab;
    private LinearLayout managerTab;
    private LinearLayout othersTab;
    private AltTextView directText;
    private AltTextView peersText;
    private AltTextView managerText;
    private AltTextView othersText;
    private View directLine;
    private View peersLine;
    private View managerLine;
    private View othersLine;
    private TextView needLabelView;
    private RelativeLayout actionsLayout;
    private RecyclerView recyclerView;
    private ViewPager viewPager;
    /**
     * Installed by LoadPagesTask, replacing the adapter that initViews sets first.
     */
    private FeedbackPagerAdapter pagerAdapter;
    /**
     * Optional listeners told about a removal made in the horizontal list; each stays null until
     * its setter is called.
     */
    private PeerItem updateListener;
    private ItemRemove removeListener;
    private ManagerItem changeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent fromIntent = getIntent();
        String give = fromIntent.getStringExtra("give");
        fragments = new ArrayList<>();

        // The flag check ignores case. Otherwise directTab stays null, and onPageScrolled and the
        // tab click setup use that null to pick the three-page mapping.
        if (TemporaryStorageSingleton.INSTANCE.getDirectReportsFlag() != null && TemporaryStorageSingleton.INSTANCE.getDirectReportsFlag().equalsIgnoreCase("Y")) {
            setContentView(R.layout.fragment_ask_feedback_custom_tab);
            directTab = findViewById(R.id.direct);
            directTab.setVisibility(View.VISIBLE);

            // Only the presence of "give" matters, not its value. Fragment order sets the page
            // index: with direct reports it is 0 direct, 1 peers, 2 manager, 3 others; without,
            // peers starts at 0. initViews drops the others page when its section is off.
            // onPageScrolled and the tab click handlers rely on this order.
            if(fromIntent.hasExtra("give")) {
                fragments.add(DirectReportiesFragment.Companion.newInstance("give"));
                fragments.add(PeerFragment.Companion.newInstance("give"));
                fragments.add(ManagerFragment.Companion.newInstance("give"));
                fragments.add(OtherSearchFragment.Companion.newInstance("give"));
            } else {
                fragments.add(new DirectReportiesFragment());
                fragments.add(new PeerFragment());
                fragments.add(new ManagerFragment());
                fragments.add(new OtherSearchFragment());
            }
        } else {
            setContentView(R.layout.fragment_ask_feedback_custom_tab);

            if(fromIntent.hasExtra("give")) {
                fragments.add(PeerFragment.Companion.newInstance("give"));
                fragments.add(ManagerFragment.Companion.newInstance("give"));
                fragments.add(OtherSearchFragment.Companion.newInstance("give"));
            } else {
                fragments.add(new PeerFragment());
                fragments.add(new ManagerFragment());
                fragments.add(new OtherSearchFragment());
            }
        }

        setSupportActionBar((Toolbar) findViewById(R.id.header));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.rv_content);
        actionsLayout = findViewById(R.id.ll_actions);
        // The selected list and its buttons stay hidden until displayEmployees shows them.
        actionsLayout.setVisibility(View.GONE);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        needLabelView = findViewById(R.id.needLabel);

        submitButton.setOnClickListener(v -> submitFeedback());

        cancelButton.setOnClickListener(v -> onBackPressed());

        // Give mode hides submit and cancel, so submitFeedback can only be reached when asking.
        if(fromIntent.hasExtra("give")) {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Give Feedback");
            needLabelView.setText("Give Feedback to");
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Ask Feedback");
        }

        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent, so the reads below see the new extras and
        // not the launching ones.
        setIntent(intent);
        Intent newIntent = getIntent();
        if(newIntent != null) {
            // An employee picked elsewhere comes back as the parcelable "other" extra and is
            // appended; displayEmployees then drops duplicates.
            AskFeedbackEmpList newEmployee = newIntent.getParcelableExtra("other");
            if(newEmployee != null) {
                selectedEmployees.add(newEmployee);
                displayEmployees(selectedEmployees);
            }
            String success = newIntent.getStringExtra("success");
            // A "success" extra equal to SUCCESS, ignoring case, closes this screen.
            if(success != null && success.equalsIgnoreCase("SUCCESS")) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering is paired with registering in onResume, so broadcasts sent while the
        // activity is paused are missed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver, new IntentFilter("checked"));
    }

    /**
     * Handles "checked" broadcasts that carry a "direct" list of picks and an optional "id". If
     * picks already exist, entries matching the id are dropped first and the incoming list is
     * appended. If none exist, the incoming list replaces the field outright and can leave it
     * null. The check below handles a null or empty result by hiding the list and buttons.
     */
    public BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (selectedEmployees.size() > 0) {
                selectedId = intent.getIntExtra("id", -10);
                if (selectedId != -10) {
                    removeEntriesById(selectedId);
                }
                selectedEmployees.addAll(intent.getParcelableArrayListExtra("direct"));
            } else {
                selectedEmployees = intent.getParcelableArrayListExtra("direct");
            }

            if (selectedEmployees != null && !selectedEmployees.isEmpty()) {
                displayEmployees(selectedEmployees);
            } else {
                recyclerView.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Removes matching entries by index, in place, and returns the same list object.
     */
    private ArrayList<AskFeedbackEmpList> removeEntriesById(int employeeId) {
        for (int i = 0; i < selectedEmployees.size(); i++) {
            if (selectedEmployees.get(i).getAskFeedbackToId() == employeeId) {
                selectedEmployees.remove(i);
            }
        }
        return selectedEmployees;
    }

    /**
     * A new listener is built for each adapter. A tap removes the employee by equality, redraws
     * the list, and passes the employee to each registered listener. Once nothing is left, it
     * hides the list and buttons, overriding the visibility that displayEmployees has just set.
     */
    private EmployeeAdapter.RemoveCallback createRemoveListener() {
        return new EmployeeAdapter.RemoveCallback() {
            @Override
            public void onItemClick(AskFeedbackEmpList employee) {
                selectedEmployees.remove(employee);
                displayEmployees(selectedEmployees);
                if (removeListener != null) removeListener.removeItem2(employee);
                if (changeListener != null) changeListener.remove(employee);
                if (updateListener != null) updateListener.remove(employee);

                if (selectedEmployees.size() == 0) {
                    actionsLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViewPager() {
        viewPager = findViewById(R.id.pager2);
        pagerAdapter = new FeedbackPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps every page except the current one alive: four pages give a limit of 3 and three
        // pages give 2. A single page still gets 1, the smallest limit the pager accepts.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);

        // The task does no background work. Its onPostExecute sets pagerAdapter on the main thread
        // after this method returns, so the listeners below are attached first.
        new LoadPagesTask().execute();

        viewPager.setOnTouchListener((v, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // onPageScrolled fires repeatedly during a drag with the index of the leftmost visible
        // page, so the highlight follows the drag and not only a settled page. The same index
        // names different tabs in the two layouts: position 1 is peers with a direct tab and
        // manager without one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    if(position == 0) {
                        if(directTab != null) {
                            directText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            directLine.setVisibility(View.VISIBLE);
                            directText.setTypeface(null, Typeface.BOLD);
                            peersLine.setVisibility(View.INVISIBLE);
                            peersText.setTypeface(null, Typeface.NORMAL);
                            managerLine.setVisibility(View.INVISIBLE);
                            othersLine.setVisibility(View.INVISIBLE);
                            managerText.setTypeface(null, Typeface.NORMAL);
                            othersText.setTypeface(null, Typeface.NORMAL);
                        } else {
                            peersText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            peersLine.setVisibility(View.VISIBLE);
                            peersText.setTypeface(null, Typeface.BOLD);
                            managerLine.setVisibility(View.INVISIBLE);
                            othersLine.setVisibility(View.INVISIBLE);
                            managerText.setTypeface(null, Typeface.NORMAL);
                            othersText.setTypeface(null, Typeface.NORMAL);
                        }
                    } else if(position == 1) {
                        if(directTab != null) {
                            directText.setTypeface(null, Typeface.NORMAL);
                            directLine.setVisibility(View.INVISIBLE);
                            peersText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            managerLine.setVisibility(View.INVISIBLE);
                            peersLine.setVisibility(View.VISIBLE);
                            othersLine.setVisibility(View.INVISIBLE);
                            managerText.setTypeface(null, Typeface.NORMAL);
                            peersText.setTypeface(null, Typeface.BOLD);
                            othersText.setTypeface(null, Typeface.NORMAL);
                        } else {
                            managerText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            managerLine.setVisibility(View.VISIBLE);
                            peersLine.setVisibility(View.INVISIBLE);
                            othersLine.setVisibility(View.INVISIBLE);
                            managerText.setTypeface(null, Typeface.BOLD);
                            peersText.setTypeface(null, Typeface.NORMAL);
                            othersText.setTypeface(null, Typeface.NORMAL);
                        }
                    } else if(position == 2) {
                        if(directTab != null) {
                            directLine.setVisibility(View.INVISIBLE);
                            managerText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            peersLine.setVisibility(View.INVISIBLE);
                            managerLine.setVisibility(View.VISIBLE);
                            othersLine.setVisibility(View.INVISIBLE);
                            peersText.setTypeface(null, Typeface.NORMAL);
                            managerText.setTypeface(null, Typeface.BOLD);
                            othersText.setTypeface(null, Typeface.NORMAL);
                        } else {
                            othersText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                            peersLine.setVisibility(View.INVISIBLE);
                            managerLine.setVisibility(View.INVISIBLE);
                            othersLine.setVisibility(View.VISIBLE);
                            peersText.setTypeface(null, Typeface.NORMAL);
                            managerText.setTypeface(null, Typeface.NORMAL);
                            othersText.setTypeface(null, Typeface.BOLD);
                        }
                    } else if(position == 3) {
                        othersText.setTextColor(ContextCompat.getColor(AskFeedbackActivity.this, R.color.theme_color));
                        peersLine.setVisibility(View.INVISIBLE);
                        othersLine.setVisibility(View.VISIBLE);
                        managerLine.setVisibility(View.INVISIBLE);
                        managerText.setTypeface(null, Typeface.NORMAL);
                        othersText.setTypeface(null, Typeface.BOLD);
                        if(directTab != null) {directLine.setVisibility(View.INVISIBLE); }
                    }
            }
        });

        // These indices must match the fragment order set in onCreate.
        if(directTab != null) {
            directTab.setOnClickListener(view -> viewPager.setCurrentItem(0));

            peersTab.setOnClickListener(view -> viewPager.setCurrentItem(1));

            managerTab.setOnClickListener(view -> viewPager.setCurrentItem(2));

            othersTab.setOnClickListener(view -> viewPager.setCurrentItem(3));
        } else {
            peersTab.setOnClickListener(view -> viewPager.setCurrentItem(0));

            managerTab.setOnClickListener(view -> viewPager.setCurrentItem(1));

            othersTab.setOnClickListener(view -> viewPager.setCurrentItem(2));
        }

    }

    /**
     * Serves the pre-built fragment instances from the list it is given, holding that list by
     * reference, so removals from the activity's list change what the adapter reports.
     */
    public class FeedbackPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        FeedbackPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // only the current fragment is resumed
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            super.destroyItem(viewGroup, position, object);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page, which is what lets the
         * removal of the others page in initViews take effect.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Defers setting the adapter to a later main-thread step; neither step touches disk or
     * network.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadPagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void dummy) {
            viewPager.setAdapter(pagerAdapter);

            // Starts on the first page, which is direct when that tab is shown and peers
            // otherwise.
            viewPager.setCurrentItem(0);
        }
    }

    private void initViews() {
        viewPager = findViewById(R.id.pager2);
        // Sets a first adapter so the notifyDataSetChanged below has one to notify; setupViewPager
        // later swaps in pagerAdapter.
        viewPager.setAdapter(new FeedbackPagerAdapter(getSupportFragmentManager(), fragments));

        peersTab = findViewById(R.id.peers);
        managerTab = findViewById(R.id.manager);
        othersTab = findViewById(R.id.others);
        // The others tab and page are shown only for an exact, case-sensitive "Y". A missing
        // config or flag hides them: the others page, always the last, leaves the pager.
        if(TemporaryStorageSingleton.INSTANCE.getCfrConfig() != null && TemporaryStorageSingleton.INSTANCE.getCfrConfig().getEnable_other_section() != null) {
            if (TemporaryStorageSingleton.INSTANCE.getCfrConfig().getEnable_other_section().equals("Y"))
                othersTab.setVisibility(View.VISIBLE);
            else othersTab.setVisibility(View.GONE);
        } else othersTab.setVisibility(View.GONE);
        // The others fragment is last in both layouts, so dropping the tail removes exactly that
        // page.
        if (othersTab.getVisibility() == View.GONE) {
            fragments.remove(fragments.size() - 1);
            Objects.requireNonNull(viewPager.getAdapter()).notifyDataSetChanged();
        }

        directLine = findViewById(R.id.direct_line);
        peersLine = findViewById(R.id.peers_line);
        managerLine = findViewById(R.id.manager_line);
        othersLine = findViewById(R.id.others_line);
        directText = findViewById(R.id.direct_text);
        peersText = findViewById(R.id.peers_text);
        managerText = findViewById(R.id.manager_text);
        othersText = findViewById(R.id.others_text);

        // Must run after the tab text and line views are found, because the page listener and tab
        // clicks use them.
        setupViewPager();
    }

    private void submitFeedback() {
        // Both checks return before any request: one when there are no picks, the other when user
        // info is missing or its user id is 0.
        if (selectedEmployees == null || selectedEmployees.size() == 0) {
            AppUtils2.showToast(this, "Please select employee first");
            return;
        }

        if (TemporaryStorageSingleton.INSTANCE.getUserInfo() == null
                || TemporaryStorageSingleton.INSTANCE.getUserInfo().getUserId() == 0) {
            AppUtils2.showToast(this, "Oops something went wrong");
            return;
        }

        int employeeId = TemporaryStorageSingleton.INSTANCE.getUserInfo().getUserId();
        int orgId = TemporaryStorageSingleton.INSTANCE.getUserInfo().getOrgId();
        String orgEmail = TemporaryStorageSingleton.INSTANCE.getUserInfo().getEmail();
        String empName = TemporaryStorageSingleton.INSTANCE.getUserInfo().getFullName();

        // A missing behaviour label is sent as an empty string.
        String behaviourLabel = TemporaryStorageSingleton.INSTANCE.getCfrConfig().getBahaviour_label() != null ? TemporaryStorageSingleton.INSTANCE.getCfrConfig().getBahaviour_label() : "";

        SubmitAskFeedbackRequest submitAskFeedbackRequest = new SubmitAskFeedbackRequest(
                selectedEmployees,
                orgEmail, employeeId, empName, behaviourLabel, employeeId, orgId);

        // Both callbacks dismiss the dialog before doing anything else.
        showProgress();
        Objects.requireNonNull(CfrApi.INSTANCE.getCfrApiMethod()).submitAsk(submitAskFeedbackRequest).enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                dismissProgress();
                SimpleResponse simpleResponse = response.body();
                // Only a body whose status equals SUCCESS, ignoring case, counts as success. A
                // null body, which Retrofit returns for an error HTTP code, leads to the error
                // toast.
                if (simpleResponse != null && simpleResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
                    AppUtils2.showToast(AskFeedbackActivity.this,
                            "Feedback request submitted successfully");
                    onBackPressed();
                } else {
                    AppUtils2.showToast(AskFeedbackActivity.this, "Oops something went wrong");
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable e) {
                dismissProgress();

                // Network reachability decides between a generic message and the no-internet
                // string.
                if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(AskFeedbackActivity.this))
                    AppUtils2.showToast(AskFeedbackActivity.this, "Oops something went wrong");
                else
                    AppUtils2.showToast(AskFeedbackActivity.this, getResources().getString(R.string.no_internet));
            }
        });
    }

    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one lazily created dialog and does nothing if it is already showing. A dim amount of
     * 0 leaves the screen undimmed, and the dialog cannot be dismissed by back or outside taps.
     * Any exception is printed and ignored.
     */
    public void showProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            if (progressDialog == null) progressDialog = new LoadingDialog(this);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setDimAmount(0);
            }

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the given list in place. LinkedHashSet drops duplicates, judged by AskFeedbackEmpList
     * equality, while keeping first-seen order, and then neighbouring entries that share an id are
     * removed. A new layout manager and adapter are built on every call.
     */
    private void displayEmployees(ArrayList<AskFeedbackEmpList> employees) {
        Set<AskFeedbackEmpList> uniqueEmployees = new LinkedHashSet<>(employees);
        employees.clear();
        employees.addAll(uniqueEmployees);

        removeInvalidEntries(employees);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        actionsLayout.setVisibility(View.VISIBLE);

        EmployeeAdapter employeeAdapter = new EmployeeAdapter(selectedEmployees);
        recyclerView.setAdapter(employeeAdapter);
        employeeAdapter.setItemClickListener(createRemoveListener());
        employeeAdapter.notifyDataSetChanged();
    }

    /**
     * Compares each entry's askFeedbackToId with that of the entry before it, starting from the
     * -10 sentinel. For ids 5, 5, 7: i=0 keeps 5; at i=1 the id matches, so the entry is removed,
     * i steps back to 0 and id reloads as 5; the new i=1 holds 7, which is kept. The result is 5,
     * 7. Only neighbours are compared, so 5, 7, 5 stays unchanged.
     */
    private ArrayList<AskFeedbackEmpList> removeInvalidEntries(ArrayList<AskFeedbackEmpList> employees) {
        int id = -10;

        for (int i = 0; i < employees.size(); i++) {
            if (employees.get(i).getAskFeedbackToId() == id) {
                employees.remove(i);
                i--;
            }

            id = employees.get(i).getAskFeedbackToId();
        }

        return employees;
    }

    /**
     * Setters for listeners that hear about removals made from the horizontal list; each field
     * holds one listener, and a later call replaces it.
     */
    public void setUpdateListener(PeerItem updateListener) {
        this.updateListener = updateListener;
    }

    public void setChangeListener(ManagerItem changeListener) {
        this.changeListener = changeListener;
    }

    public void setRemoveListener(ItemRemove removeListener) {
        this.removeListener = removeListener;
    }

    public interface PeerItem {
        void remove(AskFeedbackEmpList employee);
    }

    public interface ManagerItem {
        void remove(AskFeedbackEmpList employee);
    }

    public interface ItemRemove {
        void removeItem2(AskFeedbackEmpList employee);
    }
}
