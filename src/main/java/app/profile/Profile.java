/*
 * Holds a user profile that Gson fills from JSON through the @SerializedName keys, and that
 * Android can pass between components as a Parcelable. The nested types parcel themselves the same
 * way. KeyValue is the building block for Dependent, EmergencyContact and Contact. ProfileTab
 * groups lists of these, and a Profile carries its ProfileTab list. Each writeToParcel has a
 * matching Parcel constructor that must read the same values in the same order, because a Parcel
 * is a plain sequence with no field names. Profile writes only part of its fields, so a copy
 * rebuilt from a parcel lacks the ones that are not written.
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;

import java.util.ArrayList;
import java.util.List;

public class Profile implements Parcelable {

    @SerializedName("userId")
    public String userId;
    @SerializedName("email")
    public String email;
    @SerializedName("userName")
    public String userName;
    @SerializedName("profileImage")
    public String profileImage;
    @SerializedName("grade")
    public String grade;
    @SerializedName("gender")
    public String gender;
    @SerializedName("designation")
    public String designation;
    @SerializedName("employeeCode")
    public String employeeCode;
    @SerializedName("dob")
    public String dob;
    @SerializedName("doj")
    public String doj;
    @SerializedName("bloodGroup")
    public String bloodGroup;
    @SerializedName("marital Status")
    public String maritalStatus;
    @SerializedName("organizationId")
    public String organizationId;
    @SerializedName("employeeName")
    public String employeeName;
    @SerializedName("profileName")
    public String profileName;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("employeeId")
    public String employeeId;
    @SerializedName("emailID")
    public String emailId;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("extension")
    public String extension;
    @SerializedName("mobileNumber")
    public String mobileNumber;
    @SerializedName("joiningDate")
    public String joiningDate;
    @SerializedName("hrManager")
    public String hrManager;
    @SerializedName("l2Manager")
    public String l2Manager;
    @SerializedName("l1Manager")
    public String l1Manager;
    /**
     * Plain strings; after the Parcel constructor this list is always a non-null ArrayList.
     */
    @SerializedName("roleList")
    public List<String> roleList;
    /**
     * Each tab holds the field, contact, emergency-contact and dependent lists that the tab
     * adapters display.
     */
    @SerializedName("tabs")
    public List<ProfileTab> tabs;
    @SerializedName("isFirstLogin")
    public String isFirstLogin;
    @SerializedName("ldapServer")
    public String ldapServer;
    @SerializedName("ldapSearchBase")
    public String ldapSearchBase;
    @SerializedName("ldapDomain")
    public String ldapDomain;
    /**
     * A primitive boolean, so it stays false when the JSON has no ldapActive key; in the parcel it
     * travels as one byte.
     */
    @SerializedName("ldapActive")
    public boolean ldapActive;
    @SerializedName("destinationUrl")
    public String destinationUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("instanceUserID")
    public String instanceUserId;
    /**
     * Like ldapActive, this defaults to false when the key is absent and is parcelled as a byte.
     */
    @SerializedName("messengerEnabled")
    public boolean messengerEnabled;
    /**
     * Although PasswordPolicy is Parcelable on its own, Profile.writeToParcel does not write this
     * field, so it is null on a Profile rebuilt from a parcel.
     */
    @SerializedName("passwordPolicy")
    public PasswordPolicy passwordPolicy;
    @SerializedName("defaultServer")
    public String defaultServer;
    /**
     * Kept as the raw JSON text; it is not written to the parcel.
     */
    @SerializedName("mobileSessionTimeout")
    public String mobileSessionTimeout;
    /**
     * Typed as Object, so Gson picks each element's Java type from the JSON value itself; this
     * list is not written to the parcel either.
     */
    @SerializedName("loginServerList")
    public List<Object> loginServerList;
    @SerializedName("profileImageSecurity")
    public String profileImageSecurity;
    @SerializedName("refreshToken")
    public String refreshToken;
    @SerializedName("authToken")
    public String authToken;

    /**
     * Joins most fields into one debug string. Some labels differ from the Java names, such as
     * bloodgrp, mStatus and instanceUserID, so the output does not match either the field names or
     * the JSON keys. profileImageSecurity and refreshToken are not included.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "userId='" + userId + '\'' +
                ", email='" + email + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailID='" + emailId + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", userName='" + userName + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", grade='" + grade + '\'' +
                ", dob='" + dob + '\'' +
                ", doj='" + doj + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", gender='" + gender + '\'' +
                ", designation='" + designation + '\'' +
                ", authToken='" + authToken + '\'' +
                ", bloodgrp='" + bloodGroup + '\'' +
                ", mStatus='" + maritalStatus + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", extension='" + extension + '\'' +
                ", profileName='" + profileName + '\'' +
                ", joiningDate='" + joiningDate + '\'' +
                ", l2Manager='" + l2Manager + '\'' +
                ", l1Manager='" + l1Manager + '\'' +
                ", hrManager='" + hrManager + '\'' +
                ", roleList=" + roleList +
                ", tabs=" + tabs +
                ", isFirstLogin='" + isFirstLogin + '\'' +
                ", ldapServer='" + ldapServer + '\'' +
                ", ldapSearchBase='" + ldapSearchBase + '\'' +
                ", ldapDomain='" + ldapDomain + '\'' +
                ", ldapActive=" + ldapActive +
                ", destinationUrl='" + destinationUrl + '\'' +
                ", url='" + url + '\'' +
                ", instanceUserID='" + instanceUserId + '\'' +
                ", messengerEnabled=" + messengerEnabled +
                ", passwordPolicy=" + passwordPolicy +
                ", defaultServer='" + defaultServer + '\'' +
                ", mobileSessionTimeout='" + mobileSessionTimeout + '\'' +
                ", loginServerList=" + loginServerList +
                '}';
    }

    /**
     * Password rules, kept as the strings the JSON supplies, so numeric settings such as
     * noOfAttempts or minimumCharacters arrive as text, not numbers.
     */
    public static class PasswordPolicy implements Parcelable {

        @SerializedName("minimumCharacters")
        public String minimumCharacters;

        @SerializedName("resetPasswordOnFirstLogin")
        public String resetPasswordOnFirstLogin;

        @SerializedName("forcePasswordChangeFrequency")
        public String forcePasswordChangeFrequency;

        @SerializedName("noOfAttempts")
        public String noOfAttempts;

        @SerializedName("showCapchaAfter")
        public String showCaptchaAfter;

        @SerializedName("allowRepeatOldPasswordAfter")
        public String allowRepeatOldPasswordAfter;

        @SerializedName("passwordPolicyList")
        public List<String> passwordPolicyList;

        /**
         * The entry point Android uses to rebuild this type: createFromParcel hands the parcel to
         * the protected constructor, and newArray only allocates an empty array of the requested
         * size. The other CREATOR fields in this file follow the same pattern.
         */
        public static final Creator<PasswordPolicy> CREATOR = new Creator<PasswordPolicy>() {
            @Override
            public PasswordPolicy createFromParcel(Parcel in) {
                return new PasswordPolicy(in);
            }

            @Override
            public PasswordPolicy[] newArray(int size) {
                return new PasswordPolicy[size];
            }
        };

        /**
         * Reads the six strings and then the list in exactly the order writeToParcel writes them;
         * changing the order on only one side shifts every later value into the wrong field.
         */
        protected PasswordPolicy(Parcel in) {
            minimumCharacters = in.readString();
            resetPasswordOnFirstLogin = in.readString();
            forcePasswordChangeFrequency = in.readString();
            noOfAttempts = in.readString();
            showCaptchaAfter = in.readString();
            allowRepeatOldPasswordAfter = in.readString();
            // The list is created before readList fills it, so passwordPolicyList is never null
            // after this constructor.
            passwordPolicyList = new ArrayList<>();
            in.readList(passwordPolicyList, BirthdayAnniversaryData.class.getClassLoader());
        }

        /**
         * Returns 0 because nothing written here is a file descriptor; every describeContents in
         * this file does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(minimumCharacters);
            dest.writeString(resetPasswordOnFirstLogin);
            dest.writeString(forcePasswordChangeFrequency);
            dest.writeString(noOfAttempts);
            dest.writeString(showCaptchaAfter);
            dest.writeString(allowRepeatOldPasswordAfter);
            dest.writeList(passwordPolicyList);
        }
    }

    /**
     * A value paired with its display label. TabOneAdapter shows the label as the hint and the
     * value as the text, and TabTwoAdapter reads the value of the Contact entries.
     */
    public static class KeyValue implements Parcelable {
        @SerializedName("value")
        public String value;
        @SerializedName("label")
        public String label;

        public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator<KeyValue>() {
            @Override
            public KeyValue createFromParcel(Parcel in) {
                return new KeyValue(in);
            }

            @Override
            public KeyValue[] newArray(int size) {
                return new KeyValue[size];
            }
        };

        /**
         * value first, then label, matching writeToParcel below.
         */
        protected KeyValue(Parcel in) {
            value = in.readString();
            label = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(label);
        }
    }

    /**
     * Each of the six attributes is a KeyValue, so every one carries its own label. They are
     * written with writeParcelable and read back with readParcelable using KeyValue's class
     * loader, which lets the parcel locate KeyValue.CREATOR.
     */
    public static class Dependent implements Parcelable {

        @SerializedName("name")
        public KeyValue name;
        @SerializedName("relationship")
        public KeyValue relationship;
        @SerializedName("dateOfBirth")
        public KeyValue dateOfBirth;
        @SerializedName("isPhysicallyFit")
        public KeyValue isPhysicallyFit;
        @SerializedName("dependent")
        public KeyValue dependentFlag;
        @SerializedName("anyHealthPolicy")
        public KeyValue anyHealthPolicy;

        public static final Parcelable.Creator<Dependent> CREATOR = new Parcelable.Creator<Dependent>() {
            @Override
            public Dependent createFromParcel(Parcel in) {
                return new Dependent(in);
            }

            @Override
            public Dependent[] newArray(int size) {
                return new Dependent[size];
            }
        };

        /**
         * Same six fields in the same order as writeToParcel, from name through anyHealthPolicy.
         */
        protected Dependent(Parcel in) {
            name = in.readParcelable(KeyValue.class.getClassLoader());
            relationship = in.readParcelable(KeyValue.class.getClassLoader());
            dateOfBirth = in.readParcelable(KeyValue.class.getClassLoader());
            isPhysicallyFit = in.readParcelable(KeyValue.class.getClassLoader());
            dependentFlag = in.readParcelable(KeyValue.class.getClassLoader());
            anyHealthPolicy = in.readParcelable(KeyValue.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(name, flags);
            dest.writeParcelable(relationship, flags);
            dest.writeParcelable(dateOfBirth, flags);
            dest.writeParcelable(isPhysicallyFit, flags);
            dest.writeParcelable(dependentFlag, flags);
            dest.writeParcelable(anyHealthPolicy, flags);
        }
    }

    /**
     * Seven KeyValue attributes, parcelled one after another with writeParcelable in the same way
     * as Dependent.
     */
    public static class EmergencyContact implements Parcelable {

        @SerializedName("homeNo")
        public KeyValue homeNo;
        @SerializedName("relationship")
        public KeyValue relationship;
        @SerializedName("mobileNo")
        public KeyValue mobileNo;
        @SerializedName("contactName")
        public KeyValue contactName;
        @SerializedName("emailID")
        public KeyValue emailId;
        @SerializedName("emergencyAddress")
        public KeyValue emergencyAddress;
        @SerializedName("officeNo")
        public KeyValue officeNo;

        public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
            @Override
            public EmergencyContact createFromParcel(Parcel in) {
                return new EmergencyContact(in);
            }

            @Override
            public EmergencyContact[] newArray(int size) {
                return new EmergencyContact[size];
            }
        };

        /**
         * The read order homeNo, relationship, mobileNo, contactName, emailId, emergencyAddress,
         * officeNo must match writeToParcel line for line.
         */
        protected EmergencyContact(Parcel in) {
            homeNo = in.readParcelable(KeyValue.class.getClassLoader());
            relationship = in.readParcelable(KeyValue.class.getClassLoader());
            mobileNo = in.readParcelable(KeyValue.class.getClassLoader());
            contactName = in.readParcelable(KeyValue.class.getClassLoader());
            emailId = in.readParcelable(KeyValue.class.getClassLoader());
            emergencyAddress = in.readParcelable(KeyValue.class.getClassLoader());
            officeNo = in.readParcelable(KeyValue.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(homeNo, flags);
            dest.writeParcelable(relationship, flags);
            dest.writeParcelable(mobileNo, flags);
            dest.writeParcelable(contactName, flags);
            dest.writeParcelable(emailId, flags);
            dest.writeParcelable(emergencyAddress, flags);
            dest.writeParcelable(officeNo, flags);
        }
    }

    /**
     * TabTwoAdapter renders this type: contactType.value builds the address hint, and the
     * telephone and address values are shown unless they are empty or NA.
     */
    public static class Contact implements Parcelable {

        @SerializedName("contactType")
        public KeyValue contactType;
        @SerializedName("address")
        public KeyValue address;
        @SerializedName("telephone")
        public KeyValue telephone;

        public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
            @Override
            public Contact createFromParcel(Parcel in) {
                return new Contact(in);
            }

            @Override
            public Contact[] newArray(int size) {
                return new Contact[size];
            }
        };

        /**
         * contactType, address, telephone: the same order as writeToParcel.
         */
        protected Contact(Parcel in) {
            contactType = in.readParcelable(KeyValue.class.getClassLoader());
            address = in.readParcelable(KeyValue.class.getClassLoader());
            telephone = in.readParcelable(KeyValue.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(contactType, flags);
            dest.writeParcelable(address, flags);
            dest.writeParcelable(telephone, flags);
        }
    }

    /**
     * One tab of the profile. A tab can fill any of its four lists. Each list is parcelled with
     * writeList, which records each element's type so that readList can rebuild the elements with
     * the class loader passed to it.
     */
    public static class ProfileTab implements Parcelable {

        @SerializedName("tabName")
        public String tabName;

        @SerializedName("tabLabel")
        public String tabLabel;

        @SerializedName("fields")
        public List<KeyValue> fields;

        @SerializedName("contacts")
        public List<Contact> contacts;

        @SerializedName("emergencyContacts")
        public List<EmergencyContact> emergencyContacts;

        @SerializedName("dependents")
        public List<Dependent> dependents;

        public static final Creator<ProfileTab> CREATOR = new Creator<ProfileTab>() {
            @Override
            public ProfileTab createFromParcel(Parcel in) {
                return new ProfileTab(in);
            }

            @Override
            public ProfileTab[] newArray(int size) {
                return new ProfileTab[size];
            }
        };

        /**
         * Reads the two strings and then the four lists in the written order. Each list starts as
         * a new empty ArrayList, so none of them is null after this constructor.
         */
        protected ProfileTab(Parcel in) {
            tabName = in.readString();
            tabLabel = in.readString();
            fields = new ArrayList<>();
            in.readList(fields, KeyValue.class.getClassLoader());
            contacts = new ArrayList<>();
            in.readList(contacts, Contact.class.getClassLoader());
            emergencyContacts = new ArrayList<>();
            in.readList(emergencyContacts, EmergencyContact.class.getClassLoader());
            dependents = new ArrayList<>();
            in.readList(dependents, Dependent.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tabName);
            dest.writeString(tabLabel);
            dest.writeList(fields);
            dest.writeList(contacts);
            dest.writeList(emergencyContacts);
            dest.writeList(dependents);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 26 strings, then roleList and tabs, then the remaining values. passwordPolicy,
     * mobileSessionTimeout, loginServerList and authToken are not written, so a Profile rebuilt
     * from the parcel has them null. Any field added here must also be read at the same position
     * in Profile(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(email);
        dest.writeString(userName);
        dest.writeString(profileImage);
        dest.writeString(grade);
        dest.writeString(gender);
        dest.writeString(designation);
        dest.writeString(employeeCode);
        dest.writeString(dob);
        dest.writeString(doj);
        dest.writeString(bloodGroup);
        dest.writeString(maritalStatus);
        dest.writeString(organizationId);
        dest.writeString(employeeName);
        dest.writeString(profileName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(employeeId);
        dest.writeString(emailId);
        dest.writeString(filePath);
        dest.writeString(extension);
        dest.writeString(mobileNumber);
        dest.writeString(joiningDate);
        dest.writeString(hrManager);
        dest.writeString(l2Manager);
        dest.writeString(l1Manager);
        // writeList stores the strings directly; each ProfileTab in tabs writes itself through its
        // own writeToParcel.
        dest.writeList(roleList);
        dest.writeList(tabs);
        dest.writeString(isFirstLogin);
        dest.writeString(ldapServer);
        dest.writeString(ldapSearchBase);
        dest.writeString(ldapDomain);
        // Booleans go out as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (ldapActive ? 1 : 0));
        dest.writeString(destinationUrl);
        dest.writeString(url);
        dest.writeString(instanceUserId);
        dest.writeByte((byte) (messengerEnabled ? 1 : 0));
        dest.writeString(defaultServer);
        dest.writeString(profileImageSecurity);
        dest.writeString(refreshToken);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Mirror of writeToParcel: reads 1 through 26 are strings, read 27 is roleList, read 28 is
     * tabs, and then the strings and the two boolean bytes follow in the written order.
     */
    public Profile(Parcel in) {
        userId = in.readString();
        email = in.readString();
        userName = in.readString();
        profileImage = in.readString();
        grade = in.readString();
        gender = in.readString();
        designation = in.readString();
        employeeCode = in.readString();
        dob = in.readString();
        doj = in.readString();
        bloodGroup = in.readString();
        maritalStatus = in.readString();
        organizationId = in.readString();
        employeeName = in.readString();
        profileName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        employeeId = in.readString();
        emailId = in.readString();
        filePath = in.readString();
        extension = in.readString();
        mobileNumber = in.readString();
        joiningDate = in.readString();
        hrManager = in.readString();
        l2Manager = in.readString();
        l1Manager = in.readString();
        // Both lists are created before being filled, so roleList and tabs are non-null on any
        // Profile built here.
        roleList = new ArrayList<>();
        in.readList(roleList, BirthdayAnniversaryData.class.getClassLoader());
        tabs = new ArrayList<>();
        in.readList(tabs, ProfileTab.class.getClassLoader());
        isFirstLogin = in.readString();
        ldapServer = in.readString();
        ldapSearchBase = in.readString();
        ldapDomain = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written by writeToParcel;
        // messengerEnabled below is decoded the same way.
        ldapActive = in.readByte() != 0;
        destinationUrl = in.readString();
        url = in.readString();
        instanceUserId = in.readString();
        messengerEnabled = in.readByte() != 0;
        defaultServer = in.readString();
        profileImageSecurity = in.readString();
        refreshToken = in.readString();
    }

    /**
     * No-argument constructor that Gson can use; every field keeps its default, with null for
     * objects and false for the two booleans.
     */
    public Profile() {
    }

}
