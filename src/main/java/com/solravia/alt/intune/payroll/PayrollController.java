/*
 * Sends a POST request through BaseController and routes the JSON reply to a PayrollCallback by
 * the request code given to fetch. Only the first object of a reply array is used. Depending on
 * the code, it is parsed with Gson into a payroll, month or slip-detail model, or passed on as raw
 * JSON. The callback and code are held in fields, so one controller serves one request at a time:
 * a second fetch before the first reply arrives routes that reply to the newer callback and code.
 */
package com.solravia.alt.intune.payroll;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollData;
import com.solravia.alt.intune.modelClasses.payrollModel.PayrollMonthData;
import com.solravia.alt.intune.modelClasses.payrollModel.SelectedSlipDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayrollController extends BaseController {

    private int requestCode;
    private PayrollCallback callback;

    public interface PayrollCallback {
        void onPayrollData(int requestCode, String formattedSalary, PayrollData data);

        void onMonthData(int requestCode, PayrollMonthData pdata);

        void onError(String s, int requestCode, ErrorCode errorCode);

        void onSlipDetail(int requestCode, SelectedSlipDetail sdetail);

        void onRawData(int requestCode, JSONObject json);
    }

    public void fetch(FragmentActivity context, String url, JSONObject body, PayrollCallback c, int req) {
        this.callback = c;
        this.requestCode = req;
        makeRequest(context, url, Request.Method.POST, body, true);
    }

    /**
     * Each parse turns the JSONObject back into text and lets a new Gson instance map it onto the
     * model class.
     */
    public PayrollData parsePayrollData(JSONObject response) {
        return new Gson().fromJson(response.toString(), PayrollData.class);
    }

    public PayrollMonthData parsePayrollMonthData(JSONObject response) {
        return new Gson().fromJson(response.toString(), PayrollMonthData.class);
    }

    public SelectedSlipDetail parseSelectedSlipDetail(JSONObject response) {
        return new Gson().fromJson(response.toString(), SelectedSlipDetail.class);
    }

    @Override
    public void onResponseData(JSONArray response) {

    }

    @Override
    public void handleAppUpdate(JSONObject message, String AppLinkURL) {

    }

    @Override
    public void handleResponseArray(JSONArray response, String message) {
        // JSON errors are printed and swallowed, so a reply that is not an array of objects
        // reaches no callback method; codes not listed here are ignored the same way.
        switch (this.requestCode) {
            case 23:
            case 127:
                try {
                    // The formatted salary argument is always passed as an empty string here.
                    this.callback.onPayrollData(this.requestCode, "", parsePayrollData(response.getJSONObject(0)));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 26:
                // Month data is delivered only when the server message is non-null.
                if (message != null) {
                    try {
                        this.callback.onMonthData(this.requestCode, parsePayrollMonthData(response.getJSONObject(0)));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 153:
                try {
                    this.callback.onSlipDetail(this.requestCode, parseSelectedSlipDetail(response.getJSONObject(0)));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 152:
            case 154:
                try {
                    this.callback.onRawData(this.requestCode, response.getJSONObject(0));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void showError(String errorString, ErrorCode error) {
        // A null error text is dropped without calling onError.
        if (errorString != null) {
            this.callback.onError(errorString, this.requestCode, error);
        }
    }

    @Override
    public void showErrorWithData(String errorMsg, ErrorCode error, JSONObject errorObject) {

    }
}
