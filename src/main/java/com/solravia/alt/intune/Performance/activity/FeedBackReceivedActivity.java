/*
 * Shows the feedback-received fragment for a goal, either straight away from a serialized "goal"
 * extra or, when launched with an "nType" extra, only after a login call to the performance API
 * succeeds. onCreate first picks a pair of data-center hosts from ServiceUrls.baseUrl and keeps
 * them in fields, because the asynchronous login callback reads them later to initialise GoalApi,
 * MainApi and CfrApi. A successful login fills TemporaryStorageSingleton with the organisation,
 * first user, token, team-member flag and first goal setting, and then shows the fragment with a
 * null goal and the stored goalId. Up navigation goes back when there is no nType extra and opens
 * HomeActivity otherwise.
 */
package com.solravia.alt.intune.Performance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Performance.feedback.FeedbackReceivedFragment2;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalSettingDetails;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.model.answer.mLoginResult;
import com.solravia.alt.intune.Performance.model.query.mLoginData;
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.Performance.network.LoginApiMethodsInterface;
import com.solravia.alt.intune.Performance.network.MainApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackReceivedActivity extends BaseActivity {
    /**
     * Goal id from the "goalId" extra on the nType path; the login callback passes it to the
     * fragment.
     */
    private String goalId;
    /**
     * Host used for GoalApi and CfrApi once login succeeds.
     */
    private String goalServerHost;
    /**
     * Host for the login call and for MainApi.
     */
    private String performanceApiHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userName = PreferenceStore.loadUserProfile(this).userName;
        String email = PreferenceStore.loadUserProfile(this).email;
        // The stored organisation id must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        int organisationId = Integer.valueOf(PreferenceStore.getOrganisationId(this));
        String baseUrl = ServiceUrls.baseUrl;
        // Use the hosts of the data center that serves the configured base URL
        if (!baseUrl.equalsIgnoreCase("") && baseUrl.equalsIgnoreCase("https://mobiledc2.hrapp.example")) {
            this.performanceApiHost = "performanceapi-dc2.hrapp.example";
            this.goalServerHost = "goalserver-dc2.hrapp.example";
        } else {
            // Any other base URL, including an empty one, falls through to the default hosts.
            this.performanceApiHost = "performanceapi.hrapp.example";
            this.goalServerHost = "goalserver.hrapp.example";
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (intent.hasExtra("goal")) {
            GoalData goal = (GoalData) intent.getSerializableExtra("goal");
            if (goal == null) {
                finish();
                return;
            }
            // goalId has not been assigned on this path, so the fragment receives the goal object
            // with a null id.
            showGoalFragment(goal, this.goalId);
        } else if (intent.hasExtra("nType")) {
            // Both tests are true exactly when the email is non-empty, so a non-empty email is the
            // login identifier; otherwise the user name is used.
            if (!email.isEmpty() || !email.equalsIgnoreCase("")) {
                // goalId is assigned after login() returns, which still works because enqueue
                // delivers the response later on the main thread, after onCreate has finished.
                login(email, organisationId);
                if (intent.hasExtra("goalId")) {
                    this.goalId = intent.getStringExtra("goalId");
                    return;
                }
                return;
            }
            this.goalId = intent.getStringExtra("goalId");
            login(userName, organisationId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        try {
            // Without an nType extra, up acts like back; with one, it starts HomeActivity and
            // closes this screen.
            if (getIntent() == null || getIntent().getStringExtra("nType") == null) {
                onBackPressed();
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from either path is only printed, and the item is still
            // reported as handled.
            e.printStackTrace();
        }
        return true;
    }

    private void showGoalFragment(GoalData goal, String goalId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces whatever sits in the content root, so a repeated call swaps it
        // rather than stacking a second one.
        transaction.replace(android.R.id.content, FeedbackReceivedFragment2.newInstance(goal, goalId));
        transaction.commit();
    }

    private void login(String usernameEmail, int orgId) {
        // The loading indicator stays until one of the two callbacks dismisses it.
        showLoading();
        // Cookie interceptors are installed once on the shared factory, before the login service
        // is created from it.
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) {
            ApiAbstractFactory.INSTANCE.initCookieInterceptors(this);
        }
        ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface.class, this.performanceApiHost).mLogin(new mLoginData(usernameEmail, orgId)).enqueue(new Callback<mLoginResult>() {
            @Override
            public void onResponse(Call<mLoginResult> call, Response<mLoginResult> response) {
                FeedBackReceivedActivity.this.dismissLoading();
                mLoginResult loginResult = response.body();
                // A null body, which Retrofit returns for an unsuccessful HTTP response, is
                // reported the same way as a non-SUCCESS status.
                if (loginResult == null || !loginResult.getStatus().equalsIgnoreCase("SUCCESS")) {
                    AppUtils2.showToast(FeedBackReceivedActivity.this, "Oops something went wrong");
                } else if (loginResult.getOrgMetadata() == null || loginResult.getUserDetails() == null) {
                    AppUtils2.showToast(FeedBackReceivedActivity.this, "Oops something went wrong");
                } else if (loginResult.getStatus().equalsIgnoreCase("SUCCESS")) {
                    OrgDetails orgDetails = response.body().getOrgMetadata();
                    // A missing or empty team-member flag shows a toast but does not stop the rest
                    // of the login handling.
                    if (loginResult.getHasTeamMember() == null || loginResult.getHasTeamMember().equalsIgnoreCase("")) {
                        AppUtils2.showToast(FeedBackReceivedActivity.this, "Oops something went wrong");
                    } else {
                        TemporaryStorageSingleton.INSTANCE.setHasTeamMember(loginResult.getHasTeamMember());
                    }
                    if (orgDetails != null) {
                        TemporaryStorageSingleton.INSTANCE.setOrgDetails(orgDetails);
                    }
                    List<UserDetails> lstUsers = loginResult.getUserDetails();
                    // Only the first user is used, and its access token becomes the current user's
                    // token before the APIs are initialised with the chosen hosts; with an empty
                    // list no fragment is shown and the screen stays empty.
                    if (lstUsers != null && lstUsers.size() > 0) {
                        TemporaryStorageSingleton.INSTANCE.setUserDetails(lstUsers.get(0));
                        TemporaryStorageSingleton.INSTANCE.getCurrentUser().setToken(lstUsers.get(0).getAccess_token());
                        GoalApi.INSTANCE.initApi(FeedBackReceivedActivity.this.goalServerHost);
                        MainApi.INSTANCE.initApi(FeedBackReceivedActivity.this.performanceApiHost);
                        CfrApi.INSTANCE.initialize(FeedBackReceivedActivity.this.goalServerHost);
                        // A null goal tells the fragment to work from the goal id alone.
                        FeedBackReceivedActivity.this.showGoalFragment(null, FeedBackReceivedActivity.this.goalId);
                    }
                    // Goal settings are stored after the fragment transaction is committed, and
                    // only the first entry is kept.
                    List<GoalSettingDetails> goalSettingDetails = loginResult.getGoalSetting();
                    if (goalSettingDetails != null && goalSettingDetails.size() > 0) {
                        TemporaryStorageSingleton.INSTANCE.setGoalSettingDetails(goalSettingDetails.get(0));
                    }
                } else {
                    AppUtils2.showToast(FeedBackReceivedActivity.this, "Oops something went wrong");
                }
            }

            @Override
            public void onFailure(Call<mLoginResult> call, Throwable t) {
                FeedBackReceivedActivity.this.dismissLoading();
                // A failure while the network is available gets the generic toast; otherwise the
                // no-internet message is shown.
                if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(FeedBackReceivedActivity.this)) {
                    AppUtils2.showToast(FeedBackReceivedActivity.this, "Oops something went wrong");
                } else {
                    AppUtils2.showToast(FeedBackReceivedActivity.this, FeedBackReceivedActivity.this.getResources().getString(R.string.no_internet));
                }
            }
        });
    }
}
