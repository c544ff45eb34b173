/*
 * Binds the views of the feedback screen layout to fields of an InterviewFeedbackScreenNew and
 * clears them again. The constructor finds each view by resource id in the given root view and
 * assigns it to the matching screen field, so every listed id must be present in the inflated
 * layout. unbind drops the screen reference first and then nulls each field so the views can be
 * released; it can succeed only once per binding.
 */
package com.solravia.alt.intune.interviewFeedbackNew;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.NonSwipeableViewPager;

public class InterviewFeedbackScreenNew_ViewBinding implements Unbinder {
    /**
     * The bound screen; it is non-null from construction until unbind, which uses null to mark the
     * binding as already cleared.
     */
    private InterviewFeedbackScreenNew screen;

    /**
     * Called with the screen and the root view of its inflated layout. findRequiredViewAsType
     * finds the view and casts it to the given class. The quoted field name appears in the
     * exception thrown when an id is missing or the view has another type, for example if the view
     * under R.id.pager were not a NonSwipeableViewPager.
     */
    public InterviewFeedbackScreenNew_ViewBinding(InterviewFeedbackScreenNew screen, View view) {
        this.screen = screen;
        screen.autoCompleteteText_interview = Utils.findRequiredViewAsType(view, R.id.autoCompleteteText_interview, "field 'autoCompleteteText_interview'", AutoCompleteTextView.class);
        screen.txt_please_selected = Utils.findRequiredViewAsType(view, R.id.txt_please_selected, "field 'txt_please_selected'", TextView.class);
        screen.tvRegReasonLbl = Utils.findRequiredViewAsType(view, R.id.tvRegReasonLbl, "field 'tvRegReasonLbl'", TextView.class);
        // The four divider lines are plain Views, so findRequiredView binds them without a cast.
        screen.viewLine1 = Utils.findRequiredView(view, R.id.viewLine1, "field 'viewLine1'");
        screen.viewLine2 = Utils.findRequiredView(view, R.id.viewLine2, "field 'viewLine2'");
        screen.viewLine3 = Utils.findRequiredView(view, R.id.viewLine3, "field 'viewLine3'");
        screen.viewLine4 = Utils.findRequiredView(view, R.id.viewLine4, "field 'viewLine4'");
        screen.spinnerSelectCandidate = Utils.findRequiredViewAsType(view, R.id.spinnerSelectCandidate, "field 'spinnerSelectCandidate'", Spinner.class);
        screen.ly_stepview = Utils.findRequiredViewAsType(view, R.id.ly_stepview, "field 'ly_stepview'", LinearLayout.class);
        screen.rl_buttom = Utils.findRequiredViewAsType(view, R.id.rl_buttom, "field 'rl_buttom'", CardView.class);
        screen.txt_competency_rating = Utils.findRequiredViewAsType(view, R.id.txt_competency_rating, "field 'txt_competency_rating'", TextView.class);
        screen.txt_advance_feedback = Utils.findRequiredViewAsType(view, R.id.txt_advance_feedback, "field 'txt_advance_feedback'", TextView.class);
        screen.txt_voice_feedback = Utils.findRequiredViewAsType(view, R.id.txt_voice_feedback, "field 'txt_voice_feedback'", TextView.class);
        screen.iv_competency = Utils.findRequiredViewAsType(view, R.id.iv_competency, "field 'iv_competency'", ImageView.class);
        screen.iv_advance_feedback = Utils.findRequiredViewAsType(view, R.id.iv_advance_feedback, "field 'iv_advance_feedback'", ImageView.class);
        screen.iv_voice_feed_back = Utils.findRequiredViewAsType(view, R.id.iv_voice_feed_back, "field 'iv_voice_feed_back'", ImageView.class);
        screen.rl_campetency_rating = Utils.findRequiredViewAsType(view, R.id.rl_campetency_rating, "field 'rl_campetency_rating'", RelativeLayout.class);
        screen.rl_advance = Utils.findRequiredViewAsType(view, R.id.rl_advance, "field 'rl_advance'", RelativeLayout.class);
        screen.rl_voice_feedbak = Utils.findRequiredViewAsType(view, R.id.rl_voice_feedbak, "field 'rl_voice_feedbak'", RelativeLayout.class);
        screen.lay_candidate_not_selected = Utils.findRequiredViewAsType(view, R.id.lay_candidate_not_selected, "field 'lay_candidate_not_selected'", LinearLayout.class);
        screen.candidate_profile_interviewfeedback_new = Utils.findRequiredViewAsType(view, R.id.candidate_profile_interviewfeedback_new, "field 'candidate_profile_interviewfeedback_new'", ImageView.class);
        // The field name viewPager differs from its id, pager; the description string names the
        // field, not the id.
        screen.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", NonSwipeableViewPager.class);
        screen.dividerLineInterviewFeedback = Utils.findRequiredView(view, R.id.dividerLineInterviewFeedback, "field 'dividerLineInterviewFeedback'");
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the binding's own reference can be cleared before the
        // screen's fields are nulled through the local.
        InterviewFeedbackScreenNew screen = this.screen;
        // A second unbind call finds the reference already null and fails with
        // IllegalStateException instead of clearing twice.
        if (screen == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.screen = null;
            // After this, every bound field of the screen is null, so screen code that touches
            // these views after unbind gets a NullPointerException.
            screen.autoCompleteteText_interview = null;
            screen.txt_please_selected = null;
            screen.tvRegReasonLbl = null;
            screen.viewLine1 = null;
            screen.viewLine2 = null;
            screen.viewLine3 = null;
            screen.viewLine4 = null;
            screen.spinnerSelectCandidate = null;
            screen.ly_stepview = null;
            screen.rl_buttom = null;
            screen.txt_competency_rating = null;
            screen.txt_advance_feedback = null;
            screen.txt_voice_feedback = null;
            screen.iv_competency = null;
            screen.iv_advance_feedback = null;
            screen.iv_voice_feed_back = null;
            screen.rl_campetency_rating = null;
            screen.rl_advance = null;
            screen.rl_voice_feedbak = null;
            screen.lay_candidate_not_selected = null;
            screen.candidate_profile_interviewfeedback_new = null;
            screen.viewPager = null;
            screen.dividerLineInterviewFeedback = null;
        }
    }
}
