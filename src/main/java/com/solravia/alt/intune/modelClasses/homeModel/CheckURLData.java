/*
 * Holds the company configuration returned for a company URL: LDAP settings, Keycloak settings,
 * destination and default server, session timeout, password-screen flags, login-server entries and
 * identity providers. Gson fills the public fields from the JSON keys named in each
 * @SerializedName, and the class can be passed between Android components as a Parcelable. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them. The two nested
 * lists go through their own CREATOR objects, so each nested class's reader and writer must agree
 * as well. Nothing is validated; fields hold whatever the JSON or the parcel supplied.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to get company details
 */
public class CheckURLData implements Parcelable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. A Parcel carries no field
     * names, so each read must match the type and position of its write: for example, the fifth
     * value (a byte) becomes ldapActive, and the int after defaultServer becomes organizationId.
     * Adding a field means adding the read here and the write below at the same position.
     */
    protected CheckURLData(Parcel in) {
        companyURL = in.readString();
        ldapServer = in.readString();
        ldapSearchBase = in.readString();
        ldapDomain = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        ldapActive = in.readByte() != 0;
        keycloakEnabled = in.readByte() != 0;
        keycloakUrl = in.readString();
        destinationUrl = in.readString();
        messengerEnabled = in.readByte() != 0;
        defaultServer = in.readString();
        organizationId = in.readInt();
        mobileSessionTimeout = in.readString();
        forgotPasswordVisible = in.readByte() != 0;
        changePasswordVisible = in.readByte() != 0;
        // createTypedArrayList rebuilds each element through the nested CREATOR. A list written as
        // null comes back as null, not as an empty list.
        loginServerList = in.createTypedArrayList(LoginServerList.CREATOR);
        identityProviders = in.createTypedArrayList(IdentityProviders.CREATOR);
    }

    /**
     * A JSON key missing from the response leaves a String or List field null, a boolean false and
     * the int 0.
     */
    @SerializedName("companyURL")
    public String companyURL;
    @SerializedName("ldapServer")
    public String ldapServer;
    @SerializedName("ldapSearchBase")
    public String ldapSearchBase;
    @SerializedName("ldapDomain")
    public String ldapDomain;
    @SerializedName("ldapActive")
    public boolean ldapActive;
    @SerializedName("destinationUrl")
    public String destinationUrl;
    @SerializedName("messengerEnabled")
    public boolean messengerEnabled;
    @SerializedName("defaultServer")
    public String defaultServer;
    @SerializedName("mobileSessionTimeout")
    public String mobileSessionTimeout;
    @SerializedName("organizationId")
    public int organizationId;
    @SerializedName("loginServerList")
    public List<LoginServerList> loginServerList;
    @SerializedName("identityProviders")
    public List<IdentityProviders> identityProviders;
    @SerializedName("keycloakEnabled")
    public boolean keycloakEnabled;
    @SerializedName("keycloakUrl")
    public String keycloakUrl;
    @SerializedName("forgotPasswordVisible")
    public boolean forgotPasswordVisible;
    @SerializedName("changePasswordVisible")
    public boolean changePasswordVisible;

    /**
     * Prints the LDAP fields, destinationUrl, messengerEnabled, defaultServer,
     * mobileSessionTimeout and the two lists. The Keycloak fields, organizationId and the two
     * password-visibility flags are not included. The list elements print with the default
     * Object.toString, since neither nested class overrides it.
     */
    @Override
    public String toString() {
        return "CheckURLData{" +
                "companyURL='" + companyURL + '\'' +
                ", ldapServer='" + ldapServer + '\'' +
                ", ldapSearchBase='" + ldapSearchBase + '\'' +
                ", ldapDomain='" + ldapDomain + '\'' +
                ", ldapActive=" + ldapActive +
                ", destinationUrl='" + destinationUrl + '\'' +
                ", messengerEnabled=" + messengerEnabled +
                ", defaultServer='" + defaultServer + '\'' +
                ", mobileSessionTimeout='" + mobileSessionTimeout + '\'' +
                ", loginServerList='" + loginServerList + '\'' +
                ", identityProviders=" + identityProviders +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence, not the field declaration order, is the parcel format, and the Parcel
     * constructor reads it back step for step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyURL);
        dest.writeString(ldapServer);
        dest.writeString(ldapSearchBase);
        dest.writeString(ldapDomain);
        dest.writeByte((byte) (ldapActive ? 1 : 0));
        dest.writeByte((byte) (keycloakEnabled ? 1 : 0));
        dest.writeString(keycloakUrl);
        dest.writeString(destinationUrl);
        dest.writeByte((byte) (messengerEnabled ? 1 : 0));
        dest.writeString(defaultServer);
        dest.writeInt(organizationId);
        dest.writeString(mobileSessionTimeout);
        dest.writeByte((byte) (forgotPasswordVisible ? 1 : 0));
        dest.writeByte((byte) (changePasswordVisible ? 1 : 0));
        // writeTypedList writes the size and then each element through its own writeToParcel, or
        // -1 for a null list.
        dest.writeTypedList(loginServerList);
        dest.writeTypedList(identityProviders);
    }

    /**
     * Android finds this field by name when restoring the object from a parcel, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<CheckURLData> CREATOR = new Creator<CheckURLData>() {
        @Override
        public CheckURLData createFromParcel(Parcel in) {
            return new CheckURLData(in);
        }

        @Override
        public CheckURLData[] newArray(int size) {
            return new CheckURLData[size];
        }
    };

    /**
     * One login-server or social-login entry from the JSON loginServerList, parcelled as eleven
     * strings.
     */
    public static class LoginServerList implements Parcelable{
        @SerializedName("appName")
        public String appName;
        @SerializedName("appID")
        public String appID;
        @SerializedName("clientID")
        public String clientID;
        @SerializedName("appKey")
        public String appKey;
        @SerializedName("appSecretKey")
        public String appSecretKey;
        @SerializedName("token")
        public String token;
        @SerializedName("socialAppType")
        public String socialAppType;

        @SerializedName("forwardUrl")
        public String forwardUrl;

        @SerializedName("redirectUrl")
        public String redirectUrl;

        @SerializedName("sessionID")
        public String sessionID;

        @SerializedName("accessLevel")
        public String accessLevel;

        /**
         * Parcel order starts with appID and differs from the declaration order above. It must
         * mirror writeToParcel string for string, because a swap would silently exchange values
         * such as appKey and appSecretKey without any error.
         */
        protected LoginServerList(Parcel in) {
            appID = in.readString();
            appKey = in.readString();
            appSecretKey = in.readString();
            clientID = in.readString();
            token = in.readString();
            sessionID = in.readString();
            redirectUrl = in.readString();
            forwardUrl = in.readString();
            appName = in.readString();
            accessLevel = in.readString();
            socialAppType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appID);
            dest.writeString(appKey);
            dest.writeString(appSecretKey);
            dest.writeString(clientID);
            dest.writeString(token);
            dest.writeString(sessionID);
            dest.writeString(redirectUrl);
            dest.writeString(forwardUrl);
            dest.writeString(appName);
            dest.writeString(accessLevel);
            dest.writeString(socialAppType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LoginServerList> CREATOR = new Creator<LoginServerList>() {
            @Override
            public LoginServerList createFromParcel(Parcel in) {
                return new LoginServerList(in);
            }

            @Override
            public LoginServerList[] newArray(int size) {
                return new LoginServerList[size];
            }
        };

    }

    /**
     * One identity-provider choice from identityProviders. In the parcel, defaultIdp follows name
     * and label as a single 1/0 byte.
     */
    public static class IdentityProviders implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("label")
        public String label;
        @SerializedName("defaultIdp")
        public boolean defaultIdp;

        protected IdentityProviders(Parcel in) {
            name = in.readString();
            label = in.readString();
            defaultIdp = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(label);
            dest.writeByte((byte) (defaultIdp ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IdentityProviders> CREATOR = new Creator<IdentityProviders>() {
            @Override
            public IdentityProviders createFromParcel(Parcel in) {
                return new IdentityProviders(in);
            }

            @Override
            public IdentityProviders[] newArray(int size) {
                return new IdentityProviders[size];
            }
        };
    }
}
