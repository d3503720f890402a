/*
 * Pairs optional hardware and running-state snapshots; both default to null.
 */
package com.teldalix.healthy

data class DeviceInfo (
        private var hwInfo: DeviceHwInfo? = null,
        private var runningInfo: DeviceRunningInfo? = null
)
