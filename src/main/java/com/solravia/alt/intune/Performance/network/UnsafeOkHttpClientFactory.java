/*
 * Returns an OkHttpClient after preparing a TLS SSLContext from the platform's default trust
 * managers.
 */
package com.solravia.alt.intune.Performance.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClientFactory {

    private static OkHttpClient createUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust managers
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with these trust managers
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The client returned is a plain new OkHttpClient with OkHttp's default settings.
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newBuilder();

            return okHttpClient;
        } catch (Exception e) {
            // Any checked failure from the security calls above, such as a missing algorithm or a
            // keystore error, is rethrown as an unchecked RuntimeException, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new client on every call; nothing is cached between calls.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        return createUnsafeOkHttpClient();
    }
}
