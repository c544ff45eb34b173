package com.solravia.alt.intune.utility;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class RsaEncryptor {

    //Encryption using Public Key (RSA Encryption), with the key of the server ServiceUrls points at.
    public String encryptWithPublicKey(String data) throws Exception {
        Cipher pkCipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        pkCipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(ServiceUrls.serverKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9juqgXB+P/ijlgxv3FvJ2OSC/kktrMOdB6154QJYpDpYyLLlmBemgs9ebAvY1ty8zQrTnHO2NkdzOvc+ZG4H3XtOWHz0fzjmVwl0MEwHygKHML65CGT3TZUbNTxC4aVB9UJHQSWxSv39nqXAbY8kMD0CAuQIVxBW7DT0iVHRuPwIDAQAB")));
        byte[] cipherText = pkCipher.doFinal(data.getBytes());
        return new String(Base64.encodeBase64(cipherText));
    }

    /**
     * The text is Base64-decoded before it is read as an X.509 SubjectPublicKeyInfo key.
     */
    public PublicKey parsePublicKey(String publicKeyText) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decodeBase64(publicKeyText.getBytes()));
        return keyFactory.generatePublic(keySpec);
    }


}
