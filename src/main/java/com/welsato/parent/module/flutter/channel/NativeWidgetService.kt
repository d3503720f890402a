/*
 * Suspend operations the widget channel awaits for picking images and adding calendar events.
 */
package com.welsato.parent.module.flutter.channel

interface NativeWidgetService {
    suspend fun selectImages(count: Int): List<Any>?
    suspend fun addCalendarEvent(title: String?, startTime: Long?, endTime: Long?, alarmTime: Long?, note: String?): Boolean

}
