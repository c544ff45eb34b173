/*
 * Lets a manager approve or reject an exit request from one screen. onCreate reads the optional
 * multilingual labels, fills the two spinners from the lists in the passed details, and pre-fills
 * the relieving date. onClick validates the input, turns the selected spinner positions into their
 * value strings and hands everything to QueryBuilder; ExitController then sends the request with
 * this activity as its callback. onSuccess shows the server's text and closes the screen, while
 * onError shows the reason and leaves the screen open for another try.
 */
package com.solravia.alt.intune.exit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ExitScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

/**
 * Second step of an exit approval: with the details ExitApprovalActivity passed ("details",
 * "stage", "id", "deleteManagerDoc", "deleteEmployeeDoc") the manager picks the resignation type
 * and reason for separation, confirms the relieving date, comments and approves or rejects; the
 * action goes out as request 39. A rejection needs a comment.
 */
public class ExitApprovalStep2Activity extends BaseActivity implements ExitController.ExitCallback, View.OnClickListener {
    private ExitApprovalData details;
    /**
     * Null when no multilingual response is loaded; onClick then falls back to fixed English text
     * for the empty-comment message.
     */
    private ExitScreen labels;
    private Spinner typeSpinner;
    private Spinner reasonSpinner;
    private ALTEditText relievingDate;
    private ALTEditText comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_approval_step2);
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        labels = responseData != null ? responseData.getExitScreen() : null;
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        // May be null if the caller passed no details; the spinners then stay without adapters and
        // onClick returns at once, so nothing can be sent.
        details = getIntent().getParcelableExtra("details");
        typeSpinner = (Spinner) findViewById(R.id.type1);
        reasonSpinner = (Spinner) findViewById(R.id.seperation);
        relievingDate = (ALTEditText) findViewById(R.id.relieving_date);
        comment = (ALTEditText) findViewById(R.id.approverComment);
        if (details != null) {
            // Each list is checked on its own: a null list leaves its spinner without an adapter,
            // so its selected position is -1 and onClick sends an empty value for it.
            if (details.resignationTypeList != null) {
                typeSpinner.setAdapter(new ResignationTypeAdapter(this, details.resignationTypeList));
            }
            if (details.reasonForSeparationList != null) {
                reasonSpinner.setAdapter(new ApprovalReasonAdapter(this, details.reasonForSeparationList));
            }
            relievingDate.setText(details.expectedRelievingDateValue);
        }
        findViewById(R.id.btnApprove).setOnClickListener(this);
        findViewById(R.id.btnReject).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (details == null) {
            return;
        }
        // Only the two buttons use this listener, so any click that is not Reject counts as an
        // approval; an approval may go out with an empty comment.
        boolean reject = view.getId() == R.id.btnReject;
        String approverComment = comment.getText().toString().trim();
        if (reject && approverComment.isEmpty()) {
            AppUtils2.showToast(this, labels != null && labels.getExitScreenValidationEmptyComment() != null
                    ? labels.getExitScreenValidationEmptyComment() : "Please enter a comment");
            return;
        }
        int type = typeSpinner.getSelectedItemPosition();
        int reason = reasonSpinner.getSelectedItemPosition();
        // Positions are bounds-checked before the lookup. With three resignation types and the
        // second one selected (position 1), the second entry's value is sent; with no adapter
        // (position -1), an empty string is sent.
        String typeValue = details.resignationTypeList != null && type >= 0 && type < details.resignationTypeList.size()
                ? details.resignationTypeList.get(type).value : "";
        String reasonValue = details.reasonForSeparationList != null && reason >= 0 && reason < details.reasonForSeparationList.size()
                ? details.reasonForSeparationList.get(reason).value : "";
        // Stage, id and the two delete flags are read from the intent here rather than in
        // onCreate, and the flags default to false when absent. Request code 39 comes back to
        // onSuccess and onError, and neither of them checks it.
        new ExitController().sendRequest(this, QueryBuilder.getInstance().getResignationApprovalSubmitUrl(this),
                QueryBuilder.getInstance().generateResignApprovalQuery(this, details, reject ? "Reject" : "Approve",
                        getIntent().getStringExtra("stage"), getIntent().getStringExtra("id"), approverComment,
                        relievingDate.getText().toString().trim(), typeValue, reasonValue, "", 0, 0, "", "", "",
                        getIntent().getBooleanExtra("deleteManagerDoc", false), getIntent().getBooleanExtra("deleteEmployeeDoc", false)),
                this, 39, true);
    }

    @Override
    public void onSuccess(int requestCode, String result, Object obj) {
        AppUtils2.showToast(this, result);
        finish();
    }

    @Override
    public void onError(String reason, int requestCode, BaseController.ErrorCode errorCode) {
        AppUtils2.showToast(this, reason);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
