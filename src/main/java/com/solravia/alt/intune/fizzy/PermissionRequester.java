/*
 * Runs one permission request in steps. startPermissionActivity opens the helper activity,
 * requestPermissions takes an activity to ask from, and onRequestPermissionsResult merges the
 * system's answer. requestPermissions must run before onRequestPermissionsResult, because it
 * stores the activity that the later permission checks and rationale queries use. Each constructor
 * sets exactly one listener, and deliver reports to whichever one is set.
 */
package com.solravia.alt.intune.fizzy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one request built by PermissionHelper: opens PermissionActivity, asks the system for the
 * permissions not yet granted there, and hands the results to the listener.
 */
final class PermissionRequester {
    /**
     * Results that arrive with any other request code are ignored.
     */
    private static final int REQUEST_CODE = 1723;

    private final String[] permissionNames;
    private final PermissionHelper.PermissionsCallback multiListener;
    private final PermissionHelper.PermissionCallback singleListener;
    private Activity activity;

    PermissionRequester(String[] permissionNames, PermissionHelper.PermissionsCallback listener, boolean showDialog) {
        this.permissionNames = permissionNames;
        this.multiListener = listener;
        this.singleListener = null;
    }

    PermissionRequester(String[] permissionNames, PermissionHelper.PermissionCallback listener, boolean showDialog) {
        this.permissionNames = permissionNames;
        this.multiListener = null;
        this.singleListener = listener;
    }

    void startPermissionActivity(Context context) {
        Intent intent = new Intent(context, PermissionActivity.class);
        // A context that is not an Activity can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    void requestPermissions(Activity activity) {
        this.activity = activity;
        List<String> missing = new ArrayList<>();
        // Only ungranted permissions are asked for: with CAMERA granted and LOCATION not, the
        // system dialog shows LOCATION alone.
        for (String name : permissionNames) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // Everything is granted already: answer at once and close the activity.
            int[] granted = new int[permissionNames.length];
            deliver(permissionNames, granted);
            activity.finish();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Permissions granted before the request are not in the system's answer.
        int[] results = new int[permissionNames.length];
        for (int i = 0; i < permissionNames.length; i++) {
            // Each entry starts from the live state and is overwritten by the system's answer for
            // the same name. The loop stops at the shorter of the two result arrays. An empty
            // answer, as when the dialog is cancelled, leaves every entry at its live state.
            results[i] = ContextCompat.checkSelfPermission(activity, permissionNames[i]);
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (permissions[j].equals(permissionNames[i])) {
                    results[i] = grantResults[j];
                }
            }
        }
        deliver(permissionNames, results);
    }

    private void deliver(String[] names, int[] results) {
        List<PermissionInfo> infos = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            PermissionInfo.Type type;
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                type = PermissionInfo.Type.GRANTED;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, names[i])) {
                type = PermissionInfo.Type.DENIED;
            } else {
                type = PermissionInfo.Type.NEVER_ASK_ME_AGAIN;
            }
            infos.add(new PermissionInfo(names[i], type));
        }
        if (multiListener != null) {
            multiListener.onPermissionsResult(infos);
        } else if (singleListener != null) {
            // A single-permission listener hears only the first name's result.
            singleListener.onPermissionResult(infos.get(0));
        }
    }
}
