/*
 * startSync only triggers HealthKit.refresh; fetchHealth asks a fresh StubRequestHandler on each
 * call and forwards its report, or else HealthKit's scores, to the callback.
 */
package com.teldalix.healthy

internal class HealthClient {
    fun startSync() {
        HealthKit.refresh()
    }

    fun fetchHealth(
        healthReq: HealthRequest,
        callback: (HealthReport?, HealthError?) -> Unit
    ) {
        val stubHandler = StubRequestHandler()

        // Fall back to the syncer when the handler yields no report.
        stubHandler.handle(healthReq) { report, error ->
            if (report != null) {
                return@handle callback(report, error)
            }
            // The stub's error is dropped here; the caller receives only HealthKit's result.
            HealthKit.requestScores(healthReq) { syncedReport, syncedError ->
                return@requestScores callback(syncedReport, syncedError)
            }
        }
    }
}
