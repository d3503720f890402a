package com.tt.miniapp.business.device

import android.content.Intent
import android.os.BatteryManager
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.ceil

/**
 * The script's system info from the launch's device-info service: the app's window in dp (the
 * screen while the view is not measured yet), the safe area below the status bar, the battery
 * that the service keeps from its broadcast once the app is created, no device score.
 */
@RunWith(RobolectricTestRunner::class)
class TmaDeviceInfoServiceImplTest {
    @Test
    fun systemInfoIsTheAppsWindowWithTheBatteryOfItsBroadcast() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt73"), "tt73-device")
        val app = context.applicationContext
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 17).putExtra(BatteryManager.EXTRA_SCALE, 20))
        context.getService(LifeCycleManager::class.java).notifyAppCreate()
        val host = RecordingScriptHost(context)

        var info = host.call("getSystemInfoSync", "{}")
        val end = System.currentTimeMillis() + 30_000
        while (info.getInt("battery") != 85 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            info = host.call("getSystemInfoSync", "{}")
        }
        assertEquals(info.toString(), 85, info.getInt("battery"))
        val metrics = app.resources.displayMetrics
        assertEquals(ceil(metrics.widthPixels / metrics.density.toDouble()).toInt(), info.getInt("windowWidth"))
        val safeArea = info.getJSONObject("safeArea")
        assertEquals(info.getInt("statusBarHeight"), safeArea.getInt("top"))
        assertEquals(info.getInt("windowHeight") - safeArea.getInt("top"), safeArea.getInt("height"))
        assertEquals(-1, info.getJSONObject("deviceScore").getInt("cpu"))
    }
}
