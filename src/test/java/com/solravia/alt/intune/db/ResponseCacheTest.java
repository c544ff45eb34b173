/*
 * Checks the Room-backed response cache. ResponseSaveTask writes rows keyed by apiName, a second
 * write under the same name replaces the first, and AppUtils2.logout empties the table. Reads go
 * through a worker thread, and the clear is polled for rather than checked at once.
 */
package com.solravia.alt.intune.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.AppUtils2;

import org.junit.Test;

import java.util.concurrent.Executors;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The response cache on Robolectric's SQLite: saved by apiName, overwritten, cleared at logout. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest {

    private static ResponseEntity entity(String apiName, String response) {
        ResponseEntity entity = new ResponseEntity();
        entity.setApiName(apiName);
        entity.setResponse(response);
        return entity;
    }

    /** Room reads off the main thread, as the app's cache task does. */
    private static ResponseEntity read(ResponseDao dao, String apiName) {
        try {
            // Each call makes a one-thread executor and blocks on the future, so the query runs
            // off the main thread yet the test still gets the row back. Any failure becomes an
            // AssertionError that fails the test.
            return Executors.newSingleThreadExecutor().submit(() -> dao.findByApiName(apiName)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savesOverwritesAndClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResponseDao dao = AppDatabase.getInstance(app).responseDao();

        // get() waits for each task, so the three writes land in order, and the two leaveBalance
        // writes leave only the later value.
        new ResponseSaveTask(dao, "db_insert").execute(entity("leaveBalance", "{\"a\":1}")).get();
        new ResponseSaveTask(dao, "db_insert").execute(entity("leaveBalance", "{\"a\":2}")).get();
        new ResponseSaveTask(dao, "db_insert").execute(entity("holidays", "[]")).get();
        ServerTest.waitFor(() -> true);
        assertEquals("{\"a\":2}", read(dao, "leaveBalance").getResponse());
        assertEquals("[]", read(dao, "holidays").getResponse());

        // logout takes an Activity, so a bare one is built and created for it.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppUtils2.logout(activity);
        // Polling until the first row is gone, then checking the second, shows that logout cleared
        // both cached names, not just one.
        ServerTest.waitFor(() -> read(dao, "leaveBalance") == null);
        assertNull(read(dao, "holidays"));
    }
}
