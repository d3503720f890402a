/*
 * Implements HealthService by forwarding both calls straight to HealthSdk without extra state.
 */
package com.teldalix.healthy

class HealthServiceImpl : HealthService {
    override fun init(app: AppInfo, context: Any) {
        HealthSdk.setUp(app, context)
    }

    override fun addListener(callback: (HealthReport?, HealthError?)->Unit) {
        HealthSdk.requestHealth(callback)
    }
}
