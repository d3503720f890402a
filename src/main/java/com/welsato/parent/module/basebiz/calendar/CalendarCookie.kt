/*
 * Holds one requested calendar event (start and end in milliseconds, alarm time, title and
 * description) and is passed as the cookie through each asynchronous calendar query and insert.
 * Equality and hashing use start, end, title and description but leave out alarmTime, so two
 * requests that differ only in alarm time count as the same event. Each override first calls
 * PatchProxy.proxy with quickRedirect and returns that result whenever isSupported is set.
 */
package com.welsato.parent.module.basebiz.calendar

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CalendarCookie(val startMillis : Long, val endMillis : Long,val alarmTime: Long, val title : String, val description : String) {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other),this,quickRedirect, false, 11219)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (other !is CalendarCookie) return false
        return startMillis == other.startMillis && endMillis == other.endMillis && title == other.title && description == other.description
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(),this,quickRedirect, false, 11217)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Combines the four fields that equals compares, multiplying by 31 at each step, so
        // cookies that are equal under equals produce the same hash.
        var result = startMillis.hashCode()
        result = 31 * result + endMillis.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(),this,quickRedirect, false, 11221)
        if (result.isSupported) {
            return result.result as String
        }
        return "CalendarCookie(startMillis=$startMillis, endMillis=$endMillis, alarmTime=$alarmTime, title=$title, description=$description)"
    }

}
