/*
 * Loads reimbursement setup data by POST through BaseController and uses Gson to parse the first
 * object of the returned JSON array into one of three result types. Each fetch method stores its
 * own callback and the shared requestCode before it calls makeRequest. handleResponseArray then
 * picks the parser and the callback from that code alone. Because requestCode is a single field,
 * overlapping requests on one instance are all dispatched by whichever code was set last.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ExpenseCategoryData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseCategoryController extends BaseController {

    private ExpenseHeadCallback expenseHeadCallback;
    private ConfigCallback configCallback;
    private CategoryListener categoryListener;

    public interface CategoryListener {
        void onSuccess(int requestCode, String url, ExpenseCategoryData categorySet);
        void onError(String error, int requestCode, BaseController.ErrorCode errorCode);
    }

    public interface ConfigCallback {
        void onSuccess(int requestCode, String url, ReimbursementResponse response);
        void onError(String error, int requestCode, BaseController.ErrorCode errorCode);
    }

    public interface ExpenseHeadCallback {
        void onSuccess(int requestCode, String url, ReimbursementResponse.ExpenseHeadConfig config);
        void onError(String error, int requestCode, BaseController.ErrorCode errorCode);
    }

    /**
     * Shared by all three fetch methods, and read again when a response or an error arrives.
     */
    private int requestCode;

    @Override
    public void onResponseData(JSONArray response) {
    }

    @Override
    public void handleResponseArray(JSONArray response, String url) {

        try {

            // Code 84 goes to the expense-head callback, codes 85 and 88 both go to the config
            // callback, and code 94 goes to the category listener; any other code is ignored. The
            // matching fetch method must have been called first, because it sets the callback
            // field that the branch uses.
            switch (requestCode) {

                case 84:
                    if (response != null)
                        expenseHeadCallback.onSuccess(requestCode, url, parseExpenseHeadConfig(response.getJSONObject(0)));
                    break;
                case 85:
                case 88:
                    if (response != null)
                        configCallback.onSuccess(requestCode, url, parseReimbursementResponse(response.getJSONObject(0)));
                    break;
                case 94:
                    if (response != null )
                        categoryListener.onSuccess(requestCode,url,parseExpenseCategory(response.getJSONObject(0)));
                    break;


            }

        } catch(JSONException e) {
            // A missing first element or malformed JSON is passed to showError with a null
            // ErrorCode, so callbacks must accept a null code.
            e.printStackTrace();
            showError(e.toString(), null);
        }

    }

    @Override
    public void handleAppUpdate(JSONObject responseObject, String url) {

    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        // Every callback that an earlier fetch on this instance has set is told, not only the one
        // for the current request, because callback fields are never cleared. A null message is
        // dropped without notice.
        if (error != null) {
            if (configCallback != null)
                configCallback.onError(error, requestCode, errorCode);

            if (expenseHeadCallback != null)
                expenseHeadCallback.onError(error, requestCode, errorCode);

            if (categoryListener != null)
                categoryListener.onError(error, requestCode, errorCode);
        }
    }

    @Override
    public void showErrorWithData(String error, ErrorCode errorCode, JSONObject errorData) {

    }

    /**
     * Each parse creates a new Gson and maps the object's JSON text onto the target class by its
     * SerializedName keys. Keys missing from the JSON leave those fields at their defaults.
     */
    private ReimbursementResponse parseReimbursementResponse(JSONObject jsonObject)
    {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ReimbursementResponse.class);
    }

    private ExpenseCategoryData parseExpenseCategory(JSONObject jsonObject)
    {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ExpenseCategoryData.class);
    }

    private ReimbursementResponse.ExpenseHeadConfig parseExpenseHeadConfig(JSONObject jsonObject)
    {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), ReimbursementResponse.ExpenseHeadConfig.class);
    }

    public void fetchConfig(Activity context, String url, JSONObject data, ConfigCallback callback, int requestCode, boolean showLoading) {

        configCallback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, data, showLoading);
    }

    public void fetchExpenseHead(Activity context, String url, JSONObject data, ExpenseHeadCallback callback, int requestCode, boolean showLoading) {

        expenseHeadCallback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, data, showLoading);
    }

    public void fetchCategories(Activity context, String url, JSONObject data, CategoryListener callback, int requestCode, boolean showLoading) {

        categoryListener = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, data, showLoading);
    }
}
