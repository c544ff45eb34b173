/*
 * Inflates the no_network layout into this FrameLayout and fills in an offline message and a retry
 * button label. setupViews chooses the message from the saved profile, the localized strings and
 * current connectivity. setRetryListener then wires the retry button or hides it. Only the
 * single-argument constructor loads the localized strings before setupViews; the other two show
 * the built-in English texts.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;

import app.profile.Profile;

public class NetworkErrorView extends FrameLayout{

	private AltTextView messageView;
	private ALTButton retryButton;
	/**
	 * Placeholder that each branch of setupViews replaces before the message is displayed.
	 */
	private String message = "<Error Message>";
	private ResponseDataItem responseData;

	public NetworkErrorView(Context context) {
		super(context);
		responseData = MultilingualDataManager.INSTANCE.getResponseData();
		setupViews(context);
	}

	/**
	 * Passing null hides the button instead of clearing its listener; retryButton must already be
	 * bound, which each constructor does through setupViews.
	 */
	public void setRetryListener(OnClickListener listener){
		if(listener!=null) retryButton.setOnClickListener(listener);
		else retryButton.setVisibility(View.GONE);

	}
	
	/**
	 * Exposes the retry button so callers can change it beyond what setRetryListener does.
	 */
	public ALTButton getButon(){
		return retryButton;
	}

	private void setupViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.no_network, this, true);

		Profile myProfile = PreferenceStore.loadUserProfile(context);
		// With a profile name the greeting includes it; for profileName "X" with no translations,
		// the offline text is "Hey X, Your internet connection appears to be offline".
		if (myProfile != null && myProfile.profileName != null) {
			// We have the profile name

			if ( responseData != null && responseData.getErrorMessageScreen() != null && responseData.getErrorMessageScreen()
							!= null && responseData.getErrorMessageScreen().getErrorMsgOffline() != null && responseData.getErrorMessageScreen().getErrorMsgHi() != null){
				// If the network reports as available, the failure is shown as a connectivity
				// issue in fixed English even when translations exist; only the offline text is
				// localized.
				if(AppUtils2.isNetworkAvailable(context))
					message = "There seems to be network connectivity issue. Please try after some time.";
				else
					message = responseData.getErrorMessageScreen().getErrorMsgHi()+" " +myProfile.profileName+ " "+responseData.getErrorMessageScreen().getErrorMsgOffline();

			} else{
				if(AppUtils2.isNetworkAvailable(context))
					message = "There seems to be network connectivity issue. Please try after some time.";
				else
					message = "Hey " + myProfile.profileName + ", Your internet connection appears to be offline";
			}


		} else {
			// Without a profile name, connectivity isn't checked and the offline text is always
			// used.
			if ( responseData != null && responseData.getErrorMessageScreen() != null && responseData.getErrorMessageScreen()
					!= null && responseData.getErrorMessageScreen().getErrorMsgOffline() != null && responseData.getErrorMessageScreen().getErrorMsgHi() != null){

				message = responseData.getErrorMessageScreen().getErrorMsgHi()+" " +responseData.getErrorMessageScreen().getErrorMsgOffline();

			} else{
				message = "Hey , Your internet connection appears to be offline";
			}
		}
		messageView = (AltTextView) findViewById(R.id.txtMsg);
		messageView.setText(message);
		retryButton = (ALTButton) findViewById(R.id.btnTryAgain);

		// The retry label keeps its layout text unless a translated try-again string exists.
		if ( responseData != null && responseData.getErrorMessageScreen() != null && responseData.getErrorMessageScreen()
				!= null && responseData.getErrorMessageScreen().getErrorMsgTryAgain() != null){
			retryButton.setText(responseData.getErrorMessageScreen().getErrorMsgTryAgain());
		}
	}

	/**
	 * responseData isn't loaded in this constructor, so it stays null and setupViews uses the
	 * English defaults.
	 */
	public NetworkErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
	}

	public NetworkErrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
	}
}
