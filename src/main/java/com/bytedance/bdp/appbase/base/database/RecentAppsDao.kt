/*
 * Reads and writes the recent_apps table through the helper, cursor and db fields and the
 * transaction calls of BaseDao. Reads return every row, newest timestamp first. Writes replace by
 * app_id, so each app keeps at most one row. Every public method is synchronized on this DAO, so
 * its reads and writes never interleave with each other.
 */
package com.bytedance.bdp.appbase.base.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tt.miniapphost.entity.AppLaunchInfo

/**
 * The user's recent apps as last known (the server's list, and the apps launched since), one row
 * an app, newest first.
 */
class RecentAppsDao(helper: SQLiteOpenHelper) : BaseDao(helper) {

    @Synchronized
    fun getRecentApps(): List<AppLaunchInfo> {
        val apps = ArrayList<AppLaunchInfo>()
        // If a row fails to read, the exception propagates after finally closes the cursor, so no
        // partial list is returned.
        try {
            // All columns, no filter. The cursor goes into the shared field so that closeCursor
            // can close it.
            cursor = helper.readableDatabase.query(TABLE, null, null, null, null, null, "$TIMESTAMP DESC")
            cursor?.run {
                while (moveToNext()) {
                    apps.add(AppLaunchInfo().apply {
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing from the table.
                        appId = getString(getColumnIndexOrThrow(APP_ID))
                        ttid = getString(getColumnIndexOrThrow(TTID))
                        appName = getString(getColumnIndexOrThrow(APP_NAME))
                        icon = getString(getColumnIndexOrThrow(ICON))
                        schema = getString(getColumnIndexOrThrow(SCHEMA))
                        type = getInt(getColumnIndexOrThrow(TYPE))
                        orientation = getInt(getColumnIndexOrThrow(ORIENTATION))
                        state = getInt(getColumnIndexOrThrow(STATE))
                        summary = getString(getColumnIndexOrThrow(SUMMARY))
                        minJssdk = getString(getColumnIndexOrThrow(MIN_JSSDK))
                        timestamp = getLong(getColumnIndexOrThrow(TIMESTAMP))
                        mark = getInt(getColumnIndexOrThrow(MARK))
                    })
                }
            }
        } finally {
            closeCursor()
        }
        return apps
    }

    /** The app as the newest; an earlier row of the same app goes. */
    @Synchronized
    fun addRecentApp(info: AppLaunchInfo) {
        // A one-item batch, run in its own transaction.
        addAllData(listOf(info))
    }

    @Synchronized
    fun addAllData(infos: List<AppLaunchInfo>) {
        // db!! throws NullPointerException if db is still null after beginTrans.
        beginTrans()
        infos.forEach { info ->
            db!!.insertWithOnConflict(TABLE, null, ContentValues().apply {
                put(APP_ID, info.appId)
                put(TTID, info.ttid)
                put(APP_NAME, info.appName)
                put(ICON, info.icon)
                put(SCHEMA, info.schema)
                put(TYPE, info.type)
                put(ORIENTATION, info.orientation)
                put(STATE, info.state)
                put(SUMMARY, info.summary)
                put(MIN_JSSDK, info.minJssdk)
                put(TIMESTAMP, info.timestamp)
                put(MARK, info.mark)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // Reached only after every insert succeeds. An exception from an insert skips the commit.
        commit()
    }

    @Synchronized
    fun removeRecentApp(appId: String) {
        beginTrans()
        // The id is passed as a bound argument. An id with no row deletes nothing.
        db!!.delete(TABLE, "$APP_ID = ?", arrayOf(appId))
        commit()
    }

    @Synchronized
    fun clearRecentApp() {
        beginTrans()
        // A null where clause deletes every row.
        db!!.delete(TABLE, null, null)
        commit()
    }

    companion object {
        private const val TABLE = "recent_apps"
        private const val APP_ID = "app_id"
        private const val TTID = "ttid"
        private const val APP_NAME = "app_name"
        private const val ICON = "icon"
        private const val SCHEMA = "schema"
        private const val TYPE = "type"
        private const val ORIENTATION = "orientation"
        private const val STATE = "state"
        private const val SUMMARY = "summary"
        private const val MIN_JSSDK = "min_jssdk"
        private const val TIMESTAMP = "timestamp"
        private const val MARK = "mark"

        /**
         * app_id is the only key, which is what CONFLICT_REPLACE in addAllData matches on.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE ($APP_ID TEXT PRIMARY KEY, $TTID TEXT, " +
            "$APP_NAME TEXT, $ICON TEXT, $SCHEMA TEXT, $TYPE INTEGER, $ORIENTATION INTEGER, " +
            "$STATE INTEGER, $SUMMARY TEXT, $MIN_JSSDK TEXT, $TIMESTAMP INTEGER, $MARK INTEGER)"
    }
}
