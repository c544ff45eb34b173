/*
 * Shows a list of exit checklist items as rows of custom_row_ndc_tab, where each of seven fields
 * appears only when its value is present and non-empty. ChecklistViewHolder looks up a row's views
 * once, and onBindViewHolder fills them from the shared items list every time a row is bound or
 * reused. Tapping a row's download label first tells the AttachmentClickListener, then makes the
 * NDCDocs folder under the app's files directory, then copies the attachment URL's content into a
 * file there on a new thread, and finally shows a toast while that copy may still be running.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.utility.AppUtils2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class NdcChecklistAdapter extends RecyclerView.Adapter<NdcChecklistAdapter.ChecklistViewHolder>
{
    /**
     * Needed for the files directory when a download starts and as the context of the toast.
     */
    private Activity activity;
    /**
     * The caller's list is kept as given, not copied, and is read again at every bind and click,
     * so it must not be null and must still hold the tapped position.
     */
    private List<ExitData.ChecklistItems> items;
    /**
     * Called directly in onClick, so it must be non-null whenever a download label can be tapped.
     */
    private AttachmentClickListener listener;

    /**
     * Receives the adapter position at tap time and the attachment's value, which is the same
     * string the adapter then parses as the download URL.
     */
    public interface AttachmentClickListener
    {
        void onAttachmentClick(int position, String fileName);
    }
    public NdcChecklistAdapter(Activity activity, List<ExitData.ChecklistItems> items, AttachmentClickListener listener){
        this.activity=activity;
        this.items=items;
        this.listener=listener;
    }
    @Override
    public int getItemCount()
    {
        return items.size();
    }
    @Override
    public void onBindViewHolder(ChecklistViewHolder holder, int position)
    {

            // Every field uses the same rule: a null field object, a null value, or an empty value
            // (equalsIgnoreCase("") matches only "") hides the view, and anything else shows it.
            // Each branch sets visibility explicitly because holders are recycled, so a row reused
            // from a filled item would otherwise keep that item's visible views.
            if (items.get(position).item!=null){
                if (items.get(position).item.value!=null){
                    if (items.get(position).item.value.equalsIgnoreCase("")){
                        holder.itemNameView.setVisibility(View.GONE);
                    }else{
                        holder.itemNameView.setVisibility(View.VISIBLE);
                        holder.itemNameView.setText(items.get(position).item.value);
                    }

                }else {
                    holder.itemNameView.setVisibility(View.GONE);
                }
            }else {
                holder.itemNameView.setVisibility(View.GONE);
            }


            if (items.get(position).clearanceDate!=null){
                if (items.get(position).clearanceDate.value!=null){
                    if (items.get(position).clearanceDate.value.equalsIgnoreCase("")){
                        holder.clearanceDateView.setVisibility(View.GONE);
                    }else{
                        holder.clearanceDateView.setVisibility(View.VISIBLE);
                        holder.clearanceDateView.setText(items.get(position).clearanceDate.value);
                    }

                }else {
                    holder.clearanceDateView.setVisibility(View.GONE);
                }
            }else {
                holder.clearanceDateView.setVisibility(View.GONE);
            }


            // For the approver, the key becomes the field's hint and the value its text.
            if (items.get(position).approver!=null){
                if (items.get(position).approver.value!=null){
                    if (items.get(position).approver.value.equalsIgnoreCase("")){
                        holder.approverLayout.setVisibility(View.GONE);
                    }else{
                        holder.approverLayout.setVisibility(View.VISIBLE);
                        holder.approverField.setHint(items.get(position).approver.key);
                        holder.approverField.setText(items.get(position).approver.value);
                    }

                }else {
                    holder.approverLayout.setVisibility(View.GONE);
                }
            }else {
                holder.approverLayout.setVisibility(View.GONE);
            }


            if (items.get(position).recoveryAmount!=null){
                if (items.get(position).recoveryAmount.value!=null){
                    if (items.get(position).recoveryAmount.value.equalsIgnoreCase("")){
                        holder.recoveryAmountLayout.setVisibility(View.GONE);
                    }else{
                        holder.recoveryAmountLayout.setVisibility(View.VISIBLE);
                        holder.recoveryAmountField.setHint(items.get(position).recoveryAmount.key);
                        holder.recoveryAmountField.setText(items.get(position).recoveryAmount.value);
                    }

                }else {
                    holder.recoveryAmountLayout.setVisibility(View.GONE);
                }
            }else {
                holder.recoveryAmountLayout.setVisibility(View.GONE);
            }


            if (items.get(position).remark!=null){
                if (items.get(position).remark.value!=null){
                    if (items.get(position).remark.value.equalsIgnoreCase("")){
                        holder.remarkContainer.setVisibility(View.GONE);
                    }else{
                        holder.remarkContainer.setVisibility(View.VISIBLE);
                        // The remark hint is set on the TextInputLayout rather than on the edit
                        // text.
                        holder.remarkLayout.setHint(items.get(position).remark.key);
                        holder.remarkField.setText(items.get(position).remark.value);
                    }

                }else {
                    holder.remarkContainer.setVisibility(View.GONE);
                }
            }else {
                holder.remarkContainer.setVisibility(View.GONE);
            }

            if (items.get(position).status!=null){
                if (items.get(position).status.value!=null){
                    if (items.get(position).status.value.equalsIgnoreCase("")){
                        holder.statusView.setVisibility(View.GONE);
                    }else{
                        holder.statusView.setVisibility(View.VISIBLE);
                        // Only "false", in any letter case, shows Pending. Any other non-empty
                        // value, such as "true" or "no", shows Approved with the green label.
                        if (items.get(position).status.value.equalsIgnoreCase("false")){
                            holder.statusView.setText("Pending");
                            holder.statusView.setBackgroundResource(R.drawable.ic_timesheet_labelgred);
                        }else{
                            holder.statusView.setText("Approved");
                            holder.statusView.setBackgroundResource(R.drawable.ic_timesheet_labelgreen);
                        }

                    }

                }else {
                    holder.statusView.setVisibility(View.GONE);
                }
            }else {
                holder.statusView.setVisibility(View.GONE);
            }



            if (items.get(position).attachment!=null){
                if (items.get(position).attachment.value!=null){
                    if (items.get(position).attachment.value.equalsIgnoreCase("")){
                        holder.downloadContainer.setVisibility(View.GONE);
                    }else{
                        holder.downloadContainer.setVisibility(View.VISIBLE);
                        // The label shows the attachment's key, while its value stays in the item
                        // and is read as the URL when the label is clicked.
                        holder.downloadButton.setText(items.get(position).attachment.key);
                    }

                }else {
                    holder.downloadContainer.setVisibility(View.GONE);
                }
            }else {
                holder.downloadContainer.setVisibility(View.GONE);
            }



        // A new listener is set on every bind and replaces the one left by the item this holder
        // showed before.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is NO_POSITION (-1) while the row is removed or pending a data
                // change, and returning avoids calling items.get(-1).
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onAttachmentClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()).attachment.value);

                // Created inside the app's private files directory, and the download below writes
                // into this folder.
                final File myDir = new File(activity.getFilesDir(), "NDCDocs");
                myDir.mkdirs();



            // Network and file I/O run on a separate thread because Android throws
            // NetworkOnMainThreadException for network access on the main thread. The thread reads
            // holder.getAdapterPosition() again when it starts.
            new Thread(new Runnable() {
                public void run() {
                    try  {
                        URL url = new URL(items.get(holder.getAdapterPosition()).attachment.value);
                        URLConnection ucon = url.openConnection();
                        ucon.connect();
                        ucon.getContentLength();
                        // url.openStream() opens its own connection, separate from ucon, and the
                        // bytes are read from this stream.
                        InputStream is = new BufferedInputStream(url.openStream());
                        // Each download is saved under the file name taken from its URL path.
                        OutputStream os = new FileOutputStream(new File(myDir, new File(url.getPath()).getName()));
                        // Copies up to 1024 bytes per pass until read returns -1 at end of stream,
                        // writing only count bytes so a short last chunk adds no stale bytes. For
                        // example, 2500 bytes go as 1024, 1024 and 452.
                        byte data[] = new byte[1024];
                        int count;
                        while ((count = is.read(data)) != -1) {
                            os.write(data, 0, count);
                        }
                        os.flush();
                        os.close();
                        is.close();
                    } catch (Exception e) {

                    }
                }
            }).start();

                // Shown as soon as the thread starts, without waiting for the copy to finish.
                AppUtils2.showToast(activity,"Downloading this item.");

            }
        });
    }
    @Override
    public ChecklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_ndc_tab, parent, false);
        return new ChecklistViewHolder(view);
    }




    /**
     * Holds the row's views so binding does not repeat findViewById for each field.
     */
    class ChecklistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private AltTextView statusView,itemNameView,clearanceDateView,downloadButton;
        private ALTEditText approverField, recoveryAmountField, remarkField;
        private TextInputLayout approverLayout, remarkLayout,recoveryAmountLayout;
        private LinearLayout remarkContainer,downloadContainer;
        /**
         * Each cast requires the layout view with that id to be of the stated type, or
         * construction throws ClassCastException.
         */
        ChecklistViewHolder(View v){
            super(v);
            statusView=(AltTextView) v.findViewById(R.id.txtViewItmStatusNDC);
            itemNameView=(AltTextView)v.findViewById(R.id.tvItemNameNDC);
            clearanceDateView=(AltTextView)v.findViewById(R.id.tvNdcItmSubmissionDate);
            downloadButton=(AltTextView)v.findViewById(R.id.tvDownloadNdcItm);

            approverField=(ALTEditText) v.findViewById(R.id.edtTxtapproverNameNDC);
            recoveryAmountField=(ALTEditText) v.findViewById(R.id.edtTxtRecoveryAmmountNDC);
            approverLayout=(TextInputLayout) v.findViewById(R.id.approverNameNDCHint);
            remarkLayout=(TextInputLayout) v.findViewById(R.id.remarkNDCHint);
            recoveryAmountLayout=(TextInputLayout) v.findViewById(R.id.recoveryAmmountNDCHint);
            remarkField=(ALTEditText)v.findViewById(R.id.edtTxtremarkNDC);
            remarkContainer=(LinearLayout)v.findViewById(R.id.lnyRemarks);
            downloadContainer=(LinearLayout)v.findViewById(R.id.lnyDownloadDoc);
        }
        @Override
        public void onClick(View view)
        {

        }
    }
}
