/*
 * Presents a help dialog that explains the user name and password fields, in the login_help_dialog
 * layout. onCreate binds every view, sets the given title and then calls loadMultilingualData,
 * which reads localized strings on the io scheduler. On completion on the main thread,
 * populateViews replaces each text that has a non-null translation and makes the root layout
 * visible. responseData passes the loaded strings from the observer to populateViews. Close
 * dismisses; OK either dismisses or finishes the activity, depending on finishOnOk.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.LoginHelpDailog;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;

import app.core.ui.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class LoginHelpDialog extends Dialog implements View.OnClickListener {

    /**
     * The String to display in the dialog's header.
     */
    public String title;

    public FragmentActivity activity;
    private RelativeLayout rootLayout;
    private AltTextView headerText;
    private AltTextView userNameLabel;
    private AltTextView userNameDescription;
    private AltTextView passwordLabel;
    private AltTextView passwordDescription;
    private ALTButton okButton;
    /**
     * When true, OK finishes the host activity instead of dismissing; it defaults to false.
     */
    private boolean finishOnOk;
    /**
     * Set only by a successful emission; while it is null, populateViews just shows the layout
     * with its built-in texts.
     */
    private ResponseDataItem responseData;


    /**
     * Constructor.
     * @param activity The context in activity which dialog to be shown.
     * @param title   The title to be displayed when drawing the dialog.
     */
    public LoginHelpDialog(FragmentActivity activity, String title) {
        super(activity);
        this.activity = activity;
        this.title = title;
    }

    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(activity).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // Every emission is logged, including unsuccessful ones, before getSuccess
                        // is checked.
                        AppLogger.log("Yahoo", data.toString());
                        if (data.getSuccess()) {
                            responseData = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                       // Runs after the last emission; if the observable ends in an error instead,
                       // populateViews isn't called and rootLayout isn't made visible here.
                       populateViews();
                    }
                });
    }

    private void populateViews() {
        if (responseData != null && responseData.getLoginHelpDailog() != null) {
            LoginHelpDailog loginHelpDailog = responseData.getLoginHelpDailog();

            // Each label is replaced on its own, so a partly translated LoginHelpDailog shows a
            // mix of translated and layout texts.
            if (loginHelpDailog.getLoginHelpDailogHeader() != null) {
                headerText.setText(loginHelpDailog.getLoginHelpDailogHeader());
            }
            if (loginHelpDailog.getLoginHelpDailogUserName() != null) {
                userNameLabel.setText(loginHelpDailog.getLoginHelpDailogUserName());
            }
            if (loginHelpDailog.getLoginHelpDailogTxtUserName() != null) {
                userNameDescription.setText(loginHelpDailog.getLoginHelpDailogTxtUserName());
            }
            if (loginHelpDailog.getLoginHelpDailogPassword() != null) {
                passwordLabel.setText(loginHelpDailog.getLoginHelpDailogPassword());
            }
            if (loginHelpDailog.getLoginHelpDailogTxtPassword() != null) {
               passwordDescription.setText(loginHelpDailog.getLoginHelpDailogTxtPassword());
            }
            if (loginHelpDailog.getLoginHelpDailogBtnOk() != null) {
                okButton.setText(loginHelpDailog.getLoginHelpDailogBtnOk());
            }
            // Both branches make the root layout visible, so the dialog content appears whether or
            // not translations arrived.
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                if (finishOnOk) {
                    // Finishes only the host activity, whereas CommonDialog2 finishes the whole
                    // task affinity.
                    activity.finish();
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull makes a missing window fail here with a NullPointerException instead of
        // at a later call.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.login_help_dialog);
        rootLayout = findViewById(R.id.rlyParent);
        headerText = findViewById(R.id.title);
        userNameLabel = findViewById(R.id.tvUserName);
        userNameDescription = findViewById(R.id.tvAboutUserName);
        passwordLabel = findViewById(R.id.tvPassword);
        passwordDescription = findViewById(R.id.tvAboutPassword);
        okButton =  findViewById(R.id.ok);
        // The close button is kept as a local because nothing needs it after its listener is set.
        ALTButton closeButton =  findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        headerText.setText(title);
        // Called last, so rootLayout and every label are bound before populateViews can run.
        loadMultilingualData();
    }
}
