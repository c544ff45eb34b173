/*
 * Carries a server reply made of an error message and a list of attachment records, and lets it
 * travel between Android components as a Parcel. writeToParcel puts the message first and the list
 * second, and the Parcel constructor reads them back in that order. The list is declared with
 * PopulateSubmitData.Attachments elements, while the nested Attachments class here has its own
 * Gson mapping and its own parcel layout.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BREAttachmentData implements Parcelable {

    @SerializedName("error_Msg")
    public String error_Msg;

    @SerializedName("attachments")
    public List<PopulateSubmitData.Attachments> attachments;

    public BREAttachmentData() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.error_Msg);
        // writeList stores the size and then each element with a type tag, so every element must
        // be a type Parcel can write, such as a Parcelable. A null list is written as size -1,
        // which readList treats as zero elements, so it comes back as an empty list rather than
        // null.
        parcel.writeList(attachments);
    }

    protected BREAttachmentData(Parcel in) {
        this.error_Msg=in.readString();
        // readList appends into the list it is given, so a fresh list is needed; after
        // unparcelling the field is never null.
        attachments=new ArrayList<>();
        // The loader is used to resolve each element's Parcelable class from the class name
        // written next to it.
        in.readList(attachments, Attachments.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One attachment record: Gson fills all six fields from JSON, and the getters and setters
     * expose them to other code.
     */
    public static class Attachments implements Parcelable {
        public static final Parcelable.Creator<Attachments> CREATOR = new Parcelable.Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };

        public int getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        /**
         * Lets code create an empty record and fill it through the setters; ints start at 0 and
         * strings at null.
         */
        public Attachments() {
        }

        @SerializedName("attachmentId")
        public int attachmentId;

        @SerializedName("fileData")
        public String fileData;

        @SerializedName("fileName")
        public String fileName;

        @SerializedName("fileSize")
        public int fileSize;

        @SerializedName("sysFileName")
        public String sysFileName;

        @SerializedName("sysFilePath")
        public String sysFilePath;


        public String getFileData() {
            return fileData;
        }

        public void setFileData(String fileData) {
            this.fileData = fileData;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public String getSysFileName() {
            return sysFileName;
        }

        public void setSysFileName(String sysFileName) {
            this.sysFileName = sysFileName;
        }

        public String getSysFilePath() {
            return sysFilePath;
        }

        public void setSysFilePath(String sysFilePath) {
            this.sysFilePath = sysFilePath;
        }

        // fileData is not written to the parcel
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Order is id, name, size, system name, system path; the Parcel constructor reads in
            // exactly this order, so moving one write without its read shifts every later value.
            parcel.writeInt(this.attachmentId);
            parcel.writeString(this.fileName);
            parcel.writeInt(this.fileSize);
            parcel.writeString(this.sysFileName);
            parcel.writeString(this.sysFilePath);
        }

        /**
         * fileData is not read here, so after unparcelling it is null whatever it held before.
         */
        protected Attachments(Parcel in) {
            this.attachmentId = in.readInt();
            this.fileName = in.readString();
            this.fileSize = in.readInt();
            this.sysFileName = in.readString();
            this.sysFilePath = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }



    }

    /**
     * Android finds this field by reflection under the name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<BREAttachmentData> CREATOR = new Parcelable.Creator<BREAttachmentData>() {
        @Override
        public BREAttachmentData createFromParcel(Parcel source) {
            return new BREAttachmentData(source);
        }

        @Override
        public BREAttachmentData[] newArray(int size) {
            return new BREAttachmentData[size];
        }
    };
}
