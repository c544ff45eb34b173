package com.solravia.alt.intune.modelClasses.exitModel;

import com.google.gson.q.c_2;

import java.io.Serializable;

public class AttachmentData implements Serializable {

    @c_2("fileName")
    public String fileName;

    /**
     * Held as text, not a number, so parse it before comparing sizes.
     */
    @c_2("fileSize")
    public String fileSize;

    @c_2("fileData")
    public String fileData;
}
