/*
 * Shows a dialog that greets a colleague on a birthday or anniversary and lets the user send a
 * wish. The constructor only stores its inputs; onCreate binds the views, builds the prefilled
 * message from the name and greeting, fills the profile card, and chooses between the messenger
 * block and a single Wish button from a stored preference. The mail row and the Wish button send
 * the text through DashboardController with this dialog as listener, so onDashboardLoaded later
 * shows the server message and posts EventBus refresh events. The messenger row hands the text to
 * AppUtils2 instead. Localized labels load asynchronously from MultilingualDataManager and are
 * applied when its observable completes.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.UserProfileActivity;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.CommonDailogScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.SuperscriptOrdinalFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ModelB;
import app.core.common.base.events.WishListRefreshEvent;
import app.core.ui.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog for sending a birthday or anniversary wish by mail or messenger.
 */
public class BirthdayWishDialog extends Dialog implements View.OnClickListener, DashboardController.DashboardListener {
    /**
     * Host activity, used as the context for every controller request, preference read, Glide load
     * and profile launch; onDashboardLoaded still uses it after the dialog has been dismissed.
     */
    private FragmentActivity activity;
    /**
     * Localized text tree, first read directly in onCreate to build the salutation and later
     * replaced whenever the local multilingual observable emits a successful item.
     */
    private ResponseDataItem responseData;

    private BirthdayAnniversaryData celebrationData;
    private ALTButton closeButton, sendButton;
    private LinearLayout messengerLayout, mailLayout, sendMessengerLayout;
    private ALTEditText messageEdit;
    private RelativeLayout profileLayout;
    /**
     * Caller-supplied values: email, mobile and employeeId go into the mail query, messengerId
     * into the messenger launch, joiningDate into the date row, and callerName selects which
     * refresh events are posted.
     */
    private String email, mobile, title, employeeId, joiningDate, greeting, messengerId, callerName;
    private AltTextView chatText, mailText;
    private TextView nameText;




    /**
     * Only stores arguments; positionName and imageUrl are not kept, and the card reads its
     * designation and picture from celebrationData.
     */
    public BirthdayWishDialog(FragmentActivity activity, String greeting, String mobile, String email, BirthdayAnniversaryData celebrationData, String title, String joiningDate, String employeeId, String messengerId, String positionName, String imageUrl, String callerName) {
        super(activity);
        this.activity = activity;
        this.greeting = greeting;
        this.email = email;
        this.mobile = mobile;
        this.celebrationData = celebrationData;
        this.title = title;
        this.joiningDate = joiningDate;
        this.employeeId = employeeId;
        this.messengerId = messengerId;
        this.callerName = callerName;
    }

    /**
     * Reads the cached localized text on an io thread and delivers it on the main thread, because
     * the result is written into views. An emission without success leaves the earlier
     * responseData in place, and the labels are only applied from onComplete, so a stream that
     * ends in an error changes no label.
     */
    private void loadMultilingualData() {

        MultilingualDataManager.INSTANCE.init(activity)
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
                        applyCommonDialogText();
                    }
                });
    }

    /**
     * Replaces the mail and chat labels with localized strings, and each label keeps its layout
     * text when its value is null. The views must already be bound, which holds because loading
     * starts in onCreate after their lookups.
     */
    private void applyCommonDialogText() {
        if (responseData != null && responseData.getCommonDailogScreen() != null) {

            CommonDailogScreen commonDailogScreen = responseData.getCommonDailogScreen();
            if (commonDailogScreen != null && commonDailogScreen.getCommonDailogScreenMail() != null) {
                mailText.setText(commonDailogScreen.getCommonDailogScreenMail());
            }
            if (commonDailogScreen != null && commonDailogScreen.getCommonDailogScreenChat() != null) {
                chatText.setText(commonDailogScreen.getCommonDailogScreenChat());
            }

        }
    }

    @Override
    public void onClick(View view) {
        // The Wish button and the mail row build the same request: the mail endpoint query plus a
        // body of email, mobile, the edited message and employee id, sent as request id 9 with
        // this dialog as listener. The dialog closes at once without waiting for the reply.
        switch (view.getId()) {
            case R.id.send:
                new DashboardController().requestDashboard(activity, QueryBuilder.getInstance().genarateBirthdayAnniversaryMailQuery(activity), QueryBuilder.getInstance().generateBirthdayQuery(activity, email, mobile, messageEdit.getText().toString(), employeeId), this, 9, true);
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.lnySendMail:
                new DashboardController().requestDashboard(activity, QueryBuilder.getInstance().genarateBirthdayAnniversaryMailQuery(activity), QueryBuilder.getInstance().generateBirthdayQuery(activity, email, mobile, messageEdit.getText().toString(), employeeId), this, 9, true);
                dismiss();
                break;
            case R.id.lnySendMessenger:
                // The messenger path passes the current user id, the recipient's messenger id, the
                // displayed name, the picture URL and the trimmed message; celebrationData must be
                // non-null here.
                AppUtils2.requestAuthTokenAndLaunch(activity, PreferenceStore.getUserId(activity), messengerId, nameText.getText().toString().trim(), celebrationData.profileImage, messageEdit.getText().toString().trim());
                dismiss();
                break;
            case R.id.profileData:
                // The profile opens only when the stored directory flag equals true, ignoring
                // case; any other value, including null, leaves the click without effect and the
                // dialog open.
                if (PreferenceStore.getDirectoryClickable(activity) != null && PreferenceStore.getDirectoryClickable(activity).equalsIgnoreCase("true")) {
                    dismiss();
                    Bundle bundle = new Bundle();
                    // The whole celebration record travels as a Parcelable under the key details
                    // for the profile screen.
                    bundle.putParcelable("details", celebrationData);
                    activity.startActivity(new Intent(activity,
                            UserProfileActivity.class).putExtras(bundle));

                }
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the transparent background lets
        // the layout's own shape show instead of the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dashboard_dialog);
        // Uses whatever localized data the manager already holds so the salutation can be built
        // now; the asynchronous load below may overwrite it later.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        messengerLayout = (LinearLayout) findViewById(R.id.lnyMessenger);
        mailLayout = (LinearLayout) findViewById(R.id.lnySendMail);
        sendMessengerLayout=(LinearLayout) findViewById(R.id.lnySendMessenger);
        closeButton = (ALTButton) findViewById(R.id.close);
        chatText = (AltTextView) findViewById(R.id.tvChat);
        mailText = (AltTextView) findViewById(R.id.tvMail);
        sendButton = (ALTButton) findViewById(R.id.send);
        profileLayout=(RelativeLayout) findViewById(R.id.profileData);


        closeButton.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        sendMessengerLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageEdit = (ALTEditText) findViewById(R.id.message);
        nameText = (TextView) findViewById(R.id.name);

        // Started only after mailText and chatText are bound, since its completion writes to them.
        loadMultilingualData();
        String firstName;

        // Use the first word of the name; a one-letter first word is extended to the second word
        if (celebrationData.name.contains(" ")) {
            firstName = celebrationData.name.substring(0, celebrationData.name.indexOf(" "));
            if (firstName.length() <= 1) {

                // Finds the second space: for "A Kumar Singh" the first word is "A", the second
                // space is at index 7, so firstName becomes "A Kumar". For "A Kumar" there is no
                // second space, indexOf returns -1 and the full name is used.
                int start = celebrationData.name.indexOf(" ", (celebrationData.name.indexOf(" ") + 1));
                if (start > 1) {
                    firstName = celebrationData.name.substring(0, start);
                } else {
                    firstName = celebrationData.name;
                }

            }
            int i;
            for (i = 0; i < firstName.trim().length(); i++) {
                char ch = firstName.charAt(i);
            }
        } else {
            // A name with no space is used whole; celebrationData.name must be non-null on this
            // path.
            firstName = celebrationData.name;
        }
        // The salutation uses the localized wish word when present, otherwise "Dear"; first name
        // "Sam" with greeting "Happy Birthday" gives "Dear Sam, Happy Birthday".
        if (responseData != null && responseData.getWishDailog() != null && responseData.getWishDailog().getWishDear() != null) {

            messageEdit.setText(responseData.getWishDailog().getWishDear() + " " + firstName + ", " + greeting);
        } else {
            messageEdit.setText("Dear " + firstName + ", " + greeting);
        }
        // The formatter runs after setText so it sees the finished message; the cursor then moves
        // to the end so typing continues after the greeting.
        SuperscriptOrdinalFormatter superscriptOrdinalFormatter = new SuperscriptOrdinalFormatter(new SpannableStringBuilder());
        superscriptOrdinalFormatter.formatEditText(messageEdit);
        messageEdit.setSelection(messageEdit.getText().length());
        AltTextView titleView = (AltTextView) findViewById(R.id.title);
        titleView.setText(title);
        messageEdit.setHint(activity.getResources().getString(R.string.msg_messge));

        TextView designation = (TextView) findViewById(R.id.designation);
        TextView unit = (TextView) findViewById(R.id.unit);

        if (celebrationData.name != null) {
            nameText.setText(celebrationData.name);
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }
        if (celebrationData.designation != null) {
            designation.setText(celebrationData.designation);
            designation.setVisibility(View.VISIBLE);
        } else {
            designation.setVisibility(View.GONE);
        }
        if (celebrationData.orgUnit != null) {
            // Only the last segment of a '>'-separated unit path is shown, so "Corp>Sales>North"
            // shows "North"; a value without '>' is shown whole.
            String[] unitParts = celebrationData.orgUnit.split(">");
            unit.setText(unitParts[unitParts.length - 1]);
            unit.setVisibility(View.VISIBLE);
        } else {
            unit.setVisibility(View.GONE);
        }

        CircleImageView profileImageView = (CircleImageView) findViewById(R.id.profileImage);
        // A picture is loaded only for a non-empty URL, passed through GlideUrls.buildReferrerUrl
        // and cached on disk; otherwise the layout's image stays.
        if (celebrationData.profileImage != null && !celebrationData.profileImage.equalsIgnoreCase("")) {

            Glide.with(activity).load(GlideUrls.buildReferrerUrl(celebrationData.profileImage)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).fallback(R.drawable.user).into(profileImageView);

        }
        // The date row gets text only when a joining date is given; otherwise it keeps its layout
        // text.
        if (joiningDate != null) {
            TextView date = (TextView) findViewById(R.id.date);
            date.setText("Joining Date - " + joiningDate);
        }

        // With messenger enabled, the messenger block replaces the Wish button; otherwise only the
        // Wish button shows, and it sends through the same mail request as the mail row.
        if (PreferenceStore.isMessengerEnable(activity)) {
            messengerLayout.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            messengerLayout.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setText("Wish");
        }
    }

    @Override
    public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
    }

    @Override
    public void onDashboardLoaded(int requestId, String message, DashboardDataResponse data) {
        // Runs after onClick has dismissed the dialog, so feedback goes through the activity
        // rather than the dialog's views.
        AppUtils2.showToast(activity, message);
        // callerName must not be null. A NewWishActivity caller also gets a WishListRefreshEvent,
        // besides the dashboard refresh (ModelB) every caller gets.
        if (callerName.equalsIgnoreCase("NewWishActivity")) {
            EventBus.getDefault().post(new ModelB());
            EventBus.getDefault().post(new WishListRefreshEvent());
        } else {
            EventBus.getDefault().post(new ModelB());
        }
    }

    @Override
    public void onAppUpdateLoaded(int requestCode, AppUpdateData updateData, String isExpired) {
        // The update prompt appears only when isExpired is the string true in any case; updateData
        // must then be non-null.
        if (isExpired != null && isExpired.equalsIgnoreCase("true")) {
            AppUtils2.showUpdateAppDialog(activity, updateData.displayMessage, updateData.buttonName);
        }
    }
}
