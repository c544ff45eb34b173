package com.solravia.alt.intune.cfr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.cfr.fragment.FeedbackReceivedFragment;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackConfigRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts FeedbackReceivedFragment. Launched with an "nType" extra, it logs in first, which fills
 * the stored user details and the API hosts. Without that extra it shows the fragment straight
 * away and relies on a session already set up.
 */
public class FeedbackReceivedActivity extends BaseActivity {

    private String performanceHost, goalServerHost;

    private void loadFeedbackConfig() {
        showLoading();
        // The config request needs the department, role and band from the stored user details, so
        // it cannot run before a login has saved them.
        UserDetails user = TemporaryStorageSingleton.INSTANCE.getUserDetails();
        if (user!=null) {
            String deptName = user.getDepartment();
            String empRoll = user.getRoleName();
            String dsgName = user.getBandName();
            FeedbackConfigRequest request = new FeedbackConfigRequest(deptName, empRoll, dsgName);
            GoalApi.INSTANCE.getApiMethods().getFeedbackConfig(request).enqueue(new Callback<FeedbackConfigResponse>() {
                @Override
                public void onResponse(Call<FeedbackConfigResponse> call, Response<FeedbackConfigResponse> response) {
                    // Retrofit gives a null body for non-2xx responses, so those also end in the
                    // generic toast.
                    dismissLoading();
                    FeedbackConfigResponse responseData = response.body();
                    if (responseData!=null) {
                        // MyselfActivity reads the stored config later for its header label.
                        TemporaryStorageSingleton.INSTANCE.saveFeedbackConfig(responseData);
                    } else {
                        AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<FeedbackConfigResponse> call, Throwable t) {
                    dismissLoading();
                    // Offline failures get the no-internet text; any other failure gets the
                    // generic message.
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkConnected(FeedbackReceivedActivity.this)) {
                        AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                    } else {
                        AppUtils2.showToast(FeedbackReceivedActivity.this, getResources().getString(R.string.no_internet));
                    }
                }
            });
        } else {
            AppUtils2.showToast(this, "Oops something went wrong");
        }
    }

    private void showFeedbackFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new FeedbackReceivedFragment());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The login below uses both identifiers, so both are read up front.
        String userNumber = PreferenceStore.loadUserProfile(this).userNumber;
        String userEmail = PreferenceStore.loadUserProfile(this).userEmail;
        // Throws NumberFormatException unless the stored organisation id is a decimal integer
        // string.
        int orgId = Integer.valueOf(PreferenceStore.getOrganisationId(this));
        String baseUrl = ServiceUrls.baseUrl;

        // The second data centre uses its own performance and goal hosts
        if (!baseUrl.equalsIgnoreCase("") && baseUrl.equalsIgnoreCase("https://mobile-dc2.example")) {
            // The hosts must be set before login() runs, because login() and the API setup after
            // it both read these fields.
            performanceHost = "performanceapi-dc2.example";
            goalServerHost = "goalserver-dc2.example";
        } else {
            performanceHost = "performanceapi.example";
            goalServerHost = "goalserver.example";
        }

        // A notification-style launch logs in with the email, or with the user number when the
        // email is empty.
        if (getIntent()!=null && getIntent().hasExtra("nType")) {
            if (userEmail.isEmpty() && userEmail.equalsIgnoreCase("")) {
                login(userNumber, orgId);
            } else {
                login(userEmail, orgId);
            }
        } else {
            showFeedbackFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    // This checks for a String "nType", while onCreate only checks that the key
                    // exists. A non-string extra therefore triggers login, but Up still goes back
                    // here.
                    if (getIntent()!=null && getIntent().getStringExtra("nType")!=null) {
                        Intent i = new Intent(FeedbackReceivedActivity.this, HomeActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        onBackPressed();
                    }
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void login(String userName, int orgId) {
        showLoading();
        // Cookie interceptors are initialised at most once, and before the login service is
        // created.
        if(!ApiAbstractFactory.INSTANCE.hasCookieInterceptors())
            ApiAbstractFactory.INSTANCE.initCookieInterceptors(FeedbackReceivedActivity.this);
        mLoginData mLogindata = new mLoginData(userName, orgId);
        LoginApiMethodsInterface loginApiMethodsInterface = ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface.class, performanceHost);
        loginApiMethodsInterface.mLogin(mLogindata).enqueue(new Callback<mLoginResult>() {

            @Override
            public void onResponse(Call<mLoginResult> call, Response<mLoginResult> response) {
                dismissLoading();
                mLoginResult loginResult = response.body();
                // A missing body or any status other than "SUCCESS" (compared case-insensitively)
                // ends in the generic toast.
                if (loginResult!=null && loginResult.getStatus().equalsIgnoreCase("SUCCESS")) {
                    if(loginResult.getOrgMetadata()!=null && loginResult.getUserDetails() != null) {
                        if (loginResult.getStatus().equalsIgnoreCase("SUCCESS")) {
                            OrgDetails orgDetails = response.body().getOrgMetadata();
                            if (loginResult.getHasTeamMember()!=null && !loginResult.getHasTeamMember().equalsIgnoreCase("")) {
                                TemporaryStorageSingleton.INSTANCE.saveTeamMember(loginResult.getHasTeamMember());
                            } else {
                                // A missing team-member flag only shows a toast; the rest of the
                                // login result is still stored.
                                AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                            }
                            if (orgDetails!=null) {
                                TemporaryStorageSingleton.INSTANCE.saveOrgDetails(orgDetails);
                            }
                            List<UserDetails> userDetails = loginResult.getUserDetails();
                            // Only the first user entry is used. With no entries, no APIs are
                            // initialised and no fragment is shown.
                            if (userDetails!=null && userDetails.size()>0) {
                                TemporaryStorageSingleton.INSTANCE.saveUserDetails(userDetails.get(0));
                                // The first entry's access token is set on the stored user details
                                // as the session token.
                                TemporaryStorageSingleton.INSTANCE.getUserDetails().setToken(userDetails.get(0).getAccess_token());
                                // The APIs must be initialised before loadFeedbackConfig(), which
                                // calls GoalApi.
                                GoalApi.INSTANCE.initApi(goalServerHost);
                                MainApi.INSTANCE.initApi(performanceHost);
                                CfrApi.INSTANCE.initialize(goalServerHost);
                                loadFeedbackConfig();
                                // The config request is asynchronous, so the fragment appears
                                // before the config arrives. It must not assume the config is
                                // already stored.
                                showFeedbackFragment();
                            }
                            List<GoalSettingDetails> goalSettingDetails = loginResult.getGoalSetting();
                            if (goalSettingDetails!=null && goalSettingDetails.size()>0) {
                                TemporaryStorageSingleton.INSTANCE.saveGoalSetting(goalSettingDetails.get(0));
                            }
                        } else {
                            AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                        }
                    } else {
                        AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                    }
                } else {
                    AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                }
            }

            @Override
            public void onFailure(Call<mLoginResult> call, Throwable t) {
                dismissLoading();
                if (TemporaryStorageSingleton.INSTANCE.isNetworkConnected(FeedbackReceivedActivity.this)) {
                    AppUtils2.showToast(FeedbackReceivedActivity.this, "Oops something went wrong");
                } else {
                    AppUtils2.showToast(FeedbackReceivedActivity.this, getResources().getString(R.string.no_internet));
                }
            }
        });
    }
}
