/*
 * Stores the Set-Cookie headers of responses in TemporaryStorageSingleton, where
 * CookieAddingInterceptor reads them for later requests.
 */
package com.solravia.alt.intune.Performance.network;

import android.content.Context;

import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

class CookieCapturingInterceptor implements Interceptor {

    public CookieCapturingInterceptor(Context context) {

    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        // The request proceeds first, so the cookies are taken from the response before it is
        // passed back up the chain.
        Response originalResponse = chain.proceed(chain.request());

        // Add all Set-Cookies to the Singleton
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // A new set replaces the stored cookies rather than merging with them, so cookies from
            // earlier responses are dropped whenever a response has any Set-Cookie. Duplicate
            // header values collapse to one, and whole header values are kept, attributes
            // included.
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }

            TemporaryStorageSingleton.INSTANCE.setCookies(cookies);
        }

        return originalResponse;
    }
}
