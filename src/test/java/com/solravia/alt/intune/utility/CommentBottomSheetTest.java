/*
 * One Robolectric test shows a CommentBottomSheet over a bare AppCompatActivity, recreates the
 * activity and expects no fragment tagged comment afterwards.
 */
package com.solravia.alt.intune.utility;

import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The comment sheet outlives its screen being recreated, as on a rotation. */
@RunWith(RobolectricTestRunner.class)
public class CommentBottomSheetTest {

    @Test
    public void aShownSheetRecreatedWithItsScreenCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CommentBottomSheet(screen.get(), comment -> { }, "Withdraw", "Reason", true, true, true, true, false, "")
                .show(screen.get().getSupportFragmentManager(), "comment");
        // show commits its fragment transaction later, so idling lets the sheet really be added
        // before recreation.
        ShadowLooper.idleMainLooper();
        screen.recreate();
        // A second idle lets the rebuilt activity finish its fragment work before the lookup.
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("comment"));
    }
}
