/*
 * Adds a Cookie header, built from the cookies held in TemporaryStorageSingleton, to every request
 * that passes through.
 */
package com.solravia.alt.intune.Performance.network;

import android.util.Log;

import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CookieAddingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request()
                .newBuilder();

        // Each cookie gets a semicolon in front, so stored values a=1 and b=2 give ";a=1;b=2", in
        // the order getCookies iterates. With no cookies, the header is still added with an empty
        // value.
        String postFix = "";
        for (String cookie : TemporaryStorageSingleton.INSTANCE.getCookies()) {
            postFix = postFix.concat(";").concat(cookie);
            // Logs one line per cookie without its value.
            Log.v("OkHttp", "Adding Header: Cookie");
        }
        builder.addHeader("Cookie", postFix);
        return chain.proceed(builder.build());
    }
}
