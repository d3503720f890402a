/*
 * Holds the load status of one web view (timings, loaded and failed flags, error and retry
 * counters and a version), and reset puts every field back to its starting value with state set to
 * IDLE.
 */
package com.bytedance.bytewebview.template

class WebViewStateTracker(webViewState:WebViewState) {

    companion object {
        const val MAX_RETRY_COUNT = 1
        const val FIRST_VERSION = 1
    }

    /**
     * Only this property's accessors are synchronized; the other fields carry no locking.
     */
    @get:Synchronized
    @set:Synchronized
    var state = webViewState

    var loadStartTime = 0L

    var loadFinishTime = 0L

    var loadErrorTime = 0L

    @get:JvmName("isLoaded")
    var loaded = false

    @get:JvmName("isFailed")
    var failed = false

    var errorCount = 0

    var retryCount = MAX_RETRY_COUNT

    var version = FIRST_VERSION

    fun reset() {
        state = WebViewState.IDLE
        loadStartTime = 0L
        loadFinishTime = 0L
        loadErrorTime = 0L
        loaded = false
        failed = false
        errorCount = 0
        retryCount = MAX_RETRY_COUNT
        version = FIRST_VERSION
    }
}
