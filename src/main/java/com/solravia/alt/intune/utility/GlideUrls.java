package com.solravia.alt.intune.utility;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Image addresses for Glide. A stored path ("/images/...") is turned into a full URL on the app's
 * base URL, and every image request carries the base URL as its Referer.
 */
public class GlideUrls {

    public static GlideUrl buildReferrerUrl(String url) {
        String fullUrl = url.startsWith("http") ? url : ServiceUrls.baseUrl + url;
        return new GlideUrl(fullUrl, new LazyHeaders.Builder()
                .addHeader("Referer", ServiceUrls.baseUrl + "/")
                .build());
    }
}
