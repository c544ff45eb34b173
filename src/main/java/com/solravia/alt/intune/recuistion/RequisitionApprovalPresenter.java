/*
 * Talks to the requisition service for the approval screen. The constructor immediately posts a
 * fetch query for the given task, and submitRequisitionAction posts the chosen action together
 * with a comment. Each request registers this object as its response listener with a code, 1000
 * for the fetch and 1001 for the action, and onResult switches on that code. A fetch result is
 * parsed with Gson into tabs, buttons and an optional comment and passed to the activity. A
 * successful action shows the server's message and closes the screen.
 */
package com.solravia.alt.intune.recuistion;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.requisitionModel.RequisitionNewModel;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequisitionApprovalPresenter extends BaseController implements BaseController.ResponseCallback {
    private RequisitionApproval activity;

    private LeaveTaskList leaveTask;

    RequisitionApprovalPresenter(RequisitionApproval activity, LeaveTaskList leaveTask) {
        this.activity = activity;

        this.leaveTask = leaveTask;
        // The fetch starts during construction, before the activity's initViews has run.
        fetchRequisition();

    }

    public void submitRequisitionAction(String comment, String newAction) {
        // The comment and action are written into the shared leaveTask so that the approve/reject
        // query built from it carries them.
        leaveTask.requisitionApprovalComment = comment;
        leaveTask.requisitionStatus = newAction;
        String serviceUrl = QueryBuilder.getInstance().generateApiUrl(activity, ServiceUrls.requisitionApprovalUrl);
        JSONObject jsonObject = QueryBuilder.getInstance().generateReqApproveRejectQuery(activity, leaveTask);
        makeRequest(activity, serviceUrl, Request.Method.POST, jsonObject, true);
        setResponseListener(this, 1001);
    }

    public void fetchRequisition() {
        String serviceUrl = QueryBuilder.getInstance().generateApiUrl(activity, ServiceUrls.fetchRequisitionUrl);
        JSONObject jsonObject = QueryBuilder.getInstance().genarateRequisitionApprovalQuery(activity, leaveTask);
        makeRequest(activity, serviceUrl, Request.Method.POST, jsonObject, true);
        setResponseListener(this, 1000);

    }

    @Override
    public void showError(String error, BaseController.ErrorCode errorCode) {
        AppUtils2.showToast(activity, error);
    }

    @Override
    public void showErrorWithData(String message, ErrorCode errorCode, JSONObject data) {

    }

    @Override
    public void onResult(JSONObject result, int from) {
        try {
            // Only the code EC200 counts as success; the request code then picks the parsing path.
            if (result.optJSONObject("messageCode").optString("code").equalsIgnoreCase("EC200")) {
                switch (from) {
                    case 1000:

                        // Only the first element of responseData is read.
                        JSONObject responseObject = result.optJSONArray("responseData").optJSONObject(0);

                        JSONArray tabArray = responseObject.optJSONArray("tabs");
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic list type so Gson builds TabList objects
                        // rather than untyped maps.
                        Type tabListType = new TypeToken<List<RequisitionNewModel.TabList>>() {

                        }.getType();
                        List<RequisitionNewModel.TabList> tabLists = gson.fromJson(tabArray.toString(), tabListType);

                        JSONArray buttonArray = responseObject.optJSONArray("buttons");

                        Type buttonListType = new TypeToken<List<RequisitionNewModel.ButtonList>>() {

                        }.getType();
                        List<RequisitionNewModel.ButtonList> buttonLists = gson.fromJson(buttonArray.toString(), buttonListType);

                        // The comment block is optional. When it is absent, null reaches
                        // showCommentAndButtons, which hides the comment card.
                        JSONObject commentObject = responseObject.optJSONObject("comment");
                        RequisitionNewModel.Comment comment = null;
                        if (commentObject != null) {
                            comment = gson.fromJson(commentObject.toString(), RequisitionNewModel.Comment.class);
                        }

                        RequisitionNewModel requisitionNewModel = new RequisitionNewModel();
                        requisitionNewModel.tabs = tabLists;
                        requisitionNewModel.buttons = buttonLists;
                        requisitionNewModel.comment = comment;

                        // Stored on leaveTask for the later approve or reject request.
                        leaveTask.requisitionID = responseObject.optString("requisitionID");

                        // Tabs are shown first, then the comment and buttons.
                        activity.showTabs(requisitionNewModel.tabs);
                        activity.showCommentAndButtons(requisitionNewModel.comment, requisitionNewModel.buttons);

                        break;

                    case 1001:
                        String message = result.optJSONObject("messageCode").optString("message");
                        AppUtils2.showToast(activity, message);
                        activity.finish();
                        break;
                }
            } else {
                String message = result.optJSONObject("messageCode").optString("message");
                String messageCode = result.optJSONObject("messageCode").optString("code");
                // Among failure codes only EC209 gets a response: its message is shown and the
                // user is logged out. Other codes are ignored here.
                if (messageCode.equalsIgnoreCase("EC209")) {
                    if (message != null) {
                        AppUtils2.showToast(activity, message);
                    }
                    AppUtils2.logout(activity);
                }
            }


        } catch (Exception e) {
            // Any exception while reading the response, such as a missing messageCode or tabs
            // array, is only logged, and the screen stays as it was.
            Log.d("MainException", e.getMessage());
        }

    }

    @Override
    public void onResponseData(JSONArray result) {

    }

    @Override
    public void handleResponseArray(JSONArray response, String requestTag) {

    }

    @Override
    public void handleAppUpdate(JSONObject response, String requestTag) {

    }
}
