package com.solravia.alt.intune;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import hrstub.HrStubServer;

/** Starts the stub HR server on a free port and points the app's one setting at it. */
public abstract class ServerTest {

    protected static HrStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new HrStubServer().start(0);
        System.setProperty("hr.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("hr.server");
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
