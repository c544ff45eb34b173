/*
 * Shows a bottom-sheet dialog with an optional heading, a comment box and confirm and deny
 * buttons, and passes the typed comment to a CommentListener when confirm succeeds. The
 * constructor only stores which parts to show and whether the box is editable. setupDialog then
 * inflates the layout, loads the localized texts and calls bindViews, which applies those flags
 * and wires the buttons. Back presses and outside touches do not close the sheet. It closes
 * through deny, a successful confirm, the sheet reaching the hidden state, or a null listener at
 * creation.
 */
package com.solravia.alt.intune.utility;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class CommentBottomSheet extends BottomSheetDialogFragment {

    /**
     * Receives the confirmed text; it stays null when the sheet is built with the no-argument
     * constructor.
     */
    private CommentListener listener;
    /**
     * Used only to show the empty-comment toast from the confirm click.
     */
    private Context context;
    /**
     * Heading text; when null, bindViews falls back to a localized exit message and then to a
     * string resource.
     */
    private String title;
    /**
     * When true, the comment box accepts no key input and confirm accepts an empty box.
     */
    private boolean readOnly;
    /**
     * These four flags map one-to-one to VISIBLE or GONE on the heading, comment box, deny button
     * and confirm button in setVisibilities.
     */
    private boolean showHeading;
    private boolean showComment;
    private boolean showDeny;
    private boolean showConfirm;
    /**
     * Shown by bindViews as the comment box's hint.
     */
    private String hint;
    /**
     * Localized texts fetched in setupDialog; it or any nested part may be null, so each use falls
     * back to a string resource or literal.
     */
    private ResponseDataItem responseData;

    public CommentBottomSheet(Context context, CommentListener listener, String title, String hint, boolean showHeading, boolean showComment, boolean showDeny, boolean showConfirm, boolean readOnly, String value) {
        this.listener = listener;
        this.title = title;
        this.context = context;
        this.showComment = showComment;
        this.showHeading = showHeading;
        this.showConfirm = showConfirm;
        this.showDeny = showDeny;
        this.readOnly = readOnly;
        this.hint = value;
    }

    /** The framework recreates a shown sheet through this constructor, without its listener. */
    public CommentBottomSheet() {
    }

    /** A sheet recreated without its listener can report nothing, so it closes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) dismiss();
    }

    /**
     * setupDialog is a restricted library API, so its lint warning is silenced for this override.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent, so view.getParent() is null until setContentView below places
        // it in the sheet container; the parent lookups must come after that call.
        View view = View.inflate(getContext(), R.layout.fragment_bottom_sheet, null);
        // Must be loaded before bindViews, which reads it for the button and heading texts.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        dialog.setContentView(view);
        // With both cancel paths off, the buttons and the hidden-state callback are the only ways
        // the sheet closes.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //   set background transparent
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        //   set callback for future state change events
        CoordinatorLayout.Behavior mBehavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        // Only a BottomSheetBehavior reports STATE_HIDDEN, so the callback is attached only when
        // the container carries one.
        if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(bottomSheetCallback);
        }
        // Runs last, once the views are attached and responseData is loaded.
        bindViews(view, dialog);
    }

    /**
     * Each flag picks VISIBLE or GONE; unlike INVISIBLE, GONE also takes the view out of layout so
     * it leaves no empty space.
     */
    private void setVisibilities(AltTextView heading,ALTEditText editComment, ALTButton btnConfirm, ALTButton btnDeny) {
        if (showConfirm) {
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
        }
        if (showDeny) {
            btnDeny.setVisibility(View.VISIBLE);
        } else {
            btnDeny.setVisibility(View.GONE);
        }
        if (showComment) {
            editComment.setVisibility(View.VISIBLE);
        } else {
            editComment.setVisibility(View.GONE);
        }
        if (showHeading) {
            heading.setVisibility(View.VISIBLE);
        } else {
            heading.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the fragment when the sheet reaches STATE_HIDDEN, for example after being dragged
     * down. Without this, a hidden sheet would leave the fragment open, because cancelling by
     * touch or back is turned off.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Slide progress is not used.
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Looks up the four views, applies visibility, then sets texts and click handlers. Each label
     * uses the responseData text when the whole getter chain is non-null, otherwise the bundled
     * string resource.
     */
    private void bindViews(View contentView, Dialog dialog) {
        AltTextView heading = contentView.findViewById(R.id.txtHeading);
        ALTEditText editComment = contentView.findViewById(R.id.edtComment);
        ALTButton btnConfirm = contentView.findViewById(R.id.btnConfirm);
        ALTButton btnDeny = contentView.findViewById(R.id.btnDeny);
        setVisibilities(heading, editComment, btnConfirm, btnDeny);
        editComment.setHint(hint);
        // A null key listener blocks typing but keeps the text on screen; readOnly also lets
        // confirm go through with an empty box.
        if (readOnly) {
            editComment.setKeyListener(null);
        }
        if (title != null) {
            heading.setText(title);
        }
        // Confirm label comes from the interview-feedback screen text if present.
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm() != null) {
            btnConfirm.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm());
        } else {
            btnConfirm.setText(getString(R.string.interview_feedback_change_candidate_confirm));
        }
        if (responseData != null && responseData.getInterviewFeedbackScreen() != null && responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm() != null) {
            btnConfirm.setText(responseData.getInterviewFeedbackScreen().getInterviewFeedbackChangeCandidateConfirm());
        } else {
            btnConfirm.setText(getString(R.string.interview_feedback_change_candidate_confirm));
        }
        // Deny label comes from the common messages if present.
        if (responseData != null && responseData.getCommonMessages() != null && responseData.getCommonMessages().getCommonMessageDeny() != null) {
            btnDeny.setText(responseData.getCommonMessages().getCommonMessageDeny());
        } else {
            btnDeny.setText(getString(R.string.commonMessageDeny));
        }
        // Heading precedence: the caller's title first, then the localized exit text, then the
        // string resource.
        if (title != null) {
            heading.setText(title);
        } else if (responseData != null && responseData.getCommonMessages() != null && responseData.getCommonMessages().getExitWithdrawal() != null) {
            heading.setText(responseData.getCommonMessages().getExitWithdrawal());
        } else {
            heading.setText(getString(R.string.exitWithdrawal));
        }
        // Deny closes the dialog without calling the listener.
        btnDeny.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            // An empty editable box shows a toast and leaves the sheet open. For example, text ""
            // with readOnly false gives the toast, while readOnly true sends "" to the listener
            // and closes.
            if (editComment.getText().toString().isEmpty() && !readOnly) {
                if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveValidationComment() != null) {
                    AppUtils2.showToast(context, responseData.getNewLeaveScreen().getLeaveValidationComment());
                } else {
                    AppUtils2.showToast(context, "Comment cannot be empty");
                }
            } else {
                // The listener runs before dismiss and receives the box's text as a String.
                listener.onCommentConfirmed(editComment.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to receive the text when confirm succeeds.
     */
    public interface CommentListener {
        void onCommentConfirmed(String comment);
    }

}
