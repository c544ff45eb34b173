package com.solravia.alt.intune.modelClasses.reimbursmentModel;

/**
 * One bill attachment picked for a reimbursement claim: an id made from the pick time, the file
 * name, its size in bytes and the path of the file whose bytes are sent.
 */
public class UploadBreData {

    public String fileID;
    public String fileName;
    public String fileSize;
    public String fileData;

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }
}
