/*
 * Wraps an activity to check whether the device has a secure lock and to ask the system to confirm
 * the device credential; results arrive in that activity's onActivityResult under request code
 * 11200, or 11199 when security settings are opened instead.
 */
package com.solravia.alt.intune.utility;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.solravia.alt.intune.R;

public class DeviceCredentialHelper {


    private AppCompatActivity activity;

    public DeviceCredentialHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void showLockScreenPrompt() {
        KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Does nothing below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The keyguard returns a null intent when no secure lock is set, so starting it throws
            // and control falls to the security settings screen.
            Intent intent = km.createConfirmDeviceCredentialIntent(activity.getResources().getString(R.string.unlock),
                    activity.getResources().getString(R.string.confirm_pattern));
            try {
                activity.startActivityForResult(intent, 11200);
            } catch (Exception e) {
                final Intent intentSecutitySettings = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                try {
                    activity.startActivityForResult(intentSecutitySettings, 11199);
                } catch (Exception aSecutityException) {
                    AppUtils2.showToast(activity, "No lock found");
                }
            }
        }
    }

    public boolean isDeviceSecure() {
        KeyguardManager mKeyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguard.isKeyguardSecure();
    }
}
