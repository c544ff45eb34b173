/*
 * Starts a conversation from one of an employee's own goal rows. An empty send must make no save
 * call. A typed message must be posted to saveConversationDtls, appear in the chat list and leave
 * the input cleared.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.Performance.activity.ConversationActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a message on a goal goes to the owner's line manager and shows in the goal's conversation. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest extends GoalsTest {

    @Test
    public void messageOnAGoalIsSavedAndListed() {
        PerformanceFragment goals = openGoals("E102");
        goals.findViewById(R.id.myGoal).performClick();
        row(goals.findViewById(R.id.rv_content_goal), "Deliver the Chen roadmap").findViewById(R.id.tvStartConv).performClick();
        ConversationActivity chat = next(goals, ConversationActivity.class);
        chat.findViewById(R.id.ivSend).performClick();
        // An always-true wait only lets pending looper work run, so any save the empty send
        // triggered is recorded before the null check.
        waitFor(() -> true);
        assertNull(server.last("saveConversationDtls"));

        ((EditText) chat.findViewById(R.id.etMessage)).setText("Can we review the plan on Friday?");
        chat.findViewById(R.id.ivSend).performClick();
        row(chat.findViewById(R.id.recyclerView), "Can we review the plan on Friday?");
        JsonObject sent = server.last("saveConversationDtls").json();
        // The message is addressed to employee 101 and sent by 102, the signed-in E102.
        assertEquals(101, sent.get("conversation_to_id").getAsInt());
        assertEquals(102, sent.get("conversation_by_id").getAsInt());
        assertEquals("", text(chat.findViewById(android.R.id.content), R.id.etMessage));
    }
}
