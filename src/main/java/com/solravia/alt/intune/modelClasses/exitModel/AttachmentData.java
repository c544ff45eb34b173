/*
 * Holds one attachment as three Gson-mapped strings, the file name, its size and its data, and is
 * Serializable.
 */
package com.solravia.alt.intune.modelClasses.exitModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachmentData implements Serializable {

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("fileSize")
    public String fileSize;

    @SerializedName("fileData")
    public String fileData;
}
