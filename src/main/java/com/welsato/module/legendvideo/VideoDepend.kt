/*
 * Host-supplied callbacks that give the video module its Context, record storage, and a grouped
 * long-value cache whose reads may yield null.
 */
package com.welsato.module.legendvideo

import android.content.Context
import com.welsato.module.legendvideo.b.VideoRecord

interface VideoDepend {
    fun getContext(): Context
    fun saveRecord(record: VideoRecord)

    fun putCachedLong(group: String, key: String, value: Long)

    fun getCachedLong(group: String, key: String): Long?

    fun deleteCache(key: String)
}
