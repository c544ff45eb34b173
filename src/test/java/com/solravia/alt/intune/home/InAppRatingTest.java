/*
 * Starts the rating screen, taps its surprise button and follows the started activity into
 * CompleteActivity, whose done button must finish with RESULT_OK, a result then handed back to the
 * rating screen.
 */
package com.solravia.alt.intune.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.inAppRating.CompleteActivity;
import com.solravia.alt.intune.inAppRating.InAppRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rating screen: its button leads through the step whose success offers the review. */
@RunWith(RobolectricTestRunner.class)
public class InAppRatingTest {

    @Test
    public void surpriseOpensTheStepThatEndsInTheReview() {
        InAppRating rating = Robolectric.buildActivity(InAppRating.class).setup().get();
        rating.findViewById(R.id.btnSurprise).performClick();
        // Read as a start for result, so the rating screen expects an answer from this step.
        ShadowActivity.IntentForResult step = shadowOf(rating).getNextStartedActivityForResult();
        assertEquals(CompleteActivity.class.getName(), step.intent.getComponent().getClassName());

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, step.intent).setup().get();
        complete.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());
        // Delivers the step's OK result to the rating screen; the test passes if that handling
        // throws nothing.
        shadowOf(rating).receiveResult(step.intent, Activity.RESULT_OK, new Intent());
    }
}
