/*
 * Posts a JSON body to a URL and reports the result through ProfileListener. fetchProfile stores
 * the listener and request code in fields and then calls the inherited makeRequest. The response
 * and error handlers read those fields later, so only the listener and code from the most recent
 * fetchProfile call are used. An array response becomes a ProfilePicResponse built from its first
 * element, and non-null error messages go to onError.
 */
package app.profile;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileController extends BaseController {

    private ProfileListener listener;
    private int requestCode;

    public interface ProfileListener {
        void onProfileLoaded(int request, String url, ProfilePicResponse profile);

        void onError(String errorMessage, int requestCode, ErrorCode errorCode);
    }

    public void fetchProfile(FragmentActivity activity, String url, JSONObject jsonobject , ProfileListener listener, int requestCode, boolean progressReq) {
        this.listener = listener;
        this.requestCode = requestCode;
        makeRequest(activity, url, Request.Method.POST, jsonobject, progressReq);
    }

    @Override
    public void handleAppUpdate(JSONObject object, String url) {

    }

    @Override
    public void handleResponseArray(JSONArray array, final String url) {
        try {
            // Only request code 35 with a non-null array reaches the listener; any other code
            // leaves it uncalled.
            if (requestCode==35 && array != null) {
                // An empty array makes getJSONObject(0) throw JSONException, which the catch below
                // prints, so the listener receives nothing.
                listener.onProfileLoaded(requestCode, url, parseProfilePic(array.getJSONObject(0)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson maps only the updatedProfilePicPath key onto the result and ignores the other keys in
     * the object.
     */
    private ProfilePicResponse parseProfilePic(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), ProfilePicResponse.class);
    }

    @Override
    public void showError(String errorMessage, ErrorCode errorCode) {
        // A null message is dropped, so onError never receives null and the listener hears nothing
        // for that error.
        if (errorMessage != null) {
            listener.onError(errorMessage, requestCode, errorCode);
        }
    }

    @Override
    public void onResponseData(JSONArray array) {

    }

    @Override
    public void showErrorWithData(String errorMessage, ErrorCode errorCode, JSONObject jObject) {

    }
}
