package com.solravia.alt.intune.Controller;

import androidx.appcompat.app.AppCompatActivity;

import com.solravia.alt.intune.commonui.LoadingDialog;

/**
 * Base of the screens that set up their own layout: it shows and hides the shared loader.
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * One loader is reused, and a loader already showing is left as it is. Only dismissLoading()
     * closes it.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
