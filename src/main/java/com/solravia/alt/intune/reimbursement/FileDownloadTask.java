/*
 * Decodes a base64 string into bytes on a background thread and saves them as a file through
 * AppUtils2.saveBrePdf, showing a progress dialog meanwhile. onPreExecute opens the dialog, and
 * doInBackground decodes, saves and returns the saved path. onPostExecute closes the dialog. On a
 * non-empty path it also shows a toast and calls the optional DownloadCallback.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;

import java.lang.ref.WeakReference;

public class FileDownloadTask extends AsyncTask<Void, String, String> {
    private static final String LOG_TAG = FileDownloadTask.class.getSimpleName();

    private ProgressDialog progressDialog;
    /**
     * Held weakly so the task does not keep the context alive. It can read as null by the time a
     * step runs.
     */
    private WeakReference<Context> contextRef;
    private String base64Content;
    private String fileName;
    private DownloadCallback callback;

    /**
     * Package-private constructor without a callback; a successful save then only shows a toast.
     */
    FileDownloadTask(Context context, String base64Content, String fileName) {
        contextRef = new WeakReference<>(context);
        this.base64Content = base64Content;
        this.fileName = fileName;
    }
    private Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        final Context context = getContext();
        if (context != null) {
            // The dialog is built only when the context still exists, so progressDialog can still
            // be null when onPostExecute runs.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file. Please wait...");
            // Not cancelable, so the user cannot close the dialog before onPostExecute dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... v) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64Content, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            AppLogger.error(LOG_TAG, "Error: invalid base64 content");
            return null;
        }
        // The extension is derived from fileName and passed to the save call alongside it.
        return AppUtils2.saveBrePdf(bytes, fileName, AppUtils2.getFileExtension(fileName));
    }
    public FileDownloadTask(Context context, String base64Content, String fileName, DownloadCallback callback) {
        this(context, base64Content, fileName);
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(String parentFilePath) {
        AppUtils.dismissSafely(progressDialog);

        // A null or empty path counts as failure: it is only logged, and the callback is not
        // called.
        if (!TextUtils.isEmpty(parentFilePath)) {
            AppLogger.debug(LOG_TAG, "FilePath: " + parentFilePath);
            AppUtils2.showToast(getContext(), "BRE Attachment downloaded successfully");
            if (callback != null) {
                callback.onFileDownloaded(parentFilePath);
            }
        } else {
            AppLogger.error(LOG_TAG, "Error: not able to download file");
        }
    }

    public interface DownloadCallback {
        void onFileDownloaded(final String filePath);
    }
}
