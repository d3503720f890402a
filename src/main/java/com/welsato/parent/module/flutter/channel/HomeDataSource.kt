/*
 * Declares suspending reads of all entries or one object by type and key, plus an exposure report
 * by key.
 */
package com.welsato.parent.module.flutter.channel

import org.json.JSONException

/**
 * Filename: HomeDataSource.kt
 * Description: Flutter channel 数据接口
 */
interface HomeDataSource {

    suspend fun getAll(): Map<String, Any?>

    suspend fun abExposure(key: String)

    @Throws(JSONException::class)
    suspend fun getObject(type: String, key: String): Any?
}
