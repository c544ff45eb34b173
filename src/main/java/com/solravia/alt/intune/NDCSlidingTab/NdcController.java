/*
 * Posts a checklist request and routes the base controller's replies to an NdcCallback, keyed by
 * the request code given to fetchChecklist. The callback and code are kept in fields, so they
 * apply to whichever reply comes next. fetchChecklist must run before any reply or error is
 * handled, because the callback field is set only there.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NdcController extends BaseController {

    private int requestCode;
    private NdcCallback callback;


    public interface NdcCallback {
        void onSuccess(int requestCode,String message,Object object);
        void onError(String message,int requestCode,ErrorCode code);
    }

    @Override
    public void onResponseData(JSONArray responseData) {

    }

    @Override
    public void handleAppUpdate(JSONObject responseObj, String message) {

    }

    @Override
    public void showErrorWithData(String message, ErrorCode errorCode, JSONObject object) {

    }

    @Override
    public void showError(String message, ErrorCode errorCode) {
        // An error with a null message is dropped, and the callback is not called.
        if(message!=null) {
            callback.onError(message, requestCode,errorCode);
        }
    }

    /**
     * Gson maps the object's text onto NdcChecklistResponse. Fields without a matching key stay
     * null.
     */
    private NdcChecklistResponse parseChecklistResponse(JSONObject jsonObject){
        return new Gson().fromJson(jsonObject.toString(),NdcChecklistResponse.class);
    }

    @Override
    public void handleResponseArray(JSONArray responseArray, String message) {
        // Codes 69 and 74 report success with the message and no object. Any code other than these
        // and 62 produces no callback.
        switch (requestCode){
            case 69:
                if ((responseArray != null) && (responseArray != null)) {
                    callback.onSuccess(requestCode, message, null);
                }
                break;
            case 74:
                if ((responseArray != null) && (responseArray != null)) {
                    callback.onSuccess(requestCode, message, null);
                }
                break;
            case 62:
                if (responseArray != null) {
                    try {
                        // Only the first array element is parsed, and it is passed on with an
                        // empty message. An empty array makes getJSONObject(0) throw, which is
                        // caught below.
                        callback.onSuccess(requestCode, "", this.parseChecklistResponse(responseArray.getJSONObject(0)));
                        return;
                    } catch (JSONException e) {
                        // On a parse failure the stack trace is printed and the callback is never
                        // called.
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }

    public void fetchChecklist(FragmentActivity context, String endPoint, JSONObject request, NdcCallback callback, int requestCode, boolean needLoader){
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(context, endPoint, Request.Method.POST, request, needLoader);
    }
}
