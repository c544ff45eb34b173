/*
 * Binds the views of a claim-detail row holder to their fields and releases them again. The
 * constructor looks up each of the fourteen views in the row by its id, casts it to the field's
 * type and stores it on the holder, and unbind clears the same fields. One instance holds its
 * target until unbind, which may run only once.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

/**
 * ButterKnife.bind finds this class from the holder's class name and calls this two-argument
 * constructor, so the name and the constructor signature must keep this form.
 */
public class ClaimDetailAdapter$ClaimDetailHolder_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can reach the holder; null marks a binding that was already released.
     */
    private ClaimDetailAdapter.ClaimDetailHolder target;


    public ClaimDetailAdapter$ClaimDetailHolder_ViewBinding(ClaimDetailAdapter.ClaimDetailHolder target, View source) {
        this.target = target;


        // Each lookup throws, naming the quoted field, if source lacks the id or the view has
        // another type, so the row layout must contain all fourteen ids; the holder's constructor
        // relies on every field being set once this constructor returns.
        target.expenseHeadLabelApproval = Utils.findRequiredViewAsType(source, R.id.expense_head_label_approval, "field 'expenseHeadLabelApproval'", AltTextView.class);
        target.expHeadApproval = Utils.findRequiredViewAsType(source, R.id.exp_head_approval, "field 'expHeadApproval'", AltTextView.class);
        target.billNumLabel = Utils.findRequiredViewAsType(source, R.id.bill_num_Label, "field 'billNumLabel'", AltTextView.class);
        target.billNum = Utils.findRequiredViewAsType(source, R.id.bill_num, "field 'billNum'", AltTextView.class);
        target.billDateLabelApproval = Utils.findRequiredViewAsType(source, R.id.bill_date_label_approval, "field 'billDateLabelApproval'", AltTextView.class);
        target.billDateApproval = Utils.findRequiredViewAsType(source, R.id.bill_date_approval, "field 'billDateApproval'", AltTextView.class);
        target.eligibleAmountLabelApproval = Utils.findRequiredViewAsType(source, R.id.eligible_amount_label_approval, "field 'eligibleAmountLabelApproval'", AltTextView.class);
        target.claimedAmountLabelApproval = Utils.findRequiredViewAsType(source, R.id.claimed_amount_label_approval, "field 'claimedAmountLabelApproval'", AltTextView.class);
        target.eligibleAmountApproval = Utils.findRequiredViewAsType(source, R.id.eligible_amount_approval, "field 'eligibleAmountApproval'", AltTextView.class);
        target.claimedAmountApproval = Utils.findRequiredViewAsType(source, R.id.claimed_amount_approval, "field 'claimedAmountApproval'", AltTextView.class);
        target.claimDetailExtImg = Utils.findRequiredViewAsType(source, R.id.claim_detail_ext_img, "field 'claimDetailExtImg'", ImageView.class);
        target.claimDetailExtButton = Utils.findRequiredViewAsType(source, R.id.claim_detail_ext_button, "field 'claimDetailExtButton'", LinearLayout.class);
        target.tvCurrencylabel = Utils.findRequiredViewAsType(source, R.id.tvCurrencylabel, "field 'tvCurrencylabel'", AltTextView.class);
        target.tvCurrencyValue = Utils.findRequiredViewAsType(source, R.id.tvCurrencyValue, "field 'tvCurrencyValue'", AltTextView.class);
    }

    @Override
    public void unbind() {
        ClaimDetailAdapter.ClaimDetailHolder target = this.target;
        // A second unbind throws instead of clearing again; target is set to null before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the holder's references to the row's views are dropped; the views themselves are
        // not changed.
        target.expenseHeadLabelApproval = null;
        target.expHeadApproval = null;
        target.billNumLabel = null;
        target.billNum = null;
        target.billDateLabelApproval = null;
        target.billDateApproval = null;
        target.eligibleAmountLabelApproval = null;
        target.claimedAmountLabelApproval = null;
        target.eligibleAmountApproval = null;
        target.claimedAmountApproval = null;
        target.claimDetailExtImg = null;
        target.claimDetailExtButton = null;
        target.tvCurrencylabel = null;
        target.tvCurrencyValue = null;
    }
}
