/*
 * Lists the attachments of a claim as rows with a name and a remove icon, showing either all of
 * them or only the first, as expandState decides. Taps go to an optional AttachmentActionListener,
 * with the attachment's int id turned into a decimal string. The list is the caller's own and is
 * read at count, bind and click time, so the caller must notify the adapter after changing it.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

import java.util.List;

public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {

    /**
     * Matched by substring in getItemCount. It must not be null, because contains is called on it
     * every time the count is asked for.
     */
    private String expandState;
    private List<EditCopyUploadAttach> attachments;
    private AttachmentActionListener listener;
    private boolean removable;

    public AttachmentListAdapter(Activity context, List<EditCopyUploadAttach> attachments, AttachmentActionListener listener, boolean removable, String expandState) {
        this.attachments = attachments;
        this.listener = listener;
        this.removable = removable;
        this.expandState = expandState;
    }


    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.custom_attachment_data , parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // "expand" is tested first, so a value that holds both words counts as expanded, and a
        // value that holds neither also shows every row. For example, three attachments give 1 row
        // with "collapse" and 3 with "expand", and an empty list gives 0 in both cases.
        if (expandState.contains("expand")){
            return attachments.size();
        }else if(expandState.contains("collapse")){
            // A collapsed list shows at most a single row.
            attachments.size();
            return Math.min(1, attachments.size());
        }else{
            return attachments.size();
        }
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        // Every bind writes the file name to the info log under the tag TEST.
        Log.i("TEST","File Name "+attachments.get(position).getFileName());
        holder.fileNameView.setText(attachments.get(position).getFileName());
    }

    public interface AttachmentActionListener {
        void onRemoveClick(String id);
        void onFileClick(String id, String name);
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private AltTextView fileNameView;
        private ImageView removeButton;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            fileNameView = (AltTextView) itemView.findViewById(R.id.attachFileName);
            removeButton = (ImageView) itemView.findViewById(R.id.imgCross);
            removeButton.setOnClickListener(this);
            fileNameView.setOnClickListener(this);
            // When removable is false the icon keeps the visibility set in the row layout.
            if (removable)
                removeButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {

            // The listener is optional, so each branch checks it first. The id is attachmentId
            // written in decimal, so 42 becomes "42". A tap on the name also sends the fileName
            // field.
            switch (view.getId()) {
                case R.id.imgCross:
                    if (listener != null)
                        listener.onRemoveClick(Integer.toString((attachments.get(getAdapterPosition()).attachmentId)));
                    break;
                case R.id.attachFileName:
                    if (listener != null)
                        listener.onFileClick(Integer.toString((attachments.get(getAdapterPosition()).attachmentId)), attachments.get(getAdapterPosition()).fileName);
                    break;
            }
        }
    }
}
