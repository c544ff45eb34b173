/*
 * Start and sign-in part of the stub HR server: the company-URL check, password login, SSO token
 * login, forgot/change password with OTP and the company's password rules, the domain lookup
 * and the user preferences (languages). In-memory companies, users,
 * sessions and OTPs. The labels themselves are served by MultilingualRoutes.
 *
 * The app RSA-encrypts user names and passwords with the server's public key. The real server's
 * private key can't be had, so this stand-in makes a key pair of its own and hands its public key
 * to the app through the JVM property hr.server.key (read in utility.ServiceUrls, beside hr.server), the way
 * hr.server points the app's base URLs here; it decrypts and checks what the app sends.
 */
package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

public final class SignInRoutes implements HrStubServer.Routes {

    /** A company as checkCompanyUrl returns it (CheckURLData). */
    public static final class Company {
        public String companyURL;
        public int organizationId;
        public String defaultServer = "None";
        public boolean ldapActive;
        public boolean keycloakEnabled;
        public String keycloakUrl;
        public String mobileSessionTimeout = "30";
        public boolean forgotPasswordVisible = true;
        public boolean changePasswordVisible = true;
        /** The company messenger (the login answer carries it) and the Jinie assistant (the user preferences carry it). */
        public boolean messengerEnabled, jinieEnabled;
        public int minimumCharacters = 8;
        /** Set while the company's service is down for maintenance: every sign-in gets EC503. */
        public String maintenance;
        /** App versions: older than latestVersion is offered an update, older than minimumVersion must take it. */
        public String latestVersion, minimumVersion;
        /** Social sign-ins the login screen offers (CheckURLData.LoginServerList). */
        public JsonArray loginServerList;
        /** The leave and interview-feedback screens the company's users get (the user preferences carry them). */
        public boolean newLeaveFlowConfigured = true, newInterviewFeedbackConfigured;
    }

    /** A user of a company, one of PeopleRoutes' people; firstLogin until the password is first changed. */
    public static final class User {
        public String userName, password, userId, employeeCode, firstName, lastName, email, companyURL;
        public boolean firstLogin;
        public String bundleId = "1";
    }

    /** The language bundles the server has labels for (MultilingualRoutes): id, language, its own name. */
    private static final String[][] LANGUAGES = {{"1", "English", "English"}, {"2", "French", "Français"}};

    private PrivateKey privateKey;

    @Override
    public void register(HrStubServer server) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair pair = generator.generateKeyPair();
            privateKey = pair.getPrivate();
            System.setProperty("hr.server.key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, Company> companies = companies(server);
        Map<String, User> users = users(server);
        Map<String, String> sessions = server.data("signin.sessions", LinkedHashMap::new);
        Map<String, String> otps = server.data("signin.otps", LinkedHashMap::new);
        Map<String, String> refreshTokens = server.data("signin.refreshTokens", LinkedHashMap::new);

        server.route("checkCompanyUrl", r -> {
            Company company = companies.get(Json.text(r.input(), "companyURL").toLowerCase());
            if (company == null) return reply("EC201", "Please enter a valid company URL.", null);
            if (company.maintenance != null) return reply("EC503", company.maintenance, null);
            JsonObject data = Json.GSON.toJsonTree(company).getAsJsonObject();
            for (String key : new String[]{"minimumCharacters", "maintenance", "latestVersion", "minimumVersion"}) data.remove(key);
            return reply("EC200", "", Json.array(data));
        });

        server.route("loginH", r -> {
            JsonObject in = r.input();
            User user = users.get(decrypt(Json.text(in, "userNameHash")));
            String password = decrypt(Json.text(in, "passwordHash"));
            if (user == null || !user.password.equals(password)
                    || !user.companyURL.equalsIgnoreCase(Json.text(in, "companyURL"))) {
                return reply("EC201", "Invalid user id or password.", null);
            }
            Company company = companies.get(user.companyURL);
            if (company.maintenance != null) return reply("EC503", company.maintenance, null);
            JsonObject reply = Json.envelope("EC200", "Login successful");
            List<String> segments = r.segmentsAfter("loginH");
            String version = segments.size() > 1 ? segments.get(1) : "";
            boolean force = company.minimumVersion != null && older(version, company.minimumVersion);
            if (force || company.latestVersion != null && older(version, company.latestVersion)) {
                JsonObject update = new JsonObject();
                update.addProperty("appVersion", company.latestVersion);
                update.addProperty("operatingSystem", "Android");
                update.addProperty("displayMessage", "A new version of the app is available.");
                update.addProperty("buttonName", "Update");
                reply.add("appUpdate", update);
                reply.addProperty("forceUpdate", String.valueOf(force));
            }
            // A forced update lets no one in until the app is updated.
            if (!force) reply.add("responseData", Json.array(profile(user, company, sessions, refreshTokens)));
            return HrStubServer.Reply.json(reply);
        });

        // Token sign-in (Okta, Keycloak, a client app's SSO): the token a sign-in service issued
        // (SignInServices) names the user.
        Map<String, String> tokens = server.data("signin.ssoTokens", LinkedHashMap::new);
        HrStubServer.Handler tokenLogin = r -> {
            User user = users.get(tokens.get(Json.text(r.input(), "authToken")));
            if (user == null || !user.companyURL.equalsIgnoreCase(Json.text(r.input(), "companyURL"))) {
                return reply("EC201", "Your sign-in could not be verified.", null);
            }
            return reply("EC200", "Login successful", Json.array(profile(user, companies.get(user.companyURL), sessions, refreshTokens)));
        };
        server.route("ssoLogin", tokenLogin);
        server.route("keycloakLogin", tokenLogin);
        // SAML sign-in: the identity provider (or Google) handed the user name back to the app; the
        // company must sign in through SAML or a social sign-in.
        server.route("samlLogin", r -> {
            User user = users.get(Json.text(r.input(), "userName"));
            Company company = user == null ? null : companies.get(user.companyURL);
            if (company == null || !company.ldapActive && company.loginServerList == null || !user.companyURL.equalsIgnoreCase(Json.text(r.input(), "companyURL"))) {
                return reply("EC201", "Your login is not enabled.", null);
            }
            return reply("EC200", "Login successful", Json.array(profile(user, companies.get(user.companyURL), sessions, refreshTokens)));
        });

        server.route("userPreferences", r -> {
            User user = session(r.input(), users, sessions);
            if (user == null) return reply("EC209", "Your session has expired.", null);
            JsonObject info = new JsonObject();
            Company company = companies.get(user.companyURL);
            info.addProperty("newLeaveFlowConfigured", company.newLeaveFlowConfigured);
            info.addProperty("newInterviewFeedbackConfigured", company.newInterviewFeedbackConfigured);
            JsonObject preference = new JsonObject();
            preference.addProperty("bundleID", Integer.parseInt(user.bundleId));
            preference.addProperty("mobileAppVersion", company.latestVersion);
            preference.addProperty("jinieEnabled", company.jinieEnabled);
            info.add("userPreferenceTO", preference);
            JsonArray bundles = new JsonArray();
            for (String[] language : LANGUAGES) {
                JsonObject bundle = new JsonObject();
                bundle.addProperty("bundleID", language[0]);
                bundle.addProperty("language", language[1]);
                bundle.addProperty("name", language[2]);
                bundle.addProperty("value", language[1]);
                bundles.add(bundle);
            }
            info.add("bundleList", bundles);
            return reply("EC200", "", Json.array(info));
        });

        // Forgot password: the OTP goes to the user named on the login screen.
        server.route("resetPasswordUsingOTP", r -> {
            User user = users.get(Json.text(r.input(), "employeeName"));
            if (user == null) return reply("EC201", "No such user.", null);
            String otp = String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1_000_000);
            otps.put(user.userName, otp);
            return reply("EC200", "OTP sent to your registered mobile number.", new JsonArray());
        });
        server.route("authenticateOTP", r -> {
            JsonObject in = r.input();
            String otp = otps.get(Json.text(in, "employeeName"));
            if (otp == null || !otp.equals(Json.text(in, "otp"))) return reply("EC213", "Invalid OTP.", null);
            return reply("EC200", "OTP verified.", Json.array(new JsonObject()));
        });
        server.route("resetForgotPassword", r -> {
            JsonObject in = r.input();
            User user = users.get(decrypt(Json.text(in, "employeeName")));
            if (user == null || !Json.text(in, "otp").equals(otps.get(user.userName))) {
                return reply("EC213", "Invalid OTP.", null);
            }
            String rejected = rule(companies.get(user.companyURL), decrypt(Json.text(in, "newPassword")));
            if (rejected != null) return reply("EC201", rejected, null);
            user.password = decrypt(Json.text(in, "newPassword"));
            otps.remove(user.userName);
            return reply("EC200", "Password changed successfully.", Json.array(new JsonObject()));
        });
        server.route("changeUserPassword", r -> {
            JsonObject in = r.input();
            User user = users.get(sessions.get(Json.text(in, "authToken")));
            if (user == null || !user.userId.equals(Json.text(in, "userID"))) return reply("EC209", "Your session has expired.", null);
            // A first login changes the temporary password without giving it again.
            String oldPassword = decrypt(Json.text(in, "oldPassword"));
            if (!(user.firstLogin && oldPassword.isEmpty()) && !user.password.equals(oldPassword)) {
                return reply("EC201", "Old password is incorrect.", null);
            }
            String newPassword = decrypt(Json.text(in, "newPassword"));
            String rejected = rule(companies.get(user.companyURL), newPassword);
            if (rejected != null) return reply("EC201", rejected, null);
            user.password = newPassword;
            user.firstLogin = false;
            return reply("EC200", "Password changed successfully.", Json.array(new JsonObject()));
        });
        // A new auth token for the session's refresh token (QueryBuilder.getAuthTokenUrl).
        server.route("getAuthToken", r -> {
            User user = users.get(refreshTokens.get(Json.text(r.input(), "refreshToken")));
            if (user == null || !user.userId.equals(Json.text(r.input(), "userId"))) {
                return reply("EC209", "Your session has expired.", null);
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, user.userName);
            JsonObject renewed = new JsonObject();
            renewed.addProperty("authToken", token);
            return reply("EC200", "", Json.array(renewed));
        });

        // PasswordConfigData: whether the company lets its users change and reset passwords.
        server.route("passwordConfig", r -> {
            Company company = companyOf(r, companies);
            if (company == null) return reply("EC201", "Unknown company.", null);
            JsonObject config = new JsonObject();
            config.addProperty("changePasswordVisible", company.changePasswordVisible);
            config.addProperty("forgotPasswordVisible", company.forgotPasswordVisible);
            return reply("EC200", "", Json.array(config));
        });

        // The company domain looked up by official email or mobile.
        server.route("getYourDomain", r -> {
            JsonObject in = r.input();
            for (User user : users.values()) {
                if (user.email.equalsIgnoreCase(Json.text(in, "userEmail"))
                        || PeopleRoutes.person(server, user.userId).mobile().equals(Json.text(in, "userMobile"))) {
                    return reply("EC200", "Your company domain is " + user.companyURL, Json.array(new JsonObject()));
                }
            }
            return reply("EC404", "No company found for these details.", null);
        });

        // Registration help: a device first gets a token, then asks with it for help, giving its
        // organisation's name and office email; the requests are kept for the company's team.
        Map<String, String> deviceTokens = server.data("signin.deviceTokens", LinkedHashMap::new);
        server.route("getToken", r -> {
            String device = Json.text(r.input(), "deviceID");
            if (device.isEmpty()) return reply("EC201", "Unknown device.", null);
            String token = UUID.randomUUID().toString();
            deviceTokens.put(token, device);
            JsonObject out = new JsonObject();
            out.addProperty("authToken", token);
            return reply("EC200", "", Json.array(out));
        });
        server.route("checkToken", r -> {
            JsonObject in = r.input();
            if (!Json.text(in, "deviceID").equals(deviceTokens.remove(Json.text(in, "authToken")))) {
                return reply("EC201", "Your request could not be verified.", null);
            }
            server.data("signin.helpRequests", java.util.ArrayList<JsonObject>::new).add(in);
            return reply("EC200", "Thank you, we will write to " + Json.text(in, "userMail") + ".", Json.array(new JsonObject()));
        });
    }

    /** The company's password policy a new password must meet; null when it meets it. */
    static String rule(Company company, String password) {
        int minimum = company == null ? 8 : company.minimumCharacters;
        if (password == null || password.length() < minimum) return "Password must have at least " + minimum + " characters.";
        if (!password.matches(".*\\d.*")) return "Password must have at least 1 number.";
        if (password.contains(" ")) return "Password must not contain spaces.";
        if (password.matches("[A-Za-z0-9]*")) return "Password must have at least 1 special character.";
        if (!password.matches(".*[A-Za-z].*")) return "Password must have at least 1 letter.";
        return null;
    }

    /** Whether version a is older than b, comparing dotted numbers; a version that is no number is older. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            try {
                p = i < x.length ? Integer.parseInt(x[i]) : 0;
            } catch (NumberFormatException e) {
                return true;
            }
            if (p != q) return p < q;
        }
        return false;
    }

    public static Map<String, Company> companies(HrStubServer server) {
        return server.data("signin.companies", () -> {
            Map<String, Company> map = new LinkedHashMap<>();
            // The new leave screens and the company messenger.
            Company demo = new Company();
            demo.companyURL = "demo.hrportal.example";
            demo.organizationId = 1203;
            demo.messengerEnabled = true;
            map.put(demo.companyURL, demo);
            Company sso = new Company();
            sso.companyURL = "sso.hrportal.example";
            sso.organizationId = 1204;
            sso.defaultServer = "LDAP";
            sso.ldapActive = true;
            map.put(sso.companyURL, sso);
            // Signs in through Okta only (the app opens Okta for this domain without a check).
            Company okta = new Company();
            okta.companyURL = "re.hrportal.example";
            okta.organizationId = 290;
            okta.defaultServer = "LDAP";
            map.put(okta.companyURL, okta);
            // Offers Google sign-in on its login screen (Google's page: SignInServices).
            Company social = new Company();
            social.companyURL = "social.hrportal.example";
            social.organizationId = 1205;
            JsonObject google = new JsonObject();
            google.addProperty("socialAppType", "Google");
            google.addProperty("forwardUrl", "https://social.hrportal.example/googleLogin.jsp?scope=@@Scope@@&client=@@ClientId@@");
            google.addProperty("accessLevel", "email");
            google.addProperty("clientID", "hr-mobile");
            social.loginServerList = Json.array(google);
            map.put(social.companyURL, social);
            // The earlier leave screens, the new interview feedback screens and the Jinie assistant
            // (the dashboard shows Jinie's icon only where the messenger is off).
            Company classic = new Company();
            classic.companyURL = "classic.hrportal.example";
            classic.organizationId = 1206;
            classic.newLeaveFlowConfigured = false;
            classic.newInterviewFeedbackConfigured = true;
            classic.jinieEnabled = true;
            map.put(classic.companyURL, classic);
            return map;
        });
    }

    public static Map<String, User> users(HrStubServer server) {
        // the people, read before the users are made (one data call at a time)
        Map<String, PeopleRoutes.Employee> people = PeopleRoutes.employees(server);
        return server.data("signin.users", () -> {
            Map<String, User> map = new LinkedHashMap<>();
            map.put("emp001", user("emp001", "Welcome@123", people.get("E101"), "demo.hrportal.example", false));
            map.put("emp002", user("emp002", "Welcome@123", people.get("E102"), "demo.hrportal.example", true));
            map.put("hr001", user("hr001", "Welcome@123", people.get("E103"), "demo.hrportal.example", false));
            map.put("cls001", user("cls001", "Welcome@123", people.get("E114"), "classic.hrportal.example", false));
            map.put("cls002", user("cls002", "Welcome@123", people.get("E115"), "classic.hrportal.example", false));
            map.put("sso001", user("sso001", "Welcome@123", people.get("E120"), "sso.hrportal.example", false));
            map.put("okta001", user("okta001", "Welcome@123", people.get("E121"), "re.hrportal.example", false));
            map.put("soc001", user("soc001", "Welcome@123", people.get("E122"), "social.hrportal.example", false));
            return map;
        });
    }

    private static User user(String name, String password, PeopleRoutes.Employee person, String company, boolean firstLogin) {
        User user = new User();
        user.userName = name;
        user.password = password;
        user.userId = person.userId;
        user.employeeCode = person.code;
        user.firstName = person.firstName;
        user.lastName = person.lastName;
        user.email = person.email();
        user.companyURL = company;
        user.firstLogin = firstLogin;
        return user;
    }

    private static JsonObject profile(User user, Company company, Map<String, String> sessions,
                                      Map<String, String> refreshTokens) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.userName);
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", user.userId);
        profile.addProperty("userName", user.userName);
        profile.addProperty("employeeCode", user.employeeCode);
        profile.addProperty("employeeName", user.firstName + " " + user.lastName);
        profile.addProperty("profileName", user.firstName + " " + user.lastName);
        profile.addProperty("firstName", user.firstName);
        profile.addProperty("lastName", user.lastName);
        profile.addProperty("email", user.email);
        profile.addProperty("organizationId", String.valueOf(company.organizationId));
        profile.addProperty("isFirstLogin", String.valueOf(user.firstLogin));
        profile.addProperty("authToken", token);
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, user.userName);
        profile.addProperty("refreshToken", refreshToken);
        profile.addProperty("messengerEnabled", company.messengerEnabled);
        profile.add("roleList", Json.GSON.toJsonTree(new String[]{"Employee"}));
        return profile;
    }

    /** The signed-in user of a request carrying userId and authToken, or null. */
    public static User session(JsonObject in, Map<String, User> users, Map<String, String> sessions) {
        User user = users.get(sessions.get(Json.text(in, "authToken")));
        return user != null && user.userId.equals(Json.text(in, "userId")) ? user : null;
    }

    private static Company companyOf(HrStubServer.Request r, Map<String, Company> companies) {
        for (Company company : companies.values()) {
            if (r.segmentsAfter("passwordConfig").contains(String.valueOf(company.organizationId))) return company;
        }
        return null;
    }

    private String decrypt(String hash) {
        if (hash.isEmpty()) return "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(hash)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static HrStubServer.Reply reply(String code, String message, JsonArray data) {
        JsonObject reply = Json.envelope(code, message);
        if (data != null) reply.add("responseData", data);
        return HrStubServer.Reply.json(reply);
    }
}
