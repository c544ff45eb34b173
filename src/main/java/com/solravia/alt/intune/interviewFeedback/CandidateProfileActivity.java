/*
 * Shows one interview candidate's details, read from the "data" parcelable extra, and lets the
 * user request that candidate's resume. When a "from" extra is present, the parcel is read as
 * FetchApplicantsData, which reveals a job code row and hides skills. Otherwise it is read as
 * FeedbackCandidate, which shows skills. A tap on the resume row starts a
 * CandidateFeedbackController request with code 145; the answer returns to onResumeResult or
 * onError and is shown as a toast.
 */
package com.solravia.alt.intune.interviewFeedback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.FetchApplicantsData;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.ResponseArreyForDownloadResume;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.List;

public class CandidateProfileActivity extends AppCompatActivity implements View.OnClickListener, CandidateFeedbackController.ResumeCallback {
    /**
     * Sent in the resume query; stays empty until a parcel supplies the id.
     */
    private String candidateId="";
    /**
     * Exactly one of the two resume rows is made visible, depending on whether the parcel has an
     * attached resume file name.
     */
    private LinearLayout resumeAttachLayout;
    private LinearLayout resumeDisabledLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_profile);

        AppController application = (AppController) getApplication();
        application.getDefaultTracker();

        initialisation();

    }

    private void initialisation() {
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was just installed as the action bar.
        getSupportActionBar().setTitle("Candidate Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.getInstance().trackScreenView("IntFdbackCandidateProfileScreen");

        resumeAttachLayout = findViewById(R.id.lnyResumeAttach);
        resumeDisabledLayout = findViewById(R.id.lnyResumeAttach_disable);


        // Without a "data" parcel no field is filled, and the resume row never gets a click
        // listener.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null) {
            // Only the presence of "from" matters; its value is not read.
            if (getIntent().getStringExtra("from") != null) {
                FetchApplicantsData mcandidates = getIntent().getParcelableExtra("data");
                if (mcandidates.candidateId + "" != null) {
                    candidateId = String.valueOf(mcandidates.candidateId);
                }
                TextView candidate_name = findViewById(R.id.candidate_name);
                if (mcandidates.candidateName != null) {
                    candidate_name.setText(mcandidates.candidateName.trim());
                }

                if (mcandidates.jobCode != null) {
                    TextView candidate_jobCode = findViewById(R.id.candidate_job_code);
                    // This branch is the only place the job code row is made visible, and only
                    // when the parcel has a job code.
                    findViewById(R.id.float_input_jobcode).setVisibility(View.VISIBLE);
                    candidate_jobCode.setText("" + mcandidates.jobCode.trim());
                }
                TextView candidate_skills = findViewById(R.id.candidate_skills);
                TextInputLayout floatInputSkills = findViewById(R.id.float_input_6);
                // Both the skills text and its input label are hidden in this branch.
                candidate_skills.setVisibility(View.GONE);
                floatInputSkills.setVisibility(View.GONE);

                TextView candidate_position = findViewById(R.id.candidate_profile);
                if (mcandidates.jobDesignation != null) {
                    candidate_position.setText(mcandidates.jobTitle);
                }


                TextView candidate_experience = findViewById(R.id.candidate_exp);
                if (mcandidates.candidateExperience != null) {
                    candidate_experience.setText(mcandidates.candidateExperience);
                }

                TextView candidate_unit = findViewById(R.id.candidate_unit);
                if (mcandidates.JobOrganisationUnit != null) {
                    candidate_unit.setText("" + mcandidates.JobOrganisationUnit);
                }

                TextView candidate_gender = findViewById(R.id.candidate_gender);
                if (mcandidates.gender != null) {
                    candidate_gender.setText(mcandidates.gender);
                }

                // A non-null file name shows the tappable resume row; otherwise the disabled row
                // replaces it.
                if (mcandidates.attachedResumeFileName != null) {
                    resumeAttachLayout.setVisibility(View.VISIBLE);
                    resumeDisabledLayout.setVisibility(View.GONE);
                } else {
                    resumeDisabledLayout.setVisibility(View.VISIBLE);
                    resumeAttachLayout.setVisibility(View.GONE);
                }


            } else {
                // Fills the same fields as the branch above, but shows skills and never reveals
                // the job code row.
                FeedbackCandidate mcandidates = getIntent().getParcelableExtra("data");
                if (mcandidates.candidateId + "" != null) {
                    candidateId = String.valueOf(mcandidates.candidateId);
                }
                TextView candidate_name = findViewById(R.id.candidate_name);
                if (mcandidates.candidateName != null) {
                    candidate_name.setText(mcandidates.candidateName.trim());
                }


                TextView candidate_skills = findViewById(R.id.candidate_skills);
                if (mcandidates.skills != null) {
                    candidate_skills.setText(mcandidates.skills.trim());
                }

                TextView candidate_position = findViewById(R.id.candidate_profile);
                if (mcandidates.jobDesignation != null) {
                    candidate_position.setText(mcandidates.jobTitle);
                }


                TextView candidate_experience = findViewById(R.id.candidate_exp);
                if (mcandidates.candidateExperience != null) {
                    candidate_experience.setText(mcandidates.candidateExperience);
                }

                TextView candidate_unit = findViewById(R.id.candidate_unit);
                if (mcandidates.jobOrganisationUnit != null) {
                    candidate_unit.setText("" + mcandidates.jobOrganisationUnit);
                }

                TextView candidate_gender = findViewById(R.id.candidate_gender);
                if (mcandidates.gender != null) {
                    candidate_gender.setText(mcandidates.gender);
                }

                if (mcandidates.attachedResumeFileName != null) {
                    resumeAttachLayout.setVisibility(View.VISIBLE);
                    resumeDisabledLayout.setVisibility(View.GONE);
                } else {
                    resumeDisabledLayout.setVisibility(View.VISIBLE);
                    resumeAttachLayout.setVisibility(View.GONE);
                }

            }

            // Set even when the row is hidden; a view that is gone receives no taps.
            resumeAttachLayout.setOnClickListener(this);

        }


    }

    @Override
    public void onResumeResult(int requestId, String message, ResponseArreyForDownloadResume responseArray) {
        // The server message is shown whether or not a parsed list came back.
        if (responseArray != null) {
            List<Object> responseData = responseArray.responseData;

            AppUtils2.showToast(this, message);
        } else {
            AppUtils2.showToast(this, message);
        }
    }

    @Override
    public void onError(String error, int requestId, BaseController.ErrorCode errorTag) {
        // A null error shows nothing.
        if (error != null)
            AppUtils2.showToast(this, error + "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initialisation acts as back.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lnyResumeAttach:

                // A new controller per tap keeps its stored code and callback apart from earlier
                // requests. Code 145 is the one the controller routes to onResumeResult, and true
                // is passed as the progress flag.
                new CandidateFeedbackController()
                        .fetchResume(CandidateProfileActivity.this, QueryBuilder.getInstance().getDownloadCandidateUrl(CandidateProfileActivity.this),
                                QueryBuilder.getInstance().generateCandidateResumeQuery(CandidateProfileActivity.this, candidateId), this, 145, true);
                break;

            default:
                break;
        }

    }
}
