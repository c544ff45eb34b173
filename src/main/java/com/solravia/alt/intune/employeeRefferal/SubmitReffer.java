/*
 * onCreate reads the translated labels, takes the job from the intent and wires the upload and
 * submit buttons. Upload opens the system content picker, and onActivityResult copies the chosen
 * file into the cache directory and records its path and extension. Submit runs check and shows
 * its first failing message as a toast. Otherwise it sends the fields, job code and any resume
 * through ReferralDataController as request 49. Success closes the screen with the server's
 * message; an error keeps it open.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobDetailsData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ReferEmployeeScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Refers a candidate for the job passed under "code": name, e-mail, mobile number, skills and
 * experience in years and months are required, a resume may be attached; the referral goes out as
 * request 49 and the server's message is shown.
 */
public class SubmitReffer extends BaseActivity implements ReferralDataController.ReferralListener {
    /**
     * Request code that marks the picker's result in onActivityResult.
     */
    private static final int PICK_RESUME = 301;
    private JobDetailsData job;
    /**
     * Null when no translations are loaded; check then falls back to the English messages.
     */
    private ReferEmployeeScreen labels;
    private ALTEditText name, email, mobile, skills, years, months;
    private TextView resumeName;
    /**
     * Null until a file is picked, and sent as null when no resume is attached.
     */
    private String resumePath;
    private String resumeExtension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_reffer);
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        labels = responseData != null ? responseData.getReferemployeevc() : null;
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        job = getIntent().getParcelableExtra("code");
        // Falls back to "Refer" when there is no job or no job title.
        getSupportActionBar().setTitle(job != null && job.jobTitle != null ? job.jobTitle : "Refer");
        name = (ALTEditText) findViewById(R.id.name);
        email = (ALTEditText) findViewById(R.id.email);
        mobile = (ALTEditText) findViewById(R.id.mobile);
        skills = (ALTEditText) findViewById(R.id.skills);
        years = (ALTEditText) findViewById(R.id.year);
        months = (ALTEditText) findViewById(R.id.month);
        resumeName = (TextView) findViewById(R.id.txt_resume);
        findViewById(R.id.upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any file type can be chosen.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_RESUME);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private String text(ALTEditText field) {
        return field.getText().toString().trim();
    }

    /** Returns the message for the first missing or wrong field, or null when all are filled. */
    private String check() {
        // Checks run in form order and stop at the first failure: an empty name with a bad e-mail
        // reports only the name.
        if (text(name).isEmpty()) return labels != null && labels.getReferEmployeeEmptyName() != null ? labels.getReferEmployeeEmptyName() : "Please enter the candidate's name";
        if (text(email).isEmpty()) return labels != null && labels.getReferEmployeeEmptyEmail() != null ? labels.getReferEmployeeEmptyEmail() : "Please enter the e-mail ID";
        // The e-mail's shape is checked only after it is known to be non-empty.
        if (!Patterns.EMAIL_ADDRESS.matcher(text(email)).matches()) return labels != null && labels.getReferEmployeeInvalidEmail() != null ? labels.getReferEmployeeInvalidEmail() : "Please enter a valid e-mail ID";
        if (text(mobile).isEmpty()) return labels != null && labels.getReferEmployeeEmptyMobile() != null ? labels.getReferEmployeeEmptyMobile() : "Please enter the mobile number";
        // Matched with Android's Patterns.PHONE, not a fixed number of digits.
        if (!Patterns.PHONE.matcher(text(mobile)).matches()) return labels != null && labels.getReferEmployeeInvalidMobile() != null ? labels.getReferEmployeeInvalidMobile() : "Please enter a valid mobile number";
        if (text(skills).isEmpty()) return labels != null && labels.getReferEmployeeEmptySkills() != null ? labels.getReferEmployeeEmptySkills() : "Please enter the skills";
        // Years and months are checked only for being non-empty, and their text is sent as typed.
        if (text(years).isEmpty()) return labels != null && labels.getReferEmployeeEmptyYear() != null ? labels.getReferEmployeeEmptyYear() : "Please enter the years of experience";
        if (text(months).isEmpty()) return labels != null && labels.getReferEmployeeEmptyMonth() != null ? labels.getReferEmployeeEmptyMonth() : "Please enter the months of experience";
        return null;
    }

    private void submit() {
        String error = check();
        if (error != null) {
            AppUtils2.showToast(this, error);
            return;
        }
        new ReferralDataController().requestData(this, QueryBuilder.getInstance().getReferralUrl(this),
                QueryBuilder.getInstance().generateReferralQuery(this, resumePath, resumeExtension, job.jobcode, text(name),
                        text(email), text(mobile), text(skills), text(years), text(months)), this, 49, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI leaves the current
        // resume unchanged.
        if (requestCode != PICK_RESUME || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String fileName = displayName(uri);
        // getName keeps only the last part of the display name, so the copy lands directly in the
        // cache directory: "docs/cv.pdf" becomes "cv.pdf". A later pick with the same name
        // overwrites the earlier copy.
        File copy = new File(getCacheDir(), new File(fileName).getName());
        // Both streams close when the block ends, whether the copy succeeds or throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Path, extension and shown name are set only after the whole file is copied.
            resumePath = copy.getAbsolutePath();
            // The extension is the text after the last dot: "cv.final.pdf" gives "pdf", and a name
            // without a dot gives an empty string.
            resumeExtension = copy.getName().contains(".") ? copy.getName().substring(copy.getName().lastIndexOf('.') + 1) : "";
            resumeName.setText(copy.getName());
        } catch (Exception e) {
            // On failure the exception's message is shown, and any earlier resume stays recorded.
            AppUtils2.showToast(this, e.getMessage());
        }
    }

    private String displayName(Uri uri) {
        // Asks the provider for the file's display name; a missing row, a null value or a failed
        // query falls through to the URI.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // Falls back to the URI's last path segment, then to "resume".
        return uri.getLastPathSegment() == null ? "resume" : uri.getLastPathSegment();
    }

    @Override
    public void onSuccess(int requestCode, String message, Object response) {
        // The message comes from the server, and the screen closes after a successful referral.
        AppUtils2.showToast(this, message);
        finish();
    }

    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        // The screen stays open with the entered data, so the user can try again.
        AppUtils2.showToast(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
