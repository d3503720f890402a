/*
 * Abstracts reading and writing a token, plus a nullable device identifier.
 */
package com.cyrerio.photosearchbiz.core.config

interface KeyValueStore {

    fun getToken(): String
    fun setToken(token: String)

    val deviceId: String?
}
