package com.solravia.alt.intune.utility

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object ApiLogPreferences {

    private fun getApiLogPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("Alt-Worklife", Context.MODE_PRIVATE)
    }

    /**
     * The enabled flag is kept under the "api_logs" key in "Alt-Worklife", and the version
     * label under its own "api_logs_version" key.
     */
    fun setApiLogsEnabled(context: Context, enabled: Boolean) {
        getApiLogPreferences(context).edit { putBoolean("api_logs", enabled) }
    }

    fun saveApiLogs(context: Context) {
        val versionLabel = AppUtils2.getVersionLabel(context)
        getApiLogPreferences(context).edit { putString("api_logs_version", versionLabel) }
    }
}
