/*
 * Shows a titled message dialog in the dialog_annoncement layout, with the message rendered as
 * HTML with clickable links and ok and close buttons. onCreate binds the views and starts
 * loadMultilingualData, which reads localized strings off the main thread. When that stream
 * completes on the main thread, applyResponseText replaces the OK label and, for an "Announcement"
 * title, the title text. The responseData field carries the loaded strings from the observer
 * callback to applyResponseText. The centered flag given at construction decides the message
 * gravity.
 */
package com.solravia.alt.intune.commonui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.CommonDailogScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import app.core.ui.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommonDialog2 extends Dialog implements View.OnClickListener {

    /**
     * The String to display in the dialog's TextView.
     */
    public String message;
    /**
     * Compared case-insensitively with "Announcement" in applyResponseText and passed to setText
     * in onCreate, so it must be non-null.
     */
    public String title;
    public Context context;
    private TextView messageText;
    private AltTextView titleText;
    private ALTButton okButton;
    private ALTButton closeButton;
    private boolean centered;
    /**
     * When true, OK calls finishAffinity on the host instead of dismissing, which requires context
     * to be an Activity; it defaults to false.
     */
    private boolean finishAffinityOnOk;

    /**
     * Stays null until a successful emission arrives; applyResponseText treats null as keeping the
     * default texts.
     */
    private ResponseDataItem responseData;

    /**
     * Constructor.
     *
     * @param context The context in which the dialog
     *                which the dialog is to be shown.
     * @param message The message to be displayed when drawing the dialog.
     * @param title   The title to be displayed when drawing the dialog.
     */

    public CommonDialog2(Context context, String message, String title, boolean centered) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.centered = centered;
    }

    private void loadMultilingualData() {
        // Work is subscribed on the io scheduler and observed on the main thread, so the setText
        // calls reached from the callbacks run on the UI thread.
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // Only an emission whose getSuccess() is true replaces responseData; an
                        // unsuccessful one leaves the previous value in place.
                        if (data.getSuccess()) {
                            responseData = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Texts are applied only once the stream completes, so the last successful
                        // emission wins; if the observable ends in an error, onComplete isn't
                        // reached and the layout texts remain.
                        applyResponseText();
                    }
                });
    }

    private void applyResponseText() {
        if (responseData != null && responseData.getCommonDailogScreen() != null) {
            CommonDailogScreen commonDailogScreen = responseData.getCommonDailogScreen();

            if (commonDailogScreen != null && commonDailogScreen.getCommonDailogScreenOk() != null){
                okButton.setText(commonDailogScreen.getCommonDailogScreenOk());
            }

            // The match ignores case, so "ANNOUNCEMENT" also gets the localized title, while any
            // other title keeps the text set in onCreate.
            if (title.equalsIgnoreCase("Announcement")){
                if (commonDailogScreen != null && commonDailogScreen.getCommonDailogScreenAnnouncementTitle() != null){
                    titleText.setText(commonDailogScreen.getCommonDailogScreenAnnouncementTitle());
                }
            }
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
                // The cast requires context to be an Activity; any other Context makes this branch
                // throw ClassCastException.
                if (finishAffinityOnOk) {
                    ((Activity) context).finishAffinity();
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background removes the default dialog frame so only the layout's
        // own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_annoncement);
        titleText = findViewById(R.id.title);
        loadMultilingualData();
        okButton = findViewById(R.id.ok);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        titleText.setText(title);
        messageText = findViewById(R.id.message);

        // From API 24 the flags overload is used; FROM_HTML_MODE_LEGACY gives the same parsing as
        // the one-argument call used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageText.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            messageText.setText(Html.fromHtml(message));
        }

        // LinkMovementMethod makes the anchors in the HTML message respond to taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        if (centered) {
            messageText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            messageText.setGravity(Gravity.START);
        }
    }
}
