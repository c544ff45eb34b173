/*
 * Holds the three option lists used for attendance regularization (reasons, types and shifts),
 * filled by Gson from a JSON object and carried between Android components as a Parcelable. Each
 * nested item class has the same six fields and writes them to a Parcel in a fixed order that its
 * own Parcel constructor reads back. The outer class writes each list with writeTypedList and
 * rebuilds it through the matching item CREATOR. RegularizationController builds an instance from
 * the first element of a server response for request code 147.
 */
package com.solravia.alt.intune.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class AttendanceConfig implements Parcelable {
    /**
     * Options for the regularization reason. Stays null when the JSON has no regReasonList key.
     */
    @SerializedName("regReasonList")
    public List<RegReason> regReasonList;
    @SerializedName("regTypeList")
    public List<RegType> regTypeList;
    /**
     * shiftList is filled by Gson and is written to and read from the parcel after the other
     * lists.
     */
    @SerializedName("shiftList")
    public List<ShiftOption> shiftList;

    /**
     * Lists must be read in the order writeToParcel writes them, reasons, types then shifts, or a
     * later read gets the wrong data.
     */
    protected AttendanceConfig(Parcel in) {
        // A list written as null by writeTypedList comes back as null here, not as an empty list,
        // so readers must still check each list for null after unparcelling.
        regReasonList = in.createTypedArrayList(RegReason.CREATOR);
        regTypeList = in.createTypedArrayList(RegType.CREATOR);
        shiftList = in.createTypedArrayList(ShiftOption.CREATOR);
    }

    /**
     * The flags argument is ignored. The lists are written in the same order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(regReasonList);
        dest.writeTypedList(regTypeList);
        dest.writeTypedList(shiftList);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * One selectable reason option: an int code in value, display text in label, plus flags that
     * say whether it is disabled or is the no-selection entry.
     */
    public static class RegReason implements Parcelable {
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("escape")
        public boolean escape;
        @Expose
        @SerializedName("disabled")
        public boolean disabled;
        @Expose
        @SerializedName("noSelectionOption")
        public boolean noSelectionOption;

        protected RegReason(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them: noSelectionOption,
            // escape, value, label, disabled, description. Any nonzero byte reads as true.
            noSelectionOption = in.readByte() != 0;
            escape = in.readByte() != 0;
            value = in.readInt();
            label = in.readString();
            disabled = in.readByte() != 0;
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go into the parcel as a single byte, 1 for true and 0 for false, because
            // they are written with writeByte.
            dest.writeByte((byte) (noSelectionOption ? 1 : 0));
            dest.writeByte((byte) (escape ? 1 : 0));
            dest.writeInt(value);
            dest.writeString(label);
            dest.writeByte((byte) (disabled ? 1 : 0));
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each reason.
         */
        public static final Creator<RegReason> CREATOR = new Creator<RegReason>() {
            @Override
            public RegReason createFromParcel(Parcel in) {
                return new RegReason(in);
            }

            @Override
            public RegReason[] newArray(int size) {
                return new RegReason[size];
            }
        };
    }

    /**
     * Same layout and parcel order as RegReason. Each class has its own reader and writer, so any
     * change to the field order must be made in both this constructor and this writeToParcel.
     */
    public static class RegType implements Parcelable {
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("escape")
        public boolean escape;
        @Expose
        @SerializedName("disabled")
        public boolean disabled;
        @Expose
        @SerializedName("noSelectionOption")
        public boolean noSelectionOption;

        /**
         * Must mirror writeToParcel below field for field. Reading a string where a byte was
         * written shifts every later read, including the next item in the list.
         */
        protected RegType(Parcel in) {
            noSelectionOption = in.readByte() != 0;
            escape = in.readByte() != 0;
            value = in.readInt();
            label = in.readString();
            disabled = in.readByte() != 0;
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (noSelectionOption ? 1 : 0));
            dest.writeByte((byte) (escape ? 1 : 0));
            dest.writeInt(value);
            dest.writeString(label);
            dest.writeByte((byte) (disabled ? 1 : 0));
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RegType> CREATOR = new Creator<RegType>() {
            @Override
            public RegType createFromParcel(Parcel in) {
                return new RegType(in);
            }

            @Override
            public RegType[] newArray(int size) {
                return new RegType[size];
            }
        };
    }

    /**
     * Shift option with the same six fields and parcel order as the other two item classes.
     */
    public static class ShiftOption implements Parcelable {
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("escape")
        public boolean escape;
        @Expose
        @SerializedName("disabled")
        public boolean disabled;
        @Expose
        @SerializedName("noSelectionOption")
        public boolean noSelectionOption;

        /**
         * The read order matches this class's writeToParcel; shiftList is rebuilt through this
         * constructor last.
         */
        protected ShiftOption(Parcel in) {
            noSelectionOption = in.readByte() != 0;
            escape = in.readByte() != 0;
            value = in.readInt();
            label = in.readString();
            disabled = in.readByte() != 0;
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (noSelectionOption ? 1 : 0));
            dest.writeByte((byte) (escape ? 1 : 0));
            dest.writeInt(value);
            dest.writeString(label);
            dest.writeByte((byte) (disabled ? 1 : 0));
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList to rebuild shiftList.
         */
        public static final Creator<ShiftOption> CREATOR = new Creator<ShiftOption>() {
            @Override
            public ShiftOption createFromParcel(Parcel in) {
                return new ShiftOption(in);
            }

            @Override
            public ShiftOption[] newArray(int size) {
                return new ShiftOption[size];
            }
        };
    }

    /**
     * Lets Android rebuild the whole config from a Parcel, for example from intent extras, by
     * delegating to the protected constructor.
     */
    public static final Creator<AttendanceConfig> CREATOR = new Creator<AttendanceConfig>() {
        @Override
        public AttendanceConfig createFromParcel(Parcel in) {
            return new AttendanceConfig(in);
        }

        @Override
        public AttendanceConfig[] newArray(int size) {
            return new AttendanceConfig[size];
        }
    };
}
