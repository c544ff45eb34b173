package com.solravia.alt.intune.utility;

import android.app.Activity;
import android.content.Context;

import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Renews the session's auth token with the stored refresh token before a screen that needs a
 * fresh one loads, and tells the screen whether the session is still valid.
 */
public class TokenRefreshController extends BaseController {

    private AuthResultCallback callback;
    private Context context;

    public void refreshToken(Activity activity, AuthResultCallback callback) {
        this.callback = callback;
        this.context = activity;
        makeRequest(activity, QueryBuilder.getInstance().getAuthTokenUrl(activity), 1,
                QueryBuilder.getInstance().getRefreshTokenQuery(activity), true);
    }

    @Override
    public void handleResponseArray(JSONArray responseData, String message) {
        JSONObject item = responseData == null ? null : responseData.optJSONObject(0);
        String authToken = item == null ? "" : item.optString("authToken");
        if (!authToken.isEmpty()) {
            PreferenceStore.setAuth(context, authToken);
        }
        callback.onResult(!authToken.isEmpty());
    }

    @Override
    public void showError(String message, ErrorCode errorCode) {
        callback.onResult(false);
    }

    public interface AuthResultCallback {
        void onResult(boolean isSessionValid);
    }
}
