/*
 * Starts clearing every cached response in the background, through a repository built on the
 * activity's Application.
 */
package com.solravia.alt.intune.db;

import android.app.Activity;

public class ResponseCleaner {

    public static void clearResponses(Activity activity) {
        ResponseRepository responseRepository = new ResponseRepository(activity.getApplication());
        responseRepository.deleteAll();
    }
}
