/*
 * Keeps one Room database for the process, named alt-worklife-db, and exposes its ResponseDao.
 */
package com.solravia.alt.intune.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ResponseDao responseDao();

    /**
     * The double-checked lock builds the database only once. It uses the application context so
     * the instance does not keep an activity alive.
     */
    public static AppDatabase getInstance(Context context) {
        if (null == instance) {
            synchronized (AppDatabase.class) {
                if (null == instance) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "alt-worklife-db").build();
                }
            }
        }
        return instance;
    }

}
