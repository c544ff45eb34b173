/*
 * The constructor builds, wires and shows a title-less dialog from dialog_upload_document_bre in
 * one step, so a listener can only be attached afterwards through setListener. Each click handler
 * reads the listener field when the click happens, which is why a listener set after the dialog is
 * already visible still receives the choice. Both option views close the dialog before notifying,
 * and the close view only dismisses without any callback.
 */
package com.solravia.alt.intune.utility;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.solravia.alt.intune.R;

/**
 * Asks where a document to attach comes from: the camera or the device's storage. The dialog shows
 * as soon as it is made; a choice closes it and reaches the listener.
 */
public class UploadChooserDialog {

    public interface OnOptionSelectedListener {
        void onCameraSelected();

        void onStorageSelected();
    }

    private OnOptionSelectedListener listener;

    public UploadChooserDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_document_bre);
        dialog.findViewById(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener is tolerated here: the dialog still closes and the choice is
                // simply dropped.
                if (listener != null) listener.onCameraSelected();
            }
        });
        dialog.findViewById(R.id.tvInteralStorage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onStorageSelected();
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
