package com.solravia.alt.intune.Controller;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.ServiceUrls;

import java.io.File;

/**
 * The application: holds the one Volley request queue every request goes through, the image
 * loader, and the analytics tracker.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    /** Set by the activities as the app comes to and leaves the foreground. */
    public static boolean isInForeground;

    /** The device lock may be asked for when the app comes back; the user's setting decides. */
    public static boolean appLockEnabled = true;

    private static AppController instance;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ServiceUrls.refreshUrls(this);
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Every request is sent through ServiceUrls.redirect, so with the server setting in force a
     * URL written with a fixed host reaches the set server too.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(ServiceUrls::redirect)));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
        }
        return tracker;
    }

    public void trackScreenView(String screenName) {
        Tracker t = getDefaultTracker();
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    /**
     * Stand-in for crash-report logging (no crash reporting service is linked): the message goes
     * to the log.
     */
    public void logToCrashlytics(String message) {
        Log.i(TAG, message);
    }
}
