/*
 * Posts one rating from user 102 to user 103 through CfrSession.rate, then signs in as 103 and
 * opens the personal summary with teamMember false. The test checks that the received count is 1
 * and that there is one row per rated value. The first row is Integrity, averaged at 5.0.
 */
package com.solravia.alt.intune.cfr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.cfr.activity.MyselfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


/** Job 6: the user's own count of feedback received and average per value. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of their own: CfrSession picks Retrofit's device platform there
public class MyselfTest extends ServerTest {

    @Test
    public void showsCountAndAveragePerValue() throws Exception {
        // The rating goes to the server directly and does not depend on who is signed in, so it
        // can come before signIn.
        CfrSession.rate(server.url(), 102, 103, true);
        CfrSession.signIn(103, "Divya Singh", "divya.singh@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyselfActivity.class).putExtra("teamMember", false);
        MyselfActivity screen = Robolectric.buildActivity(MyselfActivity.class, intent).setup().get();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        // Two rows are expected because rate scores two values, Integrity and Teamwork.
        waitFor(() -> values.getChildCount() == 2);
        assertEquals("1", ((TextView) screen.findViewById(R.id.received_count)).getText().toString());
        assertEquals("Integrity", ((TextView) values.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // A single Integrity score of 5 averages to 5.0.
        assertEquals("5.0", ((TextView) values.getChildAt(0).findViewById(R.id.starLabel)).getText().toString());
    }
}
