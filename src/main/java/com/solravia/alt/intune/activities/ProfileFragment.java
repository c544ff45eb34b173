/*
 * Fills the profile screen from stored values first (user name and picture path), then replaces
 * them with the server's profile, which carries the name, designation, code, picture and a list of
 * tabs. Each tab shows one list, chosen by the data it carries. The picture edit dialog starts the
 * camera or the gallery; the returned image is turned into bytes in onActivityResult and uploaded.
 * On success, the new path is stored and shown. Texts from the multilingual data replace the
 * English defaults when they arrive. The shared fields profile and profileScreen stay null until
 * their loads finish, and every reader checks for that.
 */
package com.solravia.alt.intune.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.profilepic.ProfilePicActivity;
import com.solravia.alt.intune.teamView.TeamViewActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.ui.DefaultObserver;
import app.profile.DependantAdapter;
import app.profile.Profile;
import app.profile.ProfileController;
import app.profile.ProfilePicResponse;
import app.profile.TabOneAdapter;
import app.profile.TabTwoAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * My profile, opened from the home drawer: the signed-in employee's details from the server, one
 * tab for each tab the server sends (fields, contacts or dependants). The picture can be changed
 * with a photo taken or picked from the gallery; it is uploaded and shown once the server keeps it.
 */
public class ProfileFragment extends BaseActivity implements AppUpdateController.AppUpdateListener, ProfileController.ProfileListener {
    /**
     * Request codes passed to the controllers, telling the profile load (4) apart from the picture
     * upload (35).
     */
    private static final int REQUEST_PROFILE = 4, REQUEST_PICTURE = 35;
    /**
     * Activity request codes for the camera and gallery results, matched in onActivityResult.
     */
    private static final int TAKE_PHOTO = 201, PICK_PHOTO = 202;

    private ImageView profileImage;
    private TextView usernameView, designationView, employeeCodeView, noDataView;
    private TabLayout tabLayout;
    private ListView listView;
    /**
     * The last profile from the server; showTab reads its tabs, so it must be set before any tab
     * is shown.
     */
    private Profile profile;
    /**
     * Screen texts from the multilingual data; null until loadMultilingualData delivers them, and
     * the dialog then uses its English defaults.
     */
    private MyProfileScreen profileScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        Toolbar toolbar = findViewById(R.id.header1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.getInstance().trackScreenView("ProfileScreen");

        profileImage = findViewById(R.id.profileImage);
        usernameView = findViewById(R.id.username);
        designationView = findViewById(R.id.designation);
        employeeCodeView = findViewById(R.id.employeeCode);
        noDataView = findViewById(R.id.noData);
        tabLayout = findViewById(R.id.tabs);
        listView = findViewById(R.id.listing);

        // The stored user name shows at once, and onProfileLoaded replaces it with the server's
        // employeeName when that is not null.
        usernameView.setText(PreferenceStore.loadUserProfile(this).userName);
        // The stored picture path shows before the server answers, so a returning user sees the
        // last known picture.
        showPicture(PreferenceStore.getUserProfilePic(this));

        findViewById(R.id.imgViewEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditPhotoDialog();
            }
        });
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the displayed name and the stored picture path, which
                // onProfileLoaded and the upload callback keep up to date.
                startActivity(ProfilePicActivity.createIntent(ProfileFragment.this,
                        usernameView.getText().toString(), PreferenceStore.getUserProfilePic(ProfileFragment.this)));
            }
        });
        findViewById(R.id.myTeam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever designation is on screen. Before the profile loads, that is the
                // layout's own text.
                startActivity(new Intent(ProfileFragment.this, TeamViewActivity.class)
                        .putExtra("designation", designationView.getText().toString()));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes reload the list; reselecting the current tab does
                // nothing.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        loadMultilingualData();
        // The profile request is sent with this activity as listener under REQUEST_PROFILE,
        // alongside the multilingual load; neither waits for the other.
        new AppUpdateController().fetch(this, QueryBuilder.getInstance().getProfileUrl(this),
                QueryBuilder.getInstance().buildEmployeeRoleJson(this), this, REQUEST_PROFILE, true);
    }

    private void showPicture(String path) {
        // A null or empty path is ignored, so the current image or the layout's default stays in
        // place.
        if (path != null && !path.equalsIgnoreCase("")) {
            // Disk caching is off, so after an upload the picture is fetched again rather than
            // taken from Glide's disk cache.
            Glide.with(this).load(GlideUrls.buildReferrerUrl(path))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .placeholder(R.drawable.user).into(profileImage);
        }
    }

    @Override
    public void onProfileLoaded(int requestCode, String msg, Profile loaded) {
        // A null profile leaves the stored name and picture on screen, and tabs stay as they were.
        if (loaded == null) {
            return;
        }
        profile = loaded;
        if (profile.employeeName != null) {
            usernameView.setText(profile.employeeName);
        }
        // A missing designation shows "---"; a code such as E42 shows as "(E42)".
        designationView.setText(profile.designation != null ? profile.designation : "---");
        if (profile.employeeCode != null) {
            employeeCodeView.setText("(" + profile.employeeCode + ")");
        }
        if (profile.profileImage != null && !profile.profileImage.equalsIgnoreCase("")) {
            // The server's picture path is saved, so the viewer and later launches use it.
            PreferenceStore.setUserProfilePic(this, profile.profileImage);
            showPicture(profile.profileImage);
        }
        // Old tabs are cleared first, so a second load does not double them.
        tabLayout.removeAllTabs();
        // With no tabs, only the "no data" view shows and the list keeps whatever adapter it had.
        if (profile.tabs == null || profile.tabs.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        for (Profile.ProfileTab tab : profile.tabs) {
            // Tabs are added unselected, using tabLabel or, if that is null, tabName. This keeps
            // the listener from firing once for each tab added.
            tabLayout.addTab(tabLayout.newTab().setText(tab.tabLabel != null ? tab.tabLabel : tab.tabName), false);
        }
        // Selecting tab 0 fires onTabSelected, and showTab(0) is also called directly. Running it
        // twice only sets the same adapter again.
        tabLayout.getTabAt(0).select();
        showTab(0);
    }

    /** Dependants, contacts or plain fields, whichever list the tab carries. */
    private void showTab(int position) {
        // Guards against calls before a profile exists and against positions outside the current
        // tab list.
        if (profile == null || profile.tabs == null || position < 0 || position >= profile.tabs.size()) {
            return;
        }
        Profile.ProfileTab tab = profile.tabs.get(position);
        // Dependants win over contacts, and contacts over fields. A non-empty dependants list
        // hides any contacts in the same tab.
        if (tab.dependents != null && !tab.dependents.isEmpty()) {
            listView.setAdapter(new DependantAdapter(this, tab.dependents));
        } else if (tab.contacts != null && !tab.contacts.isEmpty()) {
            listView.setAdapter(new TabTwoAdapter(this, tab.contacts));
        } else if (tab.fields != null) {
            listView.setAdapter(new TabOneAdapter(this, tab.fields));
        } else {
            // A null adapter clears the previous tab's rows when this tab carries nothing.
            listView.setAdapter(null);
        }
    }

    private void showEditPhotoDialog() {
        String header = "Edit Photo", takePhoto = "Take Photo", gallery = "Choose from Gallery";
        // Each text falls back to its English default separately, so a partly translated screen
        // mixes both.
        if (profileScreen != null) {
            if (profileScreen.getMyProfileEditPhotoDailogHeader() != null)
                header = profileScreen.getMyProfileEditPhotoDailogHeader();
            if (profileScreen.getMyProfileEditPhotoDailogTakePhoto() != null)
                takePhoto = profileScreen.getMyProfileEditPhotoDailogTakePhoto();
            if (profileScreen.getMyProfileEditPhotoDailogGallery() != null)
                gallery = profileScreen.getMyProfileEditPhotoDailogGallery();
        }
        new AlertDialog.Builder(this).setTitle(header)
                .setItems(new String[]{takePhoto, gallery}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera entry and any other index is the gallery, matching
                        // the order of the array above.
                        if (which == 0) {
                            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // When no app can take the capture intent, a toast is shown and no
                            // activity is started.
                            if (camera.resolveActivity(getPackageManager()) == null) {
                                AppUtils2.showToast(ProfileFragment.this, profileScreen != null && profileScreen.getMyProfileNoCamera() != null
                                        ? profileScreen.getMyProfileNoCamera() : "No camera found");
                                return;
                            }
                            startActivityForResult(camera, TAKE_PHOTO);
                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                    .setType("image/*"), PICK_PHOTO);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent ends here with no upload.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        byte[] picture = null;
        // With no output URI given, the camera returns a small bitmap in the "data" extra, which
        // is compressed to JPEG at quality 90.
        if (requestCode == TAKE_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            picture = out.toByteArray();
        } else if (requestCode == PICK_PHOTO && data.getData() != null) {
            // A gallery pick is read from its content URI; a failed read gives null and skips the
            // upload.
            picture = readBytes(data.getData());
        }
        // Only a non-null byte array is sent, and the result comes back through the
        // ProfilePicResponse overload of onProfileLoaded.
        if (picture != null) {
            new ProfileController().fetchProfile(this, QueryBuilder.getInstance().getUpdateProfilePicUrl(this),
                    QueryBuilder.getInstance().generateEditProfileQuery(this, picture), this, REQUEST_PICTURE, true);
        }
    }

    private byte[] readBytes(Uri uri) {
        // try-with-resources closes the stream on every path. A null stream makes in.read throw
        // NullPointerException, which the catch turns into a null result.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1, writing only the count actually
            // read each time.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onProfileLoaded(int request, String url, ProfilePicResponse response) {
        // The picture changes only when the server returns a new path. That path is stored so the
        // viewer and later loads match it.
        if (response != null && response.updatedProfilePicPath != null) {
            PreferenceStore.setUserProfilePic(this, response.updatedProfilePicPath);
            showPicture(response.updatedProfilePicPath);
        }
    }

    @Override
    public void onAppUpdateLoaded(int requestCode, AppUpdateData data, String key) {
    }

    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
        // A session or token error logs the user out and closes this screen. Other errors only
        // show the message and leave the screen open.
        if (errorCode == BaseController.ErrorCode.SESSION || errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, errorMessage);
            AppUtils2.logout(this);
            finish();
        } else {
            AppUtils2.showToast(this, errorMessage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, so it returns to the screen that opened this one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMultilingualData() {
        // The local data is read on the IO scheduler and delivered on the main thread, since
        // onNext changes views.
        MultilingualDataManager.INSTANCE.init(this).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // Texts apply only on success with a profile screen section; otherwise the
                        // English defaults stay.
                        if (data.getSuccess() && data.getResponseDataItem() != null
                                && data.getResponseDataItem().getMyProfileScreen() != null) {
                            // Kept for the edit-photo dialog, which reads its texts when it opens.
                            profileScreen = data.getResponseDataItem().getMyProfileScreen();
                            if (profileScreen.getMyProfileHeader() != null)
                                getSupportActionBar().setTitle(profileScreen.getMyProfileHeader());
                            if (profileScreen.getMyProfileBtnOrgChart() != null)
                                ((TextView) findViewById(R.id.myTeam)).setText(profileScreen.getMyProfileBtnOrgChart());
                        }
                    }
                });
    }
}
