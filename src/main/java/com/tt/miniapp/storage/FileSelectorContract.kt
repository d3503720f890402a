/*
 * Keeps one string per name and user id in the tma_today_data preferences, prefixed with the day
 * it was written in local time, so a read on any other day gives the default.
 */
package com.tt.miniapp.storage

import android.content.Context
import com.bytedance.bdp.appbase.BdpBaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Values kept per user for the current day: read back on the same day, else the default. */
object FileSelectorContract {
    private fun prefs() = BdpBaseApp.getApplication().getSharedPreferences("tma_today_data", Context.MODE_PRIVATE)

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun getTodayData(name: String, userId: String?, defValue: String): String {
        val stored = prefs().getString("${name}_$userId", null) ?: return defValue
        // Only the first colon splits the day from the value, so values may hold colons.
        return if (stored.substringBefore(':') == today()) stored.substringAfter(':') else defValue
    }

    @JvmStatic
    fun putTodayData(name: String, userId: String?, value: String) {
        prefs().edit().putString("${name}_$userId", "${today()}:$value").apply()
    }
}
