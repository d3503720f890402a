package com.tt.miniapp.liveplayer.liveaudit

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The live players' audit poll: once no tracked player is left, polling stops, so a later audit
 * starts it again.
 */
@RunWith(RobolectricTestRunner::class)
class LiveAuditManagerTest {

    @Test
    fun aPollThatFindsEveryPlayerGoneStopsPolling() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt77"), "live-audit-${System.nanoTime()}")
        val audits = context.getService(LiveAuditManager::class.java)
        // a player that is no longer on the page
        audits.liveAuditLists[5] = LiveAuditInfo(5, "audit5", "rtmp://live/5")
        audits.startCheckLiveState(1)
        val polled = CountDownLatch(1)
        BdpPool.postLogic { polled.countDown() }
        assertTrue(polled.await(30, TimeUnit.SECONDS))
        assertTrue(audits.liveAuditLists.isEmpty())
        assertFalse(audits.isPollingLiveAuditState)
    }
}
