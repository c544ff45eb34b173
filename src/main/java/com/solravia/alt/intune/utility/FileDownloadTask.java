/*
 * Runs one download as an AsyncTask: a non-cancelable progress dialog shows on the main thread,
 * the background step passes the AesCipher-encrypted source URL and the destination to
 * AppUtils2.savePayslip, and the listener is told only when that call reports success. Arguments
 * passed to execute are ignored; the constructor fields drive the work.
 */
package com.solravia.alt.intune.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class FileDownloadTask extends AsyncTask<String, String, String> {

    private String sourceUrl, destination;
    private ProgressDialog progressDialog;
    private DownloadListener listener;
    private Context context;
    private boolean downloadSucceeded;

    public FileDownloadTask(Context context, String sourceUrl, String destination) {
        this.context = context;
        this.sourceUrl = sourceUrl;
        this.destination = destination;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Downloading file. Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... f_url) {
        downloadSucceeded = AppUtils2.savePayslip(AesCipher.encrypt(sourceUrl), destination);
        return null;
    }

    @Override
    protected void onPostExecute(String file_url) {
        // dismiss the dialog after the file was downloaded
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On failure nothing is reported; on success the listener must already be set.
        if (downloadSucceeded) {
            listener.onDownloadFinished();
        }
    }

    public interface DownloadListener {

        void onDownloadFinished();
    }

}
