/*
 * Shows each pay slip file as a row with its name, a PDF icon and a share icon. Both clickable
 * views are tagged with the row position, so a single shared listener can tell rows apart.
 */
package com.solravia.alt.intune.payroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.payrollModel.SalarySlipPDF;

import java.util.List;

public class SalarySlipAdapter extends RecyclerView.Adapter<SalarySlipAdapter.SalarySlipViewHolder> {

    /**
     * The click listener is read when the holder is created, so setClickListener must run before
     * the first rows are built; holders made earlier keep a null listener.
     */
    public class SalarySlipViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rowLayout;
        public AltTextView documentNameView;
        public ImageView documentTypeView, shareView;

        public SalarySlipViewHolder(View view) {
            super(view);
            rowLayout = (RelativeLayout) view.findViewById(R.id.download_fragment_main_RL);
            rowLayout.setOnClickListener(clickListener);
            documentNameView= view.findViewById(R.id.document_name_text_view);
            documentTypeView = (ImageView) view.findViewById(R.id.document_type_image_view);
            shareView = (ImageView) view.findViewById(R.id.imgShare);
            shareView.setOnClickListener(clickListener);
        }
    }

    @Override
    public SalarySlipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_items, null);
        SalarySlipViewHolder holder = new SalarySlipViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(SalarySlipViewHolder holder, final int position) {
        SalarySlipPDF salarySlipItem = items.get(position);
        holder.documentNameView.setText(items.get(position).getFiles().getName());
        // Positions are retagged on every bind, so a recycled row always carries the position of
        // the item it currently shows.
        holder.rowLayout.setTag(position);
        holder.shareView.setTag(position);
        // Each item must have a files object with a non-null name, since both the text and this
        // check read it.
        if(salarySlipItem.getFiles().getName().contains("Form16")){
            holder.documentTypeView.setImageResource(R.drawable.ic_layrol_pdf);
        }else {
            holder.documentTypeView.setImageResource(R.drawable.ic_layrol_pdf);
        }
    }

    @Override
    public int getItemCount() {
        // A null list before setItems counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    private List<SalarySlipPDF> items;

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SalarySlipAdapter(Context context) {
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void setItems(List<SalarySlipPDF> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
