/*
 * Inflates the no_server layout into this RelativeLayout and, when localized strings are
 * available, replaces the layout's load-failure message and try-again label. setRetryListener
 * wires the retry button, or hides it when given a null listener. Only the single-argument
 * constructor loads responseData before setupViews, so the attribute constructors keep the layout
 * texts.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class ServerErrorView extends RelativeLayout{

	private AltTextView messageView;
	private ALTButton retryButton;
	private ResponseDataItem responseData;

	public ServerErrorView(Context context) {

		super(context);
		responseData = MultilingualDataManager.INSTANCE.getResponseData();

		setupViews(context);
	}

	/**
	 * retryButton must already be bound, which each constructor does through setupViews.
	 */
	public void setRetryListener(OnClickListener listener) {
		if(listener!=null) retryButton.setOnClickListener(listener);
		else retryButton.setVisibility(View.GONE);
	}

	private void setupViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.no_server, this, true);

		messageView =findViewById(R.id.txtMsg);
		retryButton =  findViewById(R.id.btnTryAgain);

		// Each text is replaced on its own, so a missing translation leaves only that view with
		// its layout text.
		if ( responseData != null && responseData.getErrorMessageScreen() != null && responseData.getErrorMessageScreen()
				!= null && responseData.getErrorMessageScreen().getErrorMsgLoadData() != null){
			messageView.setText(responseData.getErrorMessageScreen().getErrorMsgLoadData());
		}

		if ( responseData != null && responseData.getErrorMessageScreen() != null && responseData.getErrorMessageScreen()
				!= null && responseData.getErrorMessageScreen().getErrorMsgTryAgain() != null){
			retryButton.setText(responseData.getErrorMessageScreen().getErrorMsgTryAgain());
		}
		

	}

	/**
	 * responseData stays null in this constructor, so both checks in setupViews fail and the
	 * layout texts remain.
	 */
	public ServerErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
	}

	public ServerErrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
	}
}
