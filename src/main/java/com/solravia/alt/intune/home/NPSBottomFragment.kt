/*
 * Shows a bottom-sheet style dialog where the user picks a score from 0 to 10, can type a
 * suggestion, and then submits or asks to be reminded later. newInstance stores the response JSON
 * as a string argument. onCreateView inflates and binds the views, then creates an NPSPresenter
 * that reads that JSON and sets texts and visibility through the getters and setMSuggestionStatus.
 * onClick highlights the tapped score, or forwards submit and remind-me-later to the presenter's
 * submitFeedback. Pressing back plays a slide-down animation and dismisses the dialog shortly
 * after.
 */
package com.solravia.alt.intune.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.ALTButton
import com.solravia.alt.intune.commonui.ALTEditText
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.utility.AppUtils2
import org.json.JSONObject

class NPSBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var mNPSPresenter: NPSPresenter? = null
    /**
     * Set by the presenter from commentsVisibilityStatus; decides whether the first score tap also
     * reveals the suggestion field.
     */
    private var mSuggestionStatus: Boolean = false
    /**
     * Currently highlighted score view; null means no score picked yet, which makes submit show a
     * toast instead of posting.
     */
    private var selectedRatingTv: AltTextView? = null
    private var npsRecommendedTv: AltTextView? = null
    private var npsThanksTextView: AltTextView? = null
    private var npsSuggestionEditText: ALTEditText? = null
    private var npsSubmitBtn: ALTButton? = null
    private var npsRemindMeLater: AltTextView? = null

    private fun findViewIds(view: View) {
        // Bound here but declared further down, because onBackPressed in the dialog also animates
        // it.
        npsMainUIView = view.findViewById(R.id.npsMainUIView)

        npsMainUIView?.visibility = View.VISIBLE

        val bottomUp = AnimationUtils.loadAnimation(context, R.anim.nps_slip_up)
        npsMainUIView?.startAnimation(bottomUp)

        // Rating views npsRTTv0 .. npsRTTv10 are looked up by resource name
        var rttv: AltTextView
        // Builds eleven score views, 0 through 10; if the layout lacks any id, findViewById
        // returns null and the !! throws. Each view's text is set to its index so onClick can
        // parse the score back with toInt().
        for (i in 0..10) {
            rttv = view.findViewById<AltTextView>(resources.getIdentifier("npsRTTv$i", "id", activity?.packageName))!!
            rttv.text = i.toString()
            rttv.setOnClickListener(this)
        }


        npsRecommendedTv = view.findViewById(R.id.npsRecommendedTv)
        npsThanksTextView = view.findViewById(R.id.npsThanksTextView)

        npsSuggestionEditText = view.findViewById(R.id.npsSuggestionEditText)
        // The casts throw ClassCastException if these ids are not an ALTButton and an AltTextView.
        npsSubmitBtn = view.findViewById<View>(R.id.npsSubmitBtn) as ALTButton
        npsSubmitBtn?.setOnClickListener(this)
        npsRemindMeLater = view.findViewById<View>(R.id.npsRemindMeLater) as AltTextView
        npsRemindMeLater?.setOnClickListener(this)
    }

    private var npsMainUIView: ConstraintLayout? = null

    companion object {
        /**
         * A Bundle cannot hold a JSONObject, so the response is stored as a string and parsed back
         * into a JSONObject in onCreateView.
         */
        fun newInstance(responseJson: JSONObject): NPSBottomFragment {
            val npsBottomFragment = NPSBottomFragment()

            val args = Bundle()
            args.putString("response", responseJson.toString())
            npsBottomFragment.arguments = args
            return npsBottomFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.nps_pop_up, container, false)

        // Views must be bound before the presenter is created, because applyResponse writes
        // straight into them.
        findViewIds(view!!)
        mNPSPresenter = NPSPresenter(this)
        // Without arguments, applyResponse never runs: the views keep their layout defaults and
        // the presenter's responseJson stays null.
        if (arguments != null) {
            mNPSPresenter?.applyResponse(JSONObject(arguments?.getString("response")))
        }
        return view
    }

    /**
     * Returns a plain Dialog rather than the bottom sheet's own dialog, with a transparent
     * full-screen window, so the layout's slide animations do the visible motion.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = RelativeLayout(context)

        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = object : Dialog(activity!!) {
            override fun onBackPressed() {

                val slidDown = AnimationUtils.loadAnimation(context, R.anim.nps_slid_down)

                npsMainUIView?.visibility = View.INVISIBLE
                npsMainUIView?.startAnimation(slidDown)
                // Dismiss once the slide-down animation has had time to play
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        dismiss()
                    }
                }, 210)

            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    /**
     * Any click that is not submit or remind-me-later is treated as a score tap, since only the
     * eleven score views, the button and the remind link get this listener.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.npsSubmitBtn) {
            if (selectedRatingTv == null) {
                // Submitting with no score picked shows a toast and sends nothing.
                AppUtils2.showToast(context, getString(R.string.nps_ratting_text))
            } else {
                mNPSPresenter?.let { it.submitFeedback(npsSuggestionEditText?.text.toString(), selectedRatingTv?.text.toString(), true) }
            }

        } else if (v?.id == R.id.npsRemindMeLater) {
            // Sends empty text and rating with status false; the presenter forwards that flag to
            // handleResponseCode.
            mNPSPresenter?.submitFeedback("", "", false)
        } else {
            // The thanks text is GONE only when the presenter hid it, so the first score tap shows
            // it, and the suggestion field too if comments are enabled.
            if (npsThanksTextView?.visibility == View.GONE) {
                npsThanksTextView?.visibility = View.VISIBLE
                if (mSuggestionStatus) {
                    npsSuggestionEditText?.visibility = View.VISIBLE
                }
            }
            // Reset the previously selected rating to its inactive colours
            if (selectedRatingTv != null) {
                when {
                    // Scores fall in three colour bands: 0–6, 7–8 and 9–10. For example, tapping 7
                    // and then 3 resets 7 to the seven-eight inactive colour and gives 3 the
                    // one-to-six active colour with white text.
                    selectedRatingTv?.text.toString().toInt() in 0..6 -> selectedRatingTv?.setBackgroundResource(R.color.nps_one_to_six_deactive)
                    selectedRatingTv?.text.toString().toInt() in 7..8 -> selectedRatingTv?.setBackgroundResource(R.color.nps_seven_eight_deactive)
                    else -> selectedRatingTv?.setBackgroundResource(R.color.nps_nine_ten_deactive)
                }
                v?.context?.let { selectedRatingTv?.setTextColor(ContextCompat.getColor(it, R.color.nps_ratting_text)) }

            }
            // Safe only because every remaining click source is an AltTextView score view.
            selectedRatingTv = v as AltTextView
            when {
                selectedRatingTv?.text.toString().toInt() in 0..6 -> selectedRatingTv?.setBackgroundResource(R.color.nps_one_to_six_active)
                selectedRatingTv?.text.toString().toInt() in 7..8 -> selectedRatingTv?.setBackgroundResource(R.color.nps_seven_eight_active)
                else -> selectedRatingTv?.setBackgroundResource(R.color.nps_nine_ten_active)
            }
            selectedRatingTv?.context?.let { selectedRatingTv?.setTextColor(ContextCompat.getColor(it, R.color.pure_white)) }
        }

    }
    /**
     * These getters and setMSuggestionStatus let the presenter's applyResponse configure views it
     * does not hold itself.
     */
    fun getNpsRecommendedTv(): AltTextView? {
        return npsRecommendedTv
    }

    fun getNpsThanksTextView(): AltTextView? {
        return npsThanksTextView
    }

    fun setMSuggestionStatus(status: Boolean) {
        mSuggestionStatus = status
    }

    fun getNpsSuggestionEditText(): ALTEditText? {
        return npsSuggestionEditText
    }

    fun getNpsSubmitBtn(): ALTButton? {
        return npsSubmitBtn
    }
}
