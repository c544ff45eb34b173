/*
 * Shows one colleague's details, taken from the launching Intent's extras, and wires contact
 * actions to them. onCreate binds the views, reads the name, image URL, designation, code, phone,
 * email, two visibility flags and an instance id, then fills the texts. It then either enables the
 * call, save-contact, SMS and WhatsApp buttons, or greys them out when no visible number exists.
 * The WhatsApp path runs three checks in order before sending a text: contacts permissions, that
 * the app is installed, and that the number is already a saved contact. Permission results are
 * only logged, so after granting a request the user must tap the button again.
 */
package com.solravia.alt.intune.home.dashboard;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.PlayStoreDialog;
import com.solravia.alt.intune.profilepic.ProfilePicActivity;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;

import androidx.core.util.Pair;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * The view fields below are package-private so DashboardUserDetails_ViewBinding can assign and
 * clear them.
 */
public class DashboardUserDetails extends BaseActivity {

    CircleImageView profileImage;
    AltTextView username;
    AltTextView employeeCode;
    AltTextView designation;
    AltTextView email;
    RelativeLayout rlyMob;
    AltTextView userMob;
    ImageView ivCall;
    ImageView ivSave;
    ImageView imgViewMessenger;
    ImageView ivMsg;
    ImageView ivWhatsApp;
    /**
     * The fields from mobileNumber to instanceId are set only from the extras in onCreate and are
     * read later by the click listeners; with no extras they stay null or false.
     */
    private String mobileNumber;
    private String emailAddress;
    private boolean contactMobVisible;
    private boolean contactEmailVisible;
    private String contactName;
    private String designationValue;
    private String employeeCodeValue;
    private String contactImageUrl;
    private String instanceId;
    private Unbinder unbinder;
    /**
     * hasPermissions checks every entry, so the WhatsApp action needs both of these granted.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    /**
     * Holds the application context; it is used to build the profile picture Intent.
     */
    private android.content.Context context;

    /**
     * Overriding Activity Methods. - onCreate : calling all functions to initialize and show data.
     * - onDestroy : Unbinding from ButterKnife library.
     * - onOptionsItemSelected : used to handle tapped menu items.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
        // Must follow setContentView, because the binding finds views in the content view; every
        // bound field is null until this returns. The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        context = getApplicationContext();

        Toolbar toolbar = findViewById(R.id.header1);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here, and the next two calls rely on that
        // same non-null bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Employee Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without extras every string stays null and both visibility flags stay false, so the
        // phone section is disabled and no text is changed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contactName = bundle.getString("contactName");
            contactImageUrl = bundle.getString("contactImageURL");
            designationValue = bundle.getString("contactDesignation");
            employeeCodeValue = bundle.getString("contactEmpCode");
            mobileNumber = bundle.getString("contactMobNo");
            emailAddress = bundle.getString("contactEmailID");
            // getBoolean returns false for a missing key, so an absent flag hides its field.
            contactMobVisible = bundle.getBoolean("contactIsVisibleMob");
            contactEmailVisible = bundle.getBoolean("contactIsVisibleEmail");
            instanceId = bundle.getString("contactInstanceID");
        }

        // Configuring messenger feature
        if (PreferenceStore.isMessengerEnable(this)) {
            // The messenger button is shown and wired only when the stored preference enables it;
            // its listener passes the current user id plus the contact's instance id, name and
            // image URL.
            imgViewMessenger.setVisibility(View.VISIBLE);
            imgViewMessenger.setOnClickListener(v -> AppUtils2.requestAuthTokenAndLaunch(DashboardUserDetails.this, PreferenceStore.getUserId(DashboardUserDetails.this), instanceId, contactName, contactImageUrl, ""));
        } else
            imgViewMessenger.setVisibility(View.GONE);

        // Each text is set only when its extra was present; otherwise the layout's own text stays.
        if (contactName != null)
            username.setText(contactName);

        if (employeeCodeValue != null)
            employeeCode.setText(employeeCodeValue);

        if (designationValue != null)
            designation.setText(designationValue);

        // Null and empty URLs both skip loading and leave the picture without a click listener.
        // Otherwise Glide shows the user drawable until the image arrives, and caches both the
        // source and the transformed data on disk.
        if (contactImageUrl != null && !contactImageUrl.equalsIgnoreCase("")) {
            Glide.with(this).load(GlideUrls.buildReferrerUrl(contactImageUrl)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.user).into(profileImage);
            profileImage.setOnClickListener(v -> openProfilePicture(v, contactName, contactImageUrl));

        }

        // The number must be non-blank and marked visible; if either check fails, control goes to
        // the else branch, which disables all four phone actions.
        if (AppUtils.isNotBlank(mobileNumber) && contactMobVisible) {

            userMob.setText(mobileNumber);

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    phoneIntent.setData(Uri.parse("tel:" + mobileNumber));
                    startActivity(phoneIntent);
                }
            });

            ivSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only WRITE_CONTACTS is checked here. Without it, the permission is requested
                    // under code 102 and the editor is not opened, so the user must tap again
                    // after granting.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(DashboardUserDetails.this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        AppLogger.logDebug("", "", "Permission to record denied");
                        requestContactsPermission();
                    } else {
                        // ACTION_INSERT with the raw contact type opens the system contact editor
                        // prefilled with the extras below; the phone is stored as a work number.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, 2);
                        // Send contact details to insert
                        if (AppUtils.isNotBlank(contactName))
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName);

                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobileNumber);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);
                    }

                }
            });

            ivMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sms: URI opens a messaging app addressed to the number and leaves the
                    // text to the user.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + mobileNumber)));
                }
            });


            ivWhatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 1 is not among the codes onRequestPermissionsResult handles, so
                    // a grant here is silent and the user must tap again to go on.
                    if (!hasPermissions(DashboardUserDetails.this, requiredPermissions)) {
                        ActivityCompat.requestPermissions(DashboardUserDetails.this, requiredPermissions, 1);
                    } else {
                        if (!isWhatsAppInstalled(getApplicationContext())) {
                            new PlayStoreDialog(DashboardUserDetails.this, "Install Whatsapp to avail this feature.", "Attention !", false).show();
                        } else {
                            // An empty name from the lookup means the number matches no saved
                            // contact, and the share is stopped with a toast instead.
                            if (getContactNameByNumber(mobileNumber).equalsIgnoreCase(""))
                                AppUtils2.showToast(getApplication(), "Please save this number in contact list to avail this feature");
                            else
                                shareToWhatsApp(mobileNumber);
                        }
                    }

                }
            });

        } else {
            // Hiding rlyMob removes the number row. Swapping in the deactive icons and clearing
            // the listeners leaves the four buttons visible but inert.
            rlyMob.setVisibility(View.GONE);

            ivCall.setImageResource(R.drawable.ic_call_deactive);
            ivSave.setImageResource(R.drawable.ic_contact_deactive);
            ivMsg.setImageResource(R.drawable.ic_message_deactive);
            ivWhatsApp.setImageResource(R.drawable.ic_whatsapp_deactive);

            ivCall.setOnClickListener(null);
            ivSave.setOnClickListener(null);
            ivMsg.setOnClickListener(null);
            ivWhatsApp.setOnClickListener(null);

        }

        // The email is shown only when it is present and marked visible; no action is attached to
        // it.
        if (emailAddress != null && contactEmailVisible)
            email.setText(emailAddress);
    }

    private void shareToWhatsApp(String mobileNumber) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello");
        sendIntent.putExtra("jid", mobileNumber + "@s.whatsapp.net");
        sendIntent.setPackage("com.whatsapp");


        // resolveActivity returns null when no activity in that package accepts the Intent; the
        // toast is shown in place of the ActivityNotFoundException that startActivity would throw.
        if (sendIntent.resolveActivity(getPackageManager()) == null) {
            AppUtils2.showToast(this, "Something went wrong.");
            return;
        }
        startActivity(sendIntent);
    }

    /**
     * Returns the display name of the first contact whose phone matches number, ordered by
     * localized name ascending. It returns an empty string when the resolver or cursor is null,
     * when nothing matches, or when the query throws, for example a SecurityException without
     * READ_CONTACTS.
     */
    private String getContactNameByNumber(String number) {
        String name = "";
        try {
            // Uri.encode escapes characters such as + or spaces, so the whole number forms a
            // single path segment of the filter URI.
            Uri Uri_CONTENT_FILTER = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] PROJECTION = {BaseColumns._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            if (contentResolver != null) {
                Cursor cursor = contentResolver.query(Uri_CONTENT_FILTER, PROJECTION, null, null,
                        ContactsContract.PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
                if (cursor != null) {
                    // Only the first row is read; on a fresh cursor, moveToNext moves to row 0.
                    if (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
                        name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    cursor.close();
                }
            }
        } catch (Exception ex) {

            AppLogger.logError("Diectory", "retrieveContactRecord", "Error in loadContactRecord : "
                    + ex.toString());

        }

        return name;
    }

    /**
     * Asks only for WRITE_CONTACTS, under code 102, which onRequestPermissionsResult logs.
     */
    protected void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS},
                102);
    }

    @Override
    protected void onDestroy() {
        // unbinder stays null if onCreate never reached the bind call, and this check avoids a
        // NullPointerException in that case. Unbinding nulls the bound view fields, and a second
        // unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated gives an empty options menu, so only the toolbar's
        // up arrow produces item clicks.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; here it acts as back.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Codes 101 to 103 share one branch that only logs whether the first permission was
        // granted. An empty grantResults, which occurs when the request is interrupted, counts as
        // denied. Other codes, including 1, are ignored.
        switch (requestCode) {
            case 101:
            case 102:
            case 103:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logDebug("", "Permission Denied", "Permission has been denied by user");
                } else {
                    AppLogger.logDebug("", "Permission Granted", "Permission has been granted by user");
                }
                break;
            default:
                break;
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, and that
     * exception is turned into false.
     */
    private boolean isWhatsAppInstalled(Context context) {
        String whatsapp = "com.whatsapp";
        try {
            context.getPackageManager().getApplicationInfo(whatsapp, 0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }

    /**
     * Returns false at the first permission that is not granted. Below API 23, or with a null
     * context or array, it returns true without checking, because permissions are granted at
     * install on those versions; an empty array also gives true.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {

                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void openProfilePicture(View view, String name, String displayImage) {
        // Opens the picture only for a non-empty, valid URL; a null or empty name is passed on as
        // an empty string.
        if (!TextUtils.isEmpty(displayImage) && AppUtils.isValidUrl(displayImage)) {
            name = TextUtils.isEmpty(name) ? "" : name;
            // Shared element transition on the profile image
            androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(DashboardUserDetails.this, Pair.create(view, "icon"));
            // Pair gives the tapped view the transition name "icon", and the shared-element
            // animation matches views by that name in the started activity.
            startActivity(ProfilePicActivity.createIntent(context, name, displayImage), options.toBundle());
        }
    }
}
