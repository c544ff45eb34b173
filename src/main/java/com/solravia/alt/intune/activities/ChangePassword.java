/*
 * Runs the change-password screen: bindViews wires the layout, the three show/hide toggles and the
 * Done button, then loadMultilingualData reads localized strings off the main thread and calls
 * initializeUI to apply them. Done runs a fixed chain of checks, shows a toast for the first one
 * that fails, and sends the request only when all pass. The server call goes through
 * AppUpdateController with request type 68, and replies come back through this activity as
 * listener. On success it clears the stored login and opens the login screen. On failure, onError
 * either logs the user out or shows the message.
 */
package com.solravia.alt.intune.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltPasswordEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ChangePasswordScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;
import app.profile.Profile;

/**
 * Lets the user change the password: old, new and confirmed password are validated and sent to the server.
 */
public class ChangePassword extends BaseActivity implements AppUpdateController.AppUpdateListener {

	/**
	 * A new controller is made on each valid submit; it is kept here only as the most recent
	 * request.
	 */
	private AppUpdateController serviceRequest;
	private Toolbar toolbar;

	private RelativeLayout parentLayout;
	private LinearLayout oldPasswordLayout;
	private ALTButton doneButton;
	private TextInputLayout newPasswordInputLayout, confirmPasswordInputLayout, oldPasswordInputLayout;
	/**
	 * Stays null until localized data loads successfully; every text lookup checks it and falls
	 * back to an English literal.
	 */
	ResponseDataItem responseData;
	private  AltTextView passwordHeading,leastCharText,leastNumberText,noSpaceText,specialCharText;
	private AltPasswordEditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private ImageView oldPasswordToggle, newPasswordToggle, confirmPasswordToggle;
	private Context context;
	/**
	 * The three flags are static, so they are shared by all instances and keep their value while
	 * the process lives. Each flag's value decides what the next tap on its toggle does.
	 */
	static boolean oldPasswordVisible=true;
	static boolean newPasswordVisible=true;
	static boolean confirmPasswordVisible=true;
	/**
	 * Replaces the default hints, labels and title with localized strings, one at a time. Any
	 * string that is null keeps whatever the layout or bindViews set.
	 */
	private void initializeUI(){
		// With no localized screen data, only the parent layout is made visible and the defaults
		// stay.
		if(responseData==null||responseData.getChangePasswordScreen()==null){
			parentLayout.setVisibility(View.VISIBLE);
			return;
		}
		ChangePasswordScreen changePasswordScreen=responseData.getChangePasswordScreen();
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordHeader()!=null){
			// This overrides the "Change Password" title that bindViews set before the data
			// arrived.
			getSupportActionBar().setTitle(changePasswordScreen.getChangePasswordHeader());
		}if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordOldPswd()!=null){
			oldPasswordInputLayout.setHint(changePasswordScreen.getChangePasswordOldPswd());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordNewPswd()!=null){
			newPasswordInputLayout.setHint(changePasswordScreen.getChangePasswordNewPswd());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordEnterConfirmpswd()!=null){
			confirmPasswordInputLayout.setHint(changePasswordScreen.getChangePasswordEnterConfirmpswd());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordBtnDone()!=null){
			doneButton.setText(changePasswordScreen.getChangePasswordBtnDone());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordPswd()!=null){
			passwordHeading.setText(changePasswordScreen.getChangePasswordPswd());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordLeastChar()!=null){
			leastCharText.setText(changePasswordScreen.getChangePasswordLeastChar());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordLeastNumber()!=null){
			leastNumberText.setText(changePasswordScreen.getChangePasswordLeastNumber());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordNospace()!=null){
			noSpaceText.setText(changePasswordScreen.getChangePasswordNospace());
		}
		if(changePasswordScreen!=null&&changePasswordScreen.getChangePasswordSpclChar()!=null){
			specialCharText.setText(changePasswordScreen.getChangePasswordSpclChar());
		}
	}

	/**
	 * Runs on the io scheduler and delivers on the main thread, because initializeUI touches
	 * views.
	 */
	private void loadMultilingualData() {
		MultilingualDataManager.INSTANCE.init(context)
				.getMultilingualLocalDataObservable()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
					@Override
					public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
						super.onNext(multilingualData);

						// Only a successful load is stored; otherwise responseData stays null and
						// every message falls back to English.
						if (multilingualData.getSuccess()) {
							responseData = multilingualData.getResponseDataItem();
						}
					}

					@Override
					public void onComplete() {
						super.onComplete();
						// This runs after the stream completes, whether or not onNext stored data,
						// so initializeUI must handle a null responseData.
						initializeUI();
					}
				});
	}


	/**
	 * Must run before loadMultilingualData, since initializeUI writes to the views bound here.
	 */
	private void bindViews(){
		toolbar = (Toolbar) findViewById(R.id.header);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Change Password");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		parentLayout=(RelativeLayout)findViewById(R.id.rlyParent);
		oldPasswordLayout=(LinearLayout)findViewById(R.id.lnyOldPassword);
		newPasswordInputLayout=(TextInputLayout)findViewById(R.id.input_layout_newPassword);
		confirmPasswordInputLayout=(TextInputLayout)findViewById(R.id.input_layout_confNewPassword);
		oldPasswordInputLayout=(TextInputLayout)findViewById(R.id.input_layout_OldPassword);
		oldPasswordEdit=(AltPasswordEditText)findViewById(R.id.edtTextOldPassword);
		newPasswordEdit=(AltPasswordEditText)findViewById(R.id.edtTextNewPassword);
		confirmPasswordEdit=(AltPasswordEditText)findViewById(R.id.edtTextConfNewPassword);
		oldPasswordToggle=(ImageView)findViewById(R.id.imgViewOldPassword);
		newPasswordToggle=(ImageView)findViewById(R.id.imgViewNewPassword);
		confirmPasswordToggle=(ImageView)findViewById(R.id.imgViewConfPassword);
		doneButton=(ALTButton)findViewById(R.id.btnForgtDone);
		passwordHeading=(AltTextView)findViewById(R.id.tvHeadingPassword);
		leastCharText=(AltTextView)findViewById(R.id.tvPasswordType1);
		leastNumberText=(AltTextView)findViewById(R.id.tvPasswordType2);
		noSpaceText=(AltTextView)findViewById(R.id.tvPasswordType3);
		specialCharText=(AltTextView)findViewById(R.id.tvPasswordType4);

		// The old-password row is forced visible, so the layout can hide it in other uses while
		// this screen always asks for it.
		oldPasswordLayout.setVisibility(View.VISIBLE);
		oldPasswordToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap flips the state. When the flag is true, the field is masked with
				// PasswordTransformationMethod and the flag set false; the next tap shows plain
				// text and sets it true again.
				if(oldPasswordVisible){
					oldPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordhide);
					oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					oldPasswordVisible=false;
				}
				else if(!oldPasswordVisible){
					oldPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordshow);
					oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					oldPasswordVisible=true;
				}
			}
		});
		newPasswordToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(newPasswordVisible){
					newPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordhide);
					newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					newPasswordVisible=false;
				}
				else if(!newPasswordVisible){
					newPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordshow);
					newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					newPasswordVisible=true;
				}
			}
		});
		confirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(confirmPasswordVisible){
					confirmPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordhide);
					confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					confirmPasswordVisible=false;
				}
				else if(!confirmPasswordVisible){
					confirmPasswordToggle.setBackgroundResource(R.drawable.ic_changepassword_passwordshow);
					confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					confirmPasswordVisible=true;
				}
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order, and only the first failure shows a toast: old empty,
				// new empty, new under 6 chars, confirm empty, confirm under 6, format, match. For
				// example, old "x", new "abc12" stops at the length check, since 5 < 6.
				if(oldPasswordEdit.getText().toString().equalsIgnoreCase("")){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterOldpswd()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterOldpswd());
					else
						AppUtils2.showToast(ChangePassword.this,"Please enter old password");
					
				}
				else if(newPasswordEdit.getText().toString().equalsIgnoreCase("")){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterNewPswd()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterNewPswd());
					else
						AppUtils2.showToast(ChangePassword.this,"Please enter new password");
				}
				else if(newPasswordEdit.length()<6){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar());
					else
						AppUtils2.showToast(ChangePassword.this,"Sorry, you need to enter at least 6 characters");
				}
				else if(confirmPasswordEdit.getText().toString().equalsIgnoreCase("")){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterConfirmpswd()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterConfirmpswd());
					else
						AppUtils2.showToast(ChangePassword.this,"Please enter confirm password");
				}
				else if(confirmPasswordEdit.length()<6){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar());
					else
						AppUtils2.showToast(ChangePassword.this,"Sorry, you need to enter at least 6 characters");
				}
				else if(!AppUtils2.isValidPassword(newPasswordEdit
						.getText().toString())){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordEnterAlphaNumPass()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordEnterAlphaNumPass());
					else
						AppUtils2.showToast(ChangePassword.this,"Please enter alphanumeric password");
				}
				else if(!newPasswordEdit
						.getText().toString().equals(confirmPasswordEdit.getText().toString())){
					if(responseData!=null&&responseData.getChangePasswordScreen()!=null&&responseData.getChangePasswordScreen().getChangePasswordPswdDoesNotMatch()!=null)
					AppUtils2.showToast(ChangePassword.this,responseData.getChangePasswordScreen().getChangePasswordPswdDoesNotMatch());
					else
						AppUtils2.showToast(ChangePassword.this,"Please match new and confirm password");
				}
				else {
					// Both passwords are trimmed only here, after the checks above ran on the raw
					// text.
					serviceRequest=new AppUpdateController();
					// Request type 68 is the tag that onProfileLoaded checks to recognize this
					// call's success.
					serviceRequest.fetch(ChangePassword.this, QueryBuilder.getInstance().getChangeUserPasswordUrl(ChangePassword.this), QueryBuilder.getInstance().genarateChangeOldPasswordQuery(ChangePassword.this,
							oldPasswordEdit.getText().toString().trim(),newPasswordEdit.getText().toString().trim()), ChangePassword.this, 68,true);
				}
			}
		});
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_change_password_otp);
		// Kept for the multilingual manager, which needs a Context at init.
		context = this;
		AppController.getInstance().trackScreenView("ChangePasswordScreen");
		bindViews();
		loadMultilingualData();
	}

	/**
	 * Returns true without inflating anything, so the action bar has only the Up button.
	 */
	@Override
	public boolean onCreateOptionsMenu(
            Menu menu) {
		return true;
	}

	/*
	 * This function is called when the service request fails with any error.
	 */
	@Override
	public void onError(String message, int requestType, BaseController.ErrorCode errorCode) {

		// A session error logs out and closes the screen without any toast.
		if (errorCode == BaseController.ErrorCode.SESSION) {
			AppUtils2.logout(ChangePassword.this);
			finish();
		} else if(errorCode== BaseController.ErrorCode.UNOTHERISED_TOKEN){
			// An unauthorised-token error shows the server message first, if there is one, then
			// logs out.
			if(message!=null)
				AppUtils2.showToast(ChangePassword.this,message);
			AppUtils2.logout(ChangePassword.this);
			finish();
		} else {

			if(message!=null) {

				// Messages with "Note:" are shown in a Warning dialog with that marker removed.
				// For example, "Note: reused" becomes " reused", keeping its leading space. Other
				// messages become a toast.
				if(message.contains("Note:")){

					CommonDialog2 dialog = new CommonDialog2(this,message.replace("Note:",""),"Warning",true);
					dialog.show();
				}else{
					AppUtils2.showToast(ChangePassword.this,message);
				}
			}

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The Up arrow behaves like Back.
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button.
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Only request type 68, from the Done button, is acted on; other types are ignored.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onProfileLoaded(int requestType, String message, Profile profile) {

		// Password changed: clear the stored credentials and return to the login screen.
		if (requestType == 68 ) {
			// Clears the saved password and the login flag, so the login screen must ask for the
			// new credentials.
			PreferenceStore.setPwdCredentials(ChangePassword.this,null);
			   PreferenceStore.setLogin(ChangePassword.this,false);
	            startActivity(new Intent(ChangePassword.this,LoginActivity.class));
	            // finishAffinity closes this and every activity below it in the task, so Back
	            // cannot return into the logged-in app.
	            finishAffinity();
		} 
	}

	@Override
	public void onAppUpdateLoaded(int requestType, AppUpdateData data,
                                  String message) {
		
	}


}
