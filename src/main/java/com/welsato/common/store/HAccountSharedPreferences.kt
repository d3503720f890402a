/*
 * Wraps the userIdProvider lambda in a UserIdProvider whose getVersion returns the lambda's value,
 * and registers it during construction.
 */
package com.welsato.common.store

open class HAccountSharedPreferences(
        fileName: String,
        userIdProvider: () -> Long
) : HSharedPreferences(fileName) {

    init {
        setUserIdProvider(object : UserIdProvider {
            override fun getVersion(): Long {
                // The lambda runs on every call and the value is not cached, so each getVersion
                // returns its current result.
                return userIdProvider()
            }
        })
    }
}
