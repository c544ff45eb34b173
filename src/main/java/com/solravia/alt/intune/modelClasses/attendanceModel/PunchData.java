/*
 * Holds the attendance punch state. Gson fills it from JSON through the key names on each field,
 * and it can also be passed between Android components as a Parcel or through Java serialization.
 * The parcel constructor must read the fields in exactly the order that writeToParcel writes them.
 * The nested WorkSiteLocation and ShiftList types follow the same pattern for the list elements.
 * Booleans travel as one byte each, and lists travel with their element class names, so the
 * reading side supplies a class loader.
 */
package com.solravia.alt.intune.modelClasses.attendanceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchData implements Parcelable, Serializable {
    @SerializedName("isPunchInRendered")
    public boolean isPunchInRendered;
    @SerializedName("isPunchOutRendered")
    public boolean isPunchOutRendered;
    @SerializedName("punchDate")
    public String punchDate;
    @SerializedName("punchTime")
    public String punchTime;
    /**
     * The JSON key is the all-lower-case "workhrs", so the annotation, not the field name, decides
     * the mapping.
     */
    @SerializedName("workhrs")
    public String workHrs;
    @SerializedName("isPunched")
    public boolean isPunched;
    @SerializedName("singlepunchIn")
    public String singlepunchIn;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    /**
     * Kept as a string here, whereas WorkSiteLocation maps the same JSON key to a double.
     */
    @SerializedName("attendanceDistanceLimit")
    public String attendanceDistanceLimit;
    @SerializedName("punchInTime")
    public String punchInTime;
    @SerializedName("punchOutTime")
    public String punchOutTime;
    @SerializedName("isGeoFencingExempt")
    public boolean isGeoFencingExempt;
    @SerializedName("isOutBeforeIn")
    public boolean isOutBeforeIn;
    @SerializedName("worksiteLocations")
    public List<WorkSiteLocation> worksiteLocations;
    @SerializedName("shiftList")
    public List<ShiftList> shiftList;

    @SerializedName("shiftStartTime")
    public String shiftStartTime;
    @SerializedName("shiftEndTime")
    public String shiftEndTime;

    /**
     * A location entry: longitude and latitude as text, plus a numeric distance limit, parcelled
     * as two strings and then a double.
     */
    public static class WorkSiteLocation implements Parcelable, Serializable {
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("attendanceDistanceLimit")
        public double attendanceDistanceLimit;

        public WorkSiteLocation() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This order is the wire format that the protected constructor reads back. Reordering
            // only one side would make every later read land on the wrong value.
            parcel.writeString(longitude);
            parcel.writeString(latitude);
            parcel.writeDouble(attendanceDistanceLimit);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to rebuild instances, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<WorkSiteLocation> CREATOR = new Creator<WorkSiteLocation>() {
            @Override
            public WorkSiteLocation createFromParcel(Parcel in) {
                return new WorkSiteLocation(in);
            }

            @Override
            public WorkSiteLocation[] newArray(int size) {
                return new WorkSiteLocation[size];
            }
        };

        protected WorkSiteLocation(Parcel in) {
            longitude = in.readString();
            latitude = in.readString();
            attendanceDistanceLimit = in.readDouble();
        }


    }



    /**
     * Reads every field in the order writeToParcel wrote them. A byte is read as true when it is
     * nonzero, which matches the 1/0 encoding on the write side.
     */
    public PunchData(Parcel in) {
        isPunchInRendered = in.readByte() != 0;
        isPunchOutRendered = in.readByte() != 0;
        punchDate = in.readString();
        punchTime = in.readString();
        workHrs = in.readString();
        isPunched = in.readByte() != 0;
        singlepunchIn = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        attendanceDistanceLimit = in.readString();
        punchInTime = in.readString();
        punchOutTime = in.readString();
        isGeoFencingExempt = in.readByte() != 0;
        // Each list field is set to a fresh ArrayList before readList adds to it, so the field is
        // a non-null list after unparcelling.
        worksiteLocations = new ArrayList<>();
        // The class loader lets readList resolve WorkSiteLocation for each element that writeList
        // stored with its class name.
        in.readList(worksiteLocations, WorkSiteLocation.class.getClassLoader());
        shiftList = new ArrayList<>();
        in.readList(shiftList, ShiftList.class.getClassLoader());
        shiftStartTime = in.readString();
        shiftEndTime = in.readString();
        // Read last because writeToParcel writes it last, even though the field is declared
        // earlier in the class.
        isOutBeforeIn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Booleans are encoded as one byte each, 1 for true and 0 for false, to pair with the != 0
        // checks in the parcel constructor.
        dest.writeByte((byte) (isPunchInRendered ? 1 : 0));
        dest.writeByte((byte) (isPunchOutRendered ? 1 : 0));
        dest.writeString(punchDate);
        dest.writeString(punchTime);
        dest.writeString(workHrs);
        dest.writeByte((byte) (isPunched ? 1 : 0));
        dest.writeString(singlepunchIn);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(attendanceDistanceLimit);
        dest.writeString(punchInTime);
        dest.writeString(punchOutTime);
        dest.writeByte((byte) (isGeoFencingExempt ? 1 : 0));
        // writeList stores each element together with its class name, and the constructor reads it
        // back using the matching class loader.
        dest.writeList(worksiteLocations);
        dest.writeList(shiftList);
        dest.writeString(shiftStartTime);
        dest.writeString(shiftEndTime);
        // Written last, so moving this line means moving the matching read in the parcel
        // constructor too.
        dest.writeByte((byte) (isOutBeforeIn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract under exactly this name; newArray lets the framework
     * build typed PunchData arrays.
     */
    public static final Creator<PunchData> CREATOR = new Creator<PunchData>() {
        @Override
        public PunchData createFromParcel(Parcel in) {
            return new PunchData(in);
        }

        @Override
        public PunchData[] newArray(int size) {
            return new PunchData[size];
        }
    };

    /**
     * Leaves every field at its Java default: false for the flags and null for the strings and
     * lists.
     */
    public PunchData() {

    }



    public static class ShiftList implements Parcelable, Serializable {
        @Expose
        @SerializedName("noSelectionOption")
        public boolean noSelectionOption;
        @Expose
        @SerializedName("escape")
        public boolean escape;
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("disabled")
        public boolean disabled;

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Reads two flag bytes, the int, the label and then the last flag byte, the same sequence
         * that writeToParcel produces.
         */
        protected ShiftList(Parcel in) {
            noSelectionOption = in.readByte() != 0;
            escape = in.readByte() != 0;
            value = in.readInt();
            label = in.readString();
            disabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (noSelectionOption ? 1 : 0));
            dest.writeByte((byte) (escape ? 1 : 0));
            // Written as a full int, so any value, including a negative one, round-trips
            // unchanged.
            dest.writeInt(value);
            dest.writeString(label);
            dest.writeByte((byte) (disabled ? 1 : 0));
        }


        public static final Creator<ShiftList> CREATOR = new Creator<ShiftList>() {
            @Override
            public ShiftList createFromParcel(Parcel in) {
                return new ShiftList(in);
            }

            @Override
            public ShiftList[] newArray(int size) {
                return new ShiftList[size];
            }
        };
    }


}
