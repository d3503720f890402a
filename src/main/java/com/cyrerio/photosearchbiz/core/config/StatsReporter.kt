/*
 * Reporting sink that takes string key-value pairs as either events or values.
 */
package com.cyrerio.photosearchbiz.core.config

interface StatsReporter {
    fun reportEvent(key: String, value: String)
    fun reportValue(key: String, value: String)
}
