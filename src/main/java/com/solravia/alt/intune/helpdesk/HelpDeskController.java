/*
 * Sends help desk POST requests through BaseController.makeRequest and routes the results to one
 * of six listener types. Each send method stores its listener and a request code in fields before
 * calling makeRequest. When the array response arrives, handleResponseArray switches on the stored
 * code to pick the parser and the listener, and showError forwards errors to every listener that
 * has been set. Because the code is a single field, a later send on the same instance replaces the
 * code used to route an earlier response.
 */
package com.solravia.alt.intune.helpdesk;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.helpDeskModel.FAQListData;
import com.solravia.alt.intune.modelClasses.helpDeskModel.HelpDeskData;
import com.solravia.alt.intune.modelClasses.helpDeskModel.NewMyQueriesData;
import com.solravia.alt.intune.modelClasses.helpDeskModel.TicketData;
import com.solravia.alt.intune.utility.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpDeskController extends BaseController {

    /**
     * Each listener is set by its send method and never cleared, so after several sends on one
     * instance more than one can be non-null.
     */
    private HelpDeskListener helpDeskListener;
    private FaqListener faqListener;
    private ActionListener actionListener;
    private TicketListener ticketListener;
    private MyQueriesListener myQueriesListener;
    private StatusListener statusListener;

    /**
     * Code of the most recent send; it selects the branch in handleResponseArray and is passed
     * back in every callback.
     */
    private int requestCode;


    /**
     * it will parse the  Categories  data
     */
    private HelpDeskResponse parseHelpDeskData(JSONArray data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures ArrayList<HelpDeskData> as a generic type,
        // which Gson needs to build HelpDeskData elements; a raw List class would give untyped
        // maps.
        Type type = new TypeToken<ArrayList<HelpDeskData>>() {
        }.getType();
        List<HelpDeskData> helpDeskRes = new Gson().fromJson(String.valueOf(data), type);
        AppLogger.debug("","", "get data" + helpDeskRes.size());
        HelpDeskResponse categoryRes = new HelpDeskController.HelpDeskResponse();
        categoryRes.responseData = helpDeskRes;
        return categoryRes;
    }

    /**
     * it will parse the  FAQ Details data
     */
    private FAQListData parseFaqData(JSONObject data) {
        // The object is turned back into JSON text and mapped onto FAQListData fields by Gson.
        FAQListData faqArticleRes = new Gson().fromJson(data.toString(), FAQListData.class);
        return faqArticleRes;
    }

    /**
     * it will parse th Complete Ticket Details data
     */
    private TicketData parseTicketData(JSONObject data) {
        TicketData ticketData = new Gson().fromJson(data.toString(), TicketData.class);
        return ticketData;
    }

    public interface HelpDeskListener {
        void onHelpDeskLoaded(int requestCode, String message, HelpDeskController.HelpDeskResponse helpDeskResponse);

        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    public interface FaqListener {
        void onFaqLoaded(int requestCode, String message, FAQListData faqListData);

        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    public interface TicketListener {
        void onTicketLoaded(int requestCode, String message, TicketData ticketData);

        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    public interface MyQueriesListener {
        void onMyQueriesLoaded(int requestCode, String message, NewMyQueriesData ticketData);

        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    public interface StatusListener {
        void onSuccess(int requestCode, String message);
        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    public interface ActionListener {
        void onSuccess(int requestCode, String message);

        void onError(String message, int requestCode, ErrorCode currentErrorCode);
    }

    /**
     * All six send methods follow one pattern: store the listener and code, then POST data to url.
     * sendFaq and sendMyQueries let the caller choose the last flag passed to makeRequest; the
     * other four always pass true.
     */
    public void sendToFragment(BaseActivity activity, String url, JSONObject data, HelpDeskListener listener, int reqCode) {
        this.helpDeskListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, true);
    }

    public void sendWithActionListener(BaseActivity activity, String url, JSONObject data, ActionListener listener, int reqCode) {
        this.actionListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, true);
    }

    public void sendFaq(Activity activity, String url, JSONObject data, FaqListener listener, int reqCode, boolean isShow) {
        this.faqListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, isShow);
    }





    public void sendTicket(Activity activity, String url, JSONObject data, TicketListener listener, int reqCode) {
        this.ticketListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, true);
    }

    public void sendMyQueries(Activity activity, String url, JSONObject data, MyQueriesListener listener, int reqCode, boolean isshow) {
        this.myQueriesListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, isshow);
    }


    public void sendStatus(Activity activity, String url, JSONObject data, StatusListener listener, int reqCode) {
        this.statusListener = listener;
        this.requestCode = reqCode;
        makeRequest(activity, url, Request.Method.POST, data, true);
    }




    @Override
    public void showError(String message, ErrorCode errorCode) {
        // A null message suppresses every error callback; otherwise every non-null listener is
        // told, including ones stored by earlier sends on this instance.
        if (message != null) {
            if (helpDeskListener != null) {
                helpDeskListener.onError(message, requestCode, errorCode);
            }
            if (myQueriesListener != null) {
                myQueriesListener.onError(message, requestCode, errorCode);
            }
            if (ticketListener != null) {
                ticketListener.onError(message, requestCode, errorCode);
            }
            if (faqListener != null) {
                faqListener.onError(message, requestCode, errorCode);
            }
            if (actionListener != null) {
                actionListener.onError(message, requestCode, errorCode);
            }
            if (statusListener != null) {
                statusListener.onError(message, requestCode, errorCode);
            }
        }

    }

    @Override
    public void showErrorWithData(String error, ErrorCode currentErrorCode, JSONObject data) {

    }


    @Override
    public void onResponseData(JSONArray data) {

    }

    /**
     * Passes the received array to the listener of the current request
     */
    @Override
    public void handleResponseArray(JSONArray response, String message) {
        // Code 33 parses the whole array as categories; 79, 78, 76 and 77 parse only its first
        // element as an object; 80 and 81 pass just the message; 15 passes the message with null
        // data. Other codes get no callback.
        switch (requestCode) {

            case 33:
                if (response != null) {
                    helpDeskListener.onHelpDeskLoaded(requestCode, "", parseHelpDeskData(response));
                }
                break;
            case 79:

                // Any exception here, such as an empty array or a failed parse, is printed and the
                // FAQ listener gets no callback.
                try {
                    if (response != null) {
                        faqListener.onFaqLoaded(requestCode, message, parseFaqData(response.getJSONObject(0)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;


            case 78:
                // Only JSONException is caught here, so unlike the FAQ branch other exceptions
                // from parsing propagate out of this method.
                try {
                    ticketListener.onTicketLoaded(requestCode, message, parseTicketData(response.getJSONObject(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;


            // Both codes share the parser and listener; the listener tells them apart by the
            // requestCode it receives.
            case 76:
            case 77:
                try {
                    myQueriesListener.onMyQueriesLoaded(requestCode, message, parseMyQueriesData(response.getJSONObject(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 80:
                actionListener.onSuccess(requestCode, message);
                break;

            case 81:
                statusListener.onSuccess(requestCode, message);
                break;

            // Code 15 reuses HelpDeskListener with a null response object, so its handler must not
            // read the data for this code.
            case 15:
                if (message != null) {
                    helpDeskListener.onHelpDeskLoaded(requestCode, message, null);
                }
                break;

        }
    }


    @Override
    public void handleAppUpdate(JSONObject response, String message) {

    }

    private NewMyQueriesData parseMyQueriesData(JSONObject data) {
        // The first array element of a 76 or 77 response is mapped onto NewMyQueriesData.
        NewMyQueriesData myqueryDataData = new Gson().fromJson(data.toString(), NewMyQueriesData.class);
        return myqueryDataData;

    }

    /**
     * Wrapper for the parsed category list; parseHelpDeskData sets the field directly rather than
     * through Gson.
     */
    public class HelpDeskResponse {

        @SerializedName("responseData")
        public List<HelpDeskData> responseData;


    }
}
