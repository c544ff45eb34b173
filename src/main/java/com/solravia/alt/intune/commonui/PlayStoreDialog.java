/*
 * Prompts the user to get an app from the store, with a title, a scrolling message, a button that
 * opens the store listing and a close button. The constructor captures the localized strings
 * already loaded by MultilingualDataManager. onCreate first shows the caller's title and message,
 * then replaces the message, button label and title wherever a translation exists. In onClick, the
 * store button launches the store and then dismisses, while close only dismisses.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class PlayStoreDialog extends Dialog implements View.OnClickListener{
    public String message;
    public String title;
    public ALTButton goPlayStoreButton;
    public ALTButton closeButton;
    private AltTextView messageText;
    private boolean centered;
    /**
     * Captured once at construction; null leaves the caller's texts and the layout's button label.
     */
    private ResponseDataItem responseData;

    /**
     * Constructor.
     * @param activity The activity in which the dialog is to be shown.
     * @param message The message to be displayed when drawing the dialog.
     * @param title The title to be displayed when drawing the dialog.
     */
	public PlayStoreDialog(FragmentActivity activity, String message, String title, boolean centered) {
        super(activity);
        this.message = message;
    	this.title = title;
    	this.centered = centered;
        this.responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btnGoPlayStore:
		
		try {
            // The market: scheme opens the store app directly; if no activity handles it, the
            // catch retries with the matching https page, and an ActivityNotFoundException from
            // that retry propagates out of onClick.
            Uri uri = Uri.parse("market://details?id=com.whatsapp&hl=en");
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
        }
		
		// Reached after either launch attempt, so the dialog doesn't stay open behind the store.
		dismiss();

		break;
		
		case R.id.close:
		
		dismiss();
		
		break;

		default:
			break;
		}
	}
    	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_playstore);
        goPlayStoreButton = (ALTButton)findViewById(R.id.btnGoPlayStore);
        closeButton = (ALTButton)findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        goPlayStoreButton.setOnClickListener(this);
        AltTextView titleText = findViewById(R.id.title);
        titleText.setText(title);
        messageText = findViewById(R.id.message);
        messageText.setText(message);
        messageText.setMovementMethod(new ScrollingMovementMethod());
        messageText.setText(message);
        
		if (centered) messageText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		else messageText.setGravity(Gravity.LEFT);

        // When this translation exists it replaces the caller's message, so the message argument
        // is shown only if no translation is loaded.
        if ( responseData != null && responseData.getMyProfileScreen() != null && responseData.getMyProfileScreen().getMyProfileSearchValidationWhatsapp() != null) {
            messageText.setText(responseData.getMyProfileScreen().getMyProfileSearchValidationWhatsapp());
        }

        if ( responseData != null && responseData.getMyProfileScreen() != null && responseData.getMyProfileScreen().getMyProfileDownload() != null) {
            goPlayStoreButton.setText(responseData.getMyProfileScreen().getMyProfileDownload());
        }

        // In the same way, a translated attention text replaces the caller's title.
        if ( responseData != null && responseData.getMyProfileScreen() != null && responseData.getMyProfileScreen().getMyProfileAttention() != null) {
            titleText.setText(responseData.getMyProfileScreen().getMyProfileAttention());
        }

    }	    
}
