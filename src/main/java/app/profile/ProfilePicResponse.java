/*
 * Gson target that holds the single updatedProfilePicPath value from a response.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class ProfilePicResponse {
    @SerializedName("updatedProfilePicPath")
    public String updatedProfilePicPath;
}
