/*
 * Checks the language selection screen against the server's language list and the multilingual
 * data it returns. Each test first signs in through SignInFixture, which stores bundle 1 and loads
 * its labels. Each test then waits until the list both reports and lays out two rows before it
 * touches any row. Choosing a row and confirming sends the chosen bundle id to the server, stores
 * it and replaces the labels held by MultilingualDataManager. The second test checks that a
 * selection left without Done is not kept.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.MultilingualSelectionActivity;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the server's languages are listed; the one chosen is stored and its labels shown. */
@RunWith(RobolectricTestRunner.class)
public class MultilingualTest extends ServerTest {

    @Test
    public void choosingALanguageStoresItAndChangesTheLabels() {
        SignInFixture.signedIn(server);
        MultilingualSelectionActivity activity = Robolectric.buildActivity(MultilingualSelectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // The child count is waited for as well as the adapter count because getChildAt only
        // reaches rows that have been laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("French ( Français )", ((TextView) list.getChildAt(1).findViewById(R.id.tvLang)).getText().toString());
        assertEquals("Languages enabled for you", ((TextView) activity.findViewById(R.id.languageEnableTv)).getText().toString());

        // Row 1 is French. Tapping its checkbox only marks it; the change happens through Done and
        // the dialog's positive button.
        list.getChildAt(1).findViewById(R.id.chbSelection).performClick();
        activity.findViewById(R.id.btnDone).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change to French", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored bundle id moving from 1 to 2 shows that the confirmed change has completed.
        waitFor(() -> "2".equals(PreferenceStore.getBundleId(activity)));

        assertEquals("2", server.last("getMultilingualData").input().get("bundleID").getAsString());
        // The singleton now holds the French labels, and a newly built screen takes its action bar
        // title from them.
        assertEquals("Changer de langue", MultilingualDataManager.INSTANCE.getResponseData().getChangeLanguageScreen().getChangeLanguageHeader());
        MultilingualSelectionActivity again = Robolectric.buildActivity(MultilingualSelectionActivity.class).setup().get();
        assertEquals("Changer de langue", again.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void doneOnReopenedScreenChangesToTheLanguageShownSelected() {
        SignInFixture.signedIn(server);
        MultilingualSelectionActivity first = Robolectric.buildActivity(MultilingualSelectionActivity.class).setup().get();
        RecyclerView firstList = first.findViewById(R.id.rvLanguage);
        waitFor(() -> firstList.getAdapter().getItemCount() == 2 && firstList.getChildCount() == 2);
        // French tapped, then the screen left without Done
        firstList.getChildAt(1).findViewById(R.id.chbSelection).performClick();
        // Leaving with back discards the tap, so the reopened screen still shows row 0, English,
        // checked.
        first.onBackPressed();

        MultilingualSelectionActivity again = Robolectric.buildActivity(MultilingualSelectionActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rvLanguage);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(((CompoundButton) list.getChildAt(0).findViewById(R.id.chbSelection)).isChecked());
        again.findViewById(R.id.btnDone).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change to English", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The last recorded request is kept so the wait below can tell when a new one arrives. The
        // comparison is by identity, so a request with the same content still counts as new.
        Object before = server.last("getMultilingualData");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.last("getMultilingualData") != before);
        // Done on the reopened screen re-sends bundle 1, the one shown selected, and not the
        // French tap made earlier.
        assertEquals("1", server.last("getMultilingualData").input().get("bundleID").getAsString());
    }
}
