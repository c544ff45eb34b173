/*
 * Shows a dialog that collects a withdraw comment for one leave record and sends it to the server.
 * onCreate inflates the layout, wires both buttons to onClick, sets default texts and then starts
 * loadMultilingualData. That method reads localized text on an io thread and hands it to
 * applyMultilingualText on the main thread once the stream completes. Pressing withdraw sends the
 * record and comment through LeaveDataController with this dialog as listener, so the result comes
 * back to onSuccess or onError. onSuccess casts the host activity to LeaveFragment to refresh its
 * pages.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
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

import java.util.Objects;

public class WithdrawDialog extends Dialog
        implements
        android.view.View.OnClickListener,
        LeaveDataController.DataListener {

    /**
     * Host used for toasts, logout and the request context, and cast to LeaveFragment in
     * onSuccess.
     */
    public BaseActivity activity;
    private ALTButton closeButton;
    private Button withdrawButton;
    private AltTextView titleView;
    /**
     * The record being withdrawn; its showEmployeeWithdrawComments flag picks the first hint, and
     * it is passed into the withdraw query.
     */
    private LeaveHistoryData leaveHistoryData;
    /**
     * Shown as the dialog title. Compared case-insensitively with "Leave Withdraw" to decide
     * whether a localized title may replace it.
     */
    public String title;
    private ALTEditText commentField;
    /**
     * Null until a successful multilingual load, so every reader checks it for null and falls back
     * to built-in English text.
     */
    private ResponseDataItem responseDataItem;

    /**
     * Only stores arguments; the views exist only after onCreate, which onClick and
     * applyMultilingualText rely on.
     */
    public WithdrawDialog(BaseActivity activity, LeaveHistoryData leaveHistoryData, String title) {
        super(activity);
        this.activity = activity;
        this.leaveHistoryData = leaveHistoryData;
        this.title = title;
    }
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(activity).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {

                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        // A failed load leaves the previous value in place, which is null on the
                        // first load, so the defaults set in onCreate stay.
                        if (multilingualData.getSuccess()) {
                            WithdrawDialog.this.responseDataItem = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Texts are applied in onComplete, not onNext. If the stream ends with an
                        // error, onComplete does not run and the default texts remain.
                        applyMultilingualText();

                    }
                });
    }
    /**
     * Does nothing unless responseDataItem, its getChangeDomainDailog entry and its leave screen
     * are all non-null. Each label is replaced only when its own localized value is non-null.
     */
    private void applyMultilingualText(){
        if(null != responseDataItem && null != responseDataItem.getChangeDomainDailog()
                && null != responseDataItem.getMyLeaveScreen()) {
            final MyLeaveScreen myLeaveScreen = responseDataItem.getMyLeaveScreen();
            // Only the "Leave Withdraw" title is localized, so "leave withdraw" matches, while any
            // other caller title is kept as given.
            if(title.equalsIgnoreCase("Leave Withdraw") && null != myLeaveScreen.getMyleaveWithdrawLeave()) {
                titleView.setText(myLeaveScreen.getMyleaveWithdrawLeave());
            }
            if(null!=myLeaveScreen.getMyleaveEmployeeWithdrawComment()){
                commentField.setHint(myLeaveScreen.getMyleaveEmployeeWithdrawComment());
            }
            if(null!=myLeaveScreen.getMyleaveWithdraw()){
                withdrawButton.setText(myLeaveScreen.getMyleaveWithdraw());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the withdraw and close buttons get this
        // listener in onCreate.
        switch (v.getId()) {
            case R.id.withdraw:
                    // The check is for an exactly empty string. A comment of two spaces is not
                    // equal to "" and is submitted.
                    if (commentField.getText().toString().equalsIgnoreCase("")) {
                        // Prefers the localized "enter comment" text and falls back to the English
                        // message when any step of the chain is null.
                        if(null != responseDataItem && null!=responseDataItem.getMyLeaveScreen() && null != responseDataItem.getMyLeaveScreen().getMyleaveEnterComment()) {
                            AppUtils2.showToast(activity, responseDataItem.getMyLeaveScreen().getMyleaveEnterComment());
                        }else {
                            AppUtils2.showToast(activity, "Withdraw Comment cannot be empty");
                        }
                    } else {
                        // This dialog is passed as the listener, so the outcome of the request
                        // arrives in onSuccess or onError with flag 28.
                        new LeaveDataController().requestLeaveData(activity, QueryBuilder.getInstance().buildLeaveWithdrawFromDetailsUrl(activity),
                                QueryBuilder.getInstance().generateLeaveWithdrawQuery2(activity, leaveHistoryData, commentField.getText().toString()), this, 28, true);
                    }
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.withdraw_dialog);
        withdrawButton = (ALTButton) findViewById(R.id.withdraw);
        closeButton = (ALTButton) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        titleView = (AltTextView) findViewById(R.id.title);
        titleView.setText(title);
        commentField = (ALTEditText) findViewById(R.id.message);
        // Only the hint depends on the flag; the field is enabled in both branches, so a comment
        // can always be typed.
        if (leaveHistoryData.showEmployeeWithdrawComments) {
            commentField.setHint("Employee Withdraw Comment");
            commentField.setEnabled(true);
        } else {
            commentField.setHint("");
            commentField.setEnabled(true);
        }
        // Runs last so the views that applyMultilingualText writes to already exist.
        loadMultilingualData();
    }

    @Override
    public void onError(String errorMessage, int flagId, BaseController.ErrorCode errorCode) {
        // Session and unauthorized-token errors both log the user out and close the dialog. Any
        // other error only shows its message and leaves the dialog open for another try.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(activity, activity.getResources().getString(R.string.session));
            AppUtils2.logout(activity);
            this.dismiss();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null)
                AppUtils2.showToast(activity, errorMessage);
            AppUtils2.logout(activity);
            this.dismiss();
        } else {
            if (errorMessage != null)
                AppUtils2.showToast(activity, errorMessage);
        }
    }

    @Override
    public void onSuccess(int flagId, String successMessage, Object data) {
        // A null success message does nothing: the dialog stays open and no refresh happens.
        // Otherwise the dialog is dismissed before the host's pages are refreshed.
        if (successMessage != null) {
            AppUtils2.showToast(activity, successMessage);
            this.dismiss();
            ((LeaveFragment) activity).refreshPages();
        }
    }

}
