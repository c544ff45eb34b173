package com.solravia.alt.intune.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.codec.e.a;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request bodies for the reimbursement screens. Each query nests its fields under a
 * single "input" key and carries the stored userId, authToken and employeeCode. On a
 * JSONException, the method prints the trace and returns whatever was built so far, which is an
 * empty object if the failure came before "input" was attached.
 */
public class QueryBuilder {

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create the input json to call the save reimbursement API.
     ********************************************************************/


    public JSONObject saveReimbursementQuery(Context mContext, SaveRequestData mSrd, List<UploadBreData> mFileItem, boolean mExcessClaimStop, boolean mSaveReimAttachmentsOption) {
        JSONObject mJSONQuery = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(mContext));
            input.put("authToken", PreferenceStore.getAuthToken(mContext));
            input.put("employeeCode", PreferenceStore.getEmployeeCode(mContext));
            // A null category is sent as 0. Only JSONException is caught below, so any other
            // exception from converting this or the later numeric fields leaves the method
            // uncaught.
            input.put("expenseCategory", mSrd.getExpenseCategory() == null ? 0l : Long.valueOf(mSrd.getExpenseCategory()).longValue());
            input.put("expenseHead", mSrd.getExpenseHead());
            input.put("wbsNumber", mSrd.getWbsNumber());
            input.put("neworeditedvendor", mSrd.getDbVendor());
            input.put("neworeditedendDate", mSrd.getDbEndDate());
            input.put("neworeditedstartDate", mSrd.getDbStartDate());
            input.put("neworeditedBillNumber", mSrd.getDbBillNumber());
            // org.json removes a key when put is given null, so a null eligible amount leaves
            // "neworEditEligibleAmmount" out of the request rather than sending a JSON null. The
            // same applies to every getter here that returns null.
            input.put("neworEditEligibleAmmount", mSrd.getDbEligibleAmount() == null ? null : new BigDecimal(mSrd.getDbEligibleAmount()));
            input.put("neworeditclaimAmmount", mSrd.getDbClaimAmount());
            input.put("neworeditemployeeComments", mSrd.getDbEmployeeComment());

            // A null reimbursement id drops the key, which differs from the id fields below that
            // fall back to 0.
            input.put("reimburseMentID", mSrd.getReimbursementID() == null ? null : Long.valueOf(mSrd.getReimbursementID()));
            // The approver and cost ids default to 0 when null, so these keys are always present.
            input.put("managerId", mSrd.getManagerId() == null ? 0 : Integer.valueOf(mSrd.getManagerId()));
            input.put("l2Approverid", mSrd.getL2Approverid() == null ? 0 : Integer.valueOf(mSrd.getL2Approverid()));
            input.put("hrCostId", mSrd.getHrCostId() == null ? 0 : Integer.valueOf(mSrd.getHrCostId()));
            input.put("conveyanceFrom", mSrd.getDbConveyanceFrom());
            input.put("conveyanceTo", mSrd.getDbConveyanceTo());
            input.put("startDateb", mSrd.getTdStartDate());
            input.put("endDateb", mSrd.getTdEndDate());
            input.put("destinationFrom", mSrd.getTdDestinationFrom());
            input.put("destinationTo", mSrd.getTdDestinationTo());
            // A null value is sent as false, so the flag is always present as a boolean.
            input.put("pretravelApprovalcb", mSrd.getTdPreTravelApproval() == null ? false : Boolean.valueOf(mSrd.getTdPreTravelApproval()));
            input.put("travelpurpose", mSrd.getTdPurposeOfTravel());
            input.put("travelmode", mSrd.getRdTravelMode() == null ? 0 : Integer.valueOf(mSrd.getRdTravelMode()));
            input.put("neworeditbillDate", mSrd.getDbBillDate());
            input.put("neworeditpaymentMode", mSrd.getDbPaymentMode() == null ? 0 : Integer.valueOf(mSrd.getDbPaymentMode()));
            input.put("listofAttendees", mSrd.getEdListOfAttendees());
            input.put("cug", mSrd.getDbCUG());
            input.put("freeField16", mSrd.getDbFreeField16());
            input.put("excessClaimStopFlag", mExcessClaimStop);
            // The type depends on the input: a null distance goes out as the integer 0, while a
            // present one goes out as a decimal (for example 12.5 stays 12.5 rather than being
            // truncated).
            input.put("neworeditdistance", mSrd.getDbDistance() == null ? Integer.valueOf(0) : new BigDecimal(mSrd.getDbDistance()));


            // The rate follows the same rule as distance: integer 0 when null, decimal otherwise.
            input.put("neworeditrate", mSrd.getDbRateKm() == null ? Integer.valueOf(0) : new BigDecimal(mSrd.getDbRateKm()));
            input.put("month", mSrd.getDbBillPeriod() == null ? 0 : Integer.valueOf(mSrd.getDbBillPeriod()));
            input.put("conveyancemode", mSrd.getDbConveyanceMode() == null ? 0 : Integer.valueOf(mSrd.getDbConveyanceMode()));
            input.put("neworeditexcessclaimComments", mSrd.getDbExcessClaimComment());
            // A null detail id drops the key, the same as reimburseMentID.
            input.put("reimbursementdetailid", mSrd.getReimbursementdetailid() != null ? Long.valueOf(mSrd.getReimbursementdetailid()) : null);
            input.put("bookedc", mSrd.getTdTravelBookedByCompany() == null ? false : Boolean.valueOf(mSrd.getTdTravelBookedByCompany()));
            input.put("freeField1", mSrd.getDbFreeField1());
            input.put("freeField2", mSrd.getDbFreeField2());
            input.put("freeField3", mSrd.getDbFreeField3());
            input.put("freeField4", mSrd.getDbFreeField4());
            input.put("freeField5", mSrd.getDbFreeField5());
            input.put("freeField6", mSrd.getDbFreeField6());
            input.put("freeField7", mSrd.getDbFreeField7());
            input.put("freeField8", mSrd.getDbFreeField8());
            input.put("freeField9", mSrd.getDbFreeField9());
            input.put("freeField10", mSrd.getDbFreeField10());
            input.put("freeField11", mSrd.getDbFreeField11());
            input.put("freeField12", mSrd.getDbFreeField12());
            input.put("freeField13", mSrd.getDbFreeField13());
            input.put("freeField14", mSrd.getDbFreeField14());
            input.put("freeField15", mSrd.getDbFreeField15());
            input.put("internalOrderNumber", mSrd.getDbInternalOrderNumber());
            input.put("customerName", mSrd.getDbCustomerName());
            input.put("phoneNo", mSrd.getDbPhoneNumber());
            input.put("natureOfExpense", mSrd.getDbNatureOfExpense());
            input.put("premiseAddress", mSrd.getDbPremiseAddress());
            input.put("attachmentMaxCount", mSrd.getAttachmentMaxCount() == null ? 0 : Integer.valueOf(mSrd.getAttachmentMaxCount()));
            input.put("mobileNumber", mSrd.getDbMobileNumber());
            input.put("calculateOnDates", mSrd.getCalculateOnDates());
            input.put("reduceDays", mSrd.getReduceDays());
            input.put("excessClaimContext", mSrd.getExcessClaimContext());
            input.put("gstAmount", mSrd.getGstAmount());
            input.put("serviceChargeAmount", mSrd.getServiceChargeAmount());
            input.put("gstPercentage", mSrd.getGstPercentage());
            input.put("serviceChargePercentage", mSrd.getServiceChargePercentage());
            input.put("approvalPercentage", mSrd.getApprovalPercentage());
            input.put("neworEditEligibleAmmountOriginal", mSrd.getNeworEditEligibleAmmountOriginal());
            input.put("currencyCode", mSrd.getCurrencyCode());
            JSONArray mAttachmentsInput = new JSONArray();
            // A null or empty list still produces an empty array below, so one of the attachment
            // keys is always sent.
            if (mFileItem != null && mFileItem.size() > 0) {
                for (int i = 0; i < mFileItem.size(); i++) {
                    JSONObject mAttachement = new JSONObject();
                    mAttachement.put("fileName", mFileItem.get(i).fileName);
                    // A null fileData leaves that key off the attachment, while the name and size
                    // are still sent.
                    if (mFileItem.get(i).fileData != null) {
                        try {
                            // file bytes encoded as text for the request
                            mAttachement.put("fileData", new String(a.c(AppUtils2.readFileBytesFromPath(mFileItem.get(i).fileData))));
                        } catch (Exception e) {
                            // A failure while reading or encoding one file is swallowed here. That
                            // attachment is still added with its name and size but no data, and
                            // the remaining files and the request carry on.
                            e.printStackTrace();
                        }
                    }
                    mAttachement.put("fileSize", mFileItem.get(i).fileSize);
                    // Indexing with i keeps the array contiguous and in the same order as the
                    // list.
                    mAttachmentsInput.put(i, mAttachement);
                }
            }
            // The same array goes under exactly one of the two keys, never both.
            if (mSaveReimAttachmentsOption) {
                input.put("headAttachmentsInput", mAttachmentsInput);
            } else {
                input.put("attachmentsInput", mAttachmentsInput);
            }
            input.put("bundleID", PreferenceStore.getBundleId(mContext));
            mJSONQuery.put("input", input);
            // Both log calls use the masked copy; the object returned below keeps the real token.
            Log.i("printLog", toLogString(mJSONQuery));
            AppLogger.log("QueryBuilder", " Save Reimbursement Query ", " " + toLogString(mJSONQuery));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJSONQuery;
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create the delete expense Query.
     ********************************************************************/

    public JSONObject generateDeleteExpenseQuery(Context mContext, String mReimbursementId, int mReimbursementDetailId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            // The employee code here comes from the stored profile, not from getEmployeeCode as in
            // the save query.
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            // The reimbursement id is sent as the string passed in, whereas the save query
            // converts it to a number.
            mInputDataObject.put("reimburseMentID", mReimbursementId);
            mInputDataObject.put("reimbursementDetailId", mReimbursementDetailId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate delete Expense Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   String
     * Method Description   :   This method is used to generate the Conveyance Mode API.
     ********************************************************************/

    public String buildConveyanceModeUrl(Context mContext, boolean mIsNewVersion) {
        StringBuilder mUrl;
        // The flag only picks the base URL; the suffix is the same for both.
        if (mIsNewVersion) {
            mUrl = new StringBuilder(ServiceUrls.hrChangeConveyanceModeUrl);
        } else {
            mUrl = new StringBuilder(ServiceUrls.changeConveyanceModeUrl);
        }
        // The suffix is "<organisationId>/<versionName>", so organisation 12 on version "5.1"
        // appends "12/5.1". No separator is added before it.
        mUrl.append(PreferenceStore.getOrganisationId(mContext) + "/" +
        AppUtils2.getAppVersionName(mContext));
        AppLogger.log("QueryBuilder", " change Conveyance Mode API", " " + mUrl.toString());
        return mUrl.toString();
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method creates the conveyance mode Json query.
     ********************************************************************/

    public JSONObject changeConveyanceModeQuery(Context mContext, String pConveyanceModeID, String expenseHead, String eligibleAmount, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("conveyancemode", pConveyanceModeID);
            mInputDataObject.put("expenseHead", expenseHead);
            mInputDataObject.put("neworEditEligibleAmmount", eligibleAmount);
            // TextUtils.isEmpty is true for both null and "", so either one leaves reimburseMentID
            // out entirely.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mInputDataObject.put("fromActivity", pFromActivity);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Change Conveyance Mode Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   this method creates excess claim query.
     ********************************************************************/

    public JSONObject excessClaimQuery(Context mContext, String expenseCategory, String expenseHead, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("expenseCategory", expenseCategory);
            mInputDataObject.put("expenseHead", expenseHead);
            // As in the conveyance query, an absent or empty id omits the key.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mInputDataObject.put("fromActivity", pFromActivity);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " excess Claim Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create change distance Query.
     ********************************************************************/

    public JSONObject changeDistanceQuery(Context mContext, String expenseHead, int mDistance, String conveyanceMode, String rate, String expenseCategory, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("expenseCategory", expenseCategory);
            mInputDataObject.put("expenseHead", expenseHead);
            // Distance is sent here as a whole number, unlike the decimal sent by the save query.
            mInputDataObject.put("neworeditdistance", mDistance);
            mInputDataObject.put("conveyancemode", conveyanceMode);
            mInputDataObject.put("neworeditrate", rate);
            mInputDataObject.put("fromActivity", pFromActivity);
            // An absent or empty id omits the key.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Change Distance Query ", " " + toLogString(mJsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create assign to me Query.
     ********************************************************************/

    public JSONObject assignToMeReimQuery(Context mContext, String mReimbursementId, String remarks, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", mReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // A null remark drops the "remarks" key.
            mInputDataObject.put("remarks", remarks);

            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Assign To Me Reim Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create upload BRE Query.
     ********************************************************************/

    public JSONObject uploadBreQuery(Context mContext, String reimbursementId, List<UploadBreData> mUploadBreData, int mReimbursementDetailId, boolean mQuickViewOption) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", reimbursementId);
            mInputDataObject.put("reimbursementDetailid", mReimbursementDetailId);
            // The quick-view flag is sent under the key "attachmentHead".
            mInputDataObject.put("attachmentHead", mQuickViewOption);
            JSONArray mAttachmentsInput = new JSONArray();
            // The list is iterated without a null check, and the resulting exception is not a
            // JSONException, so callers must pass a list, even if empty.
            for (int i = 0; i < mUploadBreData.size(); i++) {
                JSONObject mAttachement = new JSONObject();
                mAttachement.put("fileName", mUploadBreData.get(i).fileName);
                mAttachement.put("fileSize", mUploadBreData.get(i).fileSize);
                // As in the save query, a file that cannot be read or encoded is still listed,
                // just without fileData.
                if (mUploadBreData.get(i).fileData != null) {
                    try {
                        // file bytes encoded as text for the request
                        mAttachement.put("fileData", new String(a.c(AppUtils2.readFileBytesFromPath(mUploadBreData.get(i).fileData))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAttachmentsInput.put(i, mAttachement);
            }
            // This query always uses "attachmentsInput", with no head-attachment variant.
            mInputDataObject.put("attachmentsInput", mAttachmentsInput);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Upload BRE Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create Delete the uploaded BRE.
     ********************************************************************/

    public JSONObject deleteBreAttachmentQuery(Context mContext, String mReimbursementId, String mAttachmentId, int mReimbursementDetailId, boolean mQuickViewOption) {
        JSONObject mJSONObject = new JSONObject();
        try {

            JSONObject mJSONObjectInput = new JSONObject();
            mJSONObjectInput.put("userId", PreferenceStore.getUserId(mContext));
            mJSONObjectInput.put("authToken", PreferenceStore.getAuthToken(mContext));
            mJSONObjectInput.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mJSONObjectInput.put("reimburseMentID", mReimbursementId);
            mJSONObjectInput.put("attachmentId", mAttachmentId);
            mJSONObjectInput.put("reimbursementDetailid", mReimbursementDetailId);
            // Matches the flag sent by uploadBreQuery for the same attachment list.
            mJSONObjectInput.put("attachmentHead", mQuickViewOption);
            mJSONObject.put("input", mJSONObjectInput);
            AppLogger.log("QueryBuilder", "Delete Bre Attachment Input", toLogString(mJSONObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJSONObject;
    }
    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create Submit expense Query.
     ********************************************************************/

    // unusedValue is not sent in this query
    public JSONObject submitExpenseQuery(Context mContext, ReimApprovalData mRad, String remarks,String unusedValue,String expenseCategory,
                                         boolean isFromOtherApp,String l1ApproverUserId,String l2ApproverNameId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            // The keys below first take their values from mRad. Some are overwritten or joined by
            // the parameters further down.
            mInputDataObject.put("reimburseMentID", mRad.reimburseMentID);
            mInputDataObject.put("hrCostID", mRad.hrCostId);

            // "l1Approveruserid" here and "l1approveruserid" at the end differ only in case, so
            // both keys are sent, one from mRad and one from the parameter.
            mInputDataObject.put("l1Approveruserid", mRad.l1Approveruserid);
            // This key is put again from the parameter below, which replaces this value. If the
            // parameter is null, that later put removes the key, so no l2 approver is sent at all.
            mInputDataObject.put("l2ApproverNameid", mRad.l2ApproverNameid);
            mInputDataObject.put("wbsNumber", mRad.wbsNumber);
            mInputDataObject.put("destinationFrom", mRad.destinationFrom);
            mInputDataObject.put("destinationTo", mRad.destinationTo);
            mInputDataObject.put("travelpurpose", mRad.travelpurpose);
            mInputDataObject.put("travelmode", mRad.travelmode);
            mInputDataObject.put("bookedc", mRad.bookedc);
            mInputDataObject.put("pretravelApprovalcb", mRad.pretravelApprovalcb);

            mInputDataObject.put("listofAttendees",mRad.listofAttendees);
            mInputDataObject.put("startDateb", mRad.startDateb);
            mInputDataObject.put("endDateb", mRad.endDateb);
            mInputDataObject.put("remarks", remarks);
            // The isFromOtherApp flag travels under the key "fromActivity", as in the other
            // queries.
            mInputDataObject.put("fromActivity", isFromOtherApp);
            // Only the first rejection reason is sent; any others in the list are ignored.
            if (mRad.rejectionReasons != null && mRad.rejectionReasons.size() > 0) {
                mInputDataObject.put("rejectionReasonId", mRad.rejectionReasons.get(0).value);
            }

            mInputDataObject.put("expenseCategory", expenseCategory);
            // A null l1ApproverUserId omits only this lowercase key; the mRad value under the
            // other spelling stays.
            mInputDataObject.put("l1approveruserid", l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);

            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Submit Expense Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }
    /*************************************************************************************
     * Returns                : JSONObject
     * Method Description    : This method to create withdraw reimbursement query
     *************************************************************************************/

    public JSONObject withdrawReimQuery(Context mContext, String pReimbursementId, boolean pFromActivity,
                                        String l1ApproverUserId,
                                        String l2ApproverNameId)
    {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // Null approver values omit their keys rather than sending nulls.
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Withdraw Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /**************************************************************************
     * Method Description:  This method is used for the creation of JSONObject for the Withdraw reimbursement Query with remarks
     **************************************************************************/

    public JSONObject withdrawReimWithRemarksQuery(Context mContext, String reimbursementId, String pRemark, boolean pFromOtherAPP,
                                                   String l1ApproverUserId,
                                                   String l2ApproverNameId ) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            // This variant sends bundleID, while withdrawReimQuery does not.
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", reimbursementId);
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mInputDataObject.put("remarks", pRemark);
            mInputDataObject.put("fromActivity", pFromOtherAPP);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Withdraw Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method creates the JSONObject for the Approve reimbursement Query
     ********************************************************************/

    public JSONObject approveReimQuery(Context mContext, String pReimbursementId, String pRemark, String pRejectionReasonID, boolean pFromActivity,
                                       String l1ApproverUserId,
                                       String l2ApproverNameId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("remarks", pRemark);
            // A null rejection reason id omits the key.
            mInputDataObject.put("rejectionReasonId", pRejectionReasonID);
            mInputDataObject.put("fromActivity", pFromActivity);
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Approve Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /*************************************************************************************
     * Returns                : JSONObject
     * Method Description    : This method to create the view BRE Query
     *************************************************************************************/
    public JSONObject breApprovalViewQuery(Context mContext, String pReimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuthToken(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // bundleID is included here, as in the save, submit and withdraw-with-remarks queries.
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " View BreApproval Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    // Copy of the query with the auth token masked, for logging only.
    private static String toLogString(JSONObject query) {
        try {
            // Parsing the serialized text gives an independent copy, so masking below never
            // changes the object that is actually sent.
            JSONObject copy = new JSONObject(query.toString());
            JSONObject input = copy.optJSONObject("input");
            // The has check keeps the log from gaining an authToken key the query did not contain.
            if (input != null && input.has("authToken")) {
                input.put("authToken", "****");
            }
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
