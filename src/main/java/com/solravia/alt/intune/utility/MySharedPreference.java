package com.solravia.alt.intune.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference file: values are put on one editor and written by save().
 */
public class MySharedPreference {

    private final SharedPreferences.Editor editor;

    private MySharedPreference(SharedPreferences preferences) {
        editor = preferences.edit();
    }

    public static MySharedPreference getInstance(Context context, String name) {
        return new MySharedPreference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** Records the screen the user is on, in the app's default preferences. */
    public static void setCurrentScreen(Context context, String screenName) {
        PreferenceStore.putString(context, "currentScreen", screenName);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void save() {
        editor.apply();
    }
}
