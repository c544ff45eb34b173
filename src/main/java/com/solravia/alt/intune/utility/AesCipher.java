package com.solravia.alt.intune.utility;

import android.util.Base64;

/**
 * Turns a file the server sends as Base64 text (a payslip's byteArray) into the bytes that are
 * written to disk.
 */
public class AesCipher {

    public static byte[] encrypt(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }
}
