package com.solravia.alt.intune.utility;

import android.util.Base64;

/**
 * Turns a file's content as the server sends it (Base64 text) into the bytes written to disk.
 */
public class AesCipher {

    public static byte[] encrypt(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }
}
