/*
 * Shows reimbursement claims in a RecyclerView below a single header row. getItemViewType puts the
 * header at position 0 and claims after it, and onCreateViewHolder inflates the layout for each
 * type. onBindViewHolder fills each claim row from claimList, while the shared claimHeader decides
 * which fields appear and which hints they carry. applyStatusStyle styles the status text and tag
 * image from the claim's stage. Tapping a claim row sends its reimbursement ID and workflow stage
 * type to the OnClaimSelectedListener.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimListData;

import java.util.HashMap;
import java.util.List;

public class ClaimListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HashMap<String, ClaimListAdapter.ClaimViewHolder> viewHashMap = new HashMap();
    /**
     * Claims in display order, where adapter position p shows claimList.get(p - 1) because
     * position 0 is the header. It must be non-null, since getItemCount calls size() on it.
     */
    private List<ClaimListData.ReimbursementClaimList> claimList;
    /**
     * Column settings shared by every claim row. Its *Rendered values choose which fields are
     * shown, and its *Label values become the field hints. It is read on every claim bind, so it
     * must be non-null.
     */
    private ClaimListData.ReimbursementClaimListHeader claimHeader;
    private OnClaimSelectedListener listener;
    private final String headerTitle;

    /**
     * Holds one claim card. As a non-static inner class it reads the adapter's claimList and
     * listener directly.
     */
    class ClaimViewHolder extends RecyclerView.ViewHolder {

        private ALTEditText claimIdView;
        private ALTEditText expenseCategoryView;
        private ALTEditText claimAmountView;
        private AltTextView statusView;
        private TextInputLayout expenseCategoryHint;
        private TextInputLayout claimIdHint;
        private TextInputLayout claimAmountHint;
        private ImageView tagView;

        public ClaimViewHolder(View view) {
            super(view);
            claimIdView = view.findViewById(R.id.edtClaimID);
            expenseCategoryView = view.findViewById(R.id.edtTxtExpenseCategory);
            claimAmountView = view.findViewById(R.id.edtTxtClaimedAmount);
            statusView = view.findViewById(R.id.txtViewItmClaimStatus);

            expenseCategoryHint = view.findViewById(R.id.ExpenseCategoryHint);
            claimIdHint = view.findViewById(R.id.claimIDHint);
            claimAmountHint = view.findViewById(R.id.claimedAmountHint);

            LinearLayout linearLayout = view.findViewById(R.id.imgViewOptionMenu);
            FrameLayout claimLayout = view.findViewById(R.id.claim_list_card);
            tagView = view.findViewById(R.id.tag);
            // The click subtracts 1 from the adapter position to skip the header, so a tap at
            // position 3 reports claimList.get(2). The header row gets no click listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClaimSelected(claimList.get(getAdapterPosition()-1).reimbursementID, claimList.get(getAdapterPosition()-1).workflowStageType,
                            "claimSelection");
                }
            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        AltTextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvClaimHeader);
        }
    }

    public ClaimListAdapter(Activity context, List<ClaimListData.ReimbursementClaimList> claimList,
                            ClaimListData.ReimbursementClaimListHeader claimListHeader, OnClaimSelectedListener listener,
                            String headerTitle) {
        this.claimList = claimList;
        this.claimHeader = claimListHeader;
        this.listener = listener;
        this.headerTitle = headerTitle;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty claim list still shows the header: size 0
        // gives 1 item, and size 4 gives 5.
        return claimList.size()+1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewholder).titleView.setText(headerTitle);
        } else if (viewholder instanceof ClaimViewHolder) {
            // Maps the adapter position to a list index, so position 1 is the first claim at index
            // 0.
            int actualPosition = position - 1;
            // The flag is a string. Only a value equal to "true" ignoring case, such as "TRUE",
            // shows the field; null, "" or "false" hides it with GONE.
            if (claimHeader.claimIdRendered != null && !claimHeader.claimIdRendered.equalsIgnoreCase("")
                    && claimHeader.claimIdRendered.equalsIgnoreCase("true")) {
                ((ClaimViewHolder) viewholder).claimIdView.setVisibility(View.VISIBLE);

                // A null claim ID skips setText, so the view keeps its existing text, which on a
                // recycled holder is the previous claim's.
                if (claimList.get(actualPosition).claimid != null)
                    ((ClaimViewHolder) viewholder).claimIdView.setText(claimList.get(actualPosition).claimid);

                if (claimHeader.claimIdLabel != null) {
                    ((ClaimViewHolder) viewholder).claimIdHint.setHint(claimHeader.claimIdLabel);
                }
            } else {
                ((ClaimViewHolder) viewholder).claimIdView.setVisibility(View.GONE);
            }

            // The expense category field follows the same string-flag rule as the claim ID.
            if (claimHeader.expenseCategoryRendered != null && !claimHeader.expenseCategoryRendered.equalsIgnoreCase("")
                    && claimHeader.expenseCategoryRendered.equalsIgnoreCase("true")) {
                ((ClaimViewHolder) viewholder).expenseCategoryView.setVisibility(View.VISIBLE);

                if (claimList.get(actualPosition).expenseCategory != null)
                    ((ClaimViewHolder) viewholder).expenseCategoryView.setText(claimList.get(actualPosition).expenseCategory);
                if (claimHeader.expenseCategoryLabel != null) {
                    ((ClaimViewHolder) viewholder).expenseCategoryHint.setHint(claimHeader.expenseCategoryLabel);
                }
            } else {
                ((ClaimViewHolder) viewholder).expenseCategoryView.setVisibility(View.GONE);
            }
            // The amount field follows the same rule; its text comes from the model's claimAmmount
            // field.
            if (claimHeader.claimAmountRendered != null && !claimHeader.claimAmountRendered.equalsIgnoreCase("")
                    && claimHeader.claimAmountRendered.equalsIgnoreCase("true")) {
                ((ClaimViewHolder) viewholder).claimAmountView.setVisibility(View.VISIBLE);
                if (claimList.get(actualPosition).claimAmmount != null)
                    ((ClaimViewHolder) viewholder).claimAmountView.setText(claimList.get(actualPosition).claimAmmount);

                if (claimHeader.claimAmountLabel != null) {
                    ((ClaimViewHolder) viewholder).claimAmountHint.setHint(claimHeader.claimAmountLabel);
                }
            } else {
                ((ClaimViewHolder) viewholder).claimAmountView.setVisibility(View.GONE);
            }

            // Unlike the other flags, statusRendered is tested directly as a boolean.
            if (claimHeader.statusRendered) {
                ((ClaimViewHolder) viewholder).statusView.setVisibility(View.VISIBLE);
                if (claimList.get(actualPosition).status != null) {
                    ((ClaimViewHolder) viewholder).statusView.setText(claimList.get(actualPosition).status);
                    // Styling needs both a status and a stage. If either is null, the background
                    // and tag from an earlier bind stay in place.
                    if (claimList.get(actualPosition).stage != null) {
                        applyStatusStyle(((ClaimViewHolder) viewholder).statusView, ((ClaimViewHolder) viewholder).tagView,
                                claimList.get(actualPosition).stage);
                    }
                }
            } else {
                ((ClaimViewHolder) viewholder).statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types come from getItemViewType: 0 selects the header layout and 1 selects a claim
        // card.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_claim_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_claim_list_data, parent, false);
            viewHolder = new ClaimViewHolder(view);
        } else {
            // getItemViewType only ever returns 0 or 1, so any other type fails here at once.
            throw new RuntimeException(" there is no type that matches the type " + viewType + " make sure you are using types correctly");
        }
        return viewHolder;
    }

    /**
     * Picks a background for the status text and a matching tag image from substrings of stage.
     * The checks are case-sensitive and the first match wins, so order matters: "pending_approve"
     * contains "approve" and turns green before the pending check is reached. A stage that matches
     * none of the checks leaves both views unchanged.
     */
    private void applyStatusStyle(AltTextView statusTextView, ImageView tagImageView, String stage) {
        if (stage.contains("save")) {
            statusTextView.setBackgroundResource(R.drawable.ic_bre_blue);
            tagImageView.setImageResource(R.drawable.ic_bre_blue_tag);
        } else if (stage.contains("complete") || stage.contains("approve")) {
            statusTextView.setBackgroundResource(R.drawable.ic_bre_green);
            tagImageView.setImageResource(R.drawable.ic_bre_green_tag);
        } else if (stage.contains("pending")) {
            statusTextView.setBackgroundResource(R.drawable.ic_bre_yellow);
            tagImageView.setImageResource(R.drawable.ic_bre_yellow_tag);
        } else if (stage.contains("reject")) {
            statusTextView.setBackgroundResource(R.drawable.ic_bre_redtag);
            tagImageView.setImageResource(R.drawable.ic_bre_redtag_tag);
        } else if (stage.contains("withdrew")) {
            statusTextView.setBackgroundResource(R.drawable.ic_bre_orange);
            tagImageView.setImageResource(R.drawable.ic_bre_orange_tag);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position is a claim.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Receives the selected claim's reimbursement ID, its workflow stage type and a type string,
     * which this adapter always sets to "claimSelection".
     */
    public interface OnClaimSelectedListener {
        void onClaimSelected(String reimbursementId, String workflowStageType, final String type);
    }
}
