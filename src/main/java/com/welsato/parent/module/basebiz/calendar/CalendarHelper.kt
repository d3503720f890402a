/*
 * Adds an event to the device calendar through a chain of asynchronous ContentResolver operations
 * run by CalendarQueryHandler, with this object registered as the listener for every completion.
 * addNewEvent wraps its arguments in a CalendarCookie, and that cookie travels through each step;
 * the token of each callback chooses the next step. When no calendar id is known yet, it first
 * looks up the account named by the fixed name string and creates that account if none is found.
 * It then searches for an identical event, inserts the event only when no match exists, and
 * finally adds an alert reminder to the new event. The steps share calendarId and queryHandler.
 */
package com.welsato.parent.module.basebiz.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

import java.util.TimeZone

import kotlin.math.abs

object CalendarHelper : CalendarQueryHandler.CalendarQueryListener {
    /** Callers reach the helper as CalendarHelper.instance. */
    val instance: CalendarHelper
        get() = this


    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Created lazily on the first addNewEvent. It stays null when the app context or its content
     * resolver is null, and then every startQuery and startInsert made through it is skipped by
     * the safe call.
     */
    private var queryHandler: CalendarQueryHandler? = null
    /**
     * A value of -1 means no calendar is known. The account query or the account insert sets it,
     * and once it holds a real id, later addNewEvent calls go straight to the event query.
     */
    private var calendarId: Long? = -1L

    override fun onQueryResult(token: Int, cookie: Any?, cursor: Cursor?) {
        if (PatchProxy.proxy(arrayOf<Any?>(token,cookie,cursor),this,quickRedirect, false, 11222).isSupported) {
            return
        }
        // Only the event-query and account-query tokens are handled here; completions with any
        // other token are ignored.
        when (token) {
            COMPLETE_QUERY_CALENDAR_EVENT_TOKEN -> {
                handleCalendarEventQuery(cursor, cookie, token)
            }
            COMPLETE_QUERY_CALENDAR_ACCOUNT_TOKEN -> {
                handleCalendarAccountQuery(cursor, cookie, token)
            }
        }
    }

    override fun onInsertResult(token: Int, cookie: Any?, uri: Uri?) {
        if (PatchProxy.proxy(arrayOf<Any?>(token,cookie,uri),this,quickRedirect, false, 11223).isSupported) {
            return
        }
        // The reminder insert completes with COMPLETE_INSERT_REMINDERS_TOKEN, which matches no
        // branch, so the chain ends there.
        when (token) {
            COMPLETE_INSERT_NEW_CALENDAR_ACCOUNT_TOKEN -> {
                handleCalendarAccountInserted(uri, cookie)
            }
            COMPLETE_INSERT_NEW_EVENT_TOKEN -> {
                handleEventInserted(uri, cookie)

            }
        }

    }

    /**
     *添加新的事件
     * @param startMillis 开始时间
     * @param endMillis 结束时间
     * @param alarmTime 提醒时间
     * @param title 标题
     * @param description 描述信息
     */
    fun addNewEvent(startMillis: Long, endMillis: Long,alarmTime:Long, title: String, description: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(startMillis,endMillis,alarmTime,title,description),this,quickRedirect, false, 11228).isSupported) {
            return
        }
        HLogger.tag(TAG).i("addNewEvent")
        if (queryHandler == null) {
            initCalendarAccount()
        }

        val cookie: Any = CalendarCookie(startMillis, endMillis,alarmTime, title, description)
        // Picks the entry step. On the first call calendarId is -1, so the account lookup runs
        // first. If an earlier call stored an id such as 5, the helper queries for a duplicate
        // event directly.
        if (calendarId != null && calendarId == -1L) {
            queryCalendarAccount(cookie)
        } else {
            queryCalendarEvent(cookie as CalendarCookie)
        }

    }

    private fun initCalendarAccount() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,quickRedirect, false, 11229).isSupported) {
            return
        }
        HLogger.tag(TAG).i("initCalendarAccount")
        // Does nothing if the context or resolver is null. Otherwise the handler reports its
        // completions back to this helper.
        NCAppContext.getAppContext()?.contentResolver?.apply {
            queryHandler = CalendarQueryHandler(this)
            queryHandler?.setListener(this@CalendarHelper)
        }
    }

    private fun queryCalendarAccount(cookie: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(cookie),this,quickRedirect, false, 11233).isSupported) {
            return
        }
        HLogger.tag(TAG).i("queryCalendarAccount")
        // Selects calendars whose ACCOUNT_NAME equals the fixed name string, which is the same
        // string addCalendarAccount writes. Only the _ID of the first row is read afterwards.
        queryHandler?.startQuery(COMPLETE_QUERY_CALENDAR_ACCOUNT_TOKEN, cookie, CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME),"("+CalendarContract.Calendars.ACCOUNT_NAME+" = ?)" , arrayOf("示例日历"),null)
    }

    private fun queryCalendarEvent(cookie: CalendarCookie) {
        if (PatchProxy.proxy(arrayOf<Any?>(cookie),this,quickRedirect, false, 11227).isSupported) {
            return
        }
        HLogger.tag(TAG).i("queryCalendarEvent")
        // Matches an existing event on all four of start, end, title and description. The
        // millisecond values are passed as decimal strings because selectionArgs take only
        // strings.
        queryHandler?.startQuery(COMPLETE_QUERY_CALENDAR_EVENT_TOKEN,cookie, CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION
            ), "((" + CalendarContract.Events.DTSTART + " = ?) AND (" + CalendarContract.Events.DTEND + " = ?) AND (" + CalendarContract.Events.TITLE + " = ?) AND (" + CalendarContract.Events.DESCRIPTION + " = ?))",
            arrayOf(cookie.startMillis.toString(), cookie.endMillis.toString(),cookie.title,cookie.description),null)
    }

    private fun insertCalendarEvent(cookie: CalendarCookie) {
        if (PatchProxy.proxy(arrayOf<Any?>(cookie),this,quickRedirect, false, 11224).isSupported) {
            return
        }
        HLogger.tag(TAG).i("realAddNewEvent")
        val values = ContentValues()
        values.put(CalendarContract.Events.DTSTART, cookie.startMillis)
        values.put(CalendarContract.Events.DTEND, cookie.endMillis)
        values.put(CalendarContract.Events.TITLE, cookie.title)

        values.put(CalendarContract.Events.DESCRIPTION, cookie.description)
        // Uses the id stored by the account query or the account insert, so this step runs only
        // after one of those has succeeded.
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)

        // The event time zone is fixed to GMT+8, whatever the device's zone is.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("GMT+8").id)
        queryHandler?.startInsert(COMPLETE_INSERT_NEW_EVENT_TOKEN, cookie, CalendarContract.Events.CONTENT_URI, values)
    }

    private fun addCalendarAccount(cookie: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(cookie),this,quickRedirect, false, 11225).isSupported) {
            return
        }
        HLogger.tag(TAG).i("addNewCalendarAccount")
        val timeZone = TimeZone.getTimeZone("GMT+8");
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, "示例日历")
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "示例日历")
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例日历")
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT,"示例日历"
        )
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI
        // The Calendar provider accepts inserts into Calendars only from a sync adapter, so the
        // URI carries CALLER_IS_SYNCADAPTER together with the account name and the LOCAL type.
        var calUri: Uri? = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "示例日历")
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                "LOCAL"
            )
            .build()
        queryHandler?.startInsert(COMPLETE_INSERT_NEW_CALENDAR_ACCOUNT_TOKEN, cookie, calUri, values);
    }

    private fun handleCalendarAccountQuery(cursor: Cursor?, cookie: Any?, token: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(cursor,cookie,token),this,quickRedirect, false, 11230).isSupported) {
            return
        }
        HLogger.tag(TAG).i("onQueryCalendarAccount")
        try {
            // The id comes from the first row. A null or empty cursor gives -1.
            calendarId = if (cursor == null) {
                -1
            } else {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
                    id
                } else {
                    -1
                }
            }
            if (calendarId != -1L) {
                if (cookie is CalendarCookie) {
                    queryCalendarEvent(cookie)
                }
            }
        }catch (e:Exception) {
            // A missing _ID column or a read failure also resets the id to -1, so the finally
            // block creates the account.
            calendarId = -1
        }  finally {
            // Runs after the try and the catch alike. A missing account leads to creating one,
            // with the cookie carried along, and the cursor is closed on every path.
            if (calendarId == -1L && token == COMPLETE_QUERY_CALENDAR_ACCOUNT_TOKEN) {
                addCalendarAccount(cookie)
            }
            cursor?.close()
        }
    }

    private fun handleEventInserted(uri: Uri?, cookie: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri,cookie),this,quickRedirect, false, 11226).isSupported) {
            return
        }
        HLogger.tag(TAG).i("onNewEventAdded")
        if (uri != null) {
            val id = ContentUris.parseId(uri)
            // The reminder offset is the distance between the start time and the alarm time,
            // truncated to whole minutes. For example, a start of 36,000,000 ms and an alarm of
            // 35,100,000 ms differ by 900,000 ms, which gives 15 minutes. A non-cookie gives 1
            // minute.
            var minute = if (cookie is CalendarCookie) {
                abs(cookie.startMillis - cookie.alarmTime) / 1000/60
            }else {
                1L
            }
            // ContentUris.parseId returns -1 when the URI has no id segment, and no reminder is
            // added then.
            if (id == -1L) return
            val values = ContentValues()
            values.put(CalendarContract.Reminders.MINUTES,minute)
            values.put(CalendarContract.Reminders.EVENT_ID, id)
            values.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            // No cookie is passed, because nothing follows the reminder insert.
            queryHandler?.startInsert(COMPLETE_INSERT_REMINDERS_TOKEN, null, CalendarContract.Reminders.CONTENT_URI, values)
        }
    }

    private fun handleCalendarEventQuery(cursor: Cursor?, cookie: Any?, token: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(cursor,cookie,token),this,quickRedirect, false, 11231).isSupported) {
            return
        }
        HLogger.tag(TAG).i("onQueryCalendarEvent")
        // A null cursor is treated as "no matching event", so the insert still goes ahead.
        if (cursor == null) {
            HLogger.tag(TAG).i("onQueryCalendarEvent cursor is null")
            if (cookie is CalendarCookie) {
                insertCalendarEvent(cookie)
            }
        } else {
            // Any matching row means the event already exists, so nothing is inserted. This keeps
            // repeated addNewEvent calls from creating duplicates.
            if (cursor.moveToFirst()) {
                HLogger.tag(TAG).i("onQueryCalendarEvent cursor is not empty do nothing")
            } else {
                HLogger.tag(TAG).i("onQueryCalendarEvent cursor is empty")
                if (cookie is CalendarCookie) {
                    insertCalendarEvent(cookie)
                }
            }
            cursor.close()
        }

    }

    private fun handleCalendarAccountInserted(uri: Uri?, cookie: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri,cookie),this,quickRedirect, false, 11232).isSupported) {
            return
        }
        HLogger.tag(TAG).i("onNewCalendarAccountInsert")
        // The new calendar's id is read from the returned URI. The event is inserted straight
        // away, without a duplicate query, because the calendar has just been created.
        calendarId = if (uri != null) ContentUris.parseId(uri) else -1
        if (calendarId != -1L) {
            if (cookie is CalendarCookie) {
                insertCalendarEvent(cookie)
            }
        }
    }

    private const val TAG = "CalendarHelper"

    /**
     * Each token tags one kind of asynchronous operation so the listener callbacks can tell them
     * apart, and the values must stay distinct from one another.
     */
    private const val COMPLETE_INSERT_NEW_EVENT_TOKEN = 102

    private const val COMPLETE_INSERT_REMINDERS_TOKEN = 103

    private const val COMPLETE_QUERY_CALENDAR_EVENT_TOKEN = 104

    private const val COMPLETE_QUERY_CALENDAR_ACCOUNT_TOKEN = 100

    private const val COMPLETE_INSERT_NEW_CALENDAR_ACCOUNT_TOKEN = 101

}
