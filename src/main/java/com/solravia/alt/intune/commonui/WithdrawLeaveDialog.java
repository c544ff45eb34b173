/*
 * Collects a comment and reverts a leave entry. onCreate sets English defaults and starts loading
 * localized text, which replaces the title, hint and button label when the local data completes.
 * Revert checks the comment and then sends a revert request through LeaveDataController with this
 * dialog as listener. onSuccess closes the dialog and asks the host, which must be a
 * LeaveFragment, to refresh; onError shows the message and logs out on session or token errors.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.LeaveFragment;
import com.solravia.alt.intune.leave.LeaveDataController;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveHistoryData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyLeaveScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog that collects a comment and submits a leave revert request.
 */
public class WithdrawLeaveDialog extends Dialog implements View.OnClickListener, LeaveDataController.DataListener {
    /**
     * Host used for requests, toasts and logout; onSuccess casts it to LeaveFragment.
     */
    public BaseActivity context;
    public Button withdrawButton;
    /**
     * Shown as the title. The localized revert title replaces it only when this equals "Leave
     * Revert" ignoring case, and it must be non-null once localized leave text exists.
     */
    public String leaveStatus;
    private ALTButton closeButton;
    private AltTextView titleText;
    /**
     * Entry sent in the revert query together with the typed comment.
     */
    private LeaveHistoryData leaveHistory;
    private ALTEditText commentEdit;
    private ResponseDataItem responseData;

    public WithdrawLeaveDialog(BaseActivity context, LeaveHistoryData leaveHistory, String leaveStatus) {
        super(context);
        this.context = context;
        this.leaveHistory = leaveHistory;
        this.leaveStatus = leaveStatus;

    }


    /**
     * Reads the cached localized text on an io thread and applies it on the main thread, only when
     * the stream completes; views are bound before this starts.
     */
    private void loadMultilingualData() {

        MultilingualDataManager.INSTANCE.init(context)
                .getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData dataWrapper) {
                        super.onNext(dataWrapper);
                        if (dataWrapper.getSuccess()) {
                            responseData = dataWrapper.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        applyRevertText();
                    }
                });
    }

    /**
     * Each localized string replaces its English default only when non-null; the title is touched
     * only for the "Leave Revert" status, so other statuses keep the caller's text.
     */
    private void applyRevertText() {
        if (responseData != null && responseData.getMyLeaveScreen() != null) {
            MyLeaveScreen myLeaveScreen = responseData.getMyLeaveScreen();
            if (leaveStatus.equalsIgnoreCase("Leave Revert") && myLeaveScreen.getMyleaveRevert() != null) {
                titleText.setText(myLeaveScreen.getMyleaveRevert());
            }

            if (myLeaveScreen.getMyleaveRevertComment() != null) {
                commentEdit.setHint(myLeaveScreen.getMyleaveRevertComment());
            }

            if (myLeaveScreen.getMyleaveBtnRevert() != null) {
                withdrawButton.setText(myLeaveScreen.getMyleaveBtnRevert());
            }

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                // Only an exactly empty comment is rejected, so a comment of spaces is sent. The
                // warning is localized when that text exists.
                if (commentEdit.getText().toString().equalsIgnoreCase("")) {
                    if (responseData != null && responseData.getMyLeaveScreen() != null && responseData.getMyLeaveScreen().getMyleaveEnterComment() != null) {
                        AppUtils2.showToast(context, responseData.getMyLeaveScreen().getMyleaveEnterComment());
                    } else {
                        AppUtils2.showToast(context, "Comment cannot be empty");
                    }
                } else {
                    // Sent as request id 40. The dialog stays open until a reply arrives, so after
                    // an error the user can edit the comment and try again.
                    new LeaveDataController().requestLeaveData(context, QueryBuilder.getInstance().buildLeaveRevertFromDetailsUrl(context), QueryBuilder.getInstance().generateLeaveWithdrawQuery(context, leaveHistory, commentEdit.getText().toString()), this, 40, true);
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.withdraw_dialog);
        withdrawButton = (ALTButton) findViewById(R.id.withdraw);
        // English defaults that applyRevertText overwrites when localized values exist.
        withdrawButton.setText("Revert");

        closeButton = (ALTButton) findViewById(R.id.close);

        closeButton.setOnClickListener(this);

        withdrawButton.setOnClickListener(this);
        titleText = (AltTextView) findViewById(R.id.title);

        titleText.setText(leaveStatus);
        commentEdit = (ALTEditText) findViewById(R.id.message);
        commentEdit.setHint("Employee Revert Comment");
        commentEdit.setEnabled(true);
        // Started last, after every view it writes to has been bound.
        loadMultilingualData();

    }

    @Override
    public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
        // Session and unauthorised-token errors log out and close the dialog; a session error
        // always shows its message, while the other cases show only a non-null message.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(context, message);
            AppUtils2.logout(context);
            dismiss();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null) {
                AppUtils2.showToast(context, message);
            }
            AppUtils2.logout(context);
            dismiss();
        } else {
            if (message != null) {
                AppUtils2.showToast(context, message);
            }
        }
    }

    @Override
    public void onSuccess(int requestId, String message, Object data) {
        // Only a non-null message counts as done: it is shown, the dialog closes and the host's
        // pages refresh. A null message leaves the dialog open with nothing refreshed.
        if (message != null) {
            AppUtils2.showToast(context, message);
            dismiss();
            ((LeaveFragment) context).refreshPages();
        }
    }
}
