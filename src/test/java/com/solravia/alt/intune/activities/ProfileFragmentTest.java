/*
 * Drives the profile screen for employee E101 against the server. The first test waits for the
 * four tabs built from the profile answer, reads the header and the first listing row, then
 * switches to the dependants tab. The second test picks a picture through the edit dialog, checks
 * that its exact bytes reach updateprofilepic as Base64, and checks that the returned path is
 * stored. Both rely on the sign-in below, because the profile request is keyed on the employee
 * code.
 */
package com.solravia.alt.intune.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import app.profile.DependantAdapter;
import hrstub.HrStubServer;

/** Jobs 3 and 4: my profile's tabs from the server; a picture picked is uploaded and kept. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends ServerTest {

    @Before
    public void signedIn() {
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "101");
        PreferenceStore.setEmployeeCode(RuntimeEnvironment.getApplication(), "E101");
    }

    @Test
    public void showsPersonalJobAndDependantTabs() {
        ProfileFragment activity = Robolectric.buildActivity(ProfileFragment.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Waiting for four tabs lets the main looper deliver the profile answer before any view is
        // read.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("E101", server.last("organise/profile").input().get("employeeCode").getAsString());
        assertEquals("Bilal Singh", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("Engineering Manager", ((TextView) activity.findViewById(R.id.designation)).getText().toString());

        ListView list = activity.findViewById(R.id.listing);
        // Asking the adapter for row 0 builds that row directly, without laying out the ListView;
        // the first personal field's floating label must read Date of Birth.
        TextInputLayout first = list.getAdapter().getView(0, null, list).findViewById(R.id.input_layout_tab1_label);
        assertEquals("Date of Birth", first.getHint().toString());

        // Index 3 is the fourth tab; selecting it must swap the listing's adapter to a
        // DependantAdapter, which is checked before any row is read.
        tabs.getTabAt(3).select();
        assertTrue(list.getAdapter() instanceof DependantAdapter);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        assertEquals("Anil Singh", name.getText().toString());
    }

    @Test
    public void pictureFromTheGalleryIsUploaded() {
        ProfileFragment activity = Robolectric.buildActivity(ProfileFragment.class).setup().get();
        // Seven bytes that open with FF D8 and close with FF D9, the JPEG start and end markers;
        // the upload assert compares Base64 of exactly these bytes.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the stream makes the content resolver return these bytes when the app opens
        // the picked URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));

        activity.findViewById(R.id.imgViewEdit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item position 1 is the dialog's second entry, which must start a gallery pick, as the
        // ACTION_PICK check confirms.
        dialog.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the URI as if the gallery answered, which is what starts the read and the
        // upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // The path is stored only after the upload answers, so this wait covers the whole round
        // trip.
        waitFor(() -> "/images/profile/E101.jpg".equals(PreferenceStore.getUserProfilePic(activity)));
        HrStubServer.Request upload = server.last("updateprofilepic");
        assertEquals(Base64.getEncoder().encodeToString(picture), upload.input().get("pictureData").getAsString());
    }
}
