/*
 * Reads and writes the app's settings, login details, cached server data and punch data as
 * key-value pairs in the default SharedPreferences. Nearly every accessor is a one-line wrapper
 * around getString, getBoolean, putString or putBoolean with a fixed key and a default. A getter
 * and its setter are therefore paired only by using the same key string. Each write opens its own
 * editor and calls apply, so the value is visible in memory at once and saved to disk in the
 * background. Punch data is kept as Gson JSON, and clearPreferencesKeepingLogin wipes everything
 * except four saved values.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;

import app.profile.Profile;

import java.util.Arrays;

public class PreferenceStore {

    /**
     * Returns false when the key was never written; setToPunch near the end of the class writes
     * it.
     */
    public static boolean isToPunch(Context context) {
        return getBoolean(context, "toPunch", false);
    }

    /**
     * Key new_interviewfeedback_configure is separate from newInterviewFeedbackConfigured further
     * down, so the two flags never share a value.
     */
    public static void setNewInterviewFeedbackConfigure(Context context, boolean isNewInterviewFeedbackConfigure) {
        putBoolean(context, "new_interviewfeedback_configure", isNewInterviewFeedbackConfigure);
    }

    public static boolean isNewInterviewFeedbackConfigure(Context context) {
        return getBoolean(context, "new_interviewfeedback_configure", false);
    }

    public static boolean isLogin(Context context) {
        return getBoolean(context, "islogin", false);
    }

    /**
     * clearPreferencesKeepingLogin does not restore islogin, so after it isLogin returns false.
     */
    public static void setLogin(Context context, boolean islogin) {
        putBoolean(context, "islogin", islogin);
    }

    /**
     * Reads the employeeCode key that both saveUser and setEmployeeCode write, so the latest of
     * those calls wins; null when neither has run.
     */
    public static String getEmployeeCode(Context context) {
        return getString(context, "employeeCode", null);
    }

    public static void setShowTutorialNew(Context context, boolean showTutorial) {
        putBoolean(context, "show_tutorial_new", showTutorial);
    }

    /**
     * The getter and setter must keep the same key spelling, isOctalogin; a changed key reads back
     * as false for values saved under the old one.
     */
    public static void setOctaLogin(Context context, boolean octaLogin) {
        putBoolean(context, "isOctalogin", octaLogin);
    }

    public static boolean isOctaLogin(Context context) {
        return getBoolean(context, "isOctalogin", false);
    }

    public static boolean isShowTutorialNew(Context context) {
        return getBoolean(context, "show_tutorial_new", false);
    }

    public static void setPackageNameClientApp(Context context, String name) {
        putString(context, "packageNameClientApp", name);
    }

    /**
     * With a user, stores six profile fields, the name key coming from the name argument rather
     * than the profile. roles is saved as the list's toString form, e.g. a list of admin and hr
     * becomes "[admin, hr]". With null, each key is put as null, which SharedPreferences treats as
     * removal, so loadUserProfile then returns empty strings. Each field is a separate apply.
     */
    public static void saveUser(Context context, Profile user, String name) {
        if (user != null) {
            putString(context, "name", name);
            putString(context, "image", user.profileImage);
            putString(context, "email", user.email);
            putString(context, "employeeCode", user.employeeCode);
            putString(context, "profileName", user.profileName);
            putString(context, "roles", user.roleList.toString());
        } else {
            putString(context, "name", null);
            putString(context, "image", null);
            putString(context, "email", null);
            putString(context, "employeeCode", null);
            putString(context, "profileName", null);
            putString(context, "roles", null);
        }
    }

    public static void setIdpName(Context context, String idpName) {
        putString(context, "idpName", idpName);
    }

    public static void setMobileSessionTimeout(Context context, String mobileSessionTimeout) {
        putString(context, "mobileSessionTimeout", mobileSessionTimeout);
    }

    public static String getIdpName(Context context) {
        return getString(context, "idpName", null);
    }

    /**
     * The key enabledSocoalTypeList is written and read with this exact spelling; both accessors
     * must keep it matched.
     */
    public static void setEnabledSocialTypeList(Context context, String enabledSocialTypeList) {
        putString(context, "enabledSocoalTypeList", enabledSocialTypeList);
    }

    public static String getEnabledSocialTypeList(Context context) {
        return getString(context, "enabledSocoalTypeList", null);
    }

    public static void setKeyclockAuthURL(Context context, String keyclockAuthURL) {
        putString(context, "keyclockAuthURL", keyclockAuthURL);
    }

    public static String getKeyclockAuthURL(Context context) {
        return getString(context, "keyclockAuthURL", null);
    }

    public static void setAuth(Context context, String auth) {
        putString(context, "auth", auth);
    }

    public static void setOpencard(Context context, String opencard) {
        putString(context, "opencard", opencard);
    }

    /**
     * Defaults to the string "0", not null, when never set.
     */
    public static String getOpencard(Context context) {
        return getString(context, "opencard", "0");
    }

    public static void setOrgChartFilter(Context context, boolean isOrgChartFilter) {
        putBoolean(context, "isOrgChartFilter", isOrgChartFilter);
    }

    public static void setShowWishes(Context context, boolean showWishes) {
        putBoolean(context, "showWishes", showWishes);
    }

    public static boolean isShowWishes(Context context) {
        return getBoolean(context, "showWishes", false);
    }

    public static boolean isOrgChartFilter(Context context) {
        return getBoolean(context, "isOrgChartFilter", false);
    }

    /**
     * null until setAuth runs, unlike getLoginThrough and getUserId, which default to an empty
     * string.
     */
    public static String getAuth(Context context) {
        return getString(context, "auth", null);
    }

    public static void setLoginButton(Context context, boolean loginButton) {
        putBoolean(context, "loginButton", loginButton);
    }
    public static boolean isLoginButton(Context context) {
        return getBoolean(context, "loginButton", false);
    }

    public static void setLoginThrough(Context context, String loginThrough) {
        putString(context, "loginThrough", loginThrough);
    }

    public static String getLoginThrough(Context context) {
        return getString(context, "loginThrough", "");
    }

    /**
     * The key allow_notificaiton is spelled the same way in both accessors and must stay so.
     */
    public static boolean isAllowNotification(Context context) {
        return getBoolean(context, "allow_notificaiton", false);
    }

    public static void setAllowNotification(Context context, boolean allowNotification) {
        putBoolean(context, "allow_notificaiton", allowNotification);

    }

    /**
     * null until setOrganisationId stores a value.
     */
    public static String getOrganisationId(Context context) {
        return getString(context, "organisationId", null);
    }

    public static void setOrganisationId(Context context, String organisationId) {
        putString(context, "organisationId", organisationId);

    }

    /**
     * Its getter, getTenantID, sits further down and reads the same tenantID key.
     */
    public static void setTenantID(Context context, String tenantID) {
        putString(context, "tenantID", tenantID);

    }

    public static void setGoogleForwardURL(Context context, String googleForwardURL) {
        putString(context, "googleForwardURL", googleForwardURL);
    }

    public static String getGoogleForwardURL(Context context) {
        return getString(context, "googleForwardURL", null);
    }

    public static void setFacebookForwardURL(Context context, String facebookForwardURL) {
        putString(context, "facebookForwardURL", facebookForwardURL);
    }

    public static String getFacebookForwardURL(Context context) {
        return getString(context, "facebookForwardURL", null);
    }

    /**
     * Keys are case-sensitive: Remarks and remarks would be two different entries.
     */
    public static void setRemarks(Context context, String remarks) {
        putString(context, "Remarks", remarks);
    }


    public static String getDefaultServer(Context context) {
        return getString(context, "defaultServer", null);
    }

    public static void setDefaultServer(Context context, String server) {
        putString(context, "defaultServer", server);
    }

    /**
     * Kept under PwdCredentials and rewritten by clearPreferencesKeepingLogin along with
     * NameCredentials.
     */
    public static String getPwdCredentials(Context context) {
        return getString(context, "PwdCredentials", null);
    }

    public static void setPwdCredentials(Context context, String password) {
        putString(context, "PwdCredentials", password);
    }

    public static String getNameCredentials(Context context) {
        return getString(context, "NameCredentials", null);
    }

    public static void setNameCredentials(Context context, String userName) {
        putString(context, "NameCredentials", userName);
    }

    public static String getBundleId(Context context) {
        return getString(context, "bundleID", null);
    }

    public static void setBundleId(Context context, String bundleId) {
        putString(context, "bundleID", bundleId);
    }

    /**
     * Defaults to "EN" when no bundle name is stored.
     */
    public static String getBundleName(Context context) {
        return getString(context, "bundleName", "EN");
    }

    public static void setBundleName(Context context, String bundleName) {
        putString(context, "bundleName", bundleName);
    }

    /**
     * Written by setBaseURL further down; null until then.
     */
    public static String getBaseURL(Context context) {
        return getString(context, "baseURL", null);
    }

    /**
     * The key emploeeID keeps this spelling in both accessors and is separate from the
     * employeeCode key.
     */
    public static void setEmploeeID(Context context, String employeeId) {
        putString(context, "emploeeID", employeeId);
    }

    public static String getEmploeeID(Context context) {
        return getString(context, "emploeeID", null);
    }

    public static void setCompanyUrl(Context context, String companyUrl) {
        putString(context, "companyUrl", companyUrl);
    }

    public static String getCompanyUrl(Context context) {
        return getString(context, "companyUrl", null);
    }

    /**
     * Returns an empty string, not null, when no user id is stored.
     */
    public static String getUserId(Context context) {
        return getString(context, "userId", "");
    }

    public static void setUserId(Context context, String userId) {
        putString(context, "userId", userId);
    }

    public static boolean isKeyclockOfficeActive(Context context) {
        return getBoolean(context, "keyclockOfficeActive", false);
    }

    public static void setKeyclockOfficeActive(Context context, boolean isKeyclockOfficeActive) {
        putBoolean(context, "keyclockOfficeActive", isKeyclockOfficeActive);
    }

    /**
     * The keycloackActive key spelling is shared with the setter below; changing one alone would
     * split the flag.
     */
    public static boolean isKeycloakActive(Context context) {
        return getBoolean(context, "keycloackActive", false);
    }

    public static void setKeycloakActive(Context context, boolean isKeycloakActive) {
        putBoolean(context, "keycloackActive", isKeycloakActive);
    }

    public static boolean isChangePasswordVisible(Context context) {
        return getBoolean(context, "changePasswordVisible", false);
    }

    public static void setChangePasswordVisible(Context context, boolean changePasswordVisible) {
        putBoolean(context, "changePasswordVisible", changePasswordVisible);
    }

    public static boolean isForgotPasswordVisible(Context context) {
        return getBoolean(context, "forgotPasswordVisible", false);
    }

    public static void setForgotPasswordVisible(Context context, boolean forgotPasswordVisible) {
        putBoolean(context, "forgotPasswordVisible", forgotPasswordVisible);
    }

    public static void setNoShowAtInterviewFeedback(Context context, String noShow) {
        putString(context, "NoShowAtInterviewFeedback", noShow);
    }

    public static String getNoShowAtInterviewFeedback(Context context) {
        return getString(context, "NoShowAtInterviewFeedback", "");
    }

    public static void setTriggeredNotification(Context context, String triggeredNotification) {
        putString(context, "triggeredNotification", triggeredNotification);
    }

    public static String getTriggeredNotification(Context context) {
        return getString(context, "triggeredNotification", "");
    }

    public static void setAudioTime(Context context, String audioTime) {
        putString(context, "audiotime", audioTime);
    }

    /**
     * The default "0" is a String, so callers receive text and must parse it themselves.
     */
    public static String getAudioSessionId(Context context) {
        return getString(context, "audioSessionId", "0");
    }

    public static void setAudioSessionId(Context context, String audioSessionId) {
        putString(context, "audioSessionId", audioSessionId);
    }

    public static String getVerifyURL(Context context) {
        return getString(context, "verifyURL", null);
    }

    public static void setVerifyURL(Context context, String verifyUrl) {
        putString(context, "verifyURL", verifyUrl);
    }

    public static boolean isShowNotification(Context context) {
        return getBoolean(context, "show_notification", false);
    }

    public static String getLatestVersion(Context context) {
        return getString(context, "latestVersion", null);
    }

    public static void setShowNotification(Context context, boolean showNotification) {
        putBoolean(context, "show_notification", showNotification);
    }

    public static void setLatestVersion(Context context, String latestVersion) {
        putString(context, "latestVersion", latestVersion);
    }

    /**
     * One of the four values clearPreferencesKeepingLogin reads before clearing and writes back
     * after.
     */
    public static boolean isScreenLock(Context context) {
        return getBoolean(context, "screen_lock", false);
    }

    public static void setSurvey(Context context, boolean survey) {
        putBoolean(context, "survey", survey);
    }

    public static boolean isSurvey(Context context) {
        return getBoolean(context, "survey", false);
    }

    public static void setScreenLock(Context context, boolean screenLock) {
        putBoolean(context, "screen_lock", screenLock);
    }

    public static String getNormalRefLogin(Context context) {
        return getString(context, "normalRefLogin", "");
    }

    public static void setNormalRefLogin(Context context, String refreshLogin) {
        putString(context, "normalRefLogin", refreshLogin);
    }

    /**
     * directoryClickeble is the stored key for both accessors.
     */
    public static String getDirectoryClickable(Context context) {
        return getString(context, "directoryClickeble", "");
    }

    public static void setDirectoryClickable(Context context, String directoryClickable) {
        putString(context, "directoryClickeble", directoryClickable);
    }


    public static String getTenantID(Context context) {
        return getString(context, "tenantID", null);

    }

    public static void setBirthdayToday(Context context, boolean isBirthdayToday) {
        putBoolean(context, "birthdayToday", isBirthdayToday);
    }

    public static boolean isBirthdayToday(Context context) {
        return getBoolean(context, "birthdayToday", false);
    }

    public static void setAnniversaryToday(Context context, boolean isAnniversaryToday) {
        putBoolean(context, "anniversaryToday", isAnniversaryToday);
    }

    public static boolean isAnniversaryToday(Context context) {
        return getBoolean(context, "anniversaryToday", false);
    }

    /**
     * Returns an empty string when no refresh token is stored.
     */
    public static String getRefreshToken(Context context) {
        return getString(context, "refreshToken", "");
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        putString(context, "refreshToken", refreshToken);
    }

    public static String getFormType(Context context) {
        return getString(context, "formType", "");
    }

    public static void setFormType(Context context, String formType) {
        putString(context, "formType", formType);
    }

    /**
     * True when the app was opened for the attendance form alone (form type "Attendance").
     */
    public static boolean isAttendanceOnlyMode(Context context) {
        // The literal is the receiver, so a null form type cannot throw. The empty default returns
        // false, and "ATTENDANCE" matches as well as "Attendance".
        return "Attendance".equalsIgnoreCase(getFormType(context));
    }

    /**
     * The stored punch data, whose geofences the work manager registers, as its raw JSON.
     */
    public static String getGeofenceDebugInfo(Context context) {
        // Reads the same punch_data key as getPunchData but returns the JSON text undecoded, or
        // null when nothing was saved.
        return getString(context, "punch_data", null);
    }

    /**
     * Overwrites any code saveUser stored, since both use the employeeCode key.
     */
    public static void setEmployeeCode(Context context, String code) {
        putString(context, "employeeCode", code);

    }

    /**
     * Shared by most getters; the default is returned only when the key is absent. A key stored as
     * a boolean makes SharedPreferences throw ClassCastException here.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    /**
     * If a key holds a string, this throws ClassCastException, so each key must always be written
     * with the same type.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    public static void setLdapActive(Context context, boolean ldapActive) {
        putBoolean(context, "ldapActive", ldapActive);
    }

    public static void setSsoActive(Context context, boolean ssoActive) {
        putBoolean(context, "ssoActive", ssoActive);
    }

    public static boolean isSsoActive(Context context) {
        return getBoolean(context, "ssoActive", false);
    }

    public static void setSuspended(Context context, boolean isSuspended) {
        putBoolean(context, "isSuspended", isSuspended);

    }

    public static boolean isSuspended(Context context) {
        return getBoolean(context, "isSuspended", false);

    }
    public static void setPartnerApp(Context context, boolean partnerAPP) {
        putBoolean(context, "partnerAPP", partnerAPP);
    }

    public static boolean isLdapActive(Context context) {
        return getBoolean(context, "ldapActive", false);
    }

    public static void setUserProfilePic(Context context, String profilePic) {
        putString(context, "userProfilePic", profilePic);
    }

    /**
     * The default is built eagerly, so every call runs loadUserProfile and reads six keys even
     * when userProfilePic is set. Without userProfilePic, this returns the image saved by
     * saveUser, or "" when that is absent too.
     */
    public static String getUserProfilePic(Context context) {
        return getString(context, "userProfilePic", loadUserProfile(context).profileImage);
    }

    public static void setJinie(Context context, boolean jinie) {
        putBoolean(context, "jinie", jinie);
    }

    public static boolean isJinie(Context context) {
        return getBoolean(context, "jinie", false);
    }

    /**
     * Builds a new Profile from the keys saveUser writes, using "" for each absent key. roles
     * comes back as a one-element list holding the whole stored string, e.g. "[admin, hr]" stays
     * one element. An absent roles key gives a list with one empty string.
     */
    public static Profile loadUserProfile(Context context) {
        Profile profile = new Profile();
        profile.userName = getString(context, "name", "");
        profile.email = getString(context, "email", "");
        profile.profileImage = getString(context, "image", "");
        profile.employeeCode = getString(context, "employeeCode", "");
        profile.profileName = getString(context, "profileName", "");
        profile.roleList = Arrays.asList(getString(context, "roles", ""));
        return profile;
    }

    public static void setLogoutFromSAML(Context context, String logout) {
        putString(context, "logoutFromSAML", logout);
    }

    public static void setMessengerEnabled(Context context, boolean messengerEnabled) {
        putBoolean(context, "isMessengerEnable", messengerEnabled);
    }

    public static boolean isMessengerEnable(Context context) {
        return getBoolean(context, "isMessengerEnable", false);
    }

    /**
     * Gson returns null for a null string, so this returns null when no punch data was saved.
     * Stored text that is not valid JSON makes Gson throw JsonSyntaxException.
     */
    public static PunchData getPunchData(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString("punch_data", null);
        return new Gson().fromJson(json, PunchData.class);
    }

    public static void setEnableEmail(Context context, boolean enable) {
        putBoolean(context, "enableEmail", enable);
    }

    public static boolean isEnableEmail(Context context) {
        return getBoolean(context, "enableEmail", false);
    }

    /**
     * The key newInterviewFeedbackConfigured differs from new_interviewfeedback_configure used by
     * setNewInterviewFeedbackConfigure, so the two flags are set independently.
     */
    public static void setNewInterviewFeedbackConfigured(Context context, boolean isNewInterviewFeedbackConfigured) {
        putBoolean(context, "newInterviewFeedbackConfigured", isNewInterviewFeedbackConfigured);
    }

    public static boolean isNewInterviewFeedbackConfigured(Context context) {
        return getBoolean(context, "newInterviewFeedbackConfigured", false);
    }

    public static void setLanguageName(Context context, String languageName) {
        putString(context, "languageName", languageName);
    }

    public static void setEnableMob(Context context, boolean enable) {
        putBoolean(context, "enableMob", enable);
    }

    public static boolean isEnableMob(Context context) {
        return getBoolean(context, "enableMob", false);
    }

    public static void setPunchInTime(Context context, String time) {
        putString(context, "punchInTime", time);
    }

    public static void setFcmTokenId(Context context, String token) {
        putString(context, "fcmTokenID", token);
    }

    /**
     * Stores whatever string the caller passes; getWishesDate returns "" when nothing is stored.
     */
    public static void setWishesDate(Context context, String date) {
        putString(context, "wishesDate", date);
    }

    public static String getWishesDate(Context context) {
        return getString(context, "wishesDate", "");
    }

    public static String getFcmTokenId(Context context) {
        return getString(context, "fcmTokenID", "");
    }

    public static void setGoogleAdId(Context context, String token) {
        putString(context, "googleAdID", token);
    }

    public static void setFcmLeave(Context context, String leaveCount) {
        putString(context, "fcmLeave", leaveCount);
    }

    public static void setFcmAttendance(Context context, String Attendance) {
        putString(context, "fcmAttendance", Attendance);
    }

    public static String getGoogleAdId(Context context) {
        return getString(context, "googleAdID", null);
    }

    public static void setAccessToken(Context context, String token) {
        putString(context, "accessToken", token);
    }

    public static void setIdpLabel(Context context, String token) {
        putString(context, "idpLabel", token);
    }

    public static String getIdpLabel(Context context) {
        return getString(context, "idpLabel", null);
    }

    public static void setBaseURL(Context context, String url) {
        putString(context, "baseURL", url);
    }

    /**
     * Stored as a string; getDoneCompetency defaults to "0".
     */
    public static void setDoneCompetency(Context context, String doneCompetency) {
        putString(context, "doneCompetency", doneCompetency);
    }

    public static String getDoneCompetency(Context context) {
        return getString(context, "doneCompetency", "0");
    }

    /**
     * Both coordinates go through one editor and one apply, so they are saved together as a pair.
     */
    public static void setMockLocation(Context context, String lat, String lng) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lastMockLatitude", lat);
        editor.putString("lastMockLongitude", lng);
        editor.apply();
    }

    /**
     * Parses both strings with Double.parseDouble; a non-numeric stored string throws
     * NumberFormatException. Absent keys default to "0", so after clearMockLocation the result is
     * a Location at latitude 0.0 and longitude 0.0. The Location's provider name is
     * LastMockLocation.
     */
    public static Location getLastMockLocation(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lat = prefs.getString("lastMockLatitude","0");
        String lng = prefs.getString("lastMockLongitude","0");
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);
        Location location = new Location("LastMockLocation");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Removes both coordinates in a single apply, so they are never left half-cleared.
     */
    public static void clearMockLocation(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("lastMockLatitude");
        editor.remove("lastMockLongitude");

        editor.apply();
    }


    /**
     * Serializes with a new Gson each call and stores the JSON under punch_data, the key read by
     * getPunchData and getGeofenceDebugInfo.
     */
    public static void savePunchData(Context context, PunchData punchData) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("punch_data", new Gson().toJson(punchData));
        editor.apply();
    }

    public static void setToPunch(Context context, boolean toPunch) {
        putBoolean(context, "toPunch", toPunch);
    }

    /**
     * A null listener is ignored.
     */
    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * A null listener is ignored. SharedPreferences keeps registered listeners only weakly, so the
     * caller must hold its own reference for callbacks to keep arriving.
     */
    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Each call fetches the default preferences, opens an editor and applies; a null value removes
     * the key instead of storing null.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * As with putString, each call is its own apply, so a series of puts is not one atomic write
     * and listeners see each key separately.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getMyTeam(Context context) {
        // Defaults to the text My Team when nothing is stored.
        return getString(context, "my_team", "My Team");
    }

    public static void setMyTeam(Context context, String myTeam) {
        putString(context, "my_team", myTeam);
    }

    /**
     * null until setHomeData runs.
     */
    public static String getHomeData(Context context) {
        return getString(context, "homeData", null);
    }

    public static void setHomeData(Context context, String homeData) {
        putString(context, "homeData", homeData);
    }
    public static void setRefresh(Context context, boolean refresh) {
        putBoolean(context, "refresh", refresh);
    }

    public static boolean isRefresh(Context context) {
        return getBoolean(context, "refresh", false);
    }

    /**
     * Removes every key, including login state, credentials, screen lock and punch data.
     */
    public static void clearAll(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The four values must be read before clear, since afterwards every getter returns its
     * default. Because apply updates memory at once, the writes below land after the clear. A
     * value that was null, e.g. no stored company URL, is written as null and so stays absent.
     * Screen lock is written back as false when it was unset.
     */
    public static void clearPreferencesKeepingLogin(Context context) {
        boolean screenLock = isScreenLock(context);
        String loginString = getCompanyUrl(context);
        String nameCredentials = getNameCredentials(context);
        String pwd = getPwdCredentials(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
        setScreenLock(context, screenLock);
        setCompanyUrl(context, loginString);
        setNameCredentials(context, nameCredentials);
        setPwdCredentials(context, pwd);
    }

    /**
     * null when no lock type is stored.
     */
    public static String getLockType(Context context) {
        return getString(context, "lockType", null);
    }

    public static boolean isMultipurpose(Context context) {
        return getBoolean(context, "multipurpose", false);
    }

    public static void setUserVerified(Context context, boolean userVerified) {
        putBoolean(context, "userVerified", userVerified);
    }

    public static void setEmployeeDetails(Context context, String employeeDetails) {
        putString(context, "employeeDetails", employeeDetails);
    }

    public static void setSessionId(Context context, String sessionId) {
        putString(context, "sessionId", sessionId);
    }

    public static void setMenuData(Context context, String menuData) {
        putString(context, "menuData", menuData);
    }

    public static void setHomeDataLoaded(Context context, boolean homeDataLoaded) {
        putBoolean(context, "homeDataLoaded", homeDataLoaded);
    }

    public static void setAttendanceSynced(Context context, boolean attendanceSynced) {
        putBoolean(context, "attendanceSynced", attendanceSynced);
    }

    public static void setProfileSynced(Context context, boolean profileSynced) {
        putBoolean(context, "profileSynced", profileSynced);
    }

    public static void setAppName(Context context, String appName) {
        putString(context, "appName", appName);
    }

    public static void setJustLoggedIn(Context context, boolean justLoggedIn) {
        putBoolean(context, "justLoggedIn", justLoggedIn);
    }

    public static void setNewLeaveFlowConfigured(Context context, boolean newLeaveFlowConfigured) {
        putBoolean(context, "newLeaveFlowConfigured", newLeaveFlowConfigured);
    }

    public static boolean isNewLeaveFlowConfigured(Context context) {
        return getBoolean(context, "newLeaveFlowConfigured", false);
    }

    public static void setPendingTask(Context context, String pendingTask) {
        putString(context, "pendingTask", pendingTask);
    }

    /**
     * null when no SSO URL is stored.
     */
    public static String getSsoUrl(Context context) {
        return getString(context, "ssoUrl", null);
    }

    /**
     * clearAll and clearPreferencesKeepingLogin both drop this flag, so isn't restored after
     * either call.
     */
    public static void setSessionActive(Context context, boolean sessionActive) {
        putBoolean(context, "sessionActive", sessionActive);
    }
}
