/*
 * Shows one reportee's goals to their manager in a pager with up to two pages, one of goals
 * awaiting approval and one of all goals, and sends the manager's approve or reject decision for
 * the selected goals to the goal server. onCreate either reads a Reporter from the launching
 * intent and builds the pages at once, or, for an nType launch, first calls loginUser, which fills
 * TemporaryStorageSingleton and starts the API clients before the pages are built. Local
 * broadcasts with action checked are folded into goalDataList, weightages and totalWeightage, and
 * broadcasts with action submit make submitReceiver call submitApproval, which reads those same
 * fields. Both receivers are registered only between onResume and onPause.
 */
package com.solravia.alt.intune.Performance.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Performance.feedback.GoalApprovalFragment;
import com.solravia.alt.intune.Performance.fragment.GoalApproveAndRejectBottomSheet;
import com.solravia.alt.intune.Performance.feedback.GoalListFragment2;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalSettingDetails;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.model.answer.mLoginResult;
import com.solravia.alt.intune.Performance.model.query.BulkSubmitGoal;
import com.solravia.alt.intune.Performance.model.query.GoalWeightageList;
import com.solravia.alt.intune.Performance.model.query.SingleSubmitGoalData;
import com.solravia.alt.intune.Performance.model.query.mLoginData;
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.Performance.network.LoginApiMethodsInterface;
import com.solravia.alt.intune.Performance.network.MainApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalApprovalActivity extends BaseActivity {

    private ViewPager pager;

    private GoalPagerAdapter pagerAdapter;

    private Button backButton;

    private TextView emptyText;

    private ImageView emptyImage;


    protected AltTextView nameText;

    protected AltTextView lastCheckText;

    private ImageView profileCharacter;

    private SwipeRefreshLayout swipeRefresh;

    private CircleImageView profileImage;

    /**
     * Goal label read once in onCreate. Every tab title, toast and weightage label is built from
     * this value, so org details that loginUser stores later do not change them.
     */
    private String goalName;

    private String selectGoalMessage;

    private String rejectMessage;

    private String approveMessage;

    /**
     * Set only when the activity is opened with an nType extra. It picks which pages loginUser
     * builds, and bindReporterDetails falls back to it when there is no reporter.
     */
    private String notificationType;

    private String reporteeName;

    /**
     * Host used for login and MainApi, chosen together with goalServerHost in onCreate; loginUser
     * passes both to the API clients it initialises.
     */
    private String performanceApiHost;

    private String goalServerHost;

    private View approvalLine;

    private View goalsLine;

    private LinearLayout goalsButton;

    private LinearLayout approvalButton;

    private LinearLayout contentLayout;

    private RelativeLayout goalWeightageLayout;

    private AltTextView approvalText;

    private AltTextView goalsText;

    private AltTextView goalWeightageText;

    private AltTextView startWeightageText;

    /**
     * Pages for the pager in tab order: index 0 is the approval page when one exists, and the goal
     * list comes after it. GoalPagerAdapter keeps this same list object, so its page count follows
     * whatever was added before the adapter was set.
     */
    private ArrayList<Fragment> fragments;

    private Button submitButton;

    private Button cancelButton;

    Reporter reporter;
    /**
     * Weightage entries from the goalApproval extra, with repeats removed. Their
     * getWeightageForGoal values count toward totalWeightage, and the whole list is attached to
     * every goal that submitApproval sends.
     */
    private ArrayList<GoalWeightageList> weightages = new ArrayList<>();
    /**
     * Goals currently selected for a decision. It starts empty rather than null, so size checks
     * work before any broadcast arrives, but checkedReceiver can replace it with whatever the
     * listData extra holds, including null.
     */
    private ArrayList<GoalData> goalDataList = new ArrayList<>();
    /**
     * Sum shown beside the weightage label and compared with 100 before an accept; checkedReceiver
     * recomputes it from zero on each checked broadcast.
     */
    Double totalWeightage = 0.0;
    private String approvedStatus;
    /**
     * Comment from the last reject broadcast, sent with every goal of the next submission. It is
     * an empty string until a reject arrives, and nothing shown clears it afterwards.
     */
    private String rejectComment = "";

    public GoalApprovalActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two identities are read because loginUser is given the employee code when it is
        // non-empty and the stored user id otherwise. Integer.valueOf throws NumberFormatException
        // if the stored organisation id is not numeric.
        String login = PreferenceStore.getUserId(GoalApprovalActivity.this);
        String mLogin = PreferenceStore.loadUserProfile(GoalApprovalActivity.this).employeeCode;
        int orgId = Integer.valueOf(PreferenceStore.getOrganisationId(GoalApprovalActivity.this));

        // One host pair is used when baseUrl equals one specific URL, ignoring case; any other
        // value, including an empty baseUrl, gets the default pair.
        if (!ServiceUrls.baseUrl.equalsIgnoreCase("") && ServiceUrls.baseUrl.equalsIgnoreCase("https://mobiledc2.company.example")) {
            performanceApiHost = "performanceapi-dc2.company.example";
            goalServerHost = "goalserver-dc2.company.example";
        } else {
            performanceApiHost = "performanceapi.company.example";
            goalServerHost = "goalserver.company.example";
        }

        fragments = new ArrayList<>();
        setContentView(R.layout.fragment_team_goal);

        contentLayout = findViewById(R.id.linear1);
        AltTextView tvGoalWeightage = findViewById(R.id.goalWeightage);
        goalWeightageLayout = findViewById(R.id.goalWLinear);
        goalWeightageText = findViewById(R.id.goalWText);
        startWeightageText = findViewById(R.id.startWeightageText);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);

        setSupportActionBar((Toolbar) findViewById(R.id.header));
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        emptyText = findViewById(R.id.tv_empty);
        emptyImage = findViewById(R.id.img_empty);
        nameText = findViewById(R.id.name);
        profileCharacter = findViewById(R.id.profileCharacter);
        profileImage = findViewById(R.id.profileImage);
        lastCheckText = findViewById(R.id.lastCheck);
        pager = findViewById(R.id.pager2);

        // Without stored org details the word Goal is used, so labels still read sensibly before
        // any login has stored them.
        if (TemporaryStorageSingleton.INSTANCE.getOrgDetails() != null) {
            goalName = TemporaryStorageSingleton.INSTANCE.getOrgDetails().getGoalName();
        } else {
            goalName = "Goal";
        }

        selectGoalMessage = getString(R.string.select_goal, goalName);
        rejectMessage = getString(R.string.reject_goal, goalName);
        approveMessage = getString(R.string.approve_goal, goalName);

        startWeightageText.setText(goalName +" Weightage: ");
        goalWeightageText.setText(String.valueOf(totalWeightage + "%"));
        // There are three entry paths: no intent closes the screen, a reportee extra builds the
        // pages immediately, and an nType extra defers page building to the login callback. An
        // intent with neither extra leaves the pager with no adapter.
        Intent intent = getIntent();
        if (intent == null) {

            finish();
        } else if (intent.hasExtra("reportee")) {

            reporter = (Reporter) intent.getSerializableExtra("reportee");

            if (reporter == null) {
                finish();
                return;
            } else if (reporter.getApprovalCounts() > 0) {

                // With pending approvals the approval page goes first, so it is the page shown at
                // index 0. -1 and an empty name take the place of the user id and reportee name
                // that the notification path passes.
                fragments.add(GoalApprovalFragment.Companion.newInstance(reporter, -1, ""));
                fragments.add(GoalListFragment2.newInstance(reporter, -1, ""));
            } else {

                // No pending approvals means only the goal list is shown, so the tab strip,
                // weightage bar and both action buttons are hidden.
                contentLayout.setVisibility(View.GONE);
                goalWeightageLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                fragments.add(GoalListFragment2.newInstance(reporter, -1, ""));
                // A reporter with zero goals gets the empty-state text and image in place of the
                // pager. The text uses the org goal name, so a goal name of Objective gives No
                // Objective Found!
                if (reporter.getGoalCounts() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                    pager.setVisibility(View.GONE);
                    if (TemporaryStorageSingleton.INSTANCE.getOrgDetails() != null) {
                        String noGoalFound = "No " + TemporaryStorageSingleton.INSTANCE.getOrgDetails().getGoalName() + " Found!";
                        emptyText.setText(noGoalFound);
                    } else {
                        emptyText.setText("No Goal Found!");
                    }

                }
            }

            // Both calls come after fragments is filled, because setupTabs hands that list to the
            // adapter and setupPager reads its size for the offscreen limit.
            setupTabs();

            bindReporterDetails();
        } else if (getIntent() != null && getIntent().hasExtra("nType")) {

            notificationType = getIntent().getStringExtra("nType");
            reporteeName = getIntent().getStringExtra("name");

            // A non-empty employee code is used as the login name; otherwise the stored user id is
            // sent.
            if (!mLogin.isEmpty() && !mLogin.equalsIgnoreCase("")) {
                loginUser(mLogin, orgId);
            } else {
                loginUser(login, orgId);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means the later nType checks in the exit handlers see the latest
        // launch. The pages are not rebuilt for it.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // For an nType launch, up navigation starts HomeActivity and finishes this screen instead
        // of going back. IllegalStateException is caught because onBackPressed can throw it once
        // the activity state has been saved.
        if (item.getItemId() == android.R.id.home) {
            try {
                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                    Intent intent = new Intent(GoalApprovalActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    onBackPressed();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so broadcasts sent while the
        // screen is paused are missed, not queued.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(checkedReceiver);

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(submitReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so checked and submit broadcasts reach the activity only
        // while it is in the foreground.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(checkedReceiver,
                        new IntentFilter("checked"));

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(submitReceiver,
                        new IntentFilter("submit"));

    }


    /**
     * Turns a submit broadcast into a decision. The reject and approve checks are independent, so
     * an intent that carries both extras starts two submissions, reject first.
     */
    public BroadcastReceiver submitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent != null) {

                String comment = intent.getStringExtra("comment");

                String reject = intent.getStringExtra("reject");

                if (reject != null && reject.equals("reject")) {
                    // Stored before the call because submitApproval reads the field instead of
                    // taking the comment as a parameter.
                    rejectComment = comment;
                    submitApproval("REJECT");
                }

                String approve = intent.getStringExtra("approve");
                if (approve != null && approve.equals("approve")) {
                    submitApproval("ACCEPT");

                }

            }

        }
    };

    /**
     * Keeps goalDataList, weightages and totalWeightage in step with checked broadcasts. If goals
     * are already held and the intent has listData, the new goals are merged in; otherwise a
     * goalApproval intent replaces the list outright. In both cases an id extra then removes that
     * goal, and the total is rebuilt from the resulting lists.
     */
    public BroadcastReceiver checkedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (goalDataList != null && goalDataList.size() > 0 && intent.hasExtra("listData")) {

                totalWeightage = 0.0;

                goalDataList.addAll((ArrayList<GoalData>) intent.getSerializableExtra("listData"));
                // LinkedHashSet drops repeats using GoalData's equals and hashCode and keeps
                // first-seen order, so goals already held stay ahead of newly added ones.
                LinkedHashSet uniqueGoals = new LinkedHashSet(goalDataList);
                goalDataList.clear();
                goalDataList.addAll(uniqueGoals);

                if (intent.hasExtra("goalApproval")) {

                    approvedStatus = intent.getStringExtra("approved");

                    weightages = intent.getParcelableArrayListExtra("goalApproval");

                    // Weightages are replaced, not merged, and then have their repeats removed the
                    // same way.
                    LinkedHashSet set = new LinkedHashSet(weightages);
                    weightages.clear();
                    weightages.addAll(set);
                }

                // -10 marks a missing id extra; any other value, including 0, removes goals with
                // that id.
                int id = intent.getIntExtra("id", -10);

                if (id != -10) {
                    removeGoal(id);
                }



            } else {

                totalWeightage = 0.0;

                if (intent.hasExtra("goalApproval")) {
                    weightages = intent.getParcelableArrayListExtra("goalApproval");
                    approvedStatus = intent.getStringExtra("approved");
                    LinkedHashSet set = new LinkedHashSet(weightages);
                    weightages.clear();
                    weightages.addAll(set);

                    // Here the list is taken as sent and is null if the intent has no listData, a
                    // case the null checks below and in the tab buttons allow for.
                    goalDataList = (ArrayList<GoalData>) intent.getSerializableExtra("listData");
                    int id = intent.getIntExtra("id", -10);

                    if (id != -10) {
                        removeGoal(id);
                    }

                }
            }

            // Recomputed from zero so repeated broadcasts cannot count the same weightage twice.
            // Example: weightage entries of 30 and 20 plus goals with new weightages of 25 and 25
            // give 100.0, displayed as 100.0% because a Double is concatenated with the sign.
            if (goalDataList != null) {

                totalWeightage = 0.0;

                if (weightages != null) {
                    for (int i = 0; i < weightages.size(); i++) {
                        totalWeightage = totalWeightage + weightages.get(i).getWeightageForGoal();

                    }
                }


                for (int j = 0; j < goalDataList.size(); j++) {

                    totalWeightage = totalWeightage + goalDataList.get(j).getNewGoalWeightage();



                }

                startWeightageText.setText(goalName +" Weightage: ");
                goalWeightageText.setText(String.valueOf(totalWeightage + "%"));
            }

        }
    };

    /**
     * Deletes the entries of goalDataList whose goalId equals id, in place, and returns that same
     * list object, so a caller sees the change without using the return value.
     */
    private ArrayList<GoalData> removeGoal(int id) {

        int i = 0;

        for (i = 0; i < goalDataList.size(); i++) {
            if (goalDataList.get(i).getGoalId() == id) {
                goalDataList.remove(i);
            }

        }


        return goalDataList;
    }

    /**
     * The string s reaches the sheet under the key sheet; the tab buttons pass submit for Approve
     * and reject for Reject.
     */
    private void showBottomSheet(String s) {
        Bundle args = new Bundle();
        GoalApproveAndRejectBottomSheet bottomSheetDialogFragment = new GoalApproveAndRejectBottomSheet();
        args.putString("sheet", s);
        bottomSheetDialogFragment.setArguments(args);
        // style 1: dialog without a title
        bottomSheetDialogFragment
                .setStyle(1, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogFragment
                .show(getSupportFragmentManager(), "goalApproval");
    }

    /**
     * Checks the selection and weightage, then sends one bulk request covering every goal in
     * goalDataList with the given ACCEPT or REJECT decision. On a SUCCESS status the screen is
     * left the same way as up navigation and a confirmation toast follows; any other status, an
     * empty body or a network failure keeps the screen open with an error toast.
     */
    private void submitApproval(String approved) {

        if (goalDataList.size() == 0) {
            AppUtils2.showToast(GoalApprovalActivity.this, selectGoalMessage);

        } else {

            // An accept is refused when weightage capture is on (captureWeightageOnGoal is Y and
            // captureWeightOnIdp is set and not N) and the total is anything but exactly 100.
            // Example: totals of 90.0 or 110.0 are refused and 100.0 passes; a reject skips this
            // check.
            if ((totalWeightage > 100 || totalWeightage < 100) && approved.equals("ACCEPT") && TemporaryStorageSingleton.INSTANCE.getGoalSettings() != null && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal().equals("Y") && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightOnIdp() != null && !TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightOnIdp().equals("N")) {
                AppUtils2.showToast(this, "Please edit the weightages. Sum of all weightages should be 100");
            } else if (reporter != null && reporter.getApprovalCounts() == 1 && totalWeightage < 100 && approved.equals("ACCEPT") && TemporaryStorageSingleton.INSTANCE.getGoalSettings() != null && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal().equals("Y") && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightOnIdp() != null && !TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightOnIdp().equals("N")) {
                AppUtils2.showToast(this, "Please edit the weightages. Sum of all weightages should be 100");
            } else {

                if (weightages != null && goalDataList != null) {
                    // Held in a local that is assigned once, so the anonymous callback below can
                    // capture it.
                    String approve;
                    if (approved.equals("ACCEPT")) {
                        approve = "ACCEPT";
                    } else {
                        approve = "REJECT";
                    }

                    // A missing user record or a zero user id means no login data is stored, so
                    // the request is not sent and the loader is never shown.
                    if (TemporaryStorageSingleton.INSTANCE.getUserDetails() != null && TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId() != 0) {

                        int userId = TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId();

                        int orgId = TemporaryStorageSingleton.INSTANCE.getUserDetails().getOrgId();

                        String userEmail = TemporaryStorageSingleton.INSTANCE.getUserDetails().getEmail();

                        String empName = TemporaryStorageSingleton.INSTANCE.getUserDetails().getFullName();

                        ArrayList<SingleSubmitGoalData> mSingleSubmitGoalDataList = new ArrayList<>();

                        // showLoading comes after every precondition, so each path that shows the
                        // loader also reaches a dismissLoading in onResponse or onFailure.
                        showLoading();
                        for (int i = 0; i < goalDataList.size(); i++) {
                            // Each goal becomes one entry carrying the full weightages list, the
                            // fixed type APPROVE, the decision, the current rejectComment and both
                            // the original and the new weightage.
                            mSingleSubmitGoalDataList.add(new SingleSubmitGoalData(weightages, userId, "APPROVE", approve, goalDataList.get(i).getGoalDueDate(), goalDataList.get(i).getGoalId(), goalDataList.get(i).getGoalName(), goalDataList.get(i).getGoalNature(), goalDataList.get(i).getGoalOwnerId(), goalDataList.get(i).getGoalOwnerLineManagerName(), goalDataList.get(i).getGoalStartDate(), goalDataList.get(i).getGoalType(), Double.valueOf(goalDataList.get(i).getGoalWeightage()), goalDataList.get(i).getGoalOwnerLineManagerEmail(), goalDataList.get(i).getGoalOwnerLineManagerName(), orgId, empName, Double.valueOf(goalDataList.get(i).getNewGoalWeightage()), goalDataList.get(i).getParentGoalName(), goalDataList.get(i).getGoalType(), rejectComment));
                        }

                        BulkSubmitGoal bulkSubmitGoal = new BulkSubmitGoal(mSingleSubmitGoalDataList);

                        GoalApi.INSTANCE.getApiMethods().submitBulkGoals(bulkSubmitGoal).enqueue(new Callback<SimpleResponse>() {
                            @Override
                            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                                dismissLoading();
                                SimpleResponse body = response.body();
                                // Only an exact SUCCESS status counts; any other non-empty status
                                // falls through to the generic error toast.
                                if (body != null && !body.getStatus().isEmpty()) {
                                    if (body.getStatus().equals("SUCCESS")) {
                                        if (approve.equals("REJECT")) {
                                            try {
                                                // Same exit rule as up navigation: HomeActivity for
                                                // an nType launch, back otherwise. The confirmation
                                                // toast is raised after the exit call.
                                                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                                                    Intent intent = new Intent(GoalApprovalActivity.this, HomeActivity.class);
                                                    startActivity(intent);
                                                    finish();

                                                } else {
                                                    onBackPressed();
                                                }

                                            } catch (IllegalStateException e) {
                                                e.printStackTrace();
                                            }
                                            AppUtils2.showToast(GoalApprovalActivity.this, rejectMessage);
                                        } else {
                                            try {
                                                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                                                    Intent intent = new Intent(GoalApprovalActivity.this, HomeActivity.class);
                                                    startActivity(intent);
                                                    finish();

                                                } else {
                                                    onBackPressed();
                                                }

                                            } catch (IllegalStateException e) {
                                                e.printStackTrace();
                                            }
                                            AppUtils2.showToast(GoalApprovalActivity.this, approveMessage);
                                        }

                                    } else {
                                        AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                                    }

                                } else {
                                    AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                                }

                            }

                            @Override
                            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                                dismissLoading();
                                // Network availability is checked at the moment of failure to
                                // choose between the no-internet message and the generic one.
                                if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(GoalApprovalActivity.this)) {
                                    AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");

                                } else {
                                    AppUtils2.showToast(GoalApprovalActivity.this, getResources().getString(R.string.no_internet));

                                }

                            }
                        });
                    } else {
                        AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                    }
                } else {
                    AppUtils2.showToast(GoalApprovalActivity.this, selectGoalMessage);
                }
            }
        }
    }

    /**
     * Creates the adapter used for display, sets the offscreen limit, and wires swipe and
     * tab-click handling. It relies on the tab buttons, texts and lines having been looked up in
     * setupTabs first; called earlier, those views would still be null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        pager = findViewById(R.id.pager2);
        pagerAdapter = new GoalPagerAdapter(getSupportFragmentManager(), fragments);

        // Keeps every page alive off screen: two pages give a limit of 1, and one or zero pages
        // also get 1, since ViewPager does not accept a smaller value.
        int limit = 1;
        if (pagerAdapter.getCount() > 1) {
            limit = pagerAdapter.getCount() - 1;
        }
        pager.setOffscreenPageLimit(limit);

        // The task does no background work. Its onPostExecute runs later on the main thread, so
        // pagerAdapter replaces the adapter set in setupTabs and page 0 is selected after the
        // current setup has finished.
        new SetupPagerTask().execute();

        // Stops ancestor views from taking over the drag gesture; returning false still lets the
        // pager handle the touch itself.
        pager.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Called repeatedly while scrolling, with position being the page at the left edge, so
            // the styling for a page is applied again on every scroll frame, not once per page
            // change.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    // With no pending approvals the weightage bar is hidden; otherwise it follows
                    // captureWeightageOnGoal, and a null setting leaves its visibility as it was.
                    if (reporter != null && reporter.getApprovalCounts() == 0) {
                        goalWeightageLayout.setVisibility(View.GONE);
                    }  else if (TemporaryStorageSingleton.INSTANCE.getGoalSettings() != null && TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal() != null) {
                        if (TemporaryStorageSingleton.INSTANCE.getGoalSettings().getCaptureWeightageOnGoal().equals("N")) {
                            goalWeightageLayout.setVisibility(View.GONE);
                        } else {
                            goalWeightageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    goalsText.setTypeface(null, Typeface.NORMAL);
                    goalsLine.setVisibility(View.INVISIBLE);
                    approvalText.setTextColor(ContextCompat.getColor(GoalApprovalActivity.this, R.color.theme_color));
                    approvalLine.setVisibility(View.VISIBLE);
                    approvalText.setTypeface(null, Typeface.BOLD);
                    // The Approve and Reject buttons come back only when both pages exist, so a
                    // lone goal-list page never shows them.
                    if (fragments.size() > 1) {
                        cancelButton.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.VISIBLE);
                    }

                } else if (position == 1) {
                    // The goal-list page only displays goals, so the weightage bar and both
                    // buttons are hidden while it is shown.
                    approvalText.setTypeface(null, Typeface.NORMAL);
                    approvalLine.setVisibility(View.INVISIBLE);
                    goalWeightageLayout.setVisibility(View.GONE);
                    goalsText.setTextColor(ContextCompat.getColor(GoalApprovalActivity.this, R.color.theme_color));
                    goalsLine.setVisibility(View.VISIBLE);
                    goalsText.setTypeface(null, Typeface.BOLD);
                    cancelButton.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                }
            }

        });

        // A tab click jumps straight to its page, and the scroll callback above then applies the
        // tab styling.
        approvalButton.setOnClickListener(v -> pager.setCurrentItem(0));

        goalsButton.setOnClickListener(v -> pager.setCurrentItem(1));
    }

    /**
     * Gives the pager an adapter over fragments at once, looks up the tab views, titles them from
     * goalName, then calls setupPager, which needs those views. The action buttons open the bottom
     * sheet only when at least one goal is selected.
     */
    private void setupTabs() {
        pager = findViewById(R.id.pager2);
        pager.setAdapter(new GoalPagerAdapter(getSupportFragmentManager(), fragments));

        approvalButton = findViewById(R.id.goalApproval);
        goalsButton = findViewById(R.id.goals);
        approvalLine = findViewById(R.id.approvalLine);
        goalsLine = findViewById(R.id.goalsLine);
        approvalText = findViewById(R.id.approvalText);
        goalsText = findViewById(R.id.goalsText);

        approvalText.setText(goalName +"s for Approval");
        goalsText.setText(goalName +"s");
        setupPager();
        submitButton.setText("Approve");
        cancelButton.setText("Reject");
        // Checks for a null list, which checkedReceiver can leave behind, before opening the sheet
        // in submit mode.
        submitButton.setOnClickListener(view1 -> {

            Log.d("data size", String.valueOf(weightages.size()));
            Log.d("go size", String.valueOf(goalDataList == null ? 0 : goalDataList.size()));
            if (goalDataList == null || goalDataList.size() == 0) {
                AppUtils2.showToast(GoalApprovalActivity.this, selectGoalMessage);

            } else {
                String submit = "submit";
                showBottomSheet(submit);
            }

        });

        cancelButton.setOnClickListener(view1 -> {

            if (goalDataList == null || goalDataList.size() == 0) {
                AppUtils2.showToast(GoalApprovalActivity.this, selectGoalMessage);

            } else {
                String reject = "reject";
                showBottomSheet(reject);
            }
        });
    }

    /**
     * Fills the header from the Reporter when one was passed, or from the name in the intent
     * otherwise, then sets up the refresh colours and the back button. A missing, blank or
     * default-path image gives a round drawable with the name's initial in a random Material
     * colour, so the colour can change between visits.
     */
    private void bindReporterDetails() {
        if (reporter != null) {
            nameText.setText(reporter.getFullName());

            int colorChar = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();

            if (reporter.getUserImageUrl() != null) {
                if (reporter.getUserImageUrl() != null && !reporter.getUserImageUrl().equalsIgnoreCase("")) {
                    profileImage.setVisibility(View.VISIBLE);
                    // The default image path counts as no photo, so the initial drawable is used
                    // in its place.
                    if (reporter.getUserImageUrl().equalsIgnoreCase("/images/default2.png")) {
                        if (reporter.getFullName() != null && !reporter.getFullName().equalsIgnoreCase("")) {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporter.getFullName()), colorChar);
                            profileCharacter.setImageDrawable(drawable);
                        } else {
                            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", colorChar);
                            profileCharacter.setImageDrawable(drawable);
                        }
                    } else {
                        // DiskCacheStrategy.ALL keeps both the original and the transformed image
                        // in Glide's disk cache, so later visits can skip the download.
                        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        com.bumptech.glide.RequestBuilder<Drawable> load = com.bumptech.glide.Glide.with(GoalApprovalActivity.this).load(GlideUrls.buildReferrerUrl(reporter.getUserImageUrl()));
                        load.thumbnail(0.5f);
                        load.apply(requestOptions).into(profileImage);
                    }
                } else {
                    if (reporter.getFullName() != null && !reporter.getFullName().equalsIgnoreCase("")) {
                        com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporter.getFullName()), colorChar);
                        profileCharacter.setImageDrawable(drawable);
                    } else {
                        com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", colorChar);
                        profileCharacter.setImageDrawable(drawable);
                    }
                }
            } else {
                if (reporter.getFullName() != null && !reporter.getFullName().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporter.getFullName()), colorChar);
                    profileCharacter.setImageDrawable(drawable);
                } else {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", colorChar);
                    profileCharacter.setImageDrawable(drawable);
                }
            }
            String lastCheckDate;
            try {
                // Converts a check-in date stored as day, full month name and year into the Last
                // Check-in label with the month name first. Joda reads month names in the device's
                // default locale, and any exception from parsing, such as a different format,
                // shows No Check-in.
                lastCheckDate = org.joda.time.format.DateTimeFormat
                        .forPattern("'Last Check-in :' MMMM d, yyyy ")
                        .print(org.joda.time.format.DateTimeFormat
                                .forPattern("d MMMM yyyy")
                                .parseDateTime(reporter
                                        .getLastCheckIn()));
                lastCheckText.setText(lastCheckDate);
            } catch (Exception e) {
                lastCheckText.setText("No Check-in");
            }
        } else if (!notificationType.isEmpty()) {

            // An nType launch has no Reporter, so only the name from the intent is shown and the
            // check-in line is hidden.
            int colorChar = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
            nameText.setText(reporteeName);
            lastCheckText.setVisibility(View.GONE);
            if (reporteeName != null && !reporteeName.equalsIgnoreCase("")) {
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporteeName), colorChar);
                profileCharacter.setImageDrawable(drawable);
            } else {
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", colorChar);
                profileCharacter.setImageDrawable(drawable);
            }

        }

        swipeRefresh = findViewById(R.id.team_goal_refresh);
        // getColor with a theme argument exists from API 23 on; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));
        } else {
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        }

        backButton = findViewById(R.id.backButton);

        // Uses the same exit rule as up navigation, so a screen opened from a notification always
        // lands on HomeActivity.
        backButton.setOnClickListener(v -> {
            backButton.animate();
            try {
                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                    Intent intent = new Intent(GoalApprovalActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    onBackPressed();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });

        // A pull to refresh only stops the spinner; nothing is reloaded.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Logs in against performanceApiHost, stores the org, goal-setting and user details in
     * TemporaryStorageSingleton, and initialises GoalApi, MainApi and CfrApi with the chosen
     * hosts; submitApproval later sends its request through GoalApi. Only then are pages built for
     * the notification type, followed by setupTabs and bindReporterDetails.
     */
    private void loginUser(final String username, int orgId) {

        showLoading();


        // Cookie interceptors are set up only once on the shared factory and reused by later
        // logins.
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) {

            ApiAbstractFactory.INSTANCE.initCookieInterceptors(GoalApprovalActivity.this);

        }
        ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface.class, performanceApiHost).mLogin(new mLoginData(username, orgId)).enqueue(new Callback<mLoginResult>() {

            @Override
            public void onResponse(Call<mLoginResult> call, Response<mLoginResult> response) {
                dismissLoading();
                mLoginResult result = response.body();
                if (result != null && result.getStatus().equalsIgnoreCase("SUCCESS")) {
                    if (result.getOrgMetadata() != null && result.getUserDetails() != null) {
                        if (result.getStatus().equalsIgnoreCase("SUCCESS")) {

                            OrgDetails orgMetadataObj = response.body().getOrgMetadata();
                            // A missing hasTeamMember value shows an error toast but does not stop
                            // the rest of the login handling.
                            if (result.getHasTeamMember() != null && !result.getHasTeamMember().equalsIgnoreCase("")) {

                                TemporaryStorageSingleton.INSTANCE.setHasTeamMember(result.getHasTeamMember());
                            } else {
                                AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                            }

                            if (orgMetadataObj != null) {
                                TemporaryStorageSingleton.INSTANCE.setOrgDetails(orgMetadataObj);
                            }

                            List<UserDetails> mUserDetails = result.getUserDetails();
                            List<GoalSettingDetails> goalList = result.getGoalSetting();

                            // Only the first goal setting and the first user details entry are
                            // kept.
                            if (goalList != null && goalList.size() > 0) {
                                TemporaryStorageSingleton.INSTANCE.setGoalSetting(goalList.get(0));
                            }

                            if (mUserDetails != null && mUserDetails.size() > 0) {
                                TemporaryStorageSingleton.INSTANCE.setUserDetails(mUserDetails.get(0));
                                // The access token is copied into the stored user details before
                                // the API clients are initialised.
                                TemporaryStorageSingleton.INSTANCE.getUserDetails().setToken(mUserDetails.get(0).getAccess_token());
                                GoalApi.INSTANCE.initApi(goalServerHost);
                                MainApi.INSTANCE.initApi(performanceApiHost);
                                CfrApi.INSTANCE.initialize(goalServerHost);

                                // GOAL_CREATED builds both pages for the user id sent with the
                                // notification, while a userId of -1 adds none. A missing userId
                                // extra throws NullPointerException and a non-numeric one throws
                                // NumberFormatException, both inside this callback.
                                if (notificationType != null && notificationType.equals("GOAL_CREATED")) {

                                    String sUserId = Objects.requireNonNull(getIntent().getStringExtra("userId")).trim();

                                    int userId = Integer.parseInt(sUserId);

                                    if (userId != -1) {
                                        fragments.add(GoalApprovalFragment.Companion.newInstance(reporter, userId, reporteeName));
                                        fragments.add(GoalListFragment2.newInstance(reporter, userId, reporteeName));
                                    }

                                }

                                // AUTO_APPROVE shows only the goal list, with the approval
                                // controls hidden as in the no-approvals path of onCreate. Any
                                // other notification type leaves fragments empty, so the pager has
                                // no pages.
                                if (notificationType != null && notificationType.equals("AUTO_APPROVE")) {

                                    String sUserId = Objects.requireNonNull(getIntent().getStringExtra("userId")).trim();

                                    int userId = Integer.parseInt(sUserId);

                                    contentLayout.setVisibility(View.GONE);
                                    goalWeightageLayout.setVisibility(View.GONE);
                                    submitButton.setVisibility(View.GONE);
                                    cancelButton.setVisibility(View.GONE);
                                    fragments.add(GoalListFragment2.newInstance(reporter, userId, reporteeName));
                                }

                                setupTabs();
                                bindReporterDetails();
                            }

                        } else {
                            AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                        }

                    } else {
                        AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                    }

                } else {
                    AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");
                }


            }

            @Override
            public void onFailure(Call<mLoginResult> call, Throwable t) {
                dismissLoading();
                if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(GoalApprovalActivity.this)) {
                    AppUtils2.showToast(GoalApprovalActivity.this, "Oops something went wrong");

                } else {
                    AppUtils2.showToast(GoalApprovalActivity.this, getResources().getString(R.string.no_internet));

                }

            }
        });
    }

    /**
     * Moves the adapter assignment to a later turn of the main thread through AsyncTask. As an
     * inner class it holds a reference to the activity, which is what the StaticFieldLeak check
     * reports.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetupPagerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(0);
        }

    }

    /**
     * Serves pages straight from the list it was given, without copying it, so getCount follows
     * that list.
     */
    public class GoalPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> pages;

        GoalPagerAdapter(FragmentManager fm, List<Fragment> pages) {
            // With this behaviour only the visible page's fragment reaches RESUMED; off-screen
            // pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are placeholders of the form Page 0, Page 1; the visible tab labels are set
            // in setupTabs.
            return "Page " + position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        // page position unknown, so pages are always recreated
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
