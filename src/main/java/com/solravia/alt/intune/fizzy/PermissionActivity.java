/*
 * Hosts one runtime permission request: onStart hands the activity to PermissionHelper, which
 * finishes it at once if no requester was built, and the system's result is forwarded back before
 * the activity finishes itself.
 */
package com.solravia.alt.intune.fizzy;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Activity launched for a permission request. Its start and result callbacks
 * are forwarded to the PermissionHelper class.
 */
public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window never takes touches, so taps pass to whatever lies beneath while the request
        // runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PermissionHelper.startPermissionFlow(PermissionActivity.this);
    }
}
