package com.solravia.alt.intune.Performance;

import android.content.Context;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.PerformanceFragment;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

/** The goals screens' tests: each starts signed out of the goals service (its session lives in a JVM-wide singleton). */
public abstract class GoalsTest extends ServerTest {

    @Before
    public void signedOut() {
        TemporaryStorageSingleton.INSTANCE.setUserDetails(null);
        TemporaryStorageSingleton.INSTANCE.setOrgDetails(null);
        TemporaryStorageSingleton.INSTANCE.setCookies(new HashSet<>());
    }

    /** Opens Goals (home menu) as the employee with this code, and waits for its sign-in and first pages. */
    static PerformanceFragment openGoals(String employeeCode) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setEmployeeCode(context, employeeCode);
        PreferenceStore.setOrganisationId(context, "7");
        PerformanceFragment screen = Robolectric.buildActivity(PerformanceFragment.class).setup().get();
        waitFor(() -> server.last("getYourGoals") != null && server.last("getAllMilestoneList") != null);
        return screen;
    }
}
