package com.solravia.alt.intune.utility;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;

import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Renews the session with the stored refresh login (QueryBuilder.getRefreshTokenQuery) before a
 * screen is built. The new tokens the server returns are stored; the callback hears true when the
 * session is renewed and false on any error, on which the screens log out.
 */
public class TokenRefreshController extends BaseController {

    public interface AuthResultCallback {
        void onResult(boolean isSessionValid);
    }

    private AuthResultCallback callback;
    private Context context;

    public void refreshToken(Activity activity, AuthResultCallback callback) {
        this.callback = callback;
        this.context = activity.getApplicationContext();
        String url = ServiceUrls.organiseUrl + "refreshToken/" + PreferenceStore.getOrganisationId(activity)
                + "/" + AppUtils2.getAppVersionName(activity);
        makeRequest(activity, url, Request.Method.POST, QueryBuilder.getInstance().getRefreshTokenQuery(activity), true);
    }

    @Override
    public void handleResponseArray(JSONArray responseData, String message) {
        JSONObject tokens = responseData == null ? null : responseData.optJSONObject(0);
        if (tokens != null) {
            if (tokens.has("authToken")) PreferenceStore.setAuth(context, tokens.optString("authToken"));
            if (tokens.has("refreshToken")) PreferenceStore.setNormalRefLogin(context, tokens.optString("refreshToken"));
        }
        callback.onResult(true);
    }

    @Override
    public void showError(String message, ErrorCode errorCode) {
        callback.onResult(false);
    }
}
