/*
 * Bundles app and device identity values, each defaulting to a function from AppInfoDefaults.
 */
package com.teldalix.healthy

data class AppInfo (
        private val appId: String? = defaultAppId(),
        private val appName: String? = defaultAppName(),
        private val channel: String? = defaultChannel(),
        private val version: String = defaultVersion(),
        private val buildVersion: String = defaultBuildVersion(),
        private val OSVersion: String = defaultOsVersion()
    ) {
    /**
     * Declared in the body, so these are excluded from the generated equals, hashCode, toString
     * and copy.
     */
    private var deviceId: String? = defaultDeviceId()
    private var deviceBrand: String? = defaultDeviceBrand()
    private val platform: String = defaultPlatform()
}
