package com.welsato.parent.module.plugin.manager

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.DigestUtils
import com.bytedance.mira.Mira
import com.bytedance.morpheus.mira.MiraMorpheusHelper
import com.ss.android.common.applog.AppLog
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.nio.file.Files

/**
 * The plug-in manager as the start-up tasks set it up (Mira, Morpheus with the manager's adapter, the
 * action executor): a plug-in action for a plug-in that is not installed, asked over a screen,
 * downloads it through the server's plug-in config, installs it, starts its service and then runs
 * the action; once installed, the next action runs at once. The scheduled download installs the
 * automatic plug-ins once the device id is known. Outside plug-in mode the service is started with
 * no download.
 */
@RunWith(RobolectricTestRunner::class)
class PluginManagerServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.newFolder("server").toPath(), 0)
        System.setProperty("rpc.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("rpc.base.url")
        AppLog.setServerDeviceId("")
        NCAppContext.getInstance().setDebug(false)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anActionDownloadsInstallsAndStartsThePlugin() {
        val server = folder.root.toPath().resolve("server")
        Files.createDirectories(server.resolve("plugins"))
        Files.write(server.resolve("plugins/resource.json"), javaClass.getResourceAsStream("resource-plugin.apk")!!.readBytes())
        val md5 = DigestUtils.md5Hex(server.resolve("plugins/resource.json").toFile())
        Files.createDirectories(server.resolve("api/plugin"))
        Files.write(server.resolve("api/plugin/config.json"), ("{\"plugins\":[{\"packagename\":\"com.welsato.parent.module.resource\"," +
            "\"versioncode\":2,\"md5\":\"$md5\",\"download_type\":1,\"url\":\"${backend.baseUrl()}/plugins/resource\"}]}").toByteArray())
        AppLog.setServerDeviceId("7001")
        val service = load(IPluginManagerService::class.java)
        MiraMorpheusHelper.syncFetchPlugins()
        // (the start sends its own requests to the back end as well)
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("POST /api/plugin/config/") })

        var runs = 0
        // as a link's action asks it: with its progress shown over the screen that asked
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.executeAction(Plugin.RESOURCE) { showProgressDialog(screen); onSuccess { runs++ } }
        assertEquals(0, runs)
        waitFor { runs == 1 }
        assertEquals(1, runs)
        assertTrue(Mira.isPluginInstalled("com.welsato.parent.module.resource"))
        assertEquals(2, Mira.getInstalledPluginVersion("com.welsato.parent.module.resource"))

        val downloads = backend.requests().count { "/plugins/resource" in it }
        service.executeAction(Plugin.RESOURCE) { onSuccess { runs++ } }
        assertEquals(2, runs)
        assertEquals(downloads, backend.requests().count { "/plugins/resource" in it })
    }

    @Test
    fun theScheduledDownloadInstallsTheAutomaticPlugins() {
        val server = folder.root.toPath().resolve("server")
        Files.createDirectories(server.resolve("plugins"))
        Files.write(server.resolve("plugins/blurred.json"), javaClass.getResourceAsStream("blurred-plugin.apk")!!.readBytes())
        val md5 = DigestUtils.md5Hex(server.resolve("plugins/blurred.json").toFile())
        Files.createDirectories(server.resolve("api/plugin"))
        Files.write(server.resolve("api/plugin/config.json"), ("{\"plugins\":[{\"packagename\":\"com.welsato.parent.plugin.blurred\"," +
            "\"versioncode\":2,\"md5\":\"$md5\",\"download_type\":0,\"url\":\"${backend.baseUrl()}/plugins/blurred\"}]}").toByteArray())
        // the device id reaches the download that the start scheduled
        AppLog.setServerDeviceId("7002")
        waitFor { Mira.isPluginInstalled("com.welsato.parent.plugin.blurred") }

        assertEquals(2, Mira.getInstalledPluginVersion("com.welsato.parent.plugin.blurred"))
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("POST /api/plugin/config/") })
    }

    @Test
    fun outsidePluginModeTheServiceStartsWithNoDownload() {
        NCAppContext.getInstance().setDebug(true)
        val service = load(IPluginManagerService::class.java)
        var runs = 0

        service.executeAction(Plugin.RECTIFY) { onSuccess { runs++ } }
        waitFor { runs == 1 }

        assertEquals(1, runs)
        assertFalse(Mira.isPluginInstalled("com.welsato.parent.plugin.rectify"))
        assertTrue(backend.requests().none { "plugin" in it })
    }
}
