/*
 * Starts the framework with an init parameter and checks the flag, timestamp and cache folder that
 * init leaves. It then opens a mini-app over a host activity and finishes every mini-app the way a
 * logout does. The cache folder can outlive that call, so the test polls for it.
 */
package com.bytedance.bdp.app.miniapp.core

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.file.localcache.LocalCacheHelper
import com.tt.miniapp.manager.MiniAppTopActivityHolder
import com.tt.miniapphost.AppbrandSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The framework's init in the host's process, as a mini-app open starts it, and finishing every
 * mini-app (the host's logout).
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppIniterTest {

    @Test
    fun initSetsUpTheFrameworkAndFinishAllClosesTheApps() {
        val app = RuntimeEnvironment.getApplication()
        // init returns true on success, and AppbrandSupport's isInit flag and the first-init
        // timestamp show that the same run set them.
        assertTrue(MiniAppIniter.init(MiniAppInitParam("miniapp_open")))
        assertTrue(AppbrandSupport.inst().isInit)
        assertNotNull(MiniAppIniter.getFistInitTimestamp())
        assertTrue(LocalCacheHelper.cacheRoot(app).isDirectory)

        // a launch opens over the host's activity on top
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(host, MiniAppTopActivityHolder.topActivity())

        val schema = SchemaInfo.parse("sslocal://microapp?app_id=tt02&start_page=pages%2Fhome")
        MiniAppContextManager.getOrCreateAppContextBySchema(schema, "launch-1")
        MiniAppIniter.finishAllMiniApp(app, "logout")
        // Polls every 20 ms for up to 30 seconds and then asserts, so a slow removal fails the
        // test instead of hanging it.
        val deadline = System.currentTimeMillis() + 30_000
        while (LocalCacheHelper.cacheRoot(app).exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertFalse(LocalCacheHelper.cacheRoot(app).exists())
        assertNull(MiniAppContextManager.getAppContextByAppId("tt02"))
    }
}
