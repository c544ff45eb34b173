/*
 * Lets the user rate the app with one of five feelings plus a text message and submits both
 * through FeedbackController. Tapping a feeling stores its numeric code in selectedFeeling and
 * highlights only that option. The submit button checks the network, then the feeling, then the
 * message, before it sends the request. Localized labels are loaded asynchronously from
 * MultilingualDataManager into responseData and applied once that stream completes. The
 * FeedbackCallback methods finish the activity on success or on a session or token error.
 */
package com.solravia.alt.intune.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.AppFeedbackVC;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ToastHelper;

import com.solravia.alt.intune.feedback.FeedbackController;
import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class AppFeedbackFragment extends BaseActivity implements FeedbackController.FeedbackCallback, View.OnClickListener {
    private RelativeLayout awesomeLayout;
    private RelativeLayout happyLayout;
    private RelativeLayout unhappyLayout;
    private RelativeLayout upsetLayout;
    private RelativeLayout loveLayout;

    private ImageView awesomeImage;
    private ImageView happyImage;
    private ImageView unsureImage;
    private ImageView upsetImage;
    private ImageView loveImage;

    private AltTextView feelingLabel;
    private AltTextView awesomeLabel;
    private AltTextView happyLabel;
    private AltTextView unsureLabel;
    private AltTextView upsetLabel;
    private AltTextView loveLabel;

    private TextInputLayout commentLabel;

    private ALTButton submitButton;
    private ALTEditText messageInput;

    /**
     * -1 means no feeling has been picked, and submit refuses to send while it holds that value.
     * The codes do not follow screen order: awesome 1, unhappy 2, happy 3, upset 4, love 5.
     */
    int selectedFeeling = -1;

    /**
     * Assigned in onCreate before initialisation runs, because loadMultilingualData passes it to
     * MultilingualDataManager.init.
     */
    private Context context;
    /**
     * Stays null until a successful multilingual result arrives. Every read checks for null, so
     * the layout's built-in texts remain when no translation is loaded.
     */
    private ResponseDataItem responseData;

    /**
     * Views are bound before loadMultilingualData is called, because its completion callback
     * writes into these label fields.
     */
    private void initialisation() {


        awesomeLayout = (RelativeLayout) findViewById(R.id.awesome);
        happyLayout = (RelativeLayout) findViewById(R.id.happy);
        unhappyLayout = (RelativeLayout) findViewById(R.id.unhappy);
        loveLayout = (RelativeLayout) findViewById(R.id.love);
        upsetLayout = (RelativeLayout) findViewById(R.id.upset);

        awesomeImage = (ImageView) findViewById(R.id.awesome_img);
        happyImage = (ImageView) findViewById(R.id.happy_img);
        // The unhappy option's image and label are held in the unsure fields, and onClick pairs
        // them the same way.
        unsureImage = (ImageView) findViewById(R.id.unhappy_img);
        loveImage = (ImageView) findViewById(R.id.love_img);
        upsetImage = (ImageView) findViewById(R.id.upset_img);

        feelingLabel = (AltTextView) findViewById(R.id.tvLabel);
        awesomeLabel = (AltTextView) findViewById(R.id.label1);
        happyLabel = (AltTextView) findViewById(R.id.label2);
        unsureLabel = (AltTextView) findViewById(R.id.label3);
        loveLabel = (AltTextView) findViewById(R.id.label5);
        upsetLabel = (AltTextView) findViewById(R.id.label4);
        submitButton = (ALTButton) findViewById(R.id.submit);
        messageInput = (ALTEditText) findViewById(R.id.message);
        commentLabel = (TextInputLayout) findViewById(R.id.comment_label);
        loadMultilingualData();

        awesomeLayout.setOnClickListener(this);
        happyLayout.setOnClickListener(this);
        unhappyLayout.setOnClickListener(this);
        loveLayout.setOnClickListener(this);
        upsetLayout.setOnClickListener(this);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order (network, selected feeling, non-empty message),
                // and a request is sent only when all three pass.
                if (AppUtils2.isNetworkAvailable(AppFeedbackFragment.this)) {
                    if (selectedFeeling==-1){

                        // Falls back to an English prompt when no localized text is loaded. When
                        // it is loaded, the same share-feedback string is also shown for the
                        // empty-message case below.
                        if (responseData == null || responseData.getAppFeedbackVC() == null || responseData.getAppFeedbackVC().getAppFeedbackShareFeedback()==null){
                            AppUtils2.showToast(AppFeedbackFragment.this,"Please select your feelings");

                        }else {
                            AppUtils2.showToast(AppFeedbackFragment.this,responseData.getAppFeedbackVC().getAppFeedbackShareFeedback());

                        }
                    }
                    else  if (Objects.requireNonNull(messageInput.getText()).toString().equalsIgnoreCase("")){

                        if (responseData == null || responseData.getAppFeedbackVC() == null || responseData.getAppFeedbackVC().getAppFeedbackShareFeedback()==null){
                            AppUtils2.showToast(AppFeedbackFragment.this, "Please share a message");

                        }else {
                            AppUtils2.showToast(AppFeedbackFragment.this,responseData.getAppFeedbackVC().getAppFeedbackShareFeedback());

                        }
                    }
                    else {
                        FeedbackController feedbackController = new FeedbackController();
                        // This activity serves as both context and callback, and request code 16
                        // comes back in onSuccess or onError. For example, choosing happy and
                        // typing "Great" builds the query from (3, "Great").
                        feedbackController.submit(AppFeedbackFragment.this, QueryBuilder.getInstance().getAppFeedbackUrl(AppFeedbackFragment.this), QueryBuilder.getInstance().generateAppFeedbackQuery(AppFeedbackFragment.this, selectedFeeling, messageInput.getText().toString()), AppFeedbackFragment.this, 16, true);

                    }
                } else {
                    ToastHelper.showNoInternetToast(AppFeedbackFragment.this);
                }
            }
        });
    }

    private void initializeUI() {
        // Labels are replaced only when the loaded data also carries a leave-screen section.
        // Otherwise every text keeps its layout default.
        if (responseData != null && responseData.getMyLeaveScreen() != null ) {
            AppFeedbackVC appFeedbackVC = responseData.getAppFeedbackVC();

            // Each string is applied only if it is present, so a partial translation updates some
            // labels and leaves the others at their defaults.
            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackWhatYoufeel() != null) {
                feelingLabel.setText(appFeedbackVC.getAppFeedbackWhatYoufeel());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackAwsome() != null) {
                awesomeLabel.setText(appFeedbackVC.getAppFeedbackAwsome());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackHappy() != null) {
                happyLabel.setText(appFeedbackVC.getAppFeedbackHappy());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackUnsure() != null) {
                unsureLabel.setText(appFeedbackVC.getAppFeedbackUnsure());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackUpset() != null) {
                upsetLabel.setText(appFeedbackVC.getAppFeedbackUpset());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackLove() != null) {
                loveLabel.setText(appFeedbackVC.getAppFeedbackLove());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackBtnOk() != null) {
                submitButton.setText(appFeedbackVC.getAppFeedbackBtnOk());
            }

            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackBtnOk() != null) {
                submitButton.setText(appFeedbackVC.getAppFeedbackBtnOk());
            }

            // The hint goes on the TextInputLayout, which shows it as the floating label above the
            // message field.
            if (appFeedbackVC != null && appFeedbackVC.getAppFeedbackMsg() != null) {
                commentLabel.setHint(appFeedbackVC.getAppFeedbackMsg());
            }

        }
    }

    /**
     * The local data is read on the IO scheduler and delivered on the main thread. onNext keeps
     * the result only when it reports success, and initializeUI runs once in onComplete. If the
     * stream ends in an error, RxJava skips onComplete and no label is changed.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                super.onNext(multilingualData);
                if (multilingualData.getSuccess()) {
                    responseData = multilingualData.getResponseDataItem();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                initializeUI();
            }
        });
    }

    @Override
    public void onClick(View view) {
        ((RelativeLayout) findViewById(R.id.footer)).setVisibility(View.VISIBLE);
        // Each case sets the code, swaps all five images so that only one shows the selected
        // drawable, and bolds only the matching label. Adding an option means updating every case.
        switch (view.getId()) {
            case R.id.awesome:
                selectedFeeling = 1;
                awesomeImage.setImageResource(R.drawable.ic_awesome_selected);
                happyImage.setImageResource(R.drawable.ic_happy_unselect);
                unsureImage.setImageResource(R.drawable.ic_unsure_unselect);
                upsetImage.setImageResource(R.drawable.ic_upset_unselect);
                loveImage.setImageResource(R.drawable.ic_love_unselect);
                awesomeLabel.setTypeface(null, Typeface.BOLD);
                happyLabel.setTypeface(null, Typeface.NORMAL);
                unsureLabel.setTypeface(null, Typeface.NORMAL);
                upsetLabel.setTypeface(null, Typeface.NORMAL);
                loveLabel.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.happy:
                selectedFeeling = 3;
                awesomeImage.setImageResource(R.drawable.ic_awesome_unselect);
                happyImage.setImageResource(R.drawable.ic_happy_selected);
                unsureImage.setImageResource(R.drawable.ic_unsure_unselect);
                upsetImage.setImageResource(R.drawable.ic_upset_unselect);
                loveImage.setImageResource(R.drawable.ic_love_unselect);
                awesomeLabel.setTypeface(null, Typeface.NORMAL);
                happyLabel.setTypeface(null, Typeface.BOLD);
                unsureLabel.setTypeface(null, Typeface.NORMAL);
                upsetLabel.setTypeface(null, Typeface.NORMAL);
                loveLabel.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.unhappy:
                selectedFeeling = 2;
                awesomeImage.setImageResource(R.drawable.ic_awesome_unselect);
                happyImage.setImageResource(R.drawable.ic_happy_unselect);
                unsureImage.setImageResource(R.drawable.ic_unsure_selected);
                upsetImage.setImageResource(R.drawable.ic_upset_unselect);
                loveImage.setImageResource(R.drawable.ic_love_unselect);
                awesomeLabel.setTypeface(null, Typeface.NORMAL);
                happyLabel.setTypeface(null, Typeface.NORMAL);
                unsureLabel.setTypeface(null, Typeface.BOLD);
                upsetLabel.setTypeface(null, Typeface.NORMAL);
                loveLabel.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.upset:
                selectedFeeling = 4;
                awesomeImage.setImageResource(R.drawable.ic_awesome_unselect);
                happyImage.setImageResource(R.drawable.ic_happy_unselect);
                unsureImage.setImageResource(R.drawable.ic_unsure_unselect);
                upsetImage.setImageResource(R.drawable.ic_upset_selected);
                loveImage.setImageResource(R.drawable.ic_love_unselect);
                awesomeLabel.setTypeface(null, Typeface.NORMAL);
                happyLabel.setTypeface(null, Typeface.NORMAL);
                unsureLabel.setTypeface(null, Typeface.NORMAL);
                upsetLabel.setTypeface(null, Typeface.BOLD);
                loveLabel.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.love:
                selectedFeeling = 5;
                awesomeImage.setImageResource(R.drawable.ic_awesome_unselect);
                happyImage.setImageResource(R.drawable.ic_happy_unselect);
                unsureImage.setImageResource(R.drawable.ic_unsure_unselect);
                upsetImage.setImageResource(R.drawable.ic_upset_unselect);
                loveImage.setImageResource(R.drawable.ic_love_selected);
                awesomeLabel.setTypeface(null, Typeface.NORMAL);
                happyLabel.setTypeface(null, Typeface.NORMAL);
                unsureLabel.setTypeface(null, Typeface.NORMAL);
                upsetLabel.setTypeface(null, Typeface.NORMAL);
                loveLabel.setTypeface(null, Typeface.BOLD);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_app_feedback);
        // Must be set before initialisation, which uses it to start the multilingual load.
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.header));


        // A "title" extra replaces the default toolbar title.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        }
        // Throws if no action bar exists. The setSupportActionBar call above provides one from the
        // layout's header toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.getInstance().trackScreenView("AppFeedbackScreen");
        initialisation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * A SESSION error shows a fixed string resource, logs out and closes the screen.
     * UNOTHERISED_TOKEN shows the server message if there is one, then also logs out and closes.
     * Any other error only shows its message, so the user stays on the form and can submit again.
     */
    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {


            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        }else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null) {
                AppUtils2.showToast(this, errorMessage);
            }
            AppUtils2.logout(this);
            finish();
        } else {
            if (errorMessage != null) {
                AppUtils2.showToast(this, errorMessage);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Opens profile search with a fixed English title.
            startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
            return true;

        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Show the profile search item only when it is enabled
        MenuItem item = menu.findItem(R.id.action_settings);
        try {
            // The item is visible only when the stored flag equals "true", ignoring case, and a
            // null or any other value hides it. If the menu lacks the item, the resulting
            // NullPointerException is caught and the menu is still shown.
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                item.setVisible(true);
            } else
                item.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every success, whatever its request code, shows the returned message and closes the form.
     */
    @Override
    public void onSuccess(int requestCode, String message) {
        AppUtils2.showToast(this, message);
        finish();

    }
}
