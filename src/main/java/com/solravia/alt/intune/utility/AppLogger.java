/*
 * These are static wrappers over android.util.Log that differ only in priority. log, debug and
 * logDebug write at debug level, logDetail at verbose, logInfo and logEvent at info, and error and
 * logError at error. The two-argument forms pass the message through String.valueOf, so a null
 * message is logged as the text "null". The three-argument forms join title and message with one
 * space, and string concatenation likewise turns a null in either part into "null".
 */
package com.solravia.alt.intune.utility;

import android.util.Log;

/**
 * App-wide logging to logcat. The three-argument forms take a tag, a title (often the method or
 * step) and the message, and log "title message" under the tag.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String title, String message) {
        Log.d(tag, title + " " + message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String title, String message) {
        Log.d(tag, title + " " + message);
    }

    public static void logDebug(String tag, String title, String message) {
        Log.d(tag, title + " " + message);
    }

    public static void logDetail(String tag, String title, String message) {
        Log.v(tag, title + " " + message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String title, String message) {
        Log.i(tag, title + " " + message);
    }

    public static void logEvent(String tag, String title, String message) {
        Log.i(tag, title + " " + message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String title, String message) {
        Log.e(tag, title + " " + message);
    }
}
