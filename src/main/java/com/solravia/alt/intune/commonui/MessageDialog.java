/*
 * Shows a title, an HTML message and one action button in the dialog_annoncement layout; OK clicks
 * go to a caller-supplied listener, and close dismisses. Localized strings come from the
 * MultilingualDataManager response read when the object is created. They replace fixed English
 * words: button text of "OK" or "Close", and a title of "Confirmation" or "WBS Number". Everything
 * is applied in onCreate, and closeDialog lets the caller's listener dismiss.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class MessageDialog extends Dialog {
	public String message;
	public String title;
	private TextView messageText;
	private AltTextView titleText;
	private ALTButton okButton;
	public String buttonText;
	private ALTButton closeButton;
	private boolean centered;
	private View.OnClickListener okListener;
	/**
	 * Read once at construction, so strings loaded later aren't seen; it may be null, and every
	 * use checks for that.
	 */
	private ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();

	/**
	 * buttonText and title must be non-null, because onCreate calls equalsIgnoreCase on both.
	 */
	public MessageDialog(FragmentActivity activity, String message, String title, String buttonText, boolean centered, View.OnClickListener okListener) {
		super(activity);
		this.message = message;
		this.title = title;
		this.centered = centered;
		this.okListener = okListener;
		this.buttonText = buttonText;
	}
	
	/**
	 * Public wrapper around dismiss so an okListener can close the dialog, since the OK button has
	 * no built-in dismiss.
	 */
	public void closeDialog(){
		dismiss();
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_annoncement);
        titleText = findViewById(R.id.title);
        okButton = findViewById(R.id.ok);
        // The text is set first, so any buttonText other than OK or Close is shown as given; for
        // example, "Delete" stays "Delete".
        okButton.setText(buttonText);

        // The match ignores case; with no translation the text is normalized, so "ok" becomes
        // "OK".
        if (buttonText.equalsIgnoreCase("OK")) {
            if (responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetBtnOk() != null) {
                okButton.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnOk());
            } else {
                okButton.setText("OK");
            }
        }

        if (buttonText.equalsIgnoreCase("Close")) {
            if (responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetBtnCancel() != null) {
                okButton.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnCancel());
            } else {
                okButton.setText("Close");
            }
        }

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
        
        // The OK button does only what okListener does; a null listener leaves it with no click
        // handler.
        okButton.setOnClickListener(okListener);


        // A translated title is used only when the whole chain is non-null; otherwise the given
        // title is shown, so "Warning" appears unchanged.
        if ( title.equalsIgnoreCase("Confirmation") && responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetDailogTitle() != null) {
            titleText.setText(responseData.getAddtimesheetScreen().getAddTimesheetDailogTitle());
        } else if ( title.equalsIgnoreCase("WBS Number") && responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementWbsDailogHeader() != null) {
            titleText.setText(responseData.getReimbursementScreen().getReimbursementWbsDailogHeader());
        }else {
            titleText.setText(title);
        }

        messageText = (TextView) findViewById(R.id.message);
        // == compares references, so only the same String instance as this interned literal
        // selects the wbs_number_validation resource; equal text built at runtime goes to fromHtml
        // instead.
        if (message == "wbs message")
        {
            messageText.setText(R.string.wbs_number_validation);
        }
        else {


            messageText.setText(Html.fromHtml(message));
        }

        // ScrollingMovementMethod lets a long message scroll inside its TextView, but links in it
        // don't respond to taps.
        messageText.setMovementMethod(new ScrollingMovementMethod());
		
		if (centered) messageText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		else messageText.setGravity(Gravity.LEFT);
		
    }
}
