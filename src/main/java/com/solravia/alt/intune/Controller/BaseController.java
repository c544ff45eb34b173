package com.solravia.alt.intune.Controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one JSON request through AppController's queue and hands the answer to the subclass.
 * The server answers {"messageCode": {"code", "message"}, "responseData": [...]}: code EC200 is
 * success, any other code an error. With a ResponseCallback set, the whole answer goes to it
 * instead, and the callback checks the code itself.
 */
public abstract class BaseController {

    /**
     * Why a request failed. The ones with a server code come from messageCode.code; NETWORK,
     * SERVER and MANTAIN come from the HTTP layer, and OTHER is any other server code.
     */
    public enum ErrorCode {
        NETWORK(null), SERVER(null), MANTAIN(null), OTHER(null),
        SESSION("EC209"), UNOTHERISED_TOKEN("EC401"), OTP_ISSUES("EC213"), NEW_MAINTAIN_ERROR("EC503"),
        GET_DOMAIN_POPUP("EC404"), LEAVE_APPROVAL_WEB("EC210"), EXCESS_CLAIM_VALIDATION("EC211");

        private final String serverCode;

        ErrorCode(String serverCode) {
            this.serverCode = serverCode;
        }

        static ErrorCode fromServerCode(String code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.serverCode != null && errorCode.serverCode.equalsIgnoreCase(code)) {
                    return errorCode;
                }
            }
            return OTHER;
        }
    }

    public interface ResponseCallback {
        void onResult(JSONObject response, int requestType);
    }

    private ResponseCallback responseListener;
    private int requestType;
    private LoadingDialog loadingDialog;
    private JsonObjectRequest lastRequest;

    public void setResponseListener(ResponseCallback responseListener, int requestType) {
        this.responseListener = responseListener;
        this.requestType = requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * method is a Volley Request.Method (1 is POST). The loader shows only over an activity.
     */
    public void makeRequest(Context context, String url, int method, JSONObject body, boolean showProgress) {
        if (showProgress && context instanceof Activity) {
            showProgress(context);
        }
        lastRequest = new JsonObjectRequest(method, url, body, this::onResponse, this::onFailure);
        AppController.getInstance().addToRequestQueue(lastRequest);
    }

    /** Drops this controller's last request if it is still waiting for an answer; it reports nothing. */
    public void cancelRequest(Context context) {
        if (lastRequest != null) {
            lastRequest.cancel();
            dismissProgress();
        }
    }

    private void onResponse(JSONObject response) {
        dismissProgress();
        if (responseListener != null) {
            responseListener.onResult(response, requestType);
            return;
        }
        JSONObject messageCode = response.optJSONObject("messageCode");
        String code = messageCode == null ? "" : messageCode.optString("code");
        String message = messageCode == null ? "" : messageCode.optString("message");
        JSONArray responseData = response.optJSONArray("responseData");
        if ("EC200".equalsIgnoreCase(code)) {
            JSONObject appUpdate = response.optJSONObject("appUpdate");
            if (appUpdate != null) {
                handleAppUpdate(appUpdate, response.optString("forceUpdate"));
            }
            onResponseData(responseData);
            handleResponseArray(responseData, message);
        } else {
            ErrorCode errorCode = ErrorCode.fromServerCode(code);
            showError(message, errorCode);
            // An error that carries data (e.g. an excess claim) also hands the whole answer on.
            if (responseData != null) {
                showErrorWithData(message, errorCode, response);
            }
        }
    }

    private void onFailure(VolleyError error) {
        dismissProgress();
        Context app = AppController.getInstance();
        if (error instanceof NoConnectionError) {
            showError(app.getString(R.string.no_internet), ErrorCode.NETWORK);
        } else if (error.networkResponse != null && error.networkResponse.statusCode == 503) {
            showError(app.getString(R.string.no_server), ErrorCode.MANTAIN);
        } else {
            showError(app.getString(R.string.no_server), ErrorCode.SERVER);
        }
    }

    private void showProgress(Context context) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgress() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void showError(String message, ErrorCode errorCode);

    public abstract void handleResponseArray(JSONArray responseData, String message);

    public void showErrorWithData(String message, ErrorCode errorCode, JSONObject response) {
    }

    public void onResponseData(JSONArray responseData) {
    }

    /**
     * appUpdate holds the update to offer; forceUpdate is "true" when it must be taken.
     */
    public void handleAppUpdate(JSONObject appUpdate, String forceUpdate) {
    }
}
