package com.bytedance.bdp.appbase.base.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bytedance.bdp.appbase.BdpBaseApp

/**
 * The framework's own database on the host application: the table of the user's recent apps.
 */
class DbManager private constructor(private val context: Context) {
    private val helper = object : SQLiteOpenHelper(context, "bdp_app_base.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(RecentAppsDao.CREATE_TABLE)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    val recentAppsDao = RecentAppsDao(helper)

    companion object {
        private var instance: DbManager? = null

        /** The database of the running application (a new one when the application changed). */
        @JvmStatic
        @Synchronized
        fun getInstance(): DbManager {
            val application = BdpBaseApp.getApplication()
            return instance?.takeIf { it.context === application } ?: DbManager(application).also { instance = it }
        }
    }
}
