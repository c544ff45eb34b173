/*
 * Lets a user who does not know their company domain ask for it by email, mobile number, or both.
 * onClick validates the fields and sends the request through AppUpdateController with this
 * activity as listener. A success arrives in onProfileLoaded, which shows the status text and
 * restarts at CheckURLActivity. A failure arrives in onError, where firstAltRequest makes the
 * first failure retry once on the alternate URL. After that it shows a DomainRequestDialog for
 * GET_DOMAIN_POPUP or a toast otherwise.
 */
package com.solravia.alt.intune.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.profile.Profile;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.Objects;

public class GetYourDomain extends BaseActivity implements View.OnClickListener,AppUpdateController.AppUpdateListener {
    ALTEditText emailEditText,mobileEditText;

    /**
     * Text handed to DomainRequestDialog. onError overwrites it with the email text, or with ""
     * when the email is empty.
     */
    String MobileNumber = "";
    ALTButton btnSubmit;
    /**
     * True means the next failure triggers one retry on the alternate URL. Only a non-popup second
     * failure sets it back to true.
     */
    private boolean firstAltRequest = true;
    @Override
    public void onProfileLoaded(int requestCode, String statusMessage, Profile responseData) {
        AppUtils2.showToast(this,statusMessage);
        startActivity(new Intent(GetYourDomain.this,CheckURLActivity.class));
        finishAffinity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            // Four cases depend on which fields are empty. The empty checks use untrimmed text, so
            // a field with only spaces counts as filled.
            if (emailEditText.getText().toString().equalsIgnoreCase("") && mobileEditText.getText().toString().equalsIgnoreCase("")) {
                AppUtils2.showToast(GetYourDomain.this,"Please enter your official email id or mobile number.");
            } else if (!emailEditText.getText().toString().equalsIgnoreCase("") && (mobileEditText.getText().toString().equalsIgnoreCase(""))) {
                if(AppUtils2.isValidEmailFormat(emailEditText.getText().toString())) {
                    // Both fields go to the query builder, with the empty one passed as "".
                    new AppUpdateController().fetch(GetYourDomain.this, QueryBuilder.getInstance().getYourDomainUrl(GetYourDomain.this), QueryBuilder.getInstance().genarateGetYourDomainQuery(GetYourDomain.this, emailEditText.getText().toString(), mobileEditText.getText().toString()), this, 59, true);
                }else{
                    AppUtils2.showToast(GetYourDomain.this,"Please enter valid official email id.");

                }
            } else if(emailEditText.getText().toString().equalsIgnoreCase("") && !mobileEditText.getText().toString().equalsIgnoreCase("")) {
                // A mobile number needs at least 5 characters after trimming. For example, " "
                // alone trims to length 0 and gets the toast.
                if(mobileEditText.getText().toString().trim().length()<5){
                    AppUtils2.showToast(GetYourDomain.this, "Please enter valid mobile number.");
                }else {
                    new AppUpdateController().fetch(GetYourDomain.this, QueryBuilder.getInstance().getYourDomainUrl(GetYourDomain.this), QueryBuilder.getInstance().genarateGetYourDomainQuery(GetYourDomain.this, emailEditText.getText().toString(), mobileEditText.getText().toString()), this, 59, true);
                }
            } else if (!emailEditText.getText().toString().equalsIgnoreCase("") && (!mobileEditText.getText().toString().equalsIgnoreCase("")) ){
                if(AppUtils2.isValidEmailFormat(emailEditText.getText().toString())){
                    if(mobileEditText.getText().toString().trim().length()<5){
                        AppUtils2.showToast(GetYourDomain.this,"Please enter valid mobile number");
                    }else{
                        // MobileNumber is set here only when both fields are filled.
                        MobileNumber = mobileEditText.getText().toString();
                        new AppUpdateController().fetch(GetYourDomain.this, QueryBuilder.getInstance().getYourDomainUrl(GetYourDomain.this), QueryBuilder.getInstance().genarateGetYourDomainQuery(GetYourDomain.this, emailEditText.getText().toString(), mobileEditText.getText().toString()), this, 59, true);
                    }
                }else{
                    AppUtils2.showToast(GetYourDomain.this, "Please enter valid email id.");
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_domain_name);
        // Keeps the soft keyboard shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Know your Domain");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        emailEditText = (ALTEditText) findViewById(R.id.altEditEmailId);
        mobileEditText = (ALTEditText) findViewById(R.id.altEditMobNumber);
        btnSubmit = (ALTButton) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        // The requireNonNull call throws if the email field's text is null, and its result is
        // discarded.
        if (errorCode == BaseController.ErrorCode.GET_DOMAIN_POPUP) {
            Objects.requireNonNull(emailEditText.getText()).toString();
            if (emailEditText.getText().toString().equalsIgnoreCase("")) {
                MobileNumber = "";
            }
            else {
                MobileNumber = emailEditText.getText().toString();
            }

            if (message == null) {
                message = "";
            }
            // The first failure retries on the alternate URL. Later popup failures show a dialog
            // that outside touches cannot dismiss. This branch never resets firstAltRequest, so
            // failures after that skip the retry.
            if(firstAltRequest){
                firstAltRequest = false;
                AppUpdateController task = new AppUpdateController();
                task.fetch(GetYourDomain.this, QueryBuilder.getInstance().getYourDomainUrlAlt(this), QueryBuilder.getInstance().genarateGetYourDomainQuery(this, emailEditText.getText().toString(), mobileEditText.getText().toString()),this , 59, true);
            }else {
                Dialog dialog = new DomainRequestDialog(this, MobileNumber, message);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            // Non-popup errors also retry once. The second failure resets the flag, so the next
            // submit gets its own retry.
            if(firstAltRequest){
                firstAltRequest = false;
                AppUpdateController task = new AppUpdateController();
                task.fetch(GetYourDomain.this, QueryBuilder.getInstance().getYourDomainUrlAlt(this), QueryBuilder.getInstance().genarateGetYourDomainQuery(this, emailEditText.getText().toString(), mobileEditText.getText().toString()),this , 59, true);
            }else {
                firstAltRequest = true;
                AppUtils2.showToast(GetYourDomain.this, message);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    // Up behaves as Back. An IllegalStateException from it is printed instead of
                    // crashing.
                    onBackPressed();


                }catch (IllegalStateException e) {
                    e.printStackTrace();
                }


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Nothing is done with this callback on this screen.
     */
    @Override
    public void onAppUpdateLoaded(int requestCode, AppUpdateData data, String message) {

    }



}
