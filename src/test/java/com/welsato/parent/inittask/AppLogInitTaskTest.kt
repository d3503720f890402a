package com.welsato.parent.inittask

import android.app.Application
import com.bytedance.common.utility.NetworkClient
import com.bytedance.lego.init.util.c_2
import com.ss.android.common.applog.AppLog
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.NetworkClientWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AppLogInitTaskTest.DeviceIdApp::class)
class AppLogInitTaskTest {

    /** The application as the task needs it: told the device id when the register gives one. */
    class DeviceIdApp : Application(), DeviceIdGetListener {
        val deviceIds = LinkedBlockingQueue<String>()

        override fun onDeviceIdGet(deviceId: String) {
            deviceIds.add(deviceId)
        }
    }

    @Test
    fun setsUpTheEventLogAndTellsTheApplicationTheDeviceId() {
        val app = RuntimeEnvironment.getApplication() as DeviceIdApp
        NCAppContext.init(app)
        c_2.a("application", app)

        AppLogInitTask().run()

        assertTrue(NetworkClient.getDefault() is NetworkClientWrapper)
        AppLog.setServerDeviceId("42")
        assertEquals("42", app.deviceIds.poll(5, TimeUnit.SECONDS))
    }
}
