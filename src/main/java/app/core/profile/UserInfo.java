/*
 * Holds the user flags, preference block and bundle list that Gson fills from a profile response,
 * and lets them pass through an Android Parcel. PreferenceController parses the first array
 * element into it for request ids 136 and 143. Each of the three classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order. Its CREATOR
 * rebuilds instances from that stream.
 */
package app.core.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Parcelable {
    /**
     * Each boolean here is false when its key is missing from the JSON, and each travels through
     * the parcel as one byte, 1 or 0.
     */
    @Expose
    @SerializedName("newLeaveFlowConfigured")
    public boolean newLeaveFlowConfigured;

    @Expose
    @SerializedName("newInterviewFeedbackConfigured")
    public boolean newInterviewFeedbackConfigured;

    @Expose
    @SerializedName("anniversaryToday")
    public boolean anniversaryToday;

    @Expose
    @SerializedName("suspensionStatus")
    public boolean suspensionStatus;

    @Expose
    @SerializedName("birthdayToday")
    public boolean birthdayToday;

    @Expose
    @SerializedName("userPreferenceTO")
    public UserPreference userPreference;

    @Expose
    public boolean bundleFlag;

    @SerializedName("bundleList")
    public List<BundleItem> bundleList;

    /**
     * Reads in exactly the order writeToParcel writes: the six flags, then the list. Reordering
     * either side shifts every later value.
     */
    protected UserInfo(Parcel in) {
        newLeaveFlowConfigured = in.readByte() != 0;
        newInterviewFeedbackConfigured = in.readByte() != 0;
        anniversaryToday = in.readByte() != 0;
        suspensionStatus = in.readByte() != 0;
        birthdayToday = in.readByte() != 0;
        bundleFlag = in.readByte() != 0;
        // readList adds into the list it is given, so the list must exist first. After this
        // constructor bundleList is never null.
        bundleList = new ArrayList<>();
        in.readList(bundleList, BundleItem.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild UserInfo objects, and arrays of them, from a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (newLeaveFlowConfigured ? 1 : 0));
        parcel.writeByte((byte) (newInterviewFeedbackConfigured ? 1 : 0));
        parcel.writeByte((byte) (anniversaryToday ? 1 : 0));
        parcel.writeByte((byte) (suspensionStatus ? 1 : 0));
        parcel.writeByte((byte) (birthdayToday ? 1 : 0));
        parcel.writeByte((byte) (bundleFlag ? 1 : 0));
        // List items are written as Parcelables and read back by finding BundleItem's CREATOR
        // through the class loader given to readList.
        parcel.writeList(bundleList);
    }

    /**
     * Filled from the userPreferenceTO key. Its parcel order is the three visibility flags, the
     * two strings, then bundleId.
     */
    public static class UserPreference implements Parcelable {
        @Expose
        @SerializedName("profilePhotoVisible")
        public boolean profilePhotoVisible;

        @Expose
        @SerializedName("emailVisible")
        public boolean emailVisible;

        @Expose
        @SerializedName("mobileVisible")
        public boolean mobileVisible;

        @Expose
        @SerializedName("storeLink")
        public String storeLink;

        @Expose
        @SerializedName("mobileAppVersion")
        public String mobileAppVersion;

        /**
         * The JSON bundleID is read as an int here but as a String in BundleItem, so the two need
         * conversion before they can be compared.
         */
        @Expose
        @SerializedName("bundleID")
        public int bundleId;

        protected UserPreference(Parcel in) {
            profilePhotoVisible = in.readByte() != 0;
            emailVisible = in.readByte() != 0;
            mobileVisible = in.readByte() != 0;
            storeLink = in.readString();
            mobileAppVersion = in.readString();
            bundleId = in.readInt();
        }

        public static final Creator<UserPreference> CREATOR = new Creator<UserPreference>() {
            @Override
            public UserPreference createFromParcel(Parcel in) {
                return new UserPreference(in);
            }

            @Override
            public UserPreference[] newArray(int size) {
                return new UserPreference[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte((byte) (profilePhotoVisible ? 1 : 0));
            parcel.writeByte((byte) (emailVisible ? 1 : 0));
            parcel.writeByte((byte) (mobileVisible ? 1 : 0));
            parcel.writeString(storeLink);
            parcel.writeString(mobileAppVersion);
            parcel.writeInt(bundleId);
        }
    }

    /**
     * Parcel order is tenantId, then the five strings country, value, language, name and bundleId.
     * The constructor and writeToParcel must keep this order.
     */
    public static class BundleItem implements Parcelable {
        @Expose
        @SerializedName("tenantID")
        public int tenantId;

        @Expose
        @SerializedName("country")
        public String country;

        @Expose
        @SerializedName("value")
        public String value;

        @Expose
        @SerializedName("language")
        public String language;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("bundleID")
        public String bundleId;

        /**
         * Not parceled, so it is false on any BundleItem rebuilt from a Parcel. A plain Gson would
         * still fill it from a JSON key named selected.
         */
        public boolean selected;

        protected BundleItem(Parcel in) {
            tenantId = in.readInt();
            country = in.readString();
            value = in.readString();
            language = in.readString();
            name = in.readString();
            bundleId = in.readString();
        }

        public static final Creator<BundleItem> CREATOR = new Creator<BundleItem>() {
            @Override
            public BundleItem createFromParcel(Parcel in) {
                return new BundleItem(in);
            }

            @Override
            public BundleItem[] newArray(int size) {
                return new BundleItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(tenantId);
            parcel.writeString(country);
            parcel.writeString(value);
            parcel.writeString(language);
            parcel.writeString(name);
            parcel.writeString(bundleId);
        }
    }
}
