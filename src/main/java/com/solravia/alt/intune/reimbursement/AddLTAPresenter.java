/*
 * Shows uploaded files as rows, each with a file name and a remove icon, and passes taps to an
 * UploadActionListener. The adapter keeps the caller's list, not a copy of its own, so the row
 * count and the item read on a tap both come from that list at the moment they are used. After
 * changing the list the caller must notify the adapter. The remove icon is made visible only when
 * the adapter is built with removable set to true.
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
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;

import java.util.List;

public class AddLTAPresenter extends RecyclerView.Adapter<AddLTAPresenter.UploadViewHolder> {

    private List<UploadBreData> uploads;
    private UploadActionListener listener;
    private boolean removable;

    public AddLTAPresenter(Activity context, List<UploadBreData> uploads, UploadActionListener listener, boolean removable) {
        this.uploads = uploads;
        this.listener = listener;
        this.removable = removable;
    }


    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.custom_attachment_data , parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    @Override
    public void onBindViewHolder(UploadViewHolder holder, int position) {
        // Only the name is bound here. The click handlers are set once in the holder constructor
        // and look the item up by position when tapped, so a recycled row needs no new listeners.
        holder.fileNameView.setText(uploads.get(position).fileName);
    }

    public interface UploadActionListener {
        void onRemoveClick(String id);
        void onFileClick(String id, String name);
    }

    /**
     * An inner class rather than a static one, so it can read removable, listener and uploads from
     * the adapter.
     */
    class UploadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AltTextView fileNameView;
        private ImageView removeButton;

        public UploadViewHolder(View itemView) {
            super(itemView);
            fileNameView = (AltTextView) itemView.findViewById(R.id.attachFileName);
            removeButton = (ImageView) itemView.findViewById(R.id.imgCross);
            removeButton.setOnClickListener(this);
            fileNameView.setOnClickListener(this);
            removeButton.setOnClickListener(this);
            fileNameView.setOnClickListener(this);
            // When removable is false the icon keeps whatever visibility the row layout gives it.
            if (removable)
                removeButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {

            // A row that is being removed or is not yet laid out reports NO_POSITION (-1), and
            // uploads.get(-1) would throw, so such taps are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The view id tells which of the two views was tapped. A tap on the name sends both
            // the file id and the name, while a tap on the icon sends only the id.
            switch (view.getId()) {
                case R.id.imgCross:
                    listener.onRemoveClick(uploads.get(getAdapterPosition()).fileID);
                    break;
                case R.id.attachFileName:
                    listener.onFileClick(uploads.get(getAdapterPosition()).fileID, uploads.get(getAdapterPosition()).fileName);
                    break;
            }
        }
    }
}
