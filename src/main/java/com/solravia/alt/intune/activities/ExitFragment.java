/*
 * Keeps the loaded resignation in exitData, which every action needs, so taps before the first
 * answer do nothing. Each request goes through ExitController with this activity as the callback.
 * An answer to 36 replaces exitData and redraws the screen. Any other successful answer (37
 * submit, 39 withdraw) shows its message and loads the resignation again, so the screen always
 * ends on the server's latest state. Each label comes from the multilingual data when present and
 * otherwise falls back to an English string. On submit, the form values are written into exitData
 * and that object is sent.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.NDCSlidingTab.NDCApproverActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.exit.ExitController;
import com.solravia.alt.intune.exit.ExitDetailAdapter;
import com.solravia.alt.intune.exit.ExitListAdapter;
import com.solravia.alt.intune.exit.ResignationReasonAdapter;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ExitScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The employee's resignation screen. It loads the resignation (request 36) and lists its state and
 * details; while the server renders the submit button the employee picks a leaving reason, enters
 * the resignation date, last working day and a comment and submits (37); while it renders the
 * withdraw button the resignation can be withdrawn (39). The no-dues checklist groups are listed
 * and open NDCApproverActivity.
 */
public class ExitFragment extends BaseActivity implements ExitController.ExitCallback, View.OnClickListener {
    /**
     * Null until the first answer to 36; each reload replaces it as a whole.
     */
    private ExitData exitData;
    /**
     * Null when no multilingual data is loaded, so every read of it is guarded.
     */
    private ExitScreen labels;
    private Spinner reasonSpinner;
    private ALTEditText resignationDate;
    private ALTEditText lastWorkingDay;
    private ALTEditText comment;
    private ALTButton submitButton;
    private ALTButton withdrawButton;
    private TextView statusView;
    private RecyclerView detailList;
    private RecyclerView ndcList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        labels = responseData != null ? responseData.getExitScreen() : null;
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The header falls back to the English title when either the labels or the header text is
        // missing.
        getSupportActionBar().setTitle(labels != null && labels.getExitScreenHeader() != null ? labels.getExitScreenHeader() : "Resignation");
        reasonSpinner = (Spinner) findViewById(R.id.seperation);
        resignationDate = (ALTEditText) findViewById(R.id.resgination_date);
        lastWorkingDay = (ALTEditText) findViewById(R.id.relieving_date_expected);
        comment = (ALTEditText) findViewById(R.id.comment);
        statusView = (TextView) findViewById(R.id.status);
        submitButton = (ALTButton) findViewById(R.id.submit);
        withdrawButton = (ALTButton) findViewById(R.id.withdraw);
        detailList = (RecyclerView) findViewById(R.id.list);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        ndcList = (RecyclerView) findViewById(R.id.recycler_view);
        ndcList.setLayoutManager(new LinearLayoutManager(this));
        submitButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        // The first load runs only after every view is found, because onSuccess writes into them.
        loadResignation();
    }

    private void loadResignation() {
        new ExitController().sendRequest(this, QueryBuilder.getInstance().buildResignationFetchUrl(this),
                QueryBuilder.getInstance().buildResignJson(this), this, 36, true);
    }

    /**
     * Only null triggers the fallback; any other translated text is shown as it is.
     */
    private String label(String translated, String fallback) {
        return translated != null ? translated : fallback;
    }

    @Override
    public void onClick(View view) {
        if (exitData == null) {
            return;
        }
        // Withdrawal skips the form checks and sends only the trimmed comment, under request 39.
        if (view.getId() == R.id.withdraw) {
            new ExitController().sendRequest(this, QueryBuilder.getInstance().buildResignationWithdrawalUrl(this),
                    QueryBuilder.getInstance().generateResignWithdrawalQuery(this, comment.getText().toString().trim()), this, 39, true);
            return;
        }
        // getSelectedItemPosition returns -1 when nothing is selected or the spinner has no
        // adapter, so the range check below rejects that case along with a missing reason list.
        int reason = reasonSpinner.getSelectedItemPosition();
        if (exitData.leavingReasonTypeList == null || reason < 0 || reason >= exitData.leavingReasonTypeList.size()) {
            AppUtils2.showToast(this, label(labels != null ? labels.getExitScreenValidationLeaveType() : null, "Please select a reason for leaving"));
            return;
        }
        // Only the reason, the last working day and the comment are required, checked in that
        // order. The first one that fails shows its toast and stops the submit; the resignation
        // date is not checked.
        if (lastWorkingDay.getText().toString().trim().isEmpty()) {
            AppUtils2.showToast(this, label(labels != null ? labels.getExitScreenValidationReleiving() : null, "Please enter the last working day"));
            return;
        }
        if (comment.getText().toString().trim().isEmpty()) {
            AppUtils2.showToast(this, label(labels != null ? labels.getExitScreenValidationEmptyComment() : null, "Please enter a comment"));
            return;
        }
        // The values go into exitData before the request, so if the submit fails they stay there
        // until a later successful answer reloads it.
        exitData.leavingReasonSelectedValue = exitData.leavingReasonTypeList.get(reason).value;
        exitData.resignationDateValue = resignationDate.getText().toString().trim();
        exitData.expectedRelievingDateValue = lastWorkingDay.getText().toString().trim();
        exitData.resigneeCommentsValue = comment.getText().toString().trim();
        new ExitController().sendRequest(this, QueryBuilder.getInstance().buildExitSubmitUrl(this),
                QueryBuilder.getInstance().generateResignSubmitQuery(this, exitData, true, null, null, null), this, 37, true);
    }

    @Override
    public void onSuccess(int requestCode, String result, Object obj) {
        // Any code other than 36 is treated as a finished action, which today covers submit (37)
        // and withdraw (39).
        if (requestCode == 36) {
            exitData = (ExitData) obj;
            showResignation();
        } else {
            AppUtils2.showToast(this, result);
            // Reloading after an action refreshes the status, the buttons and the details from the
            // server.
            loadResignation();
        }
    }

    private void showResignation() {
        statusView.setText(exitData.resignationStatus);
        // With no reason list, the spinner keeps whatever adapter it had before.
        if (exitData.leavingReasonTypeList != null) {
            reasonSpinner.setAdapter(new ResignationReasonAdapter(this, exitData.leavingReasonTypeList));
        }
        resignationDate.setText(exitData.resignationDateValue);
        lastWorkingDay.setText(exitData.expectedRelievingDateValue);
        comment.setText(exitData.resigneeCommentsValue);
        // The server decides which actions appear. withdrawButtonRendered is compared with
        // Boolean.TRUE, so a null value hides the button just as false does.
        submitButton.setVisibility(exitData.submitButtonRendered ? View.VISIBLE : View.GONE);
        withdrawButton.setVisibility(Boolean.TRUE.equals(exitData.withdrawButtonRendered) ? View.VISIBLE : View.GONE);
        // Pairs of label and value, shown in this order. Values come straight from exitData and
        // may be null.
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{label(labels != null ? labels.getExitScreenResignationCode() : null, "Resignation Code"), exitData.resignationCode});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenStatus() : null, "Status"), exitData.resignationStatus});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenStage() : null, "Stage"), exitData.stage});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenDateOfResignation() : null, "Date of Resignation"), exitData.resignationDateValue});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenExpectedRelievDate() : null, "Last Working Day"), exitData.expectedRelievingDateValue});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenReasonOfLeaving() : null, "Reason for Leaving"), exitData.leavingReasonSelectedValue});
        rows.add(new String[]{label(labels != null ? labels.getExitScreenNoticePeriod() : null, "Notice Period"), exitData.noticePeriod});
        detailList.setAdapter(new ExitDetailAdapter(rows));
        // With no checklist groups, the list keeps whatever adapter it had before.
        if (exitData.ndcChecklistItems != null) {
            ndcList.setAdapter(new ExitListAdapter(exitData.ndcChecklistItems, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row opens the same screen with the whole exitData, whichever row was
                    // tapped. NDCApproverActivity then shows one tab per group.
                    startActivity(new Intent(ExitFragment.this, NDCApproverActivity.class).putExtra("exitData", exitData));
                }
            }));
        }
    }

    @Override
    public void onError(String reason, int requestCode, BaseController.ErrorCode errorCode) {
        // Errors only show a toast. exitData and the form stay as they were, and nothing is
        // retried.
        AppUtils2.showToast(this, reason);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
