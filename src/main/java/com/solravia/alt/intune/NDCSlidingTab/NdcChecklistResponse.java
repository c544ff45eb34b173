/*
 * Gson model for the checklist response: a list of named groups, each holding items whose fields
 * are key/value pairs. Parcelable support lets groups and items pass through a Parcel. A group
 * writes its name and then its item list. Each item writes its KeyValue fields in a fixed order,
 * and its Parcel constructor reads them back in that same order. KeyValue writes and reads its two
 * strings the same way.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NdcChecklistResponse {

    /**
     * One checklist row. Each JSON field becomes a KeyValue, and a field missing from the JSON
     * stays null.
     */
    public  static class ChecklistItem implements Parcelable {
        @SerializedName(value = "clearanceID")
        public KeyValue clearanceId;

        @SerializedName(value = "item")
        public KeyValue item;

        @SerializedName(value = "remark")
        public KeyValue remark;

        @SerializedName(value = "status")
        public KeyValue status;

        @SerializedName(value = "recoveryAmount")
        public KeyValue recoveryAmount;

        @SerializedName(value = "attachment")
        public KeyValue attachment;

        public String fileName;


        public ChecklistItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight slots: the six fields plus two null placeholders, one after item and one
         * after recoveryAmount. The Parcel constructor must read the same eight slots in the same
         * order, or every later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.clearanceId, flags);
            dest.writeParcelable(this.item, flags);
            dest.writeParcelable(null, flags);
            dest.writeParcelable(this.remark, flags);
            dest.writeParcelable(this.status, flags);
            dest.writeParcelable(this.recoveryAmount, flags);
            dest.writeParcelable(null, flags);
            dest.writeParcelable(this.attachment, flags);
        }


        /**
         * Each slot is read with KeyValue's class loader, so a slot written as null comes back as
         * null.
         */
        public ChecklistItem(Parcel in) {
            this.clearanceId = in.readParcelable(KeyValue.class.getClassLoader());
            this.item = in.readParcelable(KeyValue.class.getClassLoader());
            // this entry is read and not kept
            in.readParcelable(KeyValue.class.getClassLoader());
            this.remark = in.readParcelable(KeyValue.class.getClassLoader());
            this.status = in.readParcelable(KeyValue.class.getClassLoader());
            this.recoveryAmount = in.readParcelable(KeyValue.class.getClassLoader());
            // this entry is read and not kept
            in.readParcelable(KeyValue.class.getClassLoader());
            this.attachment = in.readParcelable(KeyValue.class.getClassLoader());
        }

        public static final Creator<ChecklistItem> CREATOR = new Creator<ChecklistItem>() {
            @Override
            public ChecklistItem createFromParcel(Parcel source) {
                return new ChecklistItem(source);
            }

            @Override
            public ChecklistItem[] newArray(int size) {
                return new ChecklistItem[size];
            }
        };
    }

    /**
     * A labelled value. The adapter uses key as a fallback hint and shows or compares value.
     */
    public static class KeyValue implements Parcelable {

        @SerializedName(value="key")
        public String key;

        @SerializedName(value="value")
        public String value;

        /**
         * Reads key and then value, matching writeToParcel. writeString keeps a null string as
         * null.
         */
        protected KeyValue(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
            @Override
            public KeyValue createFromParcel(Parcel source) {
                return new KeyValue(source);
            }

            @Override
            public KeyValue[] newArray(int size) {
                return new KeyValue[size];
            }
        };
    }

    /**
     * Gson fills this from the JSON array named ndcChecklistItems. It stays null if that key is
     * absent.
     */
    @SerializedName(value="ndcChecklistItems")
    public List<ChecklistGroup> checklistGroups;

    public static class ChecklistGroup implements Parcelable {
        @SerializedName(value="groupName")
        public String groupName;

        @SerializedName(value="checklistItems")
        public List<ChecklistItem> checklistItems;

        /**
         * readList appends into the list it is given, so a fresh ArrayList is created first.
         */
        protected ChecklistGroup(Parcel in) {
            this.groupName = in.readString();
            this.checklistItems = new ArrayList<>();
            in.readList(this.checklistItems, ChecklistItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupName);
            // writeList stores each item as a generic value. For a Parcelable item, that value
            // includes its class name before its own slots.
            dest.writeList(this.checklistItems);
        }

        public static final Creator<ChecklistGroup> CREATOR = new Creator<ChecklistGroup>() {
            @Override
            public ChecklistGroup createFromParcel(Parcel source) {
                return new ChecklistGroup(source);
            }

            @Override
            public ChecklistGroup[] newArray(int size) {
                return new ChecklistGroup[size];
            }
        };
    }
}
