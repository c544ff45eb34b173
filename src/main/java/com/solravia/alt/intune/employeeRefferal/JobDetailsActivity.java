/*
 * Shows one job posting passed in by the launching intent and lets the user refer someone for it
 * or share it. onCreate sets up the toolbar, reads the multilingual labels and the JobDetailsData
 * from the data extra, then calls initialisation. initialisation fills static labels from the
 * translations and value fields from the job, and wires the share and refer rows to onClick. Refer
 * forwards the same job object to SubmitReffer, and share sends its text and link to any app that
 * accepts plain text.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobDetailsData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class JobDetailsActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Set only from the intent's data extra. initialisation reads its fields without a null check,
   * so the activity expects that extra to be present.
   */
  JobDetailsData jobDetails;
  private ResponseDataItem responseData;

  private void initialisation() {
    TextView header = (AltTextView) findViewById(R.id.title);
    // Each translated label replaces the layout text only when the whole chain down to that string
    // is non-null.
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListTxtJobDetails() != null) {
      header.setText(responseData.getJoblistvc().getJobListTxtJobDetails());
    }

    TextView jobcode = (AltTextView) findViewById(R.id.job_code_title);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListTxtJobCode() != null) {
      jobcode.setText(responseData.getJoblistvc().getJobListTxtJobCode());
    }

    TextView start_date = (AltTextView) findViewById(R.id.sdate);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListTxtStartDate() != null) {
      start_date.setText(responseData.getJoblistvc().getJobListTxtStartDate());
    }

    TextView end_title = (AltTextView) findViewById(R.id.edate);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListTxtEndDate() != null) {
      end_title.setText(responseData.getJoblistvc().getJobListTxtEndDate());
    }

    TextView tvDescription = (AltTextView) findViewById(R.id.tvDescription);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListTxtDescription() != null) {
      tvDescription.setText(responseData.getJoblistvc().getJobListTxtDescription());
    }

    TextView tvReferBtn = (AltTextView) findViewById(R.id.tvReferBtn);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListRefer() != null) {
      tvReferBtn.setText(responseData.getJoblistvc().getJobListRefer());
    }

    TextView tvShareBtn = (AltTextView) findViewById(R.id.tvShareBtn);
    if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListBtnShare() != null) {
      tvShareBtn.setText(responseData.getJoblistvc().getJobListBtnShare());
    }

    // The header variable is reused for each value view below. Every field is written only when
    // non-null; otherwise the layout text remains.
    header = (AltTextView) findViewById(R.id.heading);
    if (jobDetails.jobTitle != null) {
      header.setText(jobDetails.jobTitle);
      // The job title also becomes the toolbar title, which needs setSupportActionBar to have run
      // in onCreate first.
      getSupportActionBar().setTitle(jobDetails.jobTitle);
    }
    header = (AltTextView) findViewById(R.id.location);
    if (jobDetails.location != null) {
      header.setText(jobDetails.location);
    }

    header = (AltTextView) findViewById(R.id.exp);
    if (jobDetails.minExperience != null) {
      // Only the minimum is checked; with a minimum of 2 and a maximum of 5 this shows 2-5 Years.
      header.setText(jobDetails.minExperience + "-" + jobDetails.maxExperience + " Years");
    }
    header = (AltTextView) findViewById(R.id.desc);
    if (jobDetails.jobDescription != null) {
      // The description is stored as HTML, so its tags are rendered as formatting rather than
      // shown as text.
      header.setText(Html.fromHtml(jobDetails.jobDescription));
    }
    header = (AltTextView) findViewById(R.id.job_code);
    if (jobDetails.jobcode != null) {
      header.setText(jobDetails.jobcode);
    }
    header = (AltTextView) findViewById(R.id.startDate);
    if (jobDetails.startDate != null) {
      header.setText(jobDetails.startDate);
    }
    header = (AltTextView) findViewById(R.id.endDate);
    if (jobDetails.endDate != null) {
      header.setText(jobDetails.endDate);
    }


    LinearLayout share = (LinearLayout) findViewById(R.id.share);
    LinearLayout refer = (LinearLayout) findViewById(R.id.refer);
    // Both rows route to this activity's onClick, which tells them apart by view id.
    share.setOnClickListener(this);
    refer.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.refer:
        Bundle bundle = new Bundle();
        // The job is passed on under the key code, not data, so SubmitReffer must read that key.
        bundle.putParcelable("code", jobDetails);
        Intent refferal = new Intent(this, SubmitReffer.class).putExtras(bundle);
        this.startActivity(refferal);
        break;
      case R.id.share:
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Recommended job");
        // The share text is the content and the link on separate lines, and the chooser lets the
        // user pick the target app each time.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, jobDetails.shareContent +
                "\n" + jobDetails.shareLink);
        startActivity(Intent.createChooser(intent, "Share using"));
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_job_searched_details);
    responseData = MultilingualDataManager.INSTANCE.getResponseData();
    Toolbar toolbar = (Toolbar) findViewById(R.id.header);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    AppController.getInstance().trackScreenView("RefferalJobDetailScreen");
    if (getIntent() != null && getIntent().getParcelableExtra("data") != null) {
      jobDetails = (JobDetailsData) getIntent().getParcelableExtra("data");
    }

    // Must run after setSupportActionBar, because initialisation sets the action bar title.
    initialisation();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating a menu resource, so this class adds no menu items of its own.
    return true;

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.action_settings:
        // The settings item opens profile search with a fixed title extra.
        startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
        return true;
      case android.R.id.home:
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
