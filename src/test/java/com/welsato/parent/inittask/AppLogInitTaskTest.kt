package com.welsato.parent.inittask

import com.bytedance.common.utility.NetworkClient
import com.bytedance.lego.init.f
import com.ss.android.common.applog.AppLog
import com.welsato.common.base.NetworkClientWrapper
import com.welsato.parent.module.ws.event.WsChannelEventCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The application's start ran the event-log task: requests go through the app's client, and the device id reaches the application. */
@RunWith(RobolectricTestRunner::class)
class AppLogInitTaskTest {

    @Test
    fun setsUpTheEventLogAndTellsTheApplicationTheDeviceId() {
        assertTrue(f.runOrder().contains("applog_task"))
        assertTrue(NetworkClient.getDefault() is NetworkClientWrapper)

        AppLog.setServerDeviceId("42")
        // the application hands the id on to the web-socket channel
        val event = WsChannelEventCenter.getProvider().getEventObservable()
            .filter { it.deviceId != null }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("42", event.deviceId)
    }
}
