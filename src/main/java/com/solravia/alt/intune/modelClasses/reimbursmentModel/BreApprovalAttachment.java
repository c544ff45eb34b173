/*
 * Carries an approval reply made of an error message and a list of attachment records, and moves
 * it between Android components as a Parcel. The message is written first and the list second, and
 * the Parcel constructor reads them in that order. The list is declared with
 * ReimApprovalData.Attachments elements. The nested Attachments class has the same fields and
 * parcel layout as the one in BREAttachmentData but is a separate type, and the list field does
 * not use it.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BreApprovalAttachment implements Parcelable {

    @SerializedName("error_Msg")
    public String error_Msg;

    @SerializedName("attachments")
    public List<ReimApprovalData.Attachments> attachments;

    public BreApprovalAttachment() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.error_Msg);
        // Each element is written with a type tag and its own writeToParcel; a null list goes out
        // as size -1 and is read back as an empty list.
        parcel.writeList(attachments);
    }

    protected BreApprovalAttachment(Parcel in) {
        this.error_Msg=in.readString();
        // A new list is made because readList only appends to the list it is given; the field is
        // never null after unparcelling.
        attachments=new ArrayList<>();
        // The loader of BREAttachmentData.Attachments is passed so that readList can look up each
        // element's class from the name stored with it.
        in.readList(attachments, BREAttachmentData.Attachments.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Gson-mapped attachment record with six fields; the parcel form holds the id, name, size,
     * system name and system path.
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
         * Empty constructor for building a record in code and filling it with the setters; numbers
         * start at 0, strings at null.
         */
        public Attachments() {
        }

        @com.google.gson.annotations.SerializedName("attachmentId")
        public int attachmentId;

        @com.google.gson.annotations.SerializedName("fileData")
        public String fileData;

        @com.google.gson.annotations.SerializedName("fileName")
        public String fileName;

        @com.google.gson.annotations.SerializedName("fileSize")
        public int fileSize;

        @com.google.gson.annotations.SerializedName("sysFileName")
        public String sysFileName;

        @com.google.gson.annotations.SerializedName("sysFilePath")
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
            // The constructor below reads the same five values in the same order; Parcel has no
            // field names, so any reordering corrupts the values that follow.
            parcel.writeInt(this.attachmentId);
            parcel.writeString(this.fileName);
            parcel.writeInt(this.fileSize);
            parcel.writeString(this.sysFileName);
            parcel.writeString(this.sysFilePath);
        }

        /**
         * Because the file contents are not in the parcel, fileData stays null on the rebuilt
         * record.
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
     * Android looks up this field by the name CREATOR through reflection when it reads a
     * BreApprovalAttachment from a parcel.
     */
    public static final Parcelable.Creator<BreApprovalAttachment> CREATOR = new Parcelable.Creator<BreApprovalAttachment>() {
        @Override
        public BreApprovalAttachment createFromParcel(Parcel source) {
            return new BreApprovalAttachment(source);
        }

        @Override
        public BreApprovalAttachment[] newArray(int size) {
            return new BreApprovalAttachment[size];
        }
    };
}
