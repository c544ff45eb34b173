/*
 * Shows attachment file names in a RecyclerView and reports taps on a name or its remove icon to
 * an AttachmentActionListener. Each report carries the attachment id as a string. The remove icon
 * is shown only when the status is null or contains "Reject".
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;

import java.util.List;

public class AttachmentListAdapter2 extends RecyclerView.Adapter<AttachmentListAdapter2.AttachmentViewHolder> {

    /**
     * The list passed to the constructor is stored as given. Changes to it need an adapter notify
     * call before rows update.
     */
    private List<PopulateSubmitData.Attachments> attachments;
    private AttachmentActionListener listener;
    private String status;

    public interface AttachmentActionListener {
        void onRemoveClick(String attachmentId);
        void onFileNameClick(String attachmentId, String fileName);
    }

    public AttachmentListAdapter2(Activity activity, List<PopulateSubmitData.Attachments> items,
                                  AttachmentActionListener listener, String status) {
        this.attachments = items;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_attachment_data, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.fileNameView.setText(attachments.get(position).fileName);

        // contains is case-sensitive, so "Rejected" shows the remove icon and "rejected" hides it.
        // A null status also shows it.
        if (status == null || status.contains("Reject")) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.removeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this call throws.
        return attachments.size();
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AltTextView fileNameView;
        private ImageView removeButton;

        public AttachmentViewHolder(View view) {
            super(view);
            fileNameView = (AltTextView) view.findViewById(R.id.attachFileName);
            removeButton = (ImageView) view.findViewById(R.id.imgCross);
            // One listener serves both views; onClick tells them apart by view id.
            removeButton.setOnClickListener(this);
            fileNameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgCross:
                    // The int id is turned into text, so 42 is sent as "42". getAdapterPosition
                    // returns -1 while an item is being removed, and get(-1) then throws.
                    listener.onRemoveClick(Integer.toString(attachments.get(getAdapterPosition()).attachmentId));
                    break;
                case R.id.attachFileName:
                    listener.onFileNameClick(Integer.toString(attachments.get(getAdapterPosition()).attachmentId),
                            attachments.get(getAdapterPosition()).fileName);
                    break;
            }
        }
    }
}
