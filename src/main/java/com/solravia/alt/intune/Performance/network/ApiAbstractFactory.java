/*
 * Builds Retrofit service proxies that share one request pipeline: a header interceptor, BASIC
 * logging, then the two cookie interceptors held by this enum singleton. initCookieInterceptors
 * needs to run before createService, because both interceptor fields start null and are handed to
 * OkHttp on every build; hasCookieInterceptors reports whether that has happened. Each
 * createService call builds a new OkHttpClient and reads session and organisation data from
 * TemporaryStorageSingleton at request time. The returned proxy uses Gson for bodies and can
 * return either Call or an RxJava 2 Observable.
 */
package com.solravia.alt.intune.Performance.network;

import android.content.Context;

import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum ApiAbstractFactory {

    INSTANCE;

    /**
     * Adds the stored cookies to each outgoing request; null until initCookieInterceptors runs.
     */
    private CookieAddingInterceptor addCookiesInterceptor;

    /**
     * Replaces the stored cookies with the Set-Cookie values of responses; null until
     * initCookieInterceptors runs.
     */
    private CookieCapturingInterceptor receivedCookiesInterceptor;
    /**
     * Creates new interceptors on each call. Clients built earlier keep the old instances, but old
     * and new instances read and write the same cookie store in TemporaryStorageSingleton.
     */
    public void initCookieInterceptors(Context context) {

        addCookiesInterceptor = new CookieAddingInterceptor();
        receivedCookiesInterceptor = new CookieCapturingInterceptor(context);
    }
    public boolean hasCookieInterceptors() {

        return (addCookiesInterceptor != null && receivedCookiesInterceptor != null);
    }

    public <T> T createService(Class<T> serviceClass, String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient httpClient = UnsafeOkHttpClientFactory.getUnsafeOkHttpClient();
        // The connect timeout is 30 seconds, and read and write are 60 seconds. Application
        // interceptors run in the order they are added. On the way out, headers are set first,
        // logging sees the request next, and the Cookie header is added last. On the way back, the
        // capturing interceptor gets the response first and stores its cookies before the others
        // return it.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response=null;
                        // With a stored session, send its token, user and organisation headers
                        if(TemporaryStorageSingleton.INSTANCE.getUserSession() != null && TemporaryStorageSingleton.INSTANCE.getOrgDetails() != null){
                            Request originalRequest = chain.request();
                            Request.Builder builder = originalRequest.newBuilder();
                            // Each header is added only when the caller has not already set it, so
                            // an explicit per-call header wins. The token is skipped when null.
                            // The user id is sent as its decimal string, so 42 becomes "x-key:
                            // 42", and it is skipped when 0.
                            if (originalRequest.header("x-access-token") == null && TemporaryStorageSingleton.INSTANCE.getUserSession().getToken() != null) {
                                builder.addHeader("x-access-token", TemporaryStorageSingleton.INSTANCE.getUserSession().getToken());
                            }

                            if (originalRequest.header("x-key") == null && TemporaryStorageSingleton.INSTANCE.getUserSession().getUserId() != 0) {
                                builder.addHeader("x-key", String.valueOf(TemporaryStorageSingleton.INSTANCE.getUserSession().getUserId()));
                            }

                            // getOrgId is boxed, so it is checked for null before the comparison
                            // with 0; otherwise unboxing would throw a NullPointerException.
                            if (originalRequest.header("x-org") == null && TemporaryStorageSingleton.INSTANCE.getOrgDetails().getOrgId() != null && TemporaryStorageSingleton.INSTANCE.getOrgDetails().getOrgId() != 0) {
                                builder.addHeader("x-org", String.valueOf(TemporaryStorageSingleton.INSTANCE.getOrgDetails().getOrgId()));
                            }

                            // Added without a check through addHeader, so a request that already
                            // carries a source header ends up with two.
                            builder.addHeader("source","MOBILE");
                            Request requestWithAuthorizationHeader = builder.build();
                            response = chain.proceed(requestWithAuthorizationHeader);

                        }else{
                            // Without a session, send origin, referer and accept headers for the host
                            Request originalRequest = chain.request();
                            Request.Builder builder = originalRequest.newBuilder();

                            if (originalRequest.header("Origin") == null) {
                                builder.addHeader("Origin", "https://" + baseUrl);
                            }
                            if (originalRequest.header("Referer") == null) {
                                builder.addHeader("Referer", "https://" + baseUrl+"/");
                            }
                            if (originalRequest.header("accept") == null) {
                                builder.addHeader("accept", "application/json, text/plain, */*");
                            }

                            Request requestWithAuthorizationHeader = builder.build();
                            response = chain.proceed(requestWithAuthorizationHeader);
                        }
                        return response;
                    }
                })
                .addInterceptor(loggingInterceptor)
                .addInterceptor(addCookiesInterceptor)
                .addInterceptor(receivedCookiesInterceptor)
                .build();

        // Retrofit rejects a base URL that does not end in "/", so the slash is added after the
        // host before ServiceUrls.redirect is applied. The RxJava2 call adapter factory is what
        // allows interface methods to return Observable as well as Call.
        return new Retrofit.Builder()
                .baseUrl(ServiceUrls.redirect("https://" + baseUrl + "/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
