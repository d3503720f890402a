/*
 * Request handed to HealthKit; notifyCallbacks copies its deviceInfo into each report.
 */
package com.teldalix.healthy

/*
设备信息
 */
class HealthRequest constructor(context: Any?) : RequestBase() {
    var deviceInfo: DeviceInfo? = null
        private set
}
