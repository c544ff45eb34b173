/*
 * Binds referral records to rows of text fields wrapped in TextInputLayouts, one row per
 * MyReferralData entry. Each view holder finds its fields and applies localized hint labels from
 * the multilingual data once, when the holder is created. onBindViewHolder then fills the fields
 * for a position and shows "NA" for missing values. The localized data is read once in the
 * adapter's constructor and shared by every holder. A null list gives an empty RecyclerView.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.MyReferralData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

public class ReferralListAdapter extends RecyclerView.Adapter<ReferralListAdapter.ReferralViewHolder> {
    private List<MyReferralData> referrals;
    /**
     * Read once per adapter. If it is null or only partly filled, the hints defined in the layout
     * stay in place.
     */
    private ResponseDataItem responseData;
    /**
     * Written by each ReferralViewHolder constructor and used only there, so they point at the
     * hint layouts of the most recently created row.
     */
    private TextInputLayout nameHint,jobCodeHint,jobStatusHint,
            titleHint,referDateHint,statusHint,stageHint;

    /**
     * The list is kept by reference, so later changes to it show up only after the RecyclerView is
     * notified or rebinds.
     */
    public ReferralListAdapter(FragmentActivity context, List<MyReferralData> referralList) {
        this.referrals = referralList;
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView draws nothing.
        return referrals != null ? referrals.size() : 0;
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.referral_list_item, viewGroup, false);

        return new ReferralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReferralViewHolder viewHolder, int position) {
        // Every field is set on each bind, in both branches, so a recycled row never keeps text
        // from the entry it showed before.
        if (referrals.get(position).candidateName != null) {
            viewHolder.candidateNameView.setText(referrals.get(position).candidateName);
        } else viewHolder.candidateNameView.setText("NA");
        // candidateName, jobStatus and jobTitle fall back to "NA" only when null, so an empty
        // string shows as a blank field.
        if (referrals.get(position).jobStatus != null) {
            viewHolder.jobStatusView.setText(referrals.get(position).jobStatus);
        } else viewHolder.jobStatusView.setText("NA");
        if (referrals.get(position).jobTitle != null) {
            viewHolder.jobTitleView.setText(referrals.get(position).jobTitle);
        } else viewHolder.jobTitleView.setText("NA");
        // jobCode, referenceDate, stage and status also treat the empty string as missing. For
        // example, a jobCode of "" shows "NA", while a jobTitle of "" shows blank.
        if (referrals.get(position).jobCode != null && !referrals.get(position).jobCode.equalsIgnoreCase("")) {
            viewHolder.jobCodeView.setText(referrals.get(position).jobCode);
        } else viewHolder.jobCodeView.setText("NA");
        if (referrals.get(position).referenceDate != null && !referrals.get(position).referenceDate.equalsIgnoreCase(""))
            viewHolder.referDateView.setText(referrals.get(position).referenceDate);
        else viewHolder.referDateView.setText("NA");
        if (referrals.get(position).stage != null && !referrals.get(position).stage.equalsIgnoreCase(""))
            viewHolder.stageView.setText(referrals.get(position).stage);
        else viewHolder.stageView.setText("NA");
        if (referrals.get(position).status != null && !referrals.get(position).status.equalsIgnoreCase(""))
            viewHolder.statusView.setText(referrals.get(position).status);
        else viewHolder.statusView.setText("NA");

    }

    /**
     * Holds the seven value fields of one row. The matching TextInputLayouts are stored on the
     * adapter instead.
     */
    public class ReferralViewHolder extends RecyclerView.ViewHolder {
        protected ALTEditText candidateNameView, jobCodeView, jobStatusView,
                statusView, jobTitleView, referDateView,stageView;

        /**
         * Hints are set here and not in onBindViewHolder because they do not depend on the row's
         * data, so each one is applied once per created row.
         */
        public ReferralViewHolder(View v) {
            super(v);
            // referral_list_item must contain each of these ids, because the results are used
            // without null checks.
            nameHint = (TextInputLayout) v.findViewById(R.id.hint_name);
            jobCodeHint = (TextInputLayout) v.findViewById(R.id.hint_job_code);
            jobStatusHint = (TextInputLayout) v.findViewById(R.id.hint_job_status);
            titleHint = (TextInputLayout) v.findViewById(R.id.hint_title);
            referDateHint = (TextInputLayout) v.findViewById(R.id.hint_refer_date);
            statusHint = (TextInputLayout) v.findViewById(R.id.hint_status);
            stageHint = (TextInputLayout) v.findViewById(R.id.hint_stage);
            candidateNameView = (ALTEditText) v.findViewById(R.id.candidate_name);
            jobCodeView = (ALTEditText) v.findViewById(R.id.job_code);
            jobStatusView = (ALTEditText) v.findViewById(R.id.job_status);
            statusView = (ALTEditText) v.findViewById(R.id.status);
            jobTitleView = (ALTEditText) v.findViewById(R.id.job_title);
            referDateView = (ALTEditText) v.findViewById(R.id.refer_date);
            stageView = (ALTEditText) v.findViewById(R.id.job_stage);

            // Localized hints replace the layout defaults when available
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferCandidateName() != null) {
                nameHint.setHint(responseData.getMyreferralvc().getMyReferCandidateName());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferJobCode() != null) {
                jobCodeHint.setHint(responseData.getMyreferralvc().getMyReferJobCode());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferJobStatus() != null) {
                jobStatusHint.setHint(responseData.getMyreferralvc().getMyReferJobStatus());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferJobTitle() != null) {
                titleHint.setHint(responseData.getMyreferralvc().getMyReferJobTitle());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferReferDate() != null) {
                referDateHint.setHint(responseData.getMyreferralvc().getMyReferReferDate());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferStatus() != null) {
                statusHint.setHint(responseData.getMyreferralvc().getMyReferStatus());
            }
            if (responseData!=null && responseData.getMyreferralvc() != null && responseData.getMyreferralvc().getMyReferStage() != null) {
                stageHint.setHint(responseData.getMyreferralvc().getMyReferStage());
            }



        }
    }
}
