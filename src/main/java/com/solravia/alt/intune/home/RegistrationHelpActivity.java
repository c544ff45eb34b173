/*
 * Shows a help form where a user enters an organization name and an office email, and sends them
 * to the server. On creation it sends a token request tagged 60, and onProfileLoaded stores the
 * returned profile's authToken in companyId. Pressing submit validates both fields, then sends a
 * second request tagged 59 that carries companyId, the trimmed email and the trimmed name. Both
 * replies come back through the AppUpdateListener callbacks, where the tag picks the action. Until
 * the tag-60 reply arrives, companyId is still null and is passed to the request as null.
 */
package com.solravia.alt.intune.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.profile.Profile;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

public class RegistrationHelpActivity extends BaseActivity implements AppUpdateController.AppUpdateListener{

    /**
     * Holds only the controller for the tag-60 token request; each submit creates its own
     * controller.
     */
    private AppUpdateController requestHelper;
    private ALTButton submitButton;
    public ALTEditText companyNameField,officeEmailField;
    /**
     * Filled only in onProfileLoaded for tag 60, from profile.authToken, and read when the submit
     * request is built.
     */
    String  companyId;
    private void initialisation(){
        companyNameField=(ALTEditText) findViewById(R.id.altEditCompName);
        officeEmailField=(ALTEditText) findViewById(R.id.altEditOfcEmail);
        submitButton=(ALTButton) findViewById(R.id.btnQuerySubmit);
        requestHelper=new AppUpdateController();
        // Tag 60 marks this reply so that onProfileLoaded stores its authToken as companyId
        // instead of treating it as the submit result.
        requestHelper.fetch(this,
                QueryBuilder.getInstance().getTokenUrl(this),
                QueryBuilder.getInstance().generateAuthTokenQuery(this, PreferenceStore.getGoogleAdId(getApplicationContext())),
                this,
                60, false);
        setSubmitClickListener();
    }
    private void setSubmitClickListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and only the first failure is shown; for example, a name
                // of "  " trims to empty and shows the organization message even when the email is
                // also blank.
                if(companyNameField.getText().toString().trim().equalsIgnoreCase(""))
                {
                    AppUtils2.showToast(RegistrationHelpActivity.this,
                            "Please Enter Organization Name");
                }
                else if(officeEmailField.getText().toString().trim().equalsIgnoreCase(""))
                {
                    AppUtils2.showToast(RegistrationHelpActivity.this, "Please Enter Email ID");
                }
                else if(!AppUtils2.isValidEmailFormat(officeEmailField.getText().toString()))
                {
                    AppUtils2.showToast(RegistrationHelpActivity.this, "Please Enter Valid Email ID");
                }
                else
                {
                    try
                    {
                        // Tag 59 routes the reply to the branch of onProfileLoaded that toasts the
                        // message and moves to CheckURLActivity.
                        new AppUpdateController().fetch(RegistrationHelpActivity.this,
                                QueryBuilder.getInstance().getCheckTokenUrl(RegistrationHelpActivity.this),
                                QueryBuilder.getInstance().authTokenQuery(RegistrationHelpActivity.this, PreferenceStore.getGoogleAdId(getApplicationContext()), companyId, officeEmailField.getText().toString().trim(), "", companyNameField.getText().toString().trim()),
                                RegistrationHelpActivity.this,
                                59, false);
                    }
                    catch(Exception ex)
                    {
                        // Any exception thrown while the request is built or started is shown as a
                        // long toast, and the user stays on the form.
                        Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_help);

        // Keeps the soft keyboard closed when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Toolbar myToolbar = (Toolbar)findViewById(R.id.header);

        setSupportActionBar(myToolbar);

        getSupportActionBar().setTitle("Help");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after setContentView so that the findViewById calls inside it can find the form
        // views.
        initialisation();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the bar shows no items and only the Up arrow
        // is active.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onError(String errorMsg, int tag, BaseController.ErrorCode errorCode) {
        // An unauthorised token shows the message if there is one, logs out and closes. A session
        // error logs out silently. Other errors with a message containing "Note:" show a warning
        // dialog with that prefix removed and keep the form open. Any other message is toasted and
        // sends the user to CheckURLActivity. A null message with any other code does nothing.
        if(errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN)
        {
            if(errorMsg != null)
            {
                AppUtils2.showToast(this,errorMsg);
            }
            AppUtils2.logout(this);
            this.finish();
        }
        else if(errorCode == BaseController.ErrorCode.SESSION)
        {
            AppUtils2.logout(this);
            this.finish();
        }
        else if(errorMsg != null) {
            if (errorMsg.contains("Note:")) {
                new CommonDialog2(this,errorMsg.replace("Note:", ""),"Warning",true).show();
            }
            else
            {
                if(errorMsg != null)
                {
                    AppUtils2.showToast(this,errorMsg);
                }
                startActivity(new Intent(getApplicationContext(),CheckURLActivity.class));
                finish();
            }
        }
    }
    /**
     * Update-check replies are ignored on this screen.
     */
    @Override
    public void onAppUpdateLoaded(int respone, AppUpdateData appUpdateData, String message) {
    }

    @Override
    public void onProfileLoaded(int tag, String message, Profile profile) {
        // Tag 60 only records the token. Tag 59 is the submit reply: it toasts the server message
        // and replaces this screen with CheckURLActivity. Other tags just toast a non-null
        // message.
        if(tag == 60)
        {
            companyId=profile.authToken;
        }
        else if(tag==59)
        {
            AppUtils2.showToast(getApplicationContext(), message);
            startActivity(new Intent(getApplicationContext(),CheckURLActivity.class));
            finish();
        }
        else if (message != null) {
            AppUtils2.showToast(this,message);
        }
    }
}
