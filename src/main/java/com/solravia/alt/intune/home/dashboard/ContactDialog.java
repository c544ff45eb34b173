/*
 * Shows a greeting dialog for one contact. onCreate builds a "Dear <name>, <intro>" message in an
 * editable box and fills in the header, name, designation, last unit segment, photo and joining
 * date. A stored preference then decides whether the messenger row or a single "Wish" button is
 * shown. onClick hands the edited text to the messenger launcher, sends it through a
 * DashboardController request with request id 9, opens the contact's detail screen, or just
 * closes. The dialog passes itself as the DashboardListener, so a successful send comes back to
 * onDashboardLoaded, which shows the server message and posts a ModelB event on the default
 * EventBus.
 */
package com.solravia.alt.intune.home.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.SuperscriptOrdinalFormatter;

import app.util.ModelB;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Implements both listeners itself: it handles clicks for the tappable views wired in onCreate,
 * and it receives the results of the dashboard requests it starts.
 */
public class ContactDialog extends Dialog implements DashboardController.DashboardListener, View.OnClickListener {

    /**
     * Host activity; used as the context for preferences, Glide, toasts and requests, and to start
     * the detail screen.
     */
    private FragmentActivity activity;
    private String contactName;
    private String designation;
    private String imageUrl;
    private String unitPath;
    private String introText;
    private String title;
    private String employeeCode;
    private String senderId;
    private String mobileNumber;
    private String emailAddress;
    private String mailSubject;
    private String messengerId;
    /**
     * Assigned only in onCreate; onClick reads its text, which works because the click listeners
     * are also attached there.
     */
    private ALTEditText messageBox;
    /**
     * Passed on to the detail screen as extras together with showEmail and instanceId; this dialog
     * does not use them for its own views.
     */
    private boolean showMobile;
    private boolean showEmail;
    private String instanceId;
    private String joiningDate;

    /**
     * Only stores the values; views are looked up and filled later in onCreate, when the dialog is
     * first shown.
     */
    public ContactDialog(FragmentActivity activity, String contactName, String designation, String imageUrl, String unitPath, String introText,
                         String employeeCode, String senderId, String title, String mailSubject, String messengerId,
                         boolean messengerEnable, String mobileNumber, String emailAddress, boolean showMobile,
                         boolean showEmail, boolean showJoining, String instanceId, String joiningDate) {
        super(activity);
        this.activity = activity;
        this.contactName = contactName;
        this.designation = designation;
        this.imageUrl = imageUrl;
        this.unitPath = unitPath;
        this.introText = introText;
        this.employeeCode = employeeCode;
        this.senderId = senderId;
        this.title = title;
        this.mailSubject = mailSubject;
        this.messengerId = messengerId;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.showMobile = showMobile;
        this.showEmail = showEmail;
        this.instanceId = instanceId;
        this.joiningDate = joiningDate;
    }

    @Override

    public void onDashboardLoaded(int requestId, String message, DashboardDataResponse dashboardData) {
        AppUtils2.showToast(activity, message);
        EventBus.getDefault().post(new ModelB());
    }

    @Override
    public void onAppUpdateLoaded(int requestId, AppUpdateData appUpdateData, String message) {

    }

    /**
     * Empty, so errors from the mail request are not shown by this dialog.
     */
    @Override
    public void onError(String error, int requestId, BaseController.ErrorCode errorTag) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnySendMessenger:
                // Sends the trimmed box text to AppUtils2 with the stored user id and the
                // contact's messenger id, name and image, then closes the dialog.
                AppUtils2.requestAuthTokenAndLaunch(activity, PreferenceStore.getUserId(activity), messengerId, contactName, imageUrl, messageBox.getText().toString().trim());
                this.dismiss();
                break;
            case R.id.lnySendMail:
                // Builds the mail query from the sender, employee code, untrimmed box text and
                // subject, then passes request id 9 and true. This dialog stays the listener for
                // the result even though it is dismissed on the next line.
                new DashboardController().requestDashboard(activity, QueryBuilder.getInstance().genarateBirthdayAnniversaryMailQuery(activity),
                        QueryBuilder.getInstance().generateBirthdayQuery(activity, senderId, employeeCode, messageBox.getText().toString(),
                                mailSubject), this, 9, true);
                this.dismiss();
                break;
            case R.id.close:
                this.dismiss();
                break;
            case R.id.profileData:
                // The profile opens only when the stored directory flag is the text "true" in any
                // letter case; otherwise the tap does nothing and the dialog stays open.
                if ((PreferenceStore.getDirectoryClickable(activity) != null) &&PreferenceStore.getDirectoryClickable(activity).equalsIgnoreCase("true")){
                this.dismiss();
                // These extra key names are the contract with DashboardUserDetails, which receives
                // every contact field this dialog holds.
                Intent intent = new Intent(activity, DashboardUserDetails.class);
                intent.putExtra("contactName", contactName);
                intent.putExtra("contactMobNo", mobileNumber);
                intent.putExtra("contactEmailID", emailAddress);
                intent.putExtra("contactDesignation", designation);
                intent.putExtra("contactEmpCode", employeeCode);
                intent.putExtra("contactImageURL", imageUrl);
                intent.putExtra("contactIsVisibleMob", showMobile);
                intent.putExtra("contactIsVisibleEmail", showEmail);
                intent.putExtra("contactInstanceID", instanceId);
                activity.startActivity(intent);}
                break;
            // The "Wish" button shown when messenger is disabled; it sends exactly the same mail
            // request as the mail row.
            case R.id.send:
                new DashboardController().requestDashboard(activity, QueryBuilder.getInstance().genarateBirthdayAnniversaryMailQuery(activity),
                        QueryBuilder.getInstance().generateBirthdayQuery(activity, senderId, employeeCode, messageBox.getText().toString(),
                                mailSubject), this, 9, true);
                this.dismiss();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own background is visible around
        // the dialog.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dashboard_dialog);

        LinearLayout mMessengerLayout = findViewById(R.id.lnyMessenger);
        LinearLayout mMailLayout = findViewById(R.id.lnySendMail);
        LinearLayout mMessengerSendLayout = findViewById(R.id.lnySendMessenger);
        ALTButton cancel = findViewById(R.id.close);
        AltTextView chatButton = findViewById(R.id.tvChat);
        AltTextView mailButton = findViewById(R.id.tvMail);
        Button connect = findViewById(R.id.send);
        RelativeLayout profile = findViewById(R.id.profileData);
        TextView name = findViewById(R.id.name);
        messageBox = findViewById(R.id.message);

        // These five views are the ones onClick distinguishes by id.
        cancel.setOnClickListener(this);
        mMailLayout.setOnClickListener(this);
        mMessengerSendLayout.setOnClickListener(this);
        profile.setOnClickListener(this);
        connect.setOnClickListener(this);

        // Greet by first name; when the first word is a single initial, use the first two words.
        String userName = contactName;
            // Example: in "A Bc Def" the first word "A" has length 1, so the text up to the second
            // space (index 4) becomes the greeting name, "A Bc". For "A Bc" there is no second
            // space, indexOf returns -1, and the whole name is kept. A name with no space is used
            // unchanged.
            if (contactName != null && contactName.contains(" ")) {
            String username = contactName.substring(0, contactName.indexOf(" "));
            if (username.length() <= 1) {
                int pos = contactName.indexOf(" ", contactName.indexOf(" ") + 1);
                if (pos > 1)
                    username = contactName.substring(0, pos);
                else
                    username = contactName;
            }
            for (int i = 0; i < username.trim().length(); i++) {
                Character c = username.charAt(i);
            }
            userName = username;
        }

        // The intro text follows the greeting directly, for example "Dear A Bc, " followed by
        // introText.
        String message = "Dear " + userName + ", " + introText;

        messageBox.setText(message);
        new SuperscriptOrdinalFormatter(new SpannableStringBuilder()).formatEditText(messageBox);
        // Puts the cursor after the prefilled text, so typing continues the message instead of
        // starting before it.
        messageBox.setSelection(Objects.requireNonNull(messageBox.getText()).length());

        AltTextView headerTitle = findViewById(R.id.title);
        headerTitle.setText(title);
        // The hint shows only if the user clears the prefilled message.
        messageBox.setHint(activity.getResources().getString(R.string.msg_messge));

        TextView desc = findViewById(R.id.designation);
        TextView unit = findViewById(R.id.unit);

        if (contactName != null) {
            name.setText(contactName);
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }
        if (designation != null) {
            desc.setText(designation);
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        if (unitPath != null) {
            // Only the last '>'-separated segment is shown; for example, "Corp>Sales>North" shows
            // "North", and a path without '>' is shown whole.
            String[] units = unitPath.split(">");
            unit.setText(units[units.length - 1]);
            unit.setVisibility(View.VISIBLE);
        } else {
            unit.setVisibility(View.GONE);
        }

        CircleImageView profileImage = findViewById(R.id.profileImage);
        // Glide is skipped for a null or empty URL, leaving the layout's image. Otherwise the user
        // drawable shows until the trimmed, referrer-wrapped URL loads, and DiskCacheStrategy.ALL
        // caches both the original and the transformed image.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")){
            Glide.with(activity)
                    .load(GlideUrls.buildReferrerUrl(imageUrl.trim()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.user).into(profileImage);
        }

        // Without a joining date, the date view keeps whatever text the layout gives it.
        if (joiningDate!=null){
            TextView date = findViewById(R.id.date);
            date.setText("Joining Date - "+joiningDate);
        }

        // When messenger is enabled, the messenger row is shown and the single send button is
        // hidden; otherwise the button, relabeled "Wish", takes its place.
        if (PreferenceStore.isMessengerEnable(activity)) {
            mMessengerLayout.setVisibility(View.VISIBLE);
            connect.setVisibility(View.GONE);
        } else {
            mMessengerLayout.setVisibility(View.GONE);
            connect.setVisibility(View.VISIBLE);
            connect.setText("Wish");
        }
    }
}
