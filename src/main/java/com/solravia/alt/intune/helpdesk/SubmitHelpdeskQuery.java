/*
 * Raises a helpdesk query through two requests that share one listener. onCreate wires the attach
 * and submit buttons and asks for the categories. onHelpDeskLoaded fills the spinner when request
 * 33 answers, and after request 15 it shows the server message and closes the screen. File picks
 * arrive in onActivityResult and are kept in attachments, which submit sends with the query. Until
 * the category answer arrives, categories is null and submit only shows the select-category toast.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.helpDeskModel.HelpDeskData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.UriPathResolver2;

import java.util.ArrayList;
import java.util.List;

/**
 * Raises a new helpdesk query: the categories (each with the queue it goes to) come from the
 * server (request code 33); the query is sent to the chosen category's queue with its subject,
 * description and attached file paths (request code 15). A blank subject or description, or no
 * category, is refused with a toast and nothing is sent.
 */
public class SubmitHelpdeskQuery extends BaseActivity implements HelpDeskController.HelpDeskListener {

    /**
     * Used only for the file picker result; the network request codes come back through
     * onHelpDeskLoaded instead.
     */
    private static final int PICK_ATTACHMENT = 101;

    private Spinner categorySpinner;
    private EditText subjectInput;
    private EditText descriptionInput;
    private TextView attachmentNames;
    private List<HelpDeskData> categories;
    /**
     * Grows with each pick and is never trimmed, so picking the same file twice sends it twice.
     */
    private final ArrayList<String> attachments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_query);
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title != null ? title : "New Query");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categorySpinner = findViewById(R.id.category);
        subjectInput = findViewById(R.id.subject);
        descriptionInput = findViewById(R.id.edit_query);
        attachmentNames = findViewById(R.id.attachFileName);
        findViewById(R.id.attach_doc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any MIME type is accepted, limited to content that can be opened.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(pick, PICK_ATTACHMENT);
            }
        });
        ((Button) findViewById(R.id.btnQuerySubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        new HelpDeskController().sendToFragment(this, QueryBuilder.getInstance().generateHelpDeskUrl(this),
                QueryBuilder.getInstance().buildHelpDeskQueryBuilder(this), this, 33);
    }

    private void submit() {
        int position = categorySpinner.getSelectedItemPosition();
        // Checks run in order and stop at the first failure. With categories still null, or an
        // empty list giving position -1, the category toast shows even when the subject and
        // description are also blank.
        if (categories == null || position < 0 || position >= categories.size()) {
            AppUtils2.showToast(this, getString(R.string.helpdesk_select_category));
        } else if (TextUtils.isEmpty(subjectInput.getText().toString().trim())) {
            AppUtils2.showToast(this, getString(R.string.helpdesk_enter_subject));
        } else if (TextUtils.isEmpty(descriptionInput.getText().toString().trim())) {
            AppUtils2.showToast(this, getString(R.string.helpdesk_enter_description));
        } else {
            new HelpDeskController().sendToFragment(this, QueryBuilder.getInstance().getHelpDeskSubmitUrl(this),
                    QueryBuilder.getInstance().generateHelpDeskSubmitQuery(this, categories.get(position).queueName,
                            subjectInput.getText().toString(), descriptionInput.getText().toString(), attachments),
                    this, 15);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // When no file path can be resolved, the content URI's string is stored instead. The
            // label shows every stored entry joined by commas.
            String path = UriPathResolver2.INSTANCE.getPath(this, uri);
            attachments.add(path != null ? path : uri.toString());
            attachmentNames.setText(TextUtils.join(", ", attachments));
        }
    }

    @Override
    public void onHelpDeskLoaded(int requestCode, String message, HelpDeskController.HelpDeskResponse helpDeskResponse) {
        // A category answer with no response object leaves categories unchanged; other request
        // codes are ignored.
        if (requestCode == 33 && helpDeskResponse != null) {
            categories = helpDeskResponse.responseData;
            categorySpinner.setAdapter(new DropDownAdapter(this, categories));
        } else if (requestCode == 15) {
            // Any answer to the submit request closes the screen after showing its message.
            AppUtils2.showToast(this, message);
            finish();
        }
    }

    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode currentErrorCode) {
        // A session error logs the user out and closes the screen. Any other error only shows its
        // message, when there is one, and the screen stays open for another attempt.
        if (currentErrorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (message != null) {
            AppUtils2.showToast(this, message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the Back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
