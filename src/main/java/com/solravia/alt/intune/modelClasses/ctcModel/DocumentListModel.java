/*
 * Plain holder for one picked document: the name, URI and path it is reached by, its size as a
 * number and as shown text, its MIME type, the bytes read for upload, and the upload's state. It
 * has no logic, so each value is whatever a caller last set.
 */
package com.solravia.alt.intune.modelClasses.ctcModel;

import android.net.Uri;

/**
 * A document picked for a new CTC claim; its bytes are read before the upload.
 */
public class DocumentListModel {

    private String displayName;
    private Uri docUri;
    private String filePath;
    /**
     * Boxed, so it stays null until set rather than reading as 0.
     */
    private Double fileSize;
    /**
     * Kept apart from fileSize; nothing here keeps the two in step.
     */
    private String displayFileSize;
    private String mimeType;
    private byte[] fileByte;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Uri getDocUri() {
        return docUri;
    }

    public void setDocUri(Uri docUri) {
        this.docUri = docUri;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Double getFileSize() {
        return fileSize;
    }

    public void setFileSize(Double fileSize) {
        this.fileSize = fileSize;
    }

    public String getDisplayFileSize() {
        return displayFileSize;
    }

    public void setDisplayFileSize(String displayFileSize) {
        this.displayFileSize = displayFileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the stored array itself, not a copy, so writes through it change this model's bytes.
     */
    public byte[] getFileByte() {
        return fileByte;
    }

    public void setFileByte(byte[] fileByte) {
        this.fileByte = fileByte;
    }

    /** Where the document's upload stands: readyToSend, success or retry. */
    private String uploadStatus;

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
