/*
 * Wraps an SQLiteOpenHelper in a begin/commit transaction pair and shares the database and cursor
 * slots with subclasses. beginTrans must run before commit.
 */
package com.bytedance.bdp.appbase.base.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

open class BaseDao(@JvmField val helper: SQLiteOpenHelper) {
    @JvmField
    protected var db: SQLiteDatabase? = null
    @JvmField
    protected var cursor: Cursor? = null

    fun beginTrans() {
        db = helper.writableDatabase
        db?.beginTransaction()
    }

    /**
     * Marks success, ends the transaction, then closes the database, so the next transaction needs
     * beginTrans again.
     */
    fun commit() {
        db!!.setTransactionSuccessful()
        db!!.endTransaction()
        db!!.close()
    }

    fun closeCursor() {
        cursor?.let {
            it.close()
            cursor = null
        }
    }
}
