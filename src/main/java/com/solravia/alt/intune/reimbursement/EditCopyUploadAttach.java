/*
 * Mutable record of one attachment's id, names, size and stored path, made Serializable so it can
 * be passed through Java serialization.
 */
package com.solravia.alt.intune.reimbursement;

import java.io.Serializable;

/*****************************************************************
Serializable holder for the details of an expense attachment
 ****************************************************************/

public class EditCopyUploadAttach implements Serializable {
    public int attachmentId;
    public String fileName;
    public int fileSize;
    public String sysFilePath;
    public String sysFileName;

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setSysFilePath(String sysFilePath) {
        this.sysFilePath = sysFilePath;
    }

    /**
     * The only getter; the other values are read straight from the public fields, and every field
     * has a setter.
     */
    public String getFileName() {
        return fileName;
    }

    public void setSysFileName(String sysFileName) {
        this.sysFileName = sysFileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
