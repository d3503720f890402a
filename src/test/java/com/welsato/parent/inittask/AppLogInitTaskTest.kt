package com.welsato.parent.inittask

import android.os.Looper
import com.bytedance.common.utility.NetworkClient
import com.bytedance.lego.init.f
import com.ss.android.common.applog.AppLog
import com.welsato.common.base.NetworkClientWrapper
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.ws.event.WsChannelEventCenter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * The application's start ran the event-log task: requests go through the app's client, the device
 * registers with the server, and its id reaches the application, which then loads the settings.
 */
@RunWith(RobolectricTestRunner::class)
class AppLogInitTaskTest {
    companion object {
        private val folder = Files.createTempDirectory("server")
        private lateinit var backend: LocalBackend

        /** The server answers the registration, and the settings file turns the blur check off; both before the start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Files.createDirectories(folder.resolve("service/2"))
            Files.write(folder.resolve("service/2/device_register.json"), """{"device_id":42,"install_id":7}""".toByteArray())
            val settings = folder.resolve("settings.json")
            Files.write(settings, """{"parentCommonSetting":{"open_blur_check":false}}""".toByteArray())
            backend = LocalBackend.start(folder, 0)
            System.setProperty("rpc.base.url", backend.baseUrl())
            System.setProperty("parent.settings", settings.toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("rpc.base.url")
            System.clearProperty("parent.settings")
            backend.stop()
        }
    }

    @Test
    fun theDeviceRegistersAndTheSettingsLoadAfterIt() {
        assertTrue(f.runOrder().contains("applog_task"))
        assertTrue(NetworkClient.getDefault() is NetworkClientWrapper)

        // the application hands the registered id on to the web-socket channel
        val event = WsChannelEventCenter.getProvider().getEventObservable()
            .filter { it.deviceId != null }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        assertEquals("42", event.deviceId)
        assertEquals("42", AppLog.getServerDeviceId())
        assertEquals("7", AppLog.getInstallId())
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("POST /service/2/device_register/ ") })

        val end = System.currentTimeMillis() + 30_000
        while (HSettings.commonSetting().openBlurCheck && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(HSettings.commonSetting().openBlurCheck)
    }
}
