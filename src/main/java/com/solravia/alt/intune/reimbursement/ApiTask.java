/*
 * Sends POST requests through BaseController's makeRequest and hands each reply, parsed with Gson
 * into a model object, to one typed listener. Every sendRequest overload first calls
 * clearListeners, then stores its listener in the field for that type, saves the request code and
 * starts the request. handleResponseArray later switches on the saved requestCode to choose both
 * the parser and the listener field. showError and showErrorWithData ignore the code and send
 * failures to whichever listener field is non-null. Listener and code are plain instance fields,
 * so a new sendRequest call replaces the state that a still-pending reply on the same instance
 * will be dispatched with.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BREAttachmentData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BreApprovalAttachment;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.EditCopyResponseData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ExpenseHeadSelectionData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L1ApproverListData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L2ApproverListData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ListCostCenterData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ViewReimbFileData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseController hooks for array replies, errors, error payloads and app-update
 * replies; only the array and error hooks do work here.
 */
public class ApiTask extends BaseController {

    /**
     * After any sendRequest call at most one of the eighteen listener fields below is non-null,
     * because clearListeners runs first. Field names do not always match their interface types, so
     * go by the declared type when tracing which branch reads a field.
     */
    private CostCenterListener costCenterCallback;
    private BreUploadListener breApprovalCallback;

    private AttachmentDeleteListener reimApprovalCallback;
    private L1ApproverCallback l1ApproverCallback;
    private L2ApproverListener l2ApproverCallback;

    private AssignToMeListener updateCallback;
    private RejectActionListener submitCallback;
    private HrRejectListener deleteCallback;
    private ResubmitListener refreshCallback;
    private ClaimDetailDeleteListener claimInfoCallback;
    private GenericCallback breAttachmentOnlyCallback;
    private ActionCallback actionCallback;
    private ReimbursementIdCallback idCallback;
    private CalculationCallback editCopyCallback;
    private AttachmentCallback breAttachmentCallback;
    private ExpenseHeadCallback expenseHeadCallback;

    private FileDownloadListener viewFileCallback;
    private AttachmentRefreshCallback populateCallback;

    /**
     * Written by every sendRequest overload and never reset by clearListeners. It selects the
     * handleResponseArray branch and is passed back unchanged to every listener call, including
     * error calls.
     */
    private int requestCode;

    /**
     * Reached by request codes 86 and 87, and first in showError's order.
     */
    public interface CostCenterListener {
        void onCostCentersLoaded(int requestCode, String endpoint, ListCostCenterData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * The only listener type with onErrorWithData, which showErrorWithData calls. onSuccess is
     * reached by codes 95, 100, 104 and 108.
     */
    public interface AttachmentRefreshCallback {
        void onSuccess(int requestCode, String endpoint, PopulateSubmitData data);
        void onError(String message, int requestCode, ErrorCode code);
        void onErrorWithData(String message, int requestCode, ErrorCode code, JSONObject data);
    }

    /**
     * Has no onError, so showError never reaches it. When this listener is the one set, an error
     * for code 109 is not reported to any listener.
     */
    public interface FileDownloadListener {
        void onFileDownloadRequested(int requestCode, String endpoint, ViewReimbFileData data);
    }

    /**
     * Reached by codes 96, 105 and 107 with no parsed body, only the request code and endpoint.
     */
    public interface AssignToMeListener {
        void onActionCompleted(int requestCode, String endpoint);
        void onError(String message, int requestCode, ErrorCode code);
    }

    public interface RejectActionListener {
        void onActionCompleted(int requestCode, String endpoint);
        void onError(String message, int requestCode, ErrorCode code);
    }

    public interface HrRejectListener {
        void onActionCompleted(int requestCode, String endpoint);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Has no onError, so for code 115 only success is reported. An error reaches no listener when
     * this is the one set.
     */
    public interface ResubmitListener {
        void onActionCompleted(int requestCode, String endpoint);
    }

    /**
     * Reached only by code 106, with the same BREAttachmentData model that GenericCallback gets
     * for code 110.
     */
    public interface AttachmentCallback {
        void onSuccess(int requestCode, String endpoint, BREAttachmentData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by codes 111 and 112 with a ReimApprovalData parsed from the first response object.
     */
    public interface AttachmentDeleteListener {
        void onAttachmentsLoaded(int requestCode, String endpoint, ReimApprovalData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by codes 90 and 91.
     */
    public interface L1ApproverCallback {
        void onDataLoaded(int requestCode, String endpoint, L1ApproverListData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by codes 92 and 93.
     */
    public interface L2ApproverListener {
        void onApproversLoaded(int requestCode, String endpoint, L2ApproverListData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by codes 113, 117, 118 and 119.
     */
    public interface ClaimDetailDeleteListener {
        void onClaimInfoReceived(int requestCode, String endpoint, ClaimInfoData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Has no onError, so for code 110 a failure reaches no listener when this is the one set.
     */
    public interface GenericCallback {
        void onSuccess(int requestCode, String endpoint, BREAttachmentData data);
    }

    /**
     * Reached only by code 120, which calls onSuccess even when the response array is null.
     */
    public interface ActionCallback {
        void onSuccess(int requestCode, String endpoint);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Receives the nested ReimbursementIdData class below, reached by code 97.
     */
    public interface ReimbursementIdCallback {
        void onSuccess(int requestCode, String endpoint, ReimbursementIdData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by codes 98, 99, 101, 102 and 103.
     */
    public interface CalculationCallback {
        void onSuccess(int requestCode, String endpoint, EditCopyResponseData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by code 89. The matching sendRequest overload takes an Activity, not a Context.
     */
    public interface ExpenseHeadCallback {
        void onSuccess(int requestCode, String endpoint, ExpenseHeadSelectionData data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * Reached by code 121. It is last in showError's order, so its onError runs only when every
     * other checked field is null.
     */
    public interface BreUploadListener {
        void onBreUploadCompleted(int requestCode, String endpoint, BreApprovalAttachment data);
        void onError(String message, int requestCode, ErrorCode code);
    }

    /**
     * The overloads differ only by listener type, which picks the field that is set. A bare null
     * listener argument is ambiguous and will not compile without a cast. The requestCode passed
     * must belong to a handleResponseArray branch that calls this listener type. Otherwise that
     * branch dereferences a field this call did not set and throws NullPointerException.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, CostCenterListener listener, int requestCode, boolean showLoader) {
        // Clearing first keeps showError from picking a listener left over from an earlier request
        // on this instance, since showError checks fields in a fixed order rather than by
        // requestCode.
        clearListeners();
        this.costCenterCallback = listener;
        this.requestCode = requestCode;
        // Every overload uses POST. The request code only affects how the reply is handled, not
        // what is sent.
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Same effect as the sendRequest and sendRequest3 overloads that take an AssignToMeListener.
     * The reply reaches updateCallback only for codes 96, 105 or 107.
     */
    public void sendRequest2(Context context, String endpoint, JSONObject payload, AssignToMeListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.updateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Same effect as sendRequest2 and sendRequest with an AttachmentRefreshCallback. Use codes 95,
     * 100, 104 or 108 for the reply to reach populateCallback.
     */
    public void sendRequest3(Context context, String endpoint, JSONObject payload, AttachmentRefreshCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.populateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 106. This listener type is never reached by code 110, which reads
     * breAttachmentOnlyCallback instead.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, AttachmentCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.breAttachmentCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    public void sendRequest2(Context context, String endpoint, JSONObject payload, AttachmentRefreshCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.populateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * The Activity parameter means a caller holding only a Context cannot pick this overload,
     * because the call does not resolve. Pair with code 89.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, ExpenseHeadCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.expenseHeadCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * A third entry point that stores an AssignToMeListener into updateCallback, identical in
     * effect to sendRequest2 above.
     */
    public void sendRequest3(Context context, String endpoint, JSONObject payload, AssignToMeListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.updateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 97. The reply's first object is mapped to ReimbursementIdData.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, ReimbursementIdCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.idCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with one of codes 98, 99, 101, 102 or 103.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, CalculationCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.editCopyCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    public void sendRequest(Context context, String endpoint, JSONObject payload, AssignToMeListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.updateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 116, whose branch calls onActionCompleted without reading the array contents.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, RejectActionListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.submitCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 114, whose branch needs only a non-null array.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, HrRejectListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.deleteCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 115. That branch calls the listener even when the response array is null.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, ResubmitListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.refreshCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 90 or 91.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, L1ApproverCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.l1ApproverCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 92 or 93.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, L2ApproverListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.l2ApproverCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 111 or 112.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, AttachmentDeleteListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.reimApprovalCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 113, 117, 118 or 119.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, ClaimDetailDeleteListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.claimInfoCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    public void sendRequest(Context context, String endpoint, JSONObject payload, AttachmentRefreshCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.populateCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 120.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, ActionCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.actionCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 109.
     */
    public void sendRequest(Context context, String endpoint, JSONObject payload, FileDownloadListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.viewFileCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 121. That branch reads root.getJSONObject(0) with no null check, so it needs
     * a non-null array.
     */
    public void sendRequest(Activity activity, String endpoint, JSONObject payload, BreUploadListener listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.breApprovalCallback = listener;
        this.requestCode = requestCode;
        makeRequest(activity, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Pair with code 110. Its listener field is separate from the one set by the
     * AttachmentCallback overload, although both receive BREAttachmentData.
     */
    public void sendRequest2(Context context, String endpoint, JSONObject payload, GenericCallback listener, int requestCode, boolean showLoader) {
        clearListeners();
        this.breAttachmentOnlyCallback = listener;
        this.requestCode = requestCode;
        makeRequest(context, endpoint, Request.Method.POST, payload, showLoader);
    }

    /**
     * Nulls all eighteen listener fields but leaves requestCode as it was; the caller sets the
     * code right after.
     */
    private void clearListeners() {
        costCenterCallback = null;
        breApprovalCallback = null;
        reimApprovalCallback = null;
        l1ApproverCallback = null;
        l2ApproverCallback = null;
        updateCallback = null;
        submitCallback = null;
        deleteCallback = null;
        refreshCallback = null;
        claimInfoCallback = null;
        breAttachmentOnlyCallback = null;
        actionCallback = null;
        idCallback = null;
        editCopyCallback = null;
        breAttachmentCallback = null;
        expenseHeadCallback = null;
        viewFileCallback = null;
        populateCallback = null;
    }

    /**
     * Left empty; array replies are handled in handleResponseArray.
     */
    @Override
    public void onResponseData(JSONArray root) {
    }

    // Hands the first response object, parsed by request code, to the listener set for that request.
    @Override
    public void handleResponseArray(JSONArray root, String endpoint) {
        JSONObject obj;
        // Dispatch depends only on the stored code, not on the endpoint. Any code not listed falls
        // to default and the reply is dropped with no callback.
        switch (requestCode) {
            case 86:
            case 87:
                // A null array skips the listener entirely, so for these codes neither success nor
                // error is reported from here.
                if (root != null) {
                    try {
                        // Only element 0 is used. An empty array makes getJSONObject throw
                        // JSONException, which is printed, and the listener is not called.
                        obj = root.getJSONObject(0);
                        // Only JSONException is caught. A Gson parse exception is unchecked and
                        // leaves handleResponseArray.
                        costCenterCallback.onCostCentersLoaded(requestCode, endpoint, parseListCostCenter(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 89:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        expenseHeadCallback.onSuccess(requestCode, endpoint, parseExpenseHeadSelection(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 90:
            case 91:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        l1ApproverCallback.onDataLoaded(requestCode, endpoint, parseL1ApproverList(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 92:
            case 93:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        l2ApproverCallback.onApproversLoaded(requestCode, endpoint, parseL2ApproverList(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Four codes share populateCallback; the listener tells them apart by the requestCode
            // argument.
            case 95:
            case 100:
            case 104:
            case 108:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        populateCallback.onSuccess(requestCode, endpoint, parsePopulateSubmit(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // These codes need only a non-null array. The body is not read, so an empty array
            // still counts as completed.
            case 96:
            case 105:
            case 107:
                if (root != null) {
                    updateCallback.onActionCompleted(requestCode, endpoint);
                }
                break;

            case 97:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        idCallback.onSuccess(requestCode, endpoint, parseReimbursementId(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Five codes share editCopyCallback and the EditCopyResponseData model.
            case 98:
            case 99:
            case 101:
            case 102:
            case 103:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        editCopyCallback.onSuccess(requestCode, endpoint, parseEditCopyResponse(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Code 106 goes to breAttachmentCallback (AttachmentCallback). Code 110 below parses
            // the same model but calls breAttachmentOnlyCallback (GenericCallback).
            case 106:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        breAttachmentCallback.onSuccess(requestCode, endpoint, parseBreAttachment(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 109:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        viewFileCallback.onFileDownloadRequested(requestCode, endpoint, parseViewReimbFile(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 110:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        breAttachmentOnlyCallback.onSuccess(requestCode, endpoint, parseBreAttachmentData(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 111:
            case 112:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        reimApprovalCallback.onAttachmentsLoaded(requestCode, endpoint, parseReimApproval(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 113:
            case 117:
            case 118:
            case 119:
                if (root != null) {
                    try {
                        obj = root.getJSONObject(0);
                        claimInfoCallback.onClaimInfoReceived(requestCode, endpoint, parseClaimInfo(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Code 114 reports completion as soon as the array is non-null.
            case 114:
                if (root != null) {
                    deleteCallback.onActionCompleted(requestCode, endpoint);
                }
                break;

            case 115:
                // No null check on root: the listener is told the action completed even when the
                // array is null.
                refreshCallback.onActionCompleted(requestCode, endpoint);
                break;

            case 116:
                if (root != null) {
                    submitCallback.onActionCompleted(requestCode, endpoint);
                }
                break;

            case 120:
                // As with 115, success is reported whatever root holds, including null.
                actionCallback.onSuccess(requestCode, endpoint);
                break;

            case 121:
                try {
                    // root must be non-null here. For code 121 a null array raises
                    // NullPointerException, which this catch does not handle.
                    breApprovalCallback.onBreUploadCompleted(requestCode, endpoint, parseBreApprovalAttachment(root.getJSONObject(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        // A null message suppresses the error for every listener type.
        if (error == null) {
            return;
        }

        // The first non-null listener in this fixed order takes the error, whatever requestCode
        // names. Each sendRequest clears the other listener fields first, so only the latest
        // request's listener is set.
        if (costCenterCallback != null) {
            costCenterCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (updateCallback != null) {
            updateCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (idCallback != null) {
            idCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (editCopyCallback != null) {
            editCopyCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (breAttachmentCallback != null) {
            breAttachmentCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (expenseHeadCallback != null) {
            expenseHeadCallback.onError(error, requestCode, errorCode);
            return;
        } else if (populateCallback != null) {
            populateCallback.onError(error, requestCode, errorCode);
            return;
        }

        // Example: after a FileDownloadListener request with code 109, every field checked in this
        // method is null, so an error is dropped. The same happens after ResubmitListener or
        // GenericCallback requests.
        if (l1ApproverCallback != null) {
            l1ApproverCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (l2ApproverCallback != null) {
            l2ApproverCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (reimApprovalCallback != null) {
            reimApprovalCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (claimInfoCallback != null) {
            claimInfoCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (deleteCallback != null) {
            deleteCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (submitCallback != null) {
            submitCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (actionCallback != null) {
            actionCallback.onError(error, requestCode, errorCode);
            return;
        }

        if (breApprovalCallback != null) {
            // Last candidate, so no return is needed after it.
            breApprovalCallback.onError(error, requestCode, errorCode);
        }
    }

    @Override
    public void showErrorWithData(String error, ErrorCode errorCode, JSONObject data) {
        // Only AttachmentRefreshCallback takes error payloads. Unlike showError, a null message is
        // passed on, and any other listener type gets nothing.
        if (populateCallback != null) {
            populateCallback.onErrorWithData(error, requestCode, errorCode, data);
        }
    }

    /**
     * App-update replies are ignored here.
     */
    @Override
    public void handleAppUpdate(JSONObject obj, String endpoint) {
    }

    /**
     * Each parse helper builds a new Gson, serialises the JSONObject to a string and maps it onto
     * the model class by field names or SerializedName keys.
     */
    private ListCostCenterData parseListCostCenter(JSONObject root) {
        return new Gson().fromJson(root.toString(), ListCostCenterData.class);
    }

    private ReimbursementIdData parseReimbursementId(JSONObject root) {
        return new Gson().fromJson(root.toString(), ReimbursementIdData.class);
    }

    private EditCopyResponseData parseEditCopyResponse(JSONObject root) {
        return new Gson().fromJson(root.toString(), EditCopyResponseData.class);
    }

    private PopulateSubmitData parsePopulateSubmit(JSONObject root) {
        return new Gson().fromJson(root.toString(), PopulateSubmitData.class);
    }

    private BREAttachmentData parseBreAttachment(JSONObject root) {
        return new Gson().fromJson(root.toString(), BREAttachmentData.class);
    }

    private ReimApprovalData parseReimApproval(JSONObject root) {
        return new Gson().fromJson(root.toString(), ReimApprovalData.class);
    }

    private ClaimInfoData parseClaimInfo(JSONObject root) {
        return new Gson().fromJson(root.toString(), ClaimInfoData.class);
    }

    private BreApprovalAttachment parseBreApprovalAttachment(JSONObject root) {
        return new Gson().fromJson(root.toString(), BreApprovalAttachment.class);
    }

    private L2ApproverListData parseL2ApproverList(JSONObject root) {
        return new Gson().fromJson(root.toString(), L2ApproverListData.class);
    }

    /**
     * Same mapping as parseBreAttachment. Code 110 uses this helper and code 106 uses the other.
     */
    private BREAttachmentData parseBreAttachmentData(JSONObject root) {
        return new Gson().fromJson(root.toString(), BREAttachmentData.class);
    }

    private ViewReimbFileData parseViewReimbFile(JSONObject root) {
        return new Gson().fromJson(root.toString(), ViewReimbFileData.class);
    }

    private L1ApproverListData parseL1ApproverList(JSONObject root) {
        return new Gson().fromJson(root.toString(), L1ApproverListData.class);
    }

    private ExpenseHeadSelectionData parseExpenseHeadSelection(JSONObject root) {
        return new Gson().fromJson(root.toString(), ExpenseHeadSelectionData.class);
    }

    /**
     * Model for code 97. Gson fills reimbursementId from the JSON key reimbursementId, and leaves
     * it null when the key is absent.
     */
    public class ReimbursementIdData {
        @SerializedName("reimbursementId")
        public String reimbursementId;
    }
}
