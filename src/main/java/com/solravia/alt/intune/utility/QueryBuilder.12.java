package com.solravia.alt.intune.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import com.solravia.alt.intune.modelClasses.ctcModel.DocumentListModel;
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel;
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;
import com.solravia.alt.intune.modelClasses.teamView.TeamMemberList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies for several services. Each builder catches JSONException and
 * still returns its object, which may be missing keys put after the failing step. Values that are
 * null are dropped by org.json put rather than sent as null.
 */
public class QueryBuilder {

    /**
     * Method to generate Updated Reimbursement details to be sent to post
     *
     * @param c                Application context
     * @param modifiedReimData Modified claim data
     * @param fromActivity     Value sent as "fromActivity"
     * @return JSONObject that contains Updated Reimbursement details
     */
    public JSONObject buildUpdateReimbursementQuery(Context c, ClaimInfoData modifiedReimData, boolean fromActivity) {
        // Only the "input" object carries the claim fields. If a put fails, the returned object
        // may lack "input" altogether.
        JSONObject parentObj = new JSONObject();

        // This is the same object as the argument, so no copy is made.
        ClaimInfoData reimbursementItemDetail = modifiedReimData;
        JSONObject reimbursementUpdateObejct = new JSONObject();

        try {
            reimbursementUpdateObejct.put("userId", PreferenceStore.getUserId(c));
            reimbursementUpdateObejct.put("authToken", PreferenceStore.getAuth(c));
            reimbursementUpdateObejct.put("employeeCode", PreferenceStore.loadUserProfile(c).employeeCode);
            reimbursementUpdateObejct.put("reimburseMentID", reimbursementItemDetail.reimburseMentID);
            reimbursementUpdateObejct.put("reimbursementdetailid", reimbursementItemDetail.reimbursementdetailid);
            reimbursementUpdateObejct.put("neworEditEligibleAmmount", reimbursementItemDetail.neworEditEligibleAmmount);
            reimbursementUpdateObejct.put("month", reimbursementItemDetail.month);
            reimbursementUpdateObejct.put("conveyancemode", reimbursementItemDetail.conveyancemode);
            reimbursementUpdateObejct.put("mobileNumber", reimbursementItemDetail.mobileNumber);
            reimbursementUpdateObejct.put("cug", reimbursementItemDetail.cug);
            reimbursementUpdateObejct.put("neworeditdistance", reimbursementItemDetail.neworeditdistance);
            reimbursementUpdateObejct.put("neworeditrate", reimbursementItemDetail.neworeditrate);
            reimbursementUpdateObejct.put("neworeditedvendor", reimbursementItemDetail.neworeditedvendor);
            reimbursementUpdateObejct.put("conveyanceFrom", reimbursementItemDetail.conveyanceFrom);
            reimbursementUpdateObejct.put("conveyanceTo", reimbursementItemDetail.conveyanceTo);
            reimbursementUpdateObejct.put("neworeditedBillNumber", reimbursementItemDetail.neworeditedBillNumber);
            reimbursementUpdateObejct.put("neworeditedstartDate", reimbursementItemDetail.neworeditedstartDate);
            reimbursementUpdateObejct.put("neworeditedendDate", reimbursementItemDetail.neworeditedendDate);
            reimbursementUpdateObejct.put("neworeditbillDate", reimbursementItemDetail.neworeditbillDate);
            reimbursementUpdateObejct.put("neworeditpaymentMode", reimbursementItemDetail.neworeditpaymentMode);
            reimbursementUpdateObejct.put("neworeditclaimAmmount", reimbursementItemDetail.neworeditclaimAmmount);
            reimbursementUpdateObejct.put("neworeditemployeeComments", reimbursementItemDetail.neworeditemployeeComments);
            reimbursementUpdateObejct.put("internalOrderNumber", reimbursementItemDetail.internalOrderNumber);
            reimbursementUpdateObejct.put("customerName", reimbursementItemDetail.customerName);
            reimbursementUpdateObejct.put("phoneNo", reimbursementItemDetail.phoneNo);
            reimbursementUpdateObejct.put("premiseAddress", reimbursementItemDetail.premiseAddress);
            reimbursementUpdateObejct.put("natureOfExpense", reimbursementItemDetail.natureOfExpense);
            reimbursementUpdateObejct.put("neworeditL1ApproverComments", reimbursementItemDetail.neworeditL1ApproverComments);
            reimbursementUpdateObejct.put("neworeditL1approvedAmmount", reimbursementItemDetail.neworeditL1approvedAmmount);
            reimbursementUpdateObejct.put("freeField1", reimbursementItemDetail.freeField1);
            reimbursementUpdateObejct.put("freeField2", reimbursementItemDetail.freeField2);
            reimbursementUpdateObejct.put("freeField3", reimbursementItemDetail.freeField3);
            reimbursementUpdateObejct.put("freeField4", reimbursementItemDetail.freeField4);
            reimbursementUpdateObejct.put("freeField5", reimbursementItemDetail.freeField5);
            reimbursementUpdateObejct.put("freeField6", reimbursementItemDetail.freeField6);
            reimbursementUpdateObejct.put("freeField7", reimbursementItemDetail.freeField7);
            reimbursementUpdateObejct.put("freeField8", reimbursementItemDetail.freeField8);
            reimbursementUpdateObejct.put("freeField9", reimbursementItemDetail.freeField9);
            reimbursementUpdateObejct.put("freeField10", reimbursementItemDetail.freeField10);
            reimbursementUpdateObejct.put("freeField11", reimbursementItemDetail.freeField11);
            reimbursementUpdateObejct.put("freeField12", reimbursementItemDetail.freeField12);
            reimbursementUpdateObejct.put("freeField13", reimbursementItemDetail.freeField13);
            reimbursementUpdateObejct.put("freeField14", reimbursementItemDetail.freeField14);
            reimbursementUpdateObejct.put("freeField15", reimbursementItemDetail.freeField15);
            reimbursementUpdateObejct.put("neworeditexcessclaimComments", reimbursementItemDetail.neworeditexcessclaimComments);
            reimbursementUpdateObejct.put("fromActivity", fromActivity);

            parentObj.put("input", reimbursementUpdateObejct);

            AppLogger.log("QueryBuilder", " Update ReimburseMent Query ", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * The role list and both reimbursement ids sit at the top level beside "input", not inside it.
     */
    public JSONObject buildCtcClaimDetailsQuery(Context context, MyClaimResponseData data) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("bundleID", PreferenceStore.getBundleId(context));
            jsonArr.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", jsonArr);
            parentObj.put("roleList", buildRoleListArray(context));
            parentObj.put("ctcReimbursementID", data.getHiddenData().getCtcReimbursementID());
            parentObj.put("ctcReimbursementDetailId", data.getHiddenData().getCtcReimbursementDetailID());

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    public JSONObject buildCtcAttachmentQuery(Context context, List<DocumentListModel> list) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", jsonArr);
            parentObj.put("moduleName", "Payroll");
            parentObj.put("formName", "New CTC Reimbursement");
            // This request embeds every document's bytes as Base64, so its size and the logged
            // string grow with the files.
            parentObj.put("attachFileTo", buildDocumentArray(list, true));

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * When the flag is false, only document names are sent.
     */
    private JSONArray buildDocumentArray(List<DocumentListModel> list, boolean isLabelIncluded) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("documentName", list.get(i).getDisplayName());
                // File content is only sent when requested
                if (isLabelIncluded)
                    obj.put("fileData", Base64.encodeToString(list.get(i).getFileByte(), Base64.DEFAULT));
                jsonArray.put(obj);
            }
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
            // A null return here makes the caller's put drop "attachFileTo" entirely instead of
            // sending an empty array. A null list is not guarded and throws NullPointerException.
            return null;
        }
    }

    public JSONObject buildCtcClaimSubmitQuery(Context context, List<DocumentListModel> list, MyClaimResponseData data) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", jsonArr);

            JSONObject claimData = new JSONObject();
            // Attachments in the submit request carry document names only. The file bytes go in
            // the separate attachment request.
            claimData.put("attachFileTo", buildDocumentArray(list, false));
            claimData.put("billPeriodID", data.getHiddenData().getBillPeriodID());
            claimData.put("cbPayCodeID", data.getHiddenData().getCbPayCodeID());
            // Display lists are read at index 1, so each must have at least two entries. The claim
            // amount list must be non-null, and an empty amount is sent as "0".
            claimData.put("claimAmount", TextUtils.isEmpty(data.getDisplayData().getClaimAmount().get(1)) ? "0" : data.getDisplayData().getClaimAmount().get(1));
            List<String> billNoList = data.getDisplayData().getBillNo();
            // A null bill number list sends "", but a non-null list still needs an element at
            // index 1. Bill date follows the same rule.
            if (billNoList != null)
                claimData.put("billNo", billNoList.get(1));
            else
                claimData.put("billNo", "");
            List<String> billDataList = data.getDisplayData().getBillDate();
            if (billDataList != null)
                claimData.put("billDate", billDataList.get(1));
            else
                claimData.put("billDate", "");
            claimData.put("comments", data.getHiddenData().getComments());
            claimData.put("currentBalance", data.getHiddenData().getCurrentBalance());
            claimData.put("declarationChecked", data.getHiddenData().getDisclaimer());
            // "employeeCode" comes from the stored profile, while "employeeId" comes from the
            // claim's hidden data.
            claimData.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            claimData.put("employeeId", data.getHiddenData().getEmployeeId());
            claimData.put("loginUserID", data.getHiddenData().getLoginUserID());
            claimData.put("openingBalance", data.getDisplayData().getOpeningBalance() != null ?
                    data.getDisplayData().getOpeningBalance().get(1) : "");
            claimData.put("organizationID", PreferenceStore.getOrganisationId(context));
            claimData.put("payrollSummaryID", data.getHiddenData().getPayrollSummaryID());
            claimData.put("reimbursementSummaryID", data.getHiddenData().getReimbursementSummaryID());
            claimData.put("sysPayCode", data.getHiddenData().getSysPayCode());
            claimData.put("tenantId", data.getHiddenData().getTenantId());
            claimData.put("yearlyentitlement", data.getDisplayData().getYearlyEntitlement() != null ?
                    data.getDisplayData().getYearlyEntitlement().get(1) : "");
            claimData.put("ytdEligibility", data.getDisplayData().getYtdEligibility() != null ?
                    data.getDisplayData().getYtdEligibility().get(1) : "");
            // "ltaTOList" is added only when LTA data is present; otherwise the key is absent.
            if (data.getLtaDataModel() != null)
                claimData.put("ltaTOList", buildLtaTravelArray(data));

            parentObj.put("claimData", claimData);

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * Turns the LTA sections into one entry per traveller section. Each row in a section's values
     * is read by position: index 1 holds the value, index 3 the output key and index 4 the field
     * type. Rows with an empty value are skipped, and rows of any other field type are ignored.
     */
    private JSONArray buildLtaTravelArray(MyClaimResponseData data) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        // Values of the first "journey" section, shared by every traveller entry
        JSONObject previouse_object = new JSONObject();

        // A section with a null section type throws NullPointerException here and in the second
        // loop.
        for (int talpos = 0; talpos < data.getLtaDataModel().getResponse().getDisplayData().size(); talpos++) {
            LTADataModel.DisplayData tempData = data.getLtaDataModel().getResponse().getDisplayData().get(talpos);
            if (tempData.getSectionType().equalsIgnoreCase("journey")) {
                List<List<Object>> valueList = tempData.getValues();
                for (int pos = 0; pos < valueList.size(); pos++) {
                    List<Object> object = valueList.get(pos);
                    if (TextUtils.isEmpty(
                            object.get(1).
                                    toString())) {
                        continue;
                    }

                    if (object.get(4).toString().equalsIgnoreCase("text")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("calendar")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("comboBox")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("numeric")) {
                        // Numeric values become floats, so "1200" is sent as 1200.0. A non-numeric
                        // value throws NumberFormatException, which the JSONException handlers do
                        // not catch.
                        previouse_object.put(object.get(3).toString(), Float.parseFloat(object.get(1).toString()));
                    }
                }
                // Only the first journey section is read; any later journey section is skipped
                // here and in the second pass.
                break;
            }
        }

        for (int pos = 0; pos < data.getLtaDataModel().getResponse().getDisplayData().size(); pos++) {
            JSONObject temprev_object;
            LTADataModel.DisplayData tempData = data.getLtaDataModel().getResponse().getDisplayData().get(pos);
            // Journey, add-more and save-button sections never produce an entry; every other
            // section type produces exactly one, even if all its rows are skipped.
            if (tempData.getSectionType().equalsIgnoreCase("journey") ||
                    tempData.getSectionType().equalsIgnoreCase("add_more_section") ||
                    tempData.getSectionType().equalsIgnoreCase("save_button_section")) {
                continue;
            } else {
                // A fresh object per section keeps one traveller's values from leaking into the
                // next entry or into the shared journey values.
                temprev_object = new JSONObject();

                Iterator<String> keys = previouse_object.keys();

                while (keys.hasNext()) {
                    Object object = keys.next();
                    temprev_object.put(object.toString(), previouse_object.get(object.toString()));
                }
                List<List<Object>> valueList = tempData.getValues();
                for (int d_pos = 0; d_pos < valueList.size(); d_pos++) {
                    List<Object> object = valueList.get(d_pos);
                    if (TextUtils.isEmpty(
                            object.get(1).
                                    toString())) {
                        continue;
                    }

                    // For comboBox rows the sent value is the section's first relationship id, not
                    // the row value, and index 0 of that array must exist.
                    if (object.get(4).toString().equalsIgnoreCase("comboBox")) {
                        temprev_object.put(object.get(3).toString(), tempData.getRelationShipIdArray()[0]);
                    } else if (object.get(4).toString().equalsIgnoreCase("text")) {
                        temprev_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("calendar")) {
                        temprev_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("numeric")) {
                        temprev_object.put(object.get(3).toString(), Float.parseFloat(object.get(1).toString()));
                    }
                }
                jsonArray.put(temprev_object);
            }

        }

        return jsonArray;
    }


    /**
     * The file must already be Base64 text; it is placed as is. The bill type is always "food".
     */
    public JSONObject buildBillParsingQuery(Context context, String bas64_string) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            jsonArr.put("input_file", bas64_string);
            jsonArr.put("bill_type", "food");
            jsonArr.put("password", "");
            parentObj.put("input", jsonArr);
            AppLogger.log("QueryBuilder", "Bill Parsing Query", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }


    /**
     * The flags map by position: abc to mobileVisible, def to emailVisible and ghi to
     * profilePhotoVisible. This body has no "input" wrapper and uses the key "userID".
     */
    public JSONObject buildUserPreferenceQuery(Context c, boolean abc, boolean def, boolean ghi) {
        JSONObject parentobj = new JSONObject();

        try {
            parentobj.put("userID", PreferenceStore.getUserId(c));
            parentobj.put("authToken", PreferenceStore.getAuth(c));
            parentobj.put("mobileVisible", abc);
            parentobj.put("emailVisible", def);
            parentobj.put("profilePhotoVisible", ghi);
            parentobj.put("bundleID", PreferenceStore.getBundleId(c));
            AppLogger.log("QueryBuilder", "Update User Preference Query", " " + parentobj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentobj;
    }

    /**
     * The wrapper key here is "inputData". Missing page ids in feedbackdata are sent as empty
     * strings through optString, but a null feedbackdata throws NullPointerException.
     */
    public JSONObject buildRatingFeedbackQuery(Context mContext, JSONObject feedbackdata, String comment, String RattingUpdate, boolean isfeedback_submit_action, String Latitude, String longtitude) {
        JSONObject parentobjet = new JSONObject();
        try {
            JSONObject obj = new JSONObject();

            obj.put("comments", comment);
            obj.put("fedBackSubmitted", isfeedback_submit_action);
            obj.put("feedBackHrPageID", feedbackdata.optString("feedBackHrPageID"));
            obj.put("feedBackPageID", feedbackdata.optString("feedBackPageID"));
            obj.put("rating", RattingUpdate);
            obj.put("userID", PreferenceStore.getUserId(mContext));
            obj.put("organizationID", PreferenceStore.getOrganisationId(mContext));
            obj.put("agent", "Android");
            obj.put("mobileModel", AppUtils2.getDeviceName());
            obj.put("latitude", Latitude);
            obj.put("longitude", longtitude);

            parentobjet.put("inputData", obj);

            JSONObject session_json_object = new JSONObject();
            // The session block holds fixed literals, not the stored auth token or an app version.
            session_json_object.put("authToken", "string");
            session_json_object.put("version", "string");

            parentobjet.put("session", session_json_object);

            AppLogger.log("QueryBuilder", "GenerateGetRattingFeedback Query", " " + parentobjet.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentobjet;
    }

    /**
     * Callers pass the flags by position in the order anniversary, birthday, task, new joinees,
     * menu, which differs from the order they are written below.
     */
    public JSONObject buildWishListQuery(Context context, boolean annivarsaryList, boolean birthdayList, boolean myTaskList,
                                         boolean newJoineesList, boolean menu) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("myTaskList", myTaskList);
            jsonArr.put("birthdayList", birthdayList);
            jsonArr.put("annivarsaryList", annivarsaryList);
            jsonArr.put("newJoineesList", newJoineesList);
            jsonArr.put("menu", menu);
            // This flag is sent as the string "true", unlike the boolean flags above.
            jsonArr.put("announcementList", "true");
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            jsonArr.put("osName", "Android");
            jsonArr.put("bundleID", PreferenceStore.getBundleId(context));
            parentObj.put("input", jsonArr);
            AppLogger.log("QueryBuilder", "New Wish List ", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObj;
    }

    /**
     * A flat body with no "input" wrapper; "registrationStatus" is always "Initiated".
     */
    public JSONObject buildEarlySalaryFieldsQuery(Context mContext, String partnerCode,
                                                  int partnerID, List<String> fieldList) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("authToken", PreferenceStore.getAuth(mContext));
            obj.put("userID", PreferenceStore.getUserId(mContext));
            obj.put("organizationID", PreferenceStore.getOrganisationId(mContext));
            obj.put("bundleName", PreferenceStore.getBundleName(mContext));
            // The domain is the base URL with a single trailing slash appended.
            obj.put("domainUrl", ServiceUrls.baseUrl + "/");

            JSONArray fieldsJArray = new JSONArray();
            // "fieldList" is left out when the list is null or empty, rather than sent empty.
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    fieldsJArray.put(i, fieldList.get(i));
                }

                obj.put("fieldList", fieldsJArray);
            }

            obj.put("employeeID", PreferenceStore.getEmploeeID(mContext));
            obj.put("tenantID", PreferenceStore.getTenantID(mContext));
            obj.put("registrationStatus", "Initiated");

            obj.put("partnerCode", partnerCode);
            // The partner id goes as a string even though it is passed as an int.
            obj.put("partnerID", String.valueOf(partnerID));

            AppLogger.log("QueryBuilder", "Submit Early Salary Fields Query ", " " + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * The applicantId argument is sent under the key "applicantStatusID".
     */
    public JSONObject buildInterviewFeedbackQuery(Context mContext, int applicantId, int reqId) {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put("userId", PreferenceStore.getUserId(mContext));
            parentObject.put("applicantStatusID", applicantId);
            parentObject.put("authToken", PreferenceStore.getAuth(mContext));
            parentObject.put("requisitionID", reqId);
            parentObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            AppLogger.log("QueryBuilder", "Interview Feedback Form Query", " " + parentObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    public JSONObject buildTeamEmployeeQuery(Context mContext, ArrayList<TeamMemberList> list, int pageCount) {
        JSONObject parentObject = new JSONObject();
        try {
            JSONObject inputObject = new JSONObject();
            inputObject.put("userId", PreferenceStore.getUserId(mContext));
            inputObject.put("authToken", PreferenceStore.getAuth(mContext));
            inputObject.put("employeeCode", PreferenceStore.getEmployeeCode(mContext));
            inputObject.put("tenantId", PreferenceStore.getTenantID(mContext));
            // Role list sent as a flat array string without spaces
            inputObject.put("roleList", PreferenceStore.loadUserProfile(mContext).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            inputObject.put("currentPage", pageCount);
            JSONArray requestArray = new JSONArray();
            // One request entry per team member, in list order. An empty list sends an empty
            // array, and a null list throws NullPointerException.
            for (int lCount = 0; lCount < list.size(); lCount++) {
                JSONObject cObject = new JSONObject();
                cObject.put("employeeId", list.get(lCount).getEmployeeId());
                cObject.put("employeeCode", list.get(lCount).getEmployeeCode());
                cObject.put("isPresent", list.get(lCount).isPresent());
                cObject.put("punchedPremise", list.get(lCount).getPunchedPremise());
                AppLogger.log("", "", "Team Details Object" + cObject.toString());
                requestArray.put(lCount, cObject);
            }

            inputObject.put("requestList", requestArray);
            parentObject.put("input", inputObject);
            AppLogger.log("QueryBuilder", "Fetch Team Employee ID Query", " " + parentObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }
}
