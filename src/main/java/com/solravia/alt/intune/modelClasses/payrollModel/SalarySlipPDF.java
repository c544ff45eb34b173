/*
 * Pairs a File with a boolean flag, mEncDec, behind getters and setters, and carries no Gson
 * annotations.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import java.io.File;
import java.io.Serializable;

public class SalarySlipPDF implements Serializable {

    /**
     * File is Serializable, so both fields go along when this object is serialized.
     */
    private File mFiles;
    private boolean mEncDec;

    public File getFiles() {
        return mFiles;
    }

    public void setFiles(File mFiles) {
        this.mFiles = mFiles;
    }

    public boolean ismEncDec() {
        return mEncDec;
    }

    public void setmEncDec(boolean mEncDec) {
        this.mEncDec = mEncDec;
    }
}
