package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.tt.miniapp.container.BaseContainerActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend

/**
 * A launch from the parent app's mini-app service goes on past the meta request in the app's
 * context: the app's services hear its creation (the launch's milestones, the system broadcasts
 * it listens to) and the load state tells the step; without a meta the app's info is never ready.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchLifecycleTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theLaunchCreatesTheAppAndTellsItsLoadState() {
        val service = load(IMiniappService::class.java)
        service.init()
        assertTrue(service.startMiniappActivity(Uri.parse("hparents://microapp?appid=tt52&path=pages%2Findex")))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val container = Class.forName(intent.component!!.className) as Class<BaseContainerActivity>
        Robolectric.buildActivity(container, intent).setup()
        val deadline = System.currentTimeMillis() + 5000
        while (backend.requests().none { it.contains("/api/apps/meta") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        val appContext = MiniAppContextManager.getAppContextByAppId("tt52")
        assertNotNull(appContext)
        assertEquals("meta_requesting", appContext!!.getService(LoadStateManager::class.java).loadState)
        val events = appContext.getService(AutoTestManager::class.java).eventList.map { it.name }
        assertEquals(1, events.count { it == "onAppCreated" })
        assertTrue(events.toString(), "onAppInfoInited" !in events)

        // the home key leaves the app: its stop reason; a close without a reason changes nothing
        val status = appContext.getService(MiniAppStatusService::class.java)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("homekey", status.stopReason)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("homekey", status.stopReason)
    }
}
