/*
 * Decodes a Base64 attachment string and saves it as a file off the main thread, with a blocking
 * progress dialog shown in the meantime. onPreExecute shows the dialog on the UI thread, and
 * doInBackground decodes the string and writes the file through AppUtils2. onPostExecute then
 * dismisses the dialog and, when the path is non-empty, shows a toast and hands the path to the
 * optional listener.
 */
package com.solravia.alt.intune.exit;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;

import java.lang.ref.WeakReference;

public class AttachmentDownloadTask extends AsyncTask<Void, String, String> {
    private static final String TAG = AttachmentDownloadTask.class.getSimpleName();

    private String encodedContent;
    private String fileName;
    /**
     * Held weakly so a pending task does not keep a finished activity in memory; getContext
     * returns null once the context has been collected.
     */
    private WeakReference<Context> contextRef;
    private ProgressDialog progressDialog;
    private OnDownloadListener listener;

    /**
     * Package-private form with no listener, so a successful save is only logged and toasted.
     */
    AttachmentDownloadTask(Context context, String encodedContent, String fileName) {
        this.contextRef = new WeakReference<>(context);
        this.encodedContent = encodedContent;
        this.fileName = fileName;
    }

    public interface OnDownloadListener {
        public void onFileDownloaded(String filePath);
    }

    public AttachmentDownloadTask(Context context, String encodeContent, String fileName, OnDownloadListener listener) {
        this(context, encodeContent, fileName);
        this.listener = listener;
    }

    private Context getContext() {
        return (contextRef != null) ? contextRef.get() : null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Context context = getContext();
        if (context != null) {
            // Skipped when the context is already gone, so no dialog is shown; onPostExecute still
            // calls dismissSafely on the null field.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file. Please wait...");
            // Not cancelable, so the user cannot close the dialog with back while the file is
            // written; only onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // DEFAULT accepts standard Base64 that may contain line breaks; malformed input makes
        // decode throw IllegalArgumentException on the worker thread.
        byte[] bytes = Base64.decode(encodedContent, Base64.DEFAULT);
        String mimeType = AppUtils2.getFileExtension(fileName);
        String result = AppUtils2.saveExitAttachment(bytes, fileName, mimeType);
        return result;
    }

    @Override
    protected void onPostExecute(String filePath) {
        AppUtils.dismissSafely(progressDialog);
        // A null or empty path counts as failure: only an error is logged, no toast is shown and
        // the listener is not called.
        if (!TextUtils.isEmpty(filePath)) {
            AppLogger.logInfo(TAG, "FilePath: " + filePath);
            AppUtils2.showToast(getContext(), "Attachment downloaded successfully");
            if (listener != null)
                listener.onFileDownloaded(filePath);
        } else {
            AppLogger.logError(TAG, "Error: not able to download file");
        }
    }
}
