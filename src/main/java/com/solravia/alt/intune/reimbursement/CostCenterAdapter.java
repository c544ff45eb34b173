/*
 * Lists cost centers in a RecyclerView, each row showing a code and a name, and reports a tapped
 * row's ListCostCenter object to a CostCenterSelectionListener. The holder's click handler reads
 * the adapter's list and listener directly, so a tap on the row at adapter position p reports
 * costCenters.get(p). Rows come from a single layout with no header, so positions index the list
 * directly.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ListCostCenterData;

import java.util.List;

public class CostCenterAdapter extends RecyclerView.Adapter<CostCenterAdapter.CostCenterViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows and nothing is bound.
     */
    private List<ListCostCenterData.ListCostCenter> costCenters;

    public class CostCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AltTextView codeView;
        private AltTextView nameView;

        public CostCenterViewHolder(View view) {
            super(view);

            codeView = view.findViewById(R.id.cost_code);
            nameView = view.findViewById(R.id.cost_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current adapter position, which is used directly
            // as an index into costCenters.
            listener.onCostCenterSelected(costCenters.get(getAdapterPosition()));
        }
    }

    private CostCenterSelectionListener listener;

    public CostCenterAdapter(Context context, List<ListCostCenterData.ListCostCenter> costCenters,
                             CostCenterSelectionListener listener) {
        this.costCenters = costCenters;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return costCenters != null ? costCenters.size() : 0;
    }

    @Override
    public void onBindViewHolder(final CostCenterAdapter.CostCenterViewHolder viewholder, final int position) {
        ListCostCenterData.ListCostCenter costCenter = costCenters.get(position);

        // Null or empty values skip setText, so a recycled row keeps the text from its previous
        // cost center. Present values are trimmed, so " CC01 " shows as "CC01".
        if (!TextUtils.isEmpty(costCenter.costCode)) {
            viewholder.codeView.setText(costCenter.costCode.trim());
        }
        if (!TextUtils.isEmpty(costCenter.costName)) {
            viewholder.nameView.setText(costCenter.costName.trim());
        }
    }

    @Override
    public CostCenterAdapter.CostCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cost_center_list_item, parent, false);
        return new CostCenterViewHolder(view);
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface CostCenterSelectionListener {
        void onCostCenterSelected(ListCostCenterData.ListCostCenter costCenter);
    }

}
