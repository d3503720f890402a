package com.welsato.parent.module.basebiz.calendar

import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Passes AsyncQueryHandler completion callbacks to one listener. As a Handler, it delivers them on
 * the Looper thread it was created on.
 */
class CalendarQueryHandler(cr : ContentResolver) : AsyncQueryHandler(cr) {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * super runs first. The listener then gets the same cursor and must close it.
     */
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        if (PatchProxy.proxy(arrayOf<Any?>(token,cookie,cursor),this,quickRedirect, false, 11234).isSupported) {
            return
        }
        super.onQueryComplete(token, cookie, cursor)
        // With no listener set, the result is dropped.
        listener?.onQueryResult(token, cookie,cursor)
    }

    override fun onInsertComplete(token: Int, cookie: Any?, uri: Uri?) {
        if (PatchProxy.proxy(arrayOf<Any?>(token,cookie,uri),this,quickRedirect, false, 11236).isSupported) {
            return
        }
        super.onInsertComplete(token, cookie, uri)
        listener?.onInsertResult(token, cookie, uri)
    }

    /**
     * Holds one listener only, and setListener replaces any earlier one.
     */
    private var listener : CalendarQueryListener? = null

    interface CalendarQueryListener {
        /**
         * Called when an asynchronous query is completed.
         *
         * @param token the token to identify the query, passed in from
         * [.startQuery].
         * @param cookie the cookie object passed in from [.startQuery].
         * @param cursor The cursor holding the results from the query.
         */
        fun onQueryResult(token: Int, cookie: Any?, cursor: Cursor?)

        /**
         * uri may be null when the insert produced no row.
         */
        fun onInsertResult(token: Int, cookie: Any?,uri: Uri?)
    }

    fun setListener(listener: CalendarQueryListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener),this,quickRedirect, false, 11235).isSupported) {
            return
        }
        this.listener = listener
    }

}
