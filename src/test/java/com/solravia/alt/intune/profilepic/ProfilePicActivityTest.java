/*
 * Uploads a picture through ProfileController and then shows the stored picture in
 * ProfilePicActivity. The test builds a 40 by 40 red JPEG, sends it as base64 with the user id and
 * a file name, and waits for the listener to get the server's stored path. It then opens the
 * full-screen activity with that path and checks the title and the decoded bitmap. Native graphics
 * mode is needed so Bitmap holds real pixels and compress writes real JPEG bytes that can be
 * decoded back.
 */
package com.solravia.alt.intune.profilepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import app.profile.ProfileController;
import app.profile.ProfilePicResponse;

/** Job 4: a picture uploaded through ProfileController is kept by the server and shown full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePicActivityTest extends ServerTest {

    @Test
    public void uploadedPictureIsKeptAndShown() throws Exception {
        // The service URLs are loaded from the application first, so organiseUrl is set before the
        // upload URL is built from it.
        ServiceUrls.refreshUrls(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 90 is lossy, so the later check on the red channel uses a threshold and
        // not an exact colour.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // NO_WRAP keeps the base64 text on one line, with no line breaks inside the JSON string.
        JSONObject input = new JSONObject().put("userId", "101")
                .put("pictureData", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP))
                .put("pictureFileName", "Profile.jpg");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous listener hand its result back, because the local
        // variable it captures must be effectively final.
        final ProfilePicResponse[] answer = new ProfilePicResponse[1];
        new ProfileController().fetchProfile(host, ServiceUrls.organiseUrl + "updateprofilepic/1/1.0",
                new JSONObject().put("input", input), new ProfileController.ProfileListener() {
                    @Override
                    public void onProfileLoaded(int request, String url, ProfilePicResponse profile) {
                        answer[0] = profile;
                    }

                    // Errors are ignored here, so a failed upload leaves answer[0] null and the
                    // wait below never sees a profile.
                    @Override
                    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
                    }
                }, 35, false);
        waitFor(() -> answer[0] != null);
        // The server answers with the path where it kept the picture, and the viewer is opened
        // with that same path.
        assertEquals("/images/profile/E101.jpg", answer[0].updatedProfilePicPath);

        ProfilePicActivity activity = Robolectric.buildActivity(ProfilePicActivity.class,
                ProfilePicActivity.createIntent(host, "Bilal Singh", answer[0].updatedProfilePicPath)).setup().get();
        assertEquals("Bilal Singh", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ImageView picture = activity.findViewById(R.id.ivProfilePic);
        // The picture is loaded from the path asynchronously, so the test waits until the
        // ImageView holds a BitmapDrawable.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertNotNull(shown);
        // A width of 40 shows the bitmap shown is the uploaded one, decoded at full size. A red
        // channel above 200 at the centre allows for the JPEG shift away from pure 255.
        assertEquals(40, shown.getWidth());
        assertTrue(Color.red(shown.getPixel(20, 20)) > 200);
    }
}
