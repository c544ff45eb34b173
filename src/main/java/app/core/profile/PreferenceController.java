/*
 * Sends a POST through BaseController and turns the JSON array answer into a typed object for the
 * caller's Callback2, choosing the type by request id. sendRequest stores the callback and id in
 * fields before calling makeRequest. handleResponseArray and showError later read those fields, so
 * each response is handled with whatever the latest sendRequest set. Only the first element of the
 * array is parsed.
 */
package app.core.profile;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.myAccountModel.PasswordConfigData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import partner.dialog.PartnerList;

/**
 * controller for profile related requests
 */
public class PreferenceController extends BaseController {
    /**
     * Selects the parse branch in handleResponseArray and is passed back as requestType in every
     * callback.
     */
    public int requestId;
    /**
     * Null until sendRequest runs, so a response or error handled before that would throw when the
     * callback is invoked.
     */
    private Callback2 callback;


    /**
     * Only parses JSON into PartnerList.
     */
    private PartnerList parsePartnerList(JSONObject jsonObject) {
        // Gson cannot read an org.json object directly, so the object is turned back into JSON
        // text and parsed. Fields with no matching key keep their defaults.
        return new Gson().fromJson(jsonObject.toString(), PartnerList.class);
    }

    private PasswordConfigData parsePasswordConfig(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), PasswordConfigData.class);
    }

    private UserInfo parseUserInfo(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), UserInfo.class);
    }

    /**
     * combined request
     *
     * @param context     context
     * @param request     request
     * @param data        data
     * @param callback    callback
     * @param requestId   request id
     * @param isShowError show error from controller
     */
    public void sendRequest(androidx.fragment.app.FragmentActivity context, String request, JSONObject data, Callback2 callback, int requestId, boolean isShowError) {
        // Both fields are set before makeRequest so they are in place when the response handlers
        // read them.
        this.callback = callback;
        this.requestId = requestId;
        makeRequest(context, request, Request.Method.POST, data, isShowError);
    }

    @Override
    public void onResponseData(JSONArray responseDataObject) {

    }

    @Override
    public void handleResponseArray(JSONArray responseArray, String flag) {
        // Ids other than 136, 143, 146 and 151 fall through with no callback.
        switch (requestId) {
            case 136:
                // A null array gives no callback. An empty array makes getJSONObject(0) throw
                // JSONException, which is printed and likewise gives no callback.
                if (responseArray != null)
                    try {
                        callback.onSuccess(requestId, "", parseUserInfo(responseArray.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                break;
            case 143:
                // For 143 the caller hears twice: first with the flag and no object, then, when
                // the array has a first element, with the parsed UserInfo.
                callback.onSuccess(requestId, flag, null);
                if (responseArray != null) {
                    try {
                        callback.onSuccess(requestId, "", parseUserInfo(responseArray.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 146:
                if (responseArray != null) {
                    try {
                        callback.onSuccess(requestId, "", parsePartnerList(responseArray.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 151:
                if (responseArray != null) {
                    try {
                        callback.onSuccess(requestId, "", parsePasswordConfig(responseArray.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String message, ErrorCode errCode) {
        // A null message is dropped, so the caller gets no onError for it.
        if (message != null) {
            callback.onError(message, requestId, errCode);
        }
    }

    public interface Callback2 {
        void onSuccess(int requestType, String message, Object object);

        void onError(String errorData, int requestType, ErrorCode errCode);
    }
}
