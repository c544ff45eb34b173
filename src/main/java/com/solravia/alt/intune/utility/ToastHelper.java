/*
 * Shows common validation and connectivity toasts in the language given by the multilingual data,
 * falling back to built-in text. Each method reads the current response data. It uses the
 * common-message string only when the data, its common messages and that string are all present
 * and non-empty. Otherwise it shows a string resource or fixed English text. The two please-enter
 * methods add the given name after the message prefix, separated by a space.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.text.TextUtils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class ToastHelper {

    // Method to show empty comment toast
    public static void showEmptyCommentToast(Context mContext) {
        // The response data and its common messages may each be null, so both are checked before
        // the string is read.
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        if (responseData != null && responseData.getCommonMessages() != null &&
                !TextUtils.isEmpty(responseData.getCommonMessages().getCommonMessagesEmptyComment())) {

            AppUtils2.showToast(mContext, responseData.getCommonMessages().getCommonMessagesEmptyComment());

        } else {

            // The fallback comes from app resources, so it follows the device locale.
            AppUtils2.showToast(mContext, mContext.getString(R.string.comment_cannot_be_empty));
        }
    }

    // Method to show "Please enter" followed by specific entity toast
    public static void showPleaseEnterMessage(Context mContext, String entity) {
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        if (responseData != null && responseData.getCommonMessages() != null &&
                !TextUtils.isEmpty(responseData.getCommonMessages().getCommonMessagesPleaseEnter())) {

            // Example: the prefix "Please enter" and the entity "remarks" give "Please enter
            // remarks".
            AppUtils2.showToast(mContext,
                    responseData.getCommonMessages().getCommonMessagesPleaseEnter() + " " + entity);

        } else if (entity == null) {
            AppUtils2.showToast(mContext, "Please enter manager comment");

        } else {
            AppUtils2.showToast(mContext, "Please enter " + entity);
        }
    }

    // Method to show "Please enter" followed by field toast
    public static void showPleaseEnterFieldToast(Context mContext, String field) {
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        if (responseData != null && responseData.getCommonMessages() != null &&
                !TextUtils.isEmpty(responseData.getCommonMessages().getCommonMessagesPleaseEnter())) {

            AppUtils2.showToast(mContext,
                    responseData.getCommonMessages().getCommonMessagesPleaseEnter() + " " + field);

        } else if (field == null) {
            AppUtils2.showToast(mContext, "Please enter comment");

        } else {
            AppUtils2.showToast(mContext, "Please enter " + field);
        }
    }

    // Method to show no internet toast
    public static void showNoInternetToast(Context mContext) {
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        if (responseData != null && responseData.getCommonMessages() != null &&
                !TextUtils.isEmpty(responseData.getCommonMessages().getCommonMessagesNoInternet())) {

            AppUtils2.showToast(mContext, responseData.getCommonMessages().getCommonMessagesNoInternet());

        } else {

            // Used when no localized no-internet text is present. The resource string follows the
            // device locale.
            AppUtils2.showToast(mContext, mContext.getString(R.string.no_internet));
        }
    }
}
