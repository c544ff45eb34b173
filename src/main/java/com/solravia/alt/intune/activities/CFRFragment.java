/*
 * Shows the continuous-feedback home screen, but only once the session data it needs (organisation
 * details and user details) is in TemporaryStorageSingleton. If that data is missing, onCreate
 * logs in against the performance host first, and the login callback then builds the screen.
 * Otherwise onCreate builds it straight away from the cache. Both paths inflate the same layout,
 * bind the view fields, wire the give and ask buttons and call loadFeedbackConfig. The goal API's
 * eligibility response then decides which actions are visible and what tapping the behaviour card
 * does. The host fields must be set before login runs, and the view fields must be bound before
 * any feedback-config callback runs, because those callbacks change button visibility.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.solravia.alt.intune.Controller.BaseActivity;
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
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity;
import com.solravia.alt.intune.cfr.activity.MyselfActivity;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackConfigRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as an activity through BaseActivity; setContentView is called only after session data is
 * available, so every view field stays null until one of the two setup paths has run.
 */
public class CFRFragment extends BaseActivity {

    /**
     * Bound from item_cfr_main either in onCreate's cached branch or in the login success
     * callback; any code touching these must run after that point.
     */
    private Button giveButton;
    private Button askButton;
    private CardView feedbackCard;
    private TextView behaviourLabel;

    /**
     * Chosen in onCreate from ServiceUrls.baseUrl before any login; login posts to
     * performanceHost, and the login success path hands both hosts to the API singletons.
     */
    private String performanceHost;
    private String goalServerHost;

    /**
     * Becomes true when the has-team-member flag, cached or from login, equals Y in any case;
     * nothing here sets it back to false, and it is passed to MyselfActivity when the behaviour
     * card is tapped.
     */
    public boolean teamMember = false;

    /**
     * Requests the feedback config for the cached user's department, role and band, then lets
     * bindFeedbackConfig decide button visibility and card behaviour; with no cached user details
     * only a toast is shown and no request is made.
     */
    private void loadFeedbackConfig() {
        showLoading();
        UserDetails userDetails = TemporaryStorageSingleton.INSTANCE.getUserDetails();
        if (userDetails != null) {
            String dept = userDetails.getDepartment();
            String role = userDetails.getRoleName();
            String band = userDetails.getBandName();
            FeedbackConfigRequest request = new FeedbackConfigRequest(dept, role, band);
            // On the login path, GoalApi gets goalServerHost from initApi just before this call is
            // reached.
            Call<FeedbackConfigResponse> call = GoalApi.INSTANCE.getApiMethods().getFeedbackConfig(request);
            call.enqueue(new Callback<FeedbackConfigResponse>() {
                @Override
                public void onFailure(Call<FeedbackConfigResponse> call, Throwable t) {
                    dismissLoading();
                    askButton.setVisibility(View.GONE);
                    giveButton.setVisibility(View.GONE);
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(CFRFragment.this)) {
                        AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(CFRFragment.this, getResources().getString(R.string.no_internet));
                    }
                }

                @Override
                public void onResponse(Call<FeedbackConfigResponse> call, Response<FeedbackConfigResponse> response) {
                    dismissLoading();
                    FeedbackConfigResponse body = response.body();
                    if (body != null) {
                        bindFeedbackConfig(body);
                        // The response is stored in the shared singleton after the views are
                        // bound, so the same config is kept for later reads.
                        TemporaryStorageSingleton.INSTANCE.setFeedbackConfig(body);
                    } else {
                        askButton.setVisibility(View.GONE);
                        giveButton.setVisibility(View.GONE);
                        AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                    }
                }
            });
        } else {
            AppUtils2.showToast(this, "Oops something went wrong");
        }
    }

    /**
     * Both buttons open AskFeedbackActivity; the give intent carries the extra give=giveFragment
     * and the ask intent has none, which is the only difference between them.
     */
    private void setClickListeners() {
        giveButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, AskFeedbackActivity.class);
            intent.putExtra("give", "giveFragment");
            startActivity(intent);
        });

        askButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, AskFeedbackActivity.class);
            startActivity(intent);
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String user_id = PreferenceStore.getUserId(this);
        String email = PreferenceStore.loadUserProfile(this).email;
        // The stored organisation id must parse as a decimal int; Integer.valueOf throws
        // NumberFormatException otherwise.
        int orgId = Integer.valueOf(PreferenceStore.getOrganisationId(this));
        String urlLive = ServiceUrls.baseUrl;
        // the second data centre uses its own performance and goal hosts
        if (!urlLive.equalsIgnoreCase("")) {
            // The match ignores case but must otherwise be exact, so any other non-empty baseUrl,
            // for example one with a trailing slash, gets the default host pair, the same as an
            // empty one.
            if (urlLive.equalsIgnoreCase("https://mobiledc2.hr.example")) {
                performanceHost = "performanceapi-dc2.hr.example";
                goalServerHost = "goalserver-dc2.hr.example";
            } else {
                performanceHost = "performanceapi.hr.example";
                goalServerHost = "goalserver.hr.example";
            }
        } else {
            performanceHost = "performanceapi.hr.example";
            goalServerHost = "goalserver.hr.example";
        }

        // Missing either piece forces a fresh login; the profile email is used as the login
        // identifier when it is non-empty, otherwise the stored user id.
        if (TemporaryStorageSingleton.INSTANCE.getOrgDetails() == null || TemporaryStorageSingleton.INSTANCE.getUserDetails() == null) {
            if (!email.isEmpty() && !email.equalsIgnoreCase("")) {
                login(email, orgId);
            } else {
                login(user_id, orgId);
            }

        } else {
            // The flag may be absent; only Y in any case sets teamMember, so null or any other
            // value leaves it false.
            if (TemporaryStorageSingleton.INSTANCE.getHasTeamMember() != null) {
                if (TemporaryStorageSingleton.INSTANCE.getHasTeamMember().equalsIgnoreCase("Y")) {
                    teamMember = true;
                }
            }
            setContentView(R.layout.item_cfr_main);
            Toolbar toolbar = (Toolbar) findViewById(R.id.header);
            setSupportActionBar(toolbar);
            // A caller-supplied title extra overrides the default toolbar title.
            if (this.getIntent() != null && this.getIntent().getStringExtra("title") != null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(this.getIntent().getStringExtra("title"));
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle("Continuous Feedback");
            }
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            giveButton = (Button) findViewById(R.id.btn_give);
            askButton = (Button) findViewById(R.id.btn_ask);
            feedbackCard = findViewById(R.id.cardViewBr);
            behaviourLabel = findViewById(R.id.behaviourLabel);

            // Listeners are attached before the config request; until bindFeedbackConfig or a
            // failure path runs, the buttons keep the visibility set in the layout.
            setClickListeners();
            loadFeedbackConfig();

            // show the behaviour card unless the organisation disabled it
            if (TemporaryStorageSingleton.INSTANCE.getOrgDetails() != null) {
                // A null flag leaves the card at its layout visibility; only an exact "N" hides
                // it, because this check uses equals and is case-sensitive, unlike the
                // equalsIgnoreCase checks for Y.
                if (TemporaryStorageSingleton.INSTANCE.getOrgDetails().getFeedbackBehaviourEnable() != null) {
                    if (!TemporaryStorageSingleton.INSTANCE.getOrgDetails().getFeedbackBehaviourEnable().equals("N")) {
                        feedbackCard.setVisibility(View.VISIBLE);
                    } else {
                        feedbackCard.setVisibility(View.GONE);
                    }
                }
            }
        }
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
        switch (id) {
            case R.id.action_settings:
                startActivity(new Intent(CFRFragment.this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The email parameter also carries the stored user id when onCreate found no email. Cookie
     * interceptors are installed only if the shared factory has none, so repeated logins don't
     * stack them before the service for performanceHost is created.
     */
    private void login(String email, int orgId) {

        showLoading();
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) {
            ApiAbstractFactory.INSTANCE.initCookieInterceptors(this);
        }

        ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface.class, performanceHost)
                .mLogin(new mLoginData(email, orgId))
                .enqueue(new Callback<mLoginResult>() {
                    @Override
                    public void onFailure(Call<mLoginResult> call, Throwable t) {
                        dismissLoading();
                        // Logged under the tag onScroll with an empty first argument, as the call
                        // stands.
                        AppLogger.log("", "onScroll", "failure from server2 api");
                        // the request failed, show error toast
                        if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(CFRFragment.this)) {
                            AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                        } else {
                            AppUtils2.showToast(CFRFragment.this, getResources().getString(R.string.no_internet));
                        }
                    }

                    @Override
                    public void onResponse(Call<mLoginResult> call, Response<mLoginResult> response) {
                        dismissLoading();

                        mLoginResult result = response.body();
                        // A null body (which includes any non-2xx response) or a status other than
                        // SUCCESS in any case ends in the single toast at the bottom.
                        if (result != null && result.getStatus().equalsIgnoreCase("SUCCESS")) {
                            if (result.getOrgMetadata() != null && result.getUserDetails() != null) {

                                if (result.getStatus().equalsIgnoreCase("SUCCESS")) {

                                    OrgDetails orgDetails = response.body().getOrgMetadata();
                                    // A missing or empty has-team-member flag shows a toast but
                                    // does not stop the login; org, user and goal details are
                                    // still stored below.
                                    if (result.getHasTeamMember() != null && !result.getHasTeamMember().equalsIgnoreCase("")) {
                                        TemporaryStorageSingleton.INSTANCE.setHasTeamMember(result.getHasTeamMember());
                                    } else {
                                        AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                                    }

                                    if (orgDetails != null) {
                                        TemporaryStorageSingleton.INSTANCE.setOrgDetails(orgDetails);
                                    }

                                    List<UserDetails> userDetailsList = result.getUserDetails();
                                    if (userDetailsList != null && userDetailsList.size() > 0) {
                                        // Only the first user entry is cached, and its
                                        // access_token is copied onto that cached entry's token.
                                        TemporaryStorageSingleton.INSTANCE.setUserDetails(userDetailsList.get(0));
                                        TemporaryStorageSingleton.INSTANCE.getUserDetails().setToken(userDetailsList.get(0).getAccess_token());

                                        // The three API singletons receive their hosts here,
                                        // before loadFeedbackConfig below makes its GoalApi call.
                                        GoalApi.INSTANCE.initApi(goalServerHost);
                                        MainApi.INSTANCE.initApi(performanceHost);
                                        CfrApi.INSTANCE.initialize(goalServerHost);

                                        // Same screen setup as the cached branch of onCreate, but
                                        // it is reached only when at least one user entry came
                                        // back; with an empty list no layout is set and the view
                                        // fields stay null.
                                        setContentView(R.layout.item_cfr_main);
                                        Toolbar toolbar = findViewById(R.id.header);
                                        setSupportActionBar(toolbar);
                                        if (CFRFragment.this.getIntent() != null && CFRFragment.this.getIntent().getStringExtra("title") != null) {
                                            Objects.requireNonNull(getSupportActionBar()).setTitle(CFRFragment.this.getIntent().getStringExtra("title"));
                                        } else {
                                            Objects.requireNonNull(getSupportActionBar()).setTitle("Continuous Feedback");
                                        }
                                        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                                        giveButton = findViewById(R.id.btn_give);
                                        askButton = findViewById(R.id.btn_ask);
                                        feedbackCard = findViewById(R.id.cardViewBr);
                                        behaviourLabel = findViewById(R.id.behaviourLabel);
                                        setClickListeners();
                                        loadFeedbackConfig();
                                    }

                                    //checkTeamMember
                                    if ("Y".equalsIgnoreCase(result.getHasTeamMember())) {
                                        teamMember = true;
                                    }
                                    // Only the first goal-setting entry is cached; a null or empty
                                    // list leaves whatever value was stored before.
                                    List<GoalSettingDetails> goalSettingDetailsList = result.getGoalSetting();
                                    if (goalSettingDetailsList != null && goalSettingDetailsList.size() > 0) {
                                        TemporaryStorageSingleton.INSTANCE.setGoalSettingDetails(goalSettingDetailsList.get(0));
                                    }

                                    // show the behaviour card unless the organisation disabled it
                                    if (TemporaryStorageSingleton.INSTANCE.getOrgDetails() != null && feedbackCard != null) {
                                        if (TemporaryStorageSingleton.INSTANCE.getOrgDetails().getFeedbackBehaviourEnable() != null) {
                                            if (!TemporaryStorageSingleton.INSTANCE.getOrgDetails().getFeedbackBehaviourEnable().equals("N")) {
                                                feedbackCard.setVisibility(View.VISIBLE);
                                            } else {
                                                feedbackCard.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                                }

                            } else {
                                AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");
                            }
                        } else
                            AppUtils2.showToast(CFRFragment.this, "Oops something went wrong");

                    }
                });
    }

    /**
     * Turns the Y/N flags into UI state. Example: give=Y, receive=N, ask=N makes the card open
     * MyselfActivity, shows the give button and hides the ask button. The card only shows "No
     * Feedback data found" when give and receive are both N. Each eligibility getter must return
     * non-null, since equalsIgnoreCase is called on it directly.
     */
    private void bindFeedbackConfig(FeedbackConfigResponse body) {
        if (body != null) {
            if (body.getBahaviour_label() != null) {
                // A label of "Values" becomes "Feedback on Values"; a null label keeps whatever
                // text the layout had.
                behaviourLabel.setText("Feedback on " + body.getBahaviour_label());
            }
            if (body.getEligible_for_give_feedback().equalsIgnoreCase("N") && body.getEligible_for_receive_feedback().equalsIgnoreCase("N")) {
                feedbackCard.setOnClickListener(view -> {
                    AppUtils2.showToast(CFRFragment.this, "No Feedback data found");
                });
            } else {
                feedbackCard.setOnClickListener(view -> {
                    Intent intent = new Intent(CFRFragment.this, MyselfActivity.class);
                    intent.putExtra("teamMember", teamMember);
                    startActivity(intent);
                });
            }

            // Anything other than Y in any case, including an empty string, hides the button.
            if (body.getEligible_for_give_feedback().equalsIgnoreCase("Y")) {
                giveButton.setVisibility(View.VISIBLE);
            } else {
                giveButton.setVisibility(View.GONE);
            }

            if (body.getEligible_for_ask_feedback().equalsIgnoreCase("Y")) {
                askButton.setVisibility(View.VISIBLE);
            } else {
                askButton.setVisibility(View.GONE);
            }
        }
    }
}
