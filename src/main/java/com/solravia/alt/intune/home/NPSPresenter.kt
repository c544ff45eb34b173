/*
 * Configures NPSBottomFragment's views from the response JSON and posts the user's feedback.
 * applyResponse keeps the JSON, so submitFeedback can later pass it to QueryBuilder together with
 * the typed text and score. submitFeedback posts the query and registers this object as the
 * response listener. onResult dismisses the fragment only when AppUtils2.handleResponseCode
 * accepts the reply for request type 138.
 */
package com.solravia.alt.intune.home

import android.view.View
import com.android.volley.Request
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.ServiceUrls
import org.json.JSONArray
import org.json.JSONObject

class NPSPresenter(private var fragment: NPSBottomFragment) : com.solravia.alt.intune.Controller.BaseController(),
    com.solravia.alt.intune.Controller.BaseController.ResponseCallback {
    private var suggestionStatus: Boolean = false
    private var responseJson: JSONObject?= null

    fun applyResponse(output: JSONObject) {
        responseJson = output
        // optBoolean returns false for a missing key, so a response without a flag hides that
        // view.
        if (output.optBoolean("headerVisibilityStatus")) {
            fragment.getNpsRecommendedTv()?.text = output.optString("headerValue")
        } else {
            fragment.getNpsRecommendedTv()?.visibility = View.GONE
        }
        if (output.optBoolean("textLabelVisibilityStatus")) {
            fragment.getNpsThanksTextView()?.text = output.optString("textLabelValue")
        } else {
            fragment.getNpsThanksTextView()?.visibility = View.GONE
        }
        // Comments stay hidden until a score is tapped, so only the flag is recorded when they are
        // enabled.
        if (output.optBoolean("commentsVisibilityStatus")) fragment.setMSuggestionStatus(true) else {
            fragment.getNpsSuggestionEditText()?.visibility = View.GONE
            fragment.setMSuggestionStatus(false)
        }
        // Without buttonLabelValue, the button keeps the text from the layout.
        if (output.has("buttonLabelValue")) {
            fragment.getNpsSubmitBtn()?.text = output.optString("buttonLabelValue","")
        }
    }


    fun submitFeedback(text: String, rating: String, status: Boolean) {
        // Kept so onResult can pass the submit-or-remind flag to handleResponseCode.
        suggestionStatus = status
        val request = ServiceUrls.baseUrl + "/api/worklife/feedback/post-feedback/v1"
        val query: JSONObject = QueryBuilder.getInstance().buildRatingFeedbackQuery(fragment.context, responseJson, text, rating, status, "28.469710", "77.042640")
        makeRequest(fragment.context, request, Request.Method.POST, query, true)
        // Tags the request with 138, the same value onResult checks before dismissing the
        // fragment.
        setResponseListener(this, 138)

    }

    override fun onResult(jsonObject: JSONObject?, requestType: Int) {
        if (AppUtils2.handleResponseCode(fragment.context,jsonObject,suggestionStatus)) {
            if(requestType == 138){
                fragment.dismiss()
            }
        }
    }




    /**
     * Errors and array responses change nothing on screen, and the sheet stays open.
     */
    override fun showError(message: String?, errorCode: com.solravia.alt.intune.Controller.BaseController.ErrorCode?) {

    }

    override fun handleResponseArray(jsonArray: JSONArray?, message: String?) {

    }

}
