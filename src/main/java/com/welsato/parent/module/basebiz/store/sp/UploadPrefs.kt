/*
 * Reads and writes Long times and string tokens in the "upload.prefs" store under keys the caller
 * passes, so one store holds many entries.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences

object UploadPrefs : HSharedPreferences("upload.prefs") {

    /**
     * Defaults to 0L, and getTosToken defaults to an empty string.
     */
    fun getTime(keyTime: String): Long =
        getValue(keyTime, 0L)

    fun getTosToken(keyTosToken: String): String =
        getValue(keyTosToken, "")

    fun putTime(keyTime: String, value: Long) =
        putValue(keyTime, value)

    fun putTosToken(keyTosToken: String, value: String) =
        putValue(keyTosToken, value)
}
