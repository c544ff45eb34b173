/*
 * Stand-ins for the sign-in services the app's web views talk to (a company's SAML identity
 * provider, Okta, Keycloak, Google): each hands the app back what the real one would once a user
 * of the stub server has signed in there, so the app's code after it runs against the stub
 * server. A SAML provider redirects to a URL carrying the user name in Base64; Okta and Keycloak
 * pages raise a JavaScript alert with their tokens, issued here and known to SignInRoutes.
 */
package hrstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInServices {

    private SignInServices() {
    }

    /** The page a SAML or Google sign-in of userName finishes on. */
    public static String samlFinishedUrl(String companyUrl, String userName) {
        return "https://" + companyUrl + "/samlLogin.jsp?userName="
                + Base64.getEncoder().encodeToString(userName.getBytes(StandardCharsets.UTF_8));
    }

    /** The alert message an Okta or Keycloak page raises after userName signed in. */
    public static String tokenAlert(HrStubServer server, String userName) {
        String token = issueToken(server, userName);
        JsonObject alert = new JsonObject();
        alert.addProperty("idToken", token);
        alert.addProperty("accessToken", token);
        alert.addProperty("refreshToken", UUID.randomUUID().toString());
        return alert.toString();
    }

    /** A token the stub server will take for userName at its token sign-in. */
    public static String issueToken(HrStubServer server, String userName) {
        Map<String, String> tokens = server.data("signin.ssoTokens", LinkedHashMap::new);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        return token;
    }
}
