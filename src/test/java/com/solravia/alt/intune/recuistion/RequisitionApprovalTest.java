/*
 * Follows a pending requisition from the home task list of the approver it waits on, into the
 * approval screen, and through to an approval. The test signs in as that approver and opens the
 * only task row, then starts RequisitionApproval with the intent that row started. It checks the
 * details and buttons, shows that a blank comment is refused, and approves with a comment. It then
 * confirms through the stub server that the decision was recorded and that the task left the
 * stored home tasks.
 */
package com.solravia.alt.intune.recuistion;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.home.NewTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A requisition from the task list of its raiser's manager, its details shown, approved with a comment, gone from the list. */
@RunWith(RobolectricTestRunner.class)
public class RequisitionApprovalTest extends ServerTest {

    @Test
    public void approvesWithCommentAndLeavesTaskList() {
        // raised by the HR desk (hr001, E103), it waits on E103's manager, emp001
        homeAfterLogin("demo.hrportal.example", "emp001");
        NewTaskActivity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.listing);
        // The list must hold exactly one row once laid out, so the row tapped below is this
        // requisition's.
        until(() -> list.getAdapter() != null && laidOut(list).getChildCount() == 1);
        assertEquals("Pending - raised a requisition for Divya Singh", ((TextView) list.getChildAt(0).findViewById(R.id.username)).getText().toString());
        list.getChildAt(0).findViewById(R.id.layout).performClick();

        // The tapped row starts the approval screen, and that started intent is replayed here so
        // the screen gets the same extras.
        RequisitionApproval screen = Robolectric.buildActivity(RequisitionApproval.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.requisition_recycler_view);
        // The adapter must report two items and at least one bound child before the first item's
        // fields can be read.
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2 && tabs.getChildCount() > 0);
        LinearLayout fields = tabs.getChildAt(0).findViewById(R.id.category_details_ll);
        // The first item lists five field rows of the requisition's details.
        assertEquals(5, fields.getChildCount());
        Button approve = screen.findViewById(R.id.req_approve_btn);
        assertEquals("Approve", approve.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.req_reject_btn).getVisibility());

        // With the comment still empty, the tap only shows the blank-comment toast and sends no
        // decision.
        approve.performClick();
        assertEquals(screen.getString(R.string.for_blank_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.req_comment_edit_text)).setText("Budget cleared");
        approve.performClick();
        // Once approved with a comment, the screen finishes itself, and the test waits for that
        // before reading the server.
        until(screen::isFinishing);

        // The last requisitionApproval call the server recorded carries the Approve status and
        // this requisition's id.
        assertEquals("Approve", server.last("requisitionApproval").input().get("requisitionApprovalStatus").getAsString());
        assertEquals("REQ-104", server.last("requisitionApproval").input().get("requisitionID").getAsString());
        // The stored home tasks no longer mention 9003 once the approval has been handled.
        JsonArray homeTasks = server.data("home.tasks", JsonArray::new);
        assertFalse(homeTasks.toString().contains("9003"));
    }
}
