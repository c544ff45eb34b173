/*
 * Exercises the permission helper end to end under Robolectric. The builder's request starts
 * PermissionActivity from the calling screen, the test opens that activity from the started
 * intent, and the activity's result reaches the callback as one PermissionInfo per permission. One
 * test feeds two refusals back by hand and checks their types; the other grants the permission in
 * advance and checks that it is answered without a system request. In both tests
 * PermissionActivity finishes once it has answered.
 */
package com.solravia.alt.intune.fizzy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A screen asks for permissions through PermissionActivity; the answers reach its callback. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Takes the intent the screen started, checks that it targets PermissionActivity, and builds
     * that activity from it, so whatever the helper put in the intent reaches the activity as it
     * would in a real launch.
     */
    private static PermissionActivity openRequest(Activity screen) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
    }

    @Test
    public void refusalsReachTheScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A refusal the system may ask about again is DENIED; one it won't ask again is NEVER_ASK_ME_AGAIN.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // answers::addAll fits the multiple-permission callback, which hands over a whole list at
        // once; the checks below read the entries in the order the permissions were given.
        List<PermissionInfo> answers = new ArrayList<>();
        new PermissionHelper.PermissionHelperBuilder(screen)
                .setMultiplePermissions(answers::addAll, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build().request();

        PermissionActivity request = openRequest(screen);
        // Robolectric records the system request instead of showing a dialog, so the test reads
        // the request code and permissions from it and passes the answer back itself below.
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // CAMERA has a rationale set above, so its refusal comes back DENIED;
        // WRITE_EXTERNAL_STORAGE has none, so its refusal maps to NEVER_ASK_ME_AGAIN.
        assertEquals(PermissionInfo.Type.DENIED, answers.get(0).getType());
        assertEquals(PermissionInfo.Type.NEVER_ASK_ME_AGAIN, answers.get(1).getType());
        assertTrue(request.isFinishing());
    }

    @Test
    public void grantedPermissionIsAnsweredWithoutAsking() {
        // The permission is granted on the application before the screen exists, so the helper's
        // check finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<PermissionInfo> answers = new ArrayList<>();
        new PermissionHelper.PermissionHelperBuilder(screen)
                .setSinglePermission(answers::add, Manifest.permission.ACCESS_FINE_LOCATION)
                .build().request();

        PermissionActivity request = openRequest(screen);
        // No system request was recorded, which shows the granted permission was answered without
        // asking.
        assertNull(shadowOf(request).getLastRequestedPermission());
        assertEquals(PermissionInfo.Type.GRANTED, answers.get(0).getType());
        assertTrue(request.isFinishing());
    }
}
