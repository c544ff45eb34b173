package com.solravia.alt.intune.recuistion;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hrstub.RequisitionRoutes;

/** A requisition from the task list, its details shown, approved with a comment, gone from the list. */
@RunWith(RobolectricTestRunner.class)
public class RequisitionApprovalTest extends ServerTest {

    @Test
    public void approvesWithCommentAndLeavesTaskList() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "u1");
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setAuth(app, "token");
        ServiceUrls.refreshUrls(app);
        RequisitionRoutes.raise(server);
        LeaveTaskList task = new LeaveTaskList();
        task.sysUserWorkflowHistoryId = "9003";
        task.moduleName = "Requisition";

        RequisitionApproval screen = Robolectric.buildActivity(RequisitionApproval.class, new Intent().putExtra("name", task)).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.requisition_recycler_view);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2 && tabs.getChildCount() > 0);
        LinearLayout fields = tabs.getChildAt(0).findViewById(R.id.category_details_ll);
        assertEquals(5, fields.getChildCount());
        Button approve = screen.findViewById(R.id.req_approve_btn);
        assertEquals("Approve", approve.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.req_reject_btn).getVisibility());

        approve.performClick();
        assertEquals(screen.getString(R.string.for_blank_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.req_comment_edit_text)).setText("Budget cleared");
        approve.performClick();
        until(screen::isFinishing);

        assertEquals("Approve", server.last("requisitionApproval").input().get("requisitionApprovalStatus").getAsString());
        assertEquals("REQ-104", server.last("requisitionApproval").input().get("requisitionID").getAsString());
        JsonArray homeTasks = server.data("home.tasks", JsonArray::new);
        assertFalse(homeTasks.toString().contains("9003"));
    }
}
