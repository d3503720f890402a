package com.teldalix.healthy

/**
 * The device health service under the short name that HApplication calls: `q.a.a()` gives the
 * service, and `a { report, error -> }` asks it for the device report.
 */
class q private constructor(private val service: HealthService) : HealthService by service {
    fun a(): q = this

    fun a(callback: (HealthReport?, HealthError?) -> Unit) = addListener(callback)

    companion object {
        @JvmField
        val a = q(HealthServiceProvider.getService())
    }
}
