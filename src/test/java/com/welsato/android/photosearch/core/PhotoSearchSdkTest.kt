/*
 * Inits the SDK with a config whose logger keeps only info messages, then sends a blur
 * notification through a dispatcher built with a recording listener. The asserts pin the order:
 * the dispatcher's first log line is written on the calling thread. The listener and the "run"
 * line come only when the main looper is idled.
 */
package com.welsato.android.photosearch.core

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welsato.android.photosearch.core.config.Logger2
import com.welsato.android.photosearch.core.config.PhotoSearchConfig
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoSearchSdkTest {

    /** The SDK's init hands its logger to the dispatcher's log lines; the blur event reaches its listener on the main thread. */
    @Test
    fun initRoutesLogsAndBlurEventReachesListenerOnMainThread() {
        val logged = mutableListOf<String>()
        // Only info is recorded, so the assertions see just the dispatcher's info lines and
        // nothing from other levels.
        val logger = object : Logger2 {
            override fun info(tag: String, msg: String) { logged.add(msg) }
            override fun debug(tag: String?, msg: String?) {}
            override fun warning(tag: String?, msg: String?) {}
            override fun error(tag: String?, msg: String?, tr: Throwable?) {}
        }
        // The dispatcher's lines reach this logger only because init ran first with it in the
        // config.
        PhotoSearchSdk.init(RuntimeEnvironment.getApplication(), 1691,
            PhotoSearchConfig.Builder().setLogConfig(logger).build())
        val blurred = mutableListOf<Boolean>()
        EventDispatcher(blurListener = object : BlurListener {
            override fun onBlurred(blurred2: Boolean) { blurred.add(blurred2) }
        }).notifyBlurred(true)
        assertEquals(listOf("EventListener onBlurredDetected"), logged)
        // Still empty here: the listener call was posted to the main looper, not made directly.
        assertEquals(emptyList<Boolean>(), blurred)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), blurred)
        // last() because the "run" line is logged when the posted work runs, after the first line.
        assertEquals("EventListener onBlurredDetected run", logged.last())
    }
}
