/*
 * Shows one person's details and contact actions, filled either from a Profile passed under "data"
 * or from birthday data passed under "details"; onCreate binds whichever extras are present, in
 * that order. bindProfile and bindBirthdayData write the same header views and attach click
 * listeners for dial, SMS, save to contacts, chat, the in-app messenger and the full-size photo.
 * When no number may be shown, the phone actions are greyed out. The title starts as a fixed
 * English string and is replaced by a localized header once loadMultilingualData completes.
 * Permission results are only logged, so a new grant takes effect on the user's next tap.
 */
package com.solravia.alt.intune.directory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.PlayStoreDialog;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.profilepic.ProfilePicActivity;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.ui.DefaultObserver;
import app.profile.Profile;

/**
 * The AppUpdateListener callback is empty, so app-update results have no effect on this screen.
 */
public class UserProfileActivity extends BaseActivity implements AppUpdateController.AppUpdateListener {
    private Context appContext;
    /**
     * Localized screen texts; set on the main thread by loadMultilingualData and read by
     * initializeUI.
     */
    private ResponseDataItem responseData;
    /**
     * User id passed to the messenger launch; it stays empty unless the bound Profile carries one,
     * and it is read when the icon is clicked, not when the listener is created.
     */
    String instanceUserId = "";
    private ImageView mobileImage;
    private ImageView callImage;
    private ImageView saveContactImage;
    private ImageView messageImage;
    private ImageView whatsAppImage;
    /**
     * Shown or hidden in onCreate according to the stored messenger preference.
     */
    ImageView messengerImage;

    @Override
    public void onAppUpdateLoaded(int appUpdateViewConstant, AppUpdateData data, String errorMsg) {

    }

    /**
     * Replaces the title only when the loaded texts, their screen sections and a profile header
     * are all present; otherwise the fixed title from onCreate stays.
     */
    private void initializeUI() {
        if (responseData != null && responseData.getMyLeaveScreen() != null) {
            final MyProfileScreen myProfileScreen = responseData.getMyProfileScreen();
            if (myProfileScreen != null) {
                if (null != myProfileScreen.getMyProfileEmployeeDetailsHeader()) {
                    getSupportActionBar().setTitle(myProfileScreen.getMyProfileEmployeeDetailsHeader());
                }
            }
        }
    }

    // Returns the display name of the device contact with this number, or an empty string.
    private String getContactName(final String phoneNumber) {
        String name = "";
        try {
            // The number is URI-encoded so characters such as '+' or '#' stay inside the path
            // segment of the lookup URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME
            };
            ContentResolver cr =
                    getApplicationContext().getContentResolver();
            if (cr != null) {
                // Sorted by display name, so when several contacts share the number, the
                // alphabetically first one is returned.
                Cursor cursor = cr.query(uri,
                        projection, null, null,
                        ContactsContract.PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                        name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure, such as the provider refusing the query without contact permission, is
            // logged and leaves the name empty, which callers treat as a number that is not saved.
            AppLogger.logError("Diectory", "retrieveContactRecord", "Error in loadContactRecord : " + e.toString());
        }
        return name;
    }

    private void loadMultilingualData() {
        MultilingualDataManager dataManager = MultilingualDataManager.INSTANCE.init(appContext);
        // The stored texts are read on an IO thread and delivered on the main thread, so
        // responseData and the action bar are only touched there.
        dataManager.getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {

                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // An unsuccessful load leaves responseData null, so initializeUI keeps the
                        // default title.
                        if (data.getSuccess()) {
                            responseData = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Rx calls onComplete only after a normal end; if the stream errors,
                        // initializeUI never runs and the default title stays.
                        super.onComplete();
                        initializeUI();
                    }
                });
    }

    public void openWhatsAppChat(String number) {
        // Sends a plain-text message to the single package set below, addressing the chat through
        // the "jid" extra built from the number plus that app's user suffix.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello");
        sendIntent.putExtra("jid", number + "@s.whatsapp.net");
        sendIntent.setPackage("com.whatsapp");
        // resolveActivity returns null when nothing in that package handles the intent, so a toast
        // is shown instead of letting startActivity throw ActivityNotFoundException.
        if (sendIntent.resolveActivity(getPackageManager()) == null) {
            AppUtils2.showToast(this, "Something went wrong.");
            return;
        }
        startActivity(sendIntent);
    }

    /**
     * Read access is needed by getContactName's lookup and write access by the save-contact
     * action; only the birthday path asks for both at once.
     */
    private String[] contactPermissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    /**
     * Asks only for write access under code 102, whose result onRequestPermissionsResult just
     * logs; the save action runs on a later tap once access is granted.
     */
    protected void requestContactPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS}, 102);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_employee_details);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AppController.getInstance().trackScreenView("UserProfileScreen");
        appContext = this;
        Toolbar toolBar = (Toolbar) findViewById(R.id.header1);
        setSupportActionBar(toolBar);
        // Fixed English title, shown until the localized header loads.
        getSupportActionBar().setTitle("Employee Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // These icon fields must be found before either bind method runs, because both methods
        // change them.
        mobileImage = (ImageView) findViewById(R.id.imgMob);
        messengerImage = (ImageView) findViewById(R.id.imgViewMessenger);
        callImage = (ImageView) findViewById(R.id.ivCall);
        saveContactImage = (ImageView) findViewById(R.id.ivSave);
        messageImage = (ImageView) findViewById(R.id.ivMsg);
        whatsAppImage = (ImageView) findViewById(R.id.ivWhatsApp);

        // Both extras are checked independently; if both are present, the birthday data is bound
        // second and overwrites the shared views and listeners.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null)
            bindProfile((Profile) getIntent().getParcelableExtra("data"));

        if (getIntent() != null && getIntent().getParcelableExtra("details") != null)
            bindBirthdayData((BirthdayAnniversaryData) getIntent().getParcelableExtra("details"));

        if (PreferenceStore.isMessengerEnable(this))
            messengerImage.setVisibility(View.VISIBLE);
        else
            messengerImage.setVisibility(View.GONE);

        // Started last, so the localized title set when loading completes replaces the fixed one
        // above.
        loadMultilingualData();
    }

    @Override
    public void onError(String error, int code, BaseController.ErrorCode errorCode) {
        // Session and token errors both sign the user out and close the screen, and only the token
        // case shows the message first; other error kinds are ignored here.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.logout(this);
            this.finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, error);
            AppUtils2.logout(this);
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items; the only option handled is the Up button in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            // The Up arrow enabled in onCreate behaves like the system Back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 101 to 103 only log the outcome and the requested action is not retried; code 1,
        // used by the birthday path, matches no case and is ignored.
        switch (requestCode) {
            case 101:
                // An empty result array, as when the request is cancelled, counts as denied.
                if (grantResults.length != 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    AppLogger.logInfo("", "Permission Granted", "Permission has been granted by user");
                } else {
                    AppLogger.logInfo("", "Permission Denied", "Permission has been denied by user");
                }
                return;
            case 102:
                if (grantResults.length != 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    AppLogger.logInfo("", "Permission Granted", "Permission has been granted by user");
                } else {
                    AppLogger.logInfo("", "Permission Denied", "Permission has been denied by user");
                }
                return;
            case 103:
                if (grantResults.length != 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    AppLogger.logInfo("", "Permission Granted", "Permission has been granted by user");
                } else {
                    AppLogger.logInfo("", "Permission Denied", "Permission has been denied by user");
                }
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onProfileLoaded(int flag, String personID, Profile profile) {
        if (profile != null)
            bindProfile(profile);
    }

    /**
     * Fills the header views from a directory Profile and wires the contact actions; each listener
     * captures this profile, so clicks act on the profile that last set that listener.
     */
    @SuppressLint("SetTextI18n")
    private void bindProfile(Profile profile) {
        AltTextView usernameView = (AltTextView) findViewById(R.id.username);
        AltTextView emailView = (AltTextView) findViewById(R.id.email);
        AltTextView designationView = (AltTextView) findViewById(R.id.designation);
        AltTextView employeeCodeView = (AltTextView) findViewById(R.id.employeeCode);
        AltTextView contactView = (AltTextView) findViewById(R.id.userMob);

        // Both names are trimmed and joined with a space; a first name alone is shown untrimmed,
        // and a missing first name shows "NA" even when a last name exists.
        if (profile.firstName != null) {
            if (profile.lastName != null) {
                String fName = profile.firstName.trim();
                String lName = profile.lastName.trim();
                usernameView.setText(fName + " " + lName);
            } else
                usernameView.setText(profile.firstName);
        } else
            usernameView.setText("NA");

        if (profile.instanceUserId != null)
            instanceUserId = profile.instanceUserId;

        // Without a number, the number text and its icon are hidden entirely.
        if (profile.mobileNumber != null && !profile.mobileNumber.equalsIgnoreCase("")) {
            contactView.setText(profile.mobileNumber);
        } else {
            contactView.setTextColor(getResources().getColor(R.color.dark_gray));
            contactView.setVisibility(View.GONE);
            mobileImage.setVisibility(View.GONE);
        }

        LinearLayout basicDetails = findViewById(R.id.basicDetails6);

        // Phone-based actions are wired only when a number exists; otherwise their icons switch to
        // the deactive drawables and this call sets no listener on them.
        if (profile.mobileNumber != null && !profile.mobileNumber.equalsIgnoreCase("")) {
            basicDetails.setVisibility(View.VISIBLE);
            messageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + profile.mobileNumber)));
                }
            });

            saveContactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only write access is checked here; without it, access is requested and
                    // nothing is saved on this tap.
                    if (ContextCompat.checkSelfPermission(UserProfileActivity.this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        AppLogger.logInfo("", "", "Permission to record denied");
                        requestContactPermission();
                    } else {
                        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                        contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                        contactIntent
                                .putExtra(ContactsContract.Intents.Insert.EMAIL, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                        // A name is passed only when both parts exist, and it is not trimmed, e.g.
                        // "Ann " and "Lee" give "Ann  Lee".
                        if (profile.firstName != null && profile.lastName != null) {
                            String name = profile.firstName + " " + profile.lastName;
                            contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                        }
                        contactIntent
                                .putExtra(ContactsContract.Intents.Insert.PHONE, profile.mobileNumber);

                        // Marks the number as a work phone in the contact editor.
                        contactIntent
                                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(contactIntent);
                    }
                }
            });
            callImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + profile.mobileNumber));
                    startActivity(intent);
                }
            });
            // The messenger launch reads the on-screen name, which bindProfile wrote above, and
            // reads the instanceUserId field at click time.
            ImageView messengerIcon = (ImageView) findViewById(R.id.imgViewMessenger);
            messengerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils2.requestAuthTokenAndLaunch(UserProfileActivity.this,
                            PreferenceStore.getUserId(UserProfileActivity.this),
                            instanceUserId,
                            usernameView.getText().toString().trim(),
                            profile.filePath, "");
                }
            });
            whatsAppImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There are two gates: the chat app must be installed, and the number must
                    // match a saved device contact; an empty lookup result, including one from a
                    // failed lookup, shows a toast instead.
                    boolean installed = isPackageInstalled(getApplicationContext(), "com.whatsapp");
                    if (!installed)
                        new PlayStoreDialog(UserProfileActivity.this, "Install Whatsapp to avail this feature.", "Attention !", false).show();
                    else {
                        String contactName = getContactName(profile.mobileNumber);
                        if (contactName.equalsIgnoreCase(""))
                            AppUtils2.showToast(getApplication(), "Please save this number in contact list to avail this feature");
                        else
                            openWhatsAppChat(profile.mobileNumber);
                    }
                }
            });
        } else {
            // The messenger stays usable without a number because it is keyed by user id, not by
            // phone.
            ImageView messengerIcon = (ImageView) findViewById(R.id.imgViewMessenger);
            messengerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils2.requestAuthTokenAndLaunch(UserProfileActivity.this,
                            PreferenceStore.getUserId(UserProfileActivity.this),
                            instanceUserId,
                            usernameView.getText().toString().trim(),
                            profile.filePath, "");
                }
            });
            callImage.setImageResource(R.drawable.ic_call_deactive);
            saveContactImage.setImageResource(R.drawable.ic_contact_deactive);
            messageImage.setImageResource(R.drawable.ic_message_deactive);
            whatsAppImage.setImageResource(R.drawable.ic_whatsapp_deactive);
        }

        // A missing email hides the email view; the placeholder text is set but never visible.
        if (profile.emailId != null && !profile.emailId.equalsIgnoreCase("")) {
            emailView.setText(profile.emailId);
        } else {
            emailView.setText("---");
            emailView.setVisibility(View.GONE);
        }

        // A missing employee code leaves the code view untouched and hides mobileImage.
        if (profile.employeeCode != null && !profile.employeeCode.equalsIgnoreCase("")) {
            employeeCodeView.setText("(" + profile.employeeCode + ")");
        } else {
            mobileImage.setVisibility(View.GONE);
        }

        if (profile.designation != null && !profile.designation.equalsIgnoreCase("")) {
            designationView.setText(profile.designation);
        } else {
            designationView.setText("---");
        }

        ImageView profileImage = (CircleImageView) findViewById(R.id.profileImage);

        // The photo is loaded only for a non-empty path; otherwise the layout's own image stays.
        if (profile.filePath != null && !profile.filePath.equalsIgnoreCase("")) {
            Glide.with(this)
                    .load(GlideUrls.buildReferrerUrl(profile.filePath))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.user).into(profileImage);
        }
        // Set even without a path, in which case openProfilePicture returns without opening
        // anything.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfilePicture(view, usernameView.getText().toString(), profile.filePath);
            }
        });
    }

    /**
     * Opens the full-size picture screen only for a non-empty URL that AppUtils accepts as valid,
     * and does nothing otherwise; a null or empty name is passed as an empty string.
     */
    private void openProfilePicture(View view, String name, String url) {
        if (TextUtils.isEmpty(url) || !AppUtils.isValidUrl(url)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // The tapped view is paired with the transition name "icon", which the opened screen's
        // image view must share for the shared-element animation to connect them.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, Pair.create(view, "icon"));
        startActivity(ProfilePicActivity.createIntent(appContext, name, url), options.toBundle());
    }

    /**
     * Uses the same views as bindProfile, but the number and email are shown only when the
     * person's visibility preferences allow it, and the chat action is wired whether or not a
     * number is shown.
     */
    @SuppressLint("SetTextI18n")
    private void bindBirthdayData(BirthdayAnniversaryData data) {
        AltTextView usernameView = (AltTextView) findViewById(R.id.username);
        AltTextView emailView = (AltTextView) findViewById(R.id.email);
        AltTextView designationView = (AltTextView) findViewById(R.id.designation);
        AltTextView employeeCodeView = (AltTextView) findViewById(R.id.employeeCode);
        AltTextView contactView = (AltTextView) findViewById(R.id.userMob);
        if (data.name != null) {
            usernameView.setText(data.name);
        } else
            usernameView.setText("NA");
        // A hidden or missing number greys the number text but, unlike in bindProfile, keeps it
        // visible; only mobileImage is hidden.
        if (data.mobileNo != null && !data.mobileNo.equalsIgnoreCase("") && data.userPreference.mobileVisible) {
            contactView.setText(data.mobileNo);
        } else {
            contactView.setTextColor(getResources().getColor(R.color.dark_gray));
            mobileImage.setVisibility(View.GONE);
        }
        LinearLayout basicDetails = findViewById(R.id.basicDetails6);
        // Same condition as above, so the visibility preference also controls whether the SMS,
        // save and call actions are wired.
        if (data.mobileNo != null && !data.mobileNo.equalsIgnoreCase("") && data.userPreference.mobileVisible) {
            basicDetails.setVisibility(View.VISIBLE);
            messageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + data.mobileNo)));
                }
            });
            ImageView save_contact = (ImageView) findViewById(R.id.ivSave);
            // Unlike bindProfile, this opens the insert screen without checking any contact
            // permission.
            save_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    contactIntent
                            .putExtra(ContactsContract.Intents.Insert.EMAIL, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    if (data.name != null) {
                        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, data.name);
                    }
                    contactIntent
                            .putExtra(ContactsContract.Intents.Insert.PHONE, data.mobileNo);

                    contactIntent
                            .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                    startActivity(contactIntent);
                }
            });
            callImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + data.mobileNo));
                    startActivity(intent);
                }
            });
        } else {
            // The icons switch to the deactive drawables and the call listener is cleared; message
            // and save listeners set by an earlier bind are left as they are.
            callImage.setImageResource(R.drawable.ic_call_deactive);
            saveContactImage.setImageResource(R.drawable.ic_contact_deactive);
            messageImage.setImageResource(R.drawable.ic_message_deactive);
            whatsAppImage.setImageResource(R.drawable.ic_whatsapp_deactive);
            callImage.setOnClickListener(null);
            callImage.setOnClickListener(null);
        }
        // Set outside the number check, so it runs even when no number is shown; it first asks for
        // read and write contact access under code 1 and proceeds only on a later tap once both
        // are granted.
        whatsAppImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = UserProfileActivity.this;
                if (!hasPermissions(context, contactPermissions))
                    ActivityCompat.requestPermissions(UserProfileActivity.this, contactPermissions, 1);
                else {
                    boolean installed = isPackageInstalled(getApplicationContext(), "com.whatsapp");
                    if (!installed)
                        new PlayStoreDialog(UserProfileActivity.this, "Install Whatsapp to avail this feature.", "Attention !", false).show();
                    else {
                        String contactName = getContactName(data.mobileNo);
                        if (contactName.equalsIgnoreCase(""))
                            AppUtils2.showToast(getApplication(), "Please save this number in contact list to avail this feature");
                        else
                            openWhatsAppChat(data.mobileNo);
                    }
                }
            }
        });
        ImageView messengerIcon = (ImageView) findViewById(R.id.imgViewMessenger);
        // Uses the birthday data's own user id and image, not the instanceUserId field.
        messengerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.requestAuthTokenAndLaunch(UserProfileActivity.this,
                        PreferenceStore.getUserId(UserProfileActivity.this),
                        data.instanceUserID,
                        usernameView.getText().toString().trim(),
                        data.profileImage, "");
            }
        });
        // Email text is set only when it is present and visible; otherwise the view keeps whatever
        // text it already had, and it is not hidden.
        if (data.emailId != null && !data.emailId.equalsIgnoreCase("") && data.userPreference.emailVisible) {
            emailView.setText(data.emailId);
        }
        // A missing employee code shows "---" here, whereas bindProfile leaves the code view
        // untouched.
        if (data.employeeCode != null && !data.employeeCode.equalsIgnoreCase("")) {
            employeeCodeView.setText("(" + data.employeeCode + ")");
        } else {
            employeeCodeView.setText("---");
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            designationView.setText(data.designation);
        } else {
            designationView.setText("---");
        }
        ImageView profileImage = (CircleImageView) findViewById(R.id.profileImage);
        // As in bindProfile, the photo loads only for a non-empty value and the click still
        // reaches openProfilePicture, which returns early for an empty or invalid URL.
        if (data.profileImage != null && !data.profileImage.equalsIgnoreCase("")) {
            Glide.with(this)
                    .load(GlideUrls.buildReferrerUrl(data.profileImage))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.user).into(profileImage);
        }
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfilePicture(view, usernameView.getText().toString(), data.profileImage);
            }
        });
    }

    /**
     * Asks the package manager for the package's application info; NameNotFoundException means it
     * is not installed, so the method returns false.
     */
    public static boolean isPackageInstalled(Context c, String targetPackage) {
        PackageManager pm = c.getPackageManager();
        try {
            pm.getApplicationInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns false at the first permission that is not granted; below Android 6.0 (M), or with a
     * null context or array, nothing is checked and true is returned, as it is for an empty list.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
