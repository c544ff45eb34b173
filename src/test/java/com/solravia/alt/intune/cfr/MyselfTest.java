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
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 6: the user's own count of feedback received and average per value. */
@RunWith(RobolectricTestRunner.class)
public class MyselfTest extends ServerTest {

    /** Ravi (2) rates Meera (3) on the server, as his give screen sends it. */
    private static void raviRatesMeera() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/goal/api/v1/employee/saveGiveFbWithBehaviour").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("x-key", "2");
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"empList\":[{\"give_feedback_to_id\":3}],\"give_fb_as_anonymous\":\"Y\",\"attrRatingList\":["
                    + "{\"competencey_desc\":\"Integrity\",\"give_feedback_score\":5,\"give_feedback_text\":\"\"},"
                    + "{\"competencey_desc\":\"Teamwork\",\"give_feedback_score\":3,\"give_feedback_text\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void showsCountAndAveragePerValue() throws Exception {
        raviRatesMeera();
        CfrSession.signIn(3, "Meera Nair", "meera.nair@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyselfActivity.class).putExtra("teamMember", false);
        MyselfActivity screen = Robolectric.buildActivity(MyselfActivity.class, intent).setup().get();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        waitFor(() -> values.getChildCount() == 2);
        assertEquals("1", ((TextView) screen.findViewById(R.id.received_count)).getText().toString());
        assertEquals("Integrity", ((TextView) values.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("5.0", ((TextView) values.getChildAt(0).findViewById(R.id.starLabel)).getText().toString());
    }
}
