/*
 * Sends a POST request through BaseController and hands the first object of the response array,
 * parsed by Gson into CheckURLData, to a CheckUrlCallback. execute stores the callback and the
 * request code in fields that the later response and error hooks read. Because of this, each
 * request needs its own controller instance.
 */
package com.solravia.alt.intune.home;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.homeModel.CheckURLData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUrlController extends BaseController {

	private CheckUrlCallback callback;
	private int requestCode;

	/*MARK:  Model Parsing*/
	private CheckURLData parseCheckUrlData(JSONObject jsonObject) {
		Gson gson = new Gson();
		return gson.fromJson(jsonObject.toString(), CheckURLData.class);
	}

	public CheckUrlController execute(androidx.fragment.app.FragmentActivity context,String baseUrl,
									  JSONObject params, CheckUrlController.CheckUrlCallback callback,
									  int requestCode, boolean isDialogShow) {
		this.callback = callback;
		this.requestCode = requestCode;
		makeRequest(context, baseUrl, Request.Method.POST, params, isDialogShow);
		// Always returns null; results arrive only through the callback.
		return  null;
	}

	/*MARK:  Response Class*/
	public interface CheckUrlCallback {

  		void onSuccess(int requestCode, String successMsg, Object classObject);
		void onError(String errorMsg, int requestCode, ErrorCode errorCode);
	}

	@Override
	public void showError(String errorMsg, ErrorCode errorCode) {
		if (errorMsg != null) {
			// A null message is dropped, and the callback hears of no error in that case.
			callback.onError(errorMsg, requestCode, errorCode);
		}
	}

	@Override
	public void onResponseData(JSONArray jsonArray) {

	}

	@Override
	public void handleResponseArray(JSONArray jsonArray, String successMsg) {

		// both request codes carry the same CheckURLData payload
		switch (requestCode) {
			// Request codes other than 42 and 73 produce no callback. An empty array makes
			// getJSONObject(0) throw; the exception is only printed, and onSuccess is not called.
			case 42:
				if (jsonArray != null) {
					try {
						callback.onSuccess(requestCode, "", parseCheckUrlData(jsonArray.getJSONObject(0)));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

			case 73:
				if (jsonArray != null) {
					try {
						callback.onSuccess(requestCode, "", parseCheckUrlData(jsonArray.getJSONObject(0)));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}

	@Override
	public void showErrorWithData(String arg0, ErrorCode errorCode, JSONObject parseErrorData) {

	}

	@Override
	public void handleAppUpdate(JSONObject jsonObject, String arg1) {
	}
}
