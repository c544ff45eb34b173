/*
 * Binds checklist items to rows that show an item name, recovery amount, remark, status label and
 * attachment name. Each of these is hidden or filled from its KeyValue. Labels come from the
 * localized NDC screen strings when present, and otherwise from the item's key or a built-in
 * English word. Every bind resets a row to editable. The approve button locks the fields, reports
 * the typed values through ItemActionListener.onSubmit and marks the row approved on screen; the
 * edit button unlocks them again.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.NdcScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

public class NdcItemAdapter extends RecyclerView.Adapter<NdcItemAdapter.ItemViewHolder> {

    /**
     * Held by reference, not copied, so rows read the caller's list.
     */
    private List<NdcChecklistResponse.ChecklistItem> items;
    private ItemActionListener listener;
    /**
     * Read once in the constructor and shared by all holders. It is null when getResponseData
     * returns null, which sends every label to its fallback.
     */
    private NdcScreen ndcScreen;

    public NdcItemAdapter(Context context, List<NdcChecklistResponse.ChecklistItem> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
        ResponseDataItem responseData = MultilingualDataManager.INSTANCE.getResponseData();
        this.ndcScreen = responseData != null ? responseData.getNdcScreen() : null;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so a caller that changes it must notify the adapter.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // The name row is hidden when item is null, its value is null, or the value is empty.
        if (items.get(position).item != null){
            if (items.get(position).item.value != null){
                if (items.get(position).item.value.equalsIgnoreCase("")){
                    holder.itemNameLayout.setVisibility(View.GONE);
                }else {
                    holder.itemNameLayout.setVisibility(View.VISIBLE);
                    holder.itemName.setText(items.get(position).item.value);
                }
            }else {
                holder.itemNameLayout.setVisibility(View.GONE);
            }
        }else {
            holder.itemNameLayout.setVisibility(View.GONE);
        }

        // A recycled row must not keep, and submit, the previous item's entries.
        holder.recoveryAmountEdit.setText("");
        holder.remarkEdit.setText("");
        // An empty amount hides the field but still sets its hint, so the hint is in place if the
        // field is shown later. A non-empty amount shows the field filled with the stored value.
        // The hint prefers the localized string and falls back to the key.
        if (items.get(position).recoveryAmount != null){
            if (items.get(position).recoveryAmount.value != null){
                if (items.get(position).recoveryAmount.value.equalsIgnoreCase("")){
                    if (ndcScreen != null && ndcScreen.getNdcRecoveryAmnt() != null){
                        holder.recoveryHintLayout.setHint(ndcScreen.getNdcRecoveryAmnt());
                    }else {
                        holder.recoveryHintLayout.setHint(items.get(position).recoveryAmount.key);
                    }

                    holder.recoveryAmountLayout.setVisibility(View.GONE);
                }else {
                    holder.recoveryAmountLayout.setVisibility(View.VISIBLE);

                    if (ndcScreen != null && ndcScreen.getNdcRecoveryAmnt() != null){
                        holder.recoveryHintLayout.setHint(ndcScreen.getNdcRecoveryAmnt());
                    }else {
                        holder.recoveryHintLayout.setHint(items.get(position).recoveryAmount.key);
                    }

                    holder.recoveryAmountEdit.setText(items.get(position).recoveryAmount.value);
                }
            }else {
                holder.recoveryAmountLayout.setVisibility(View.GONE);
            }
        }else {
            holder.recoveryAmountLayout.setVisibility(View.GONE);
        }

        // Remarks follow the same rules as the recovery amount, with the localized remark string
        // tried before the key. An empty remark keeps the layout hidden until the edit button
        // shows it.
        if (items.get(position).remark != null){
            if (items.get(position).remark.value != null){
                if (items.get(position).remark.value.equalsIgnoreCase("")){
                    if (ndcScreen != null && ndcScreen.getNdcRemark() != null){
                        holder.remarkHintLayout.setHint(ndcScreen.getNdcRemark());
                    }else {
                        holder.remarkHintLayout.setHint(items.get(position).remark.key);
                    }
                    holder.remarksLayout.setVisibility(View.GONE);
                }else {
                    holder.remarksLayout.setVisibility(View.VISIBLE);

                    if (ndcScreen != null && ndcScreen.getNdcRemark() != null){
                        holder.remarkHintLayout.setHint(ndcScreen.getNdcRemark());
                    }else {
                        holder.remarkHintLayout.setHint(items.get(position).remark.key);
                    }

                    holder.remarkEdit.setText(items.get(position).remark.value);
                }
            }else {
                holder.remarksLayout.setVisibility(View.GONE);
            }
        }else {
            holder.remarksLayout.setVisibility(View.GONE);
        }

        if (items.get(position).status != null){
            if (items.get(position).status.value != null){
                if (items.get(position).status.value.equalsIgnoreCase("")){
                    holder.statusText.setVisibility(View.GONE);
                }else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    // Only the text "false", in any letter case, counts as pending. Any other
                    // non-empty value, such as "true" or "yes", shows the approved label and
                    // background.
                    if (items.get(position).status.value.equalsIgnoreCase("false")){
                        if (ndcScreen != null && ndcScreen.getNdcPending() != null){
                            holder.statusText.setText(ndcScreen.getNdcPending());
                        }else {
                            holder.statusText.setText("Pending");
                        }

                        holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgred);
                    }else{
                        if (ndcScreen != null && ndcScreen.getNdcApproved() != null){
                            holder.statusText.setText(ndcScreen.getNdcApproved());
                        }else {
                            holder.statusText.setText("Approved");
                        }

                        holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgreen);
                    }
                }
            }else {
                holder.statusText.setVisibility(View.GONE);
            }
        }else {
            holder.statusText.setVisibility(View.GONE);
        }

        // Every branch sets the file name text, so a recycled row never keeps the previous item's
        // name.
        if (items.get(position).attachment != null){
            if (items.get(position).attachment.value != null){
                if (items.get(position).attachment.value.equalsIgnoreCase("")){
                    holder.fileNameText.setText("");
                }else {
                    try {
                        // Only the text after "ndcdocuments/" is shown: ".../ndcdocuments/a.pdf"
                        // gives "a.pdf". A value without the marker, or ending with it, throws and
                        // is caught, clearing the text.
                        String fileName = items.get(position).attachment.value.split("ndcdocuments/")[1].trim();
                        holder.fileNameText.setText(fileName);
                    }catch (Exception e){
                        e.printStackTrace();
                        holder.fileNameText.setText("");
                    }

                }
            }else {
                holder.fileNameText.setText("");
            }
        }else {
            holder.fileNameText.setText("");
        }

        // Each bind reopens the row for editing, so a locked row becomes editable again once it
        // scrolls away and is rebound.
        setEditable(holder, true);


        // A download is forwarded only while the row is editable, that is, while the approve
        // button shows. The position is read at click time.
        holder.downloadLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.approveButton.getVisibility() == View.VISIBLE) {
                    listener.onDownload(holder.getAdapterPosition());
                }
            }
        });

        holder.approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed or not yet laid out has no adapter position.
                // Returning here keeps items from being indexed with NO_POSITION.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                setEditable(holder, false);

                // The arguments, in order: the amount as typed; the trimmed remark; the current
                // item's clearanceId value, so clearanceId must be non-null; the shown file name,
                // passed in the attachmentUrl parameter; and a status that is always empty.
                listener.onSubmit(holder.getAdapterPosition(),holder.recoveryAmountEdit.getText().toString(),holder.remarkEdit.getText().toString().trim() ,items.get(holder.getAdapterPosition()).clearanceId.value,holder.fileNameText.getText().toString().trim(),"");


                // This uses the position captured at bind time and the item's fileName, which this
                // adapter never writes. A null fileName clears the shown name.
                if (items.get(position).fileName != null){
                    holder.fileNameText.setText(items.get(position).fileName);
                }else {
                    holder.fileNameText.setText("");
                }



                // The row is marked approved on screen at once, without waiting for anything from
                // the listener.
                if (ndcScreen != null && ndcScreen.getNdcApproved() != null){
                    holder.statusText.setText(ndcScreen.getNdcApproved());
                }else {
                    holder.statusText.setText("Approved");
                }

                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgreen);
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening also shows the remarks layout, even when the bound remark was empty
                // and had hidden it.
                setEditable(holder, true);
                holder.remarksLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Opens both fields with the approve button, or locks them behind the edit button. */
    private static void setEditable(ItemViewHolder holder, boolean editable) {
        holder.recoveryAmountEdit.setClickable(editable);
        holder.recoveryAmountEdit.setFocusable(editable);
        holder.recoveryAmountEdit.setFocusableInTouchMode(true);
        holder.remarkEdit.setClickable(editable);
        holder.remarkEdit.setFocusable(editable);
        holder.remarkEdit.setFocusableInTouchMode(true);
        // The edit and approve buttons are always in opposite states, so the row offers exactly
        // one of the two.
        holder.editButton.setVisibility(editable ? View.GONE : View.VISIBLE);
        holder.approveButton.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_ndc_clearance, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * The positions passed here are adapter positions read at click time.
     */
    public interface ItemActionListener {
        void onSubmit(int position ,String recoveryAmount,String remark,String clearanceID,String attachmentUrl,String status);
        void onDownload(int position);
    }

    /**
     * Inner rather than static, so its constructor can read ndcScreen.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        private AltTextView itemName;
        private AltTextView downloadLink;
        private TextInputLayout recoveryHintLayout;
        private ALTEditText recoveryAmountEdit;
        private TextInputLayout remarkHintLayout;
        private ALTEditText remarkEdit;
        private AltTextView statusText;
        private LinearLayout remarksLayout;
        private LinearLayout itemNameLayout;
        private LinearLayout recoveryAmountLayout;
        private ImageView editButton;
        private AltTextView fileNameText;
        private ALTButton approveButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in custom_row_ndc_clearance, or findViewById returns null and the
            // calls below fail.
            itemName = itemView.findViewById(R.id.tvItemNameNDC);
            downloadLink = itemView.findViewById(R.id.tvDownloadNdcItm);
            recoveryHintLayout = itemView.findViewById(R.id.RecoveryAmmountNDCHint);
            recoveryAmountEdit = itemView.findViewById(R.id.edtTxtRecoveryAmmountNDC);
            remarkHintLayout = itemView.findViewById(R.id.remarkNDCHint);
            remarkEdit = itemView.findViewById(R.id.edtTxtRemarkNDC);
            statusText = itemView.findViewById(R.id.txtViewItmStatusNDC);
            remarksLayout = itemView.findViewById(R.id.lnyRemarks);
            itemNameLayout = itemView.findViewById(R.id.lnyItemName);
            recoveryAmountLayout = itemView.findViewById(R.id.lnyRecovryAmmount);
            editButton = itemView.findViewById(R.id.imgViewEdit);
            fileNameText = itemView.findViewById(R.id.tvFileName);
            approveButton = itemView.findViewById(R.id.altBtnApprove);

            // Registered once when the holder is created, so rebinding a recycled row adds no
            // extra watchers.
            recoveryAmountEdit.addTextChangedListener(this);


            // These labels are set once per holder. Without a localized string, the layout's own
            // text stays.
            if (ndcScreen != null && ndcScreen.getNdcUploadDoc() != null){
                downloadLink.setText(ndcScreen.getNdcUploadDoc());
            }

            if (ndcScreen != null && ndcScreen.getNdcApprove() != null){
                approveButton.setText(ndcScreen.getNdcApprove());

            }

            if (ndcScreen != null && ndcScreen.getNdcRemark() != null){
                remarkHintLayout.setHint(ndcScreen.getNdcRemark());
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            getAdapterPosition();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
