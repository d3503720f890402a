/*
 * Opens the preload SQLite database with the name, version and SQL from PreloadDbConfig. It shares
 * one helper per process, created lazily through double-checked locking.
 */
package com.bytedance.news.preload.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlin.jvm.JvmStatic

class PreloadDatabaseHelper private constructor(
    context: Context
) : SQLiteOpenHelper(context, PreloadDbConfig.dbName, null, PreloadDbConfig.dbVersion) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(PreloadDbConfig.createSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs upgradeSql and then createSql, so upgrading rebuilds the schema rather than
        // migrating it step by step.
        db.execSQL(PreloadDbConfig.upgradeSql)
        onCreate(db)
    }

    companion object {
        @Volatile
        private var instance: PreloadDatabaseHelper? = null
        @JvmStatic
        fun getInstance(context: Context): PreloadDatabaseHelper {
            // 保证只有一个实例
            var helper =
                instance
            // The volatile read lets later calls skip locking. The second check inside the lock
            // means that when threads race, only one helper is built.
            if (helper == null) {
                synchronized(this) {
                    helper =
                        instance
                    if (helper == null) {
                        // Only the Context from the first successful call is used. Contexts passed
                        // in later calls are ignored.
                        helper =
                            PreloadDatabaseHelper(context)
                        instance = helper
                    }
                }
            }
            return helper!!
        }
    }
}
