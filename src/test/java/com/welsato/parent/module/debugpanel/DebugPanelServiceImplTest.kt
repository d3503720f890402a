/*
 * Opens the debug panel as callers do, through the IDebugPanelService found by load(), and checks
 * the started NewDebugPanelActivity: the device id it shows, the tool page a grid cell starts, and
 * the event-report host its scan button fills in. Whether the panel opens depends on static flags
 * in ChannelUtil, which the tests write by reflection. reset() runs after each test to clear the
 * init flag and the stored host, so no state carries across. openPanel() turns the debug flag off
 * again after the start call but before the panel is built, as its own comment explains.
 */
package com.welsato.parent.module.debugpanel

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.debugpanel.api.IDebugPanelService
import com.ss.android.common.applog.AppLog
import com.ss.android.lark.fastqrcode.CameraHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The debug panel, as the shake task and the monitor's float view open it through the program's
 * IDebugPanelService: only on a debug channel; its grid opens each tool page, and its scan button
 * reads the event-report host from a QR code.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelServiceImplTest {

    /**
     * Both fields are static, hence the null receiver to setBoolean; isAccessible lets the write
     * through whatever their declared visibility.
     */
    private fun setDebugChannel(debug: Boolean) {
        for ((name, value) in listOf("sIsInitDebugEnable" to true, "sIsDebugEnable" to debug)) {
            ChannelUtil::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(null, value)
        }
    }

    @After
    fun reset() {
        // Only the init flag is cleared, and sIsDebugEnable keeps the last value set; logViewHost
        // is emptied because the scan test writes that stored preference.
        ChannelUtil::class.java.getDeclaredField("sIsInitDebugEnable").apply { isAccessible = true }.setBoolean(null, false)
        DebugPanelSharedPs.logViewHost = ""
    }

    private fun openPanel(): NewDebugPanelActivity {
        setDebugChannel(true)
        // A bare Activity acts as the caller, so its shadow records the start the service makes.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        load(IDebugPanelService::class.java).startDebugPanel(host)
        // On a debug channel every page also runs the frame-rate overlay, whose frame callback
        // re-posts itself; Robolectric's paused looper would run it without end.
        setDebugChannel(false)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(NewDebugPanelActivity::class.java.name, started.component!!.className)
        // Building from the started intent gives the panel the same component and extras the
        // service sent.
        return Robolectric.buildActivity(NewDebugPanelActivity::class.java, started).setup().get()
    }

    @Test
    fun onADebugChannelThePanelShowsTheDeviceAndOpensEachTool() {
        // The server device id is set before the panel is built, and the panel shows it in a8c
        // right after setup.
        AppLog.setServerDeviceId("4711")
        val panel = openPanel()
        assertEquals("4711", panel.findViewById<TextView>(R.id.a8c).text.toString())

        val grid = panel.findViewById<RecyclerView>(R.id.a0c)
        // There are 18 tools; an exact 1080 width with an AT_MOST 4000 height, then a matching
        // layout, makes the grid bind enough cells for index 1 to exist.
        assertEquals(18, grid.adapter!!.itemCount)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, 4000)
        // The second cell is labelled with the mf string, and the click goes to its mc child, not
        // to the cell view itself.
        val cell = grid.getChildAt(1)
        assertEquals(panel.getString(R.string.mf), cell.findViewById<TextView>(R.id.abr).text.toString())
        cell.findViewById<View>(R.id.mc).performClick()

        val page = shadowOf(panel).nextStartedActivity
        assertEquals(CommonFragmentActivity::class.java.name, page.component!!.className)
        // Tool pages are hosted by CommonFragmentActivity, and the intent decides which fragment
        // ends up in the lw container.
        val tool = Robolectric.buildActivity(CommonFragmentActivity::class.java, page).setup().get()
        assertEquals(
            com.welsato.parent.module.debugpanel.setting.SettingDebugFragment::class.java,
            tool.supportFragmentManager.findFragmentById(R.id.lw)!!.javaClass
        )
    }

    @Test
    fun outsideDebugChannelsNoPanelOpens() {
        setDebugChannel(false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With the flag off the service returns without starting anything, which a null
        // nextStartedActivity confirms.
        load(IDebugPanelService::class.java).startDebugPanel(host)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theScannedCodeBecomesTheEventReportHost() {
        // The camera grant precedes building the scanner that this test opens later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val panel = openPanel()
        panel.findViewById<View>(R.id.aax).performClick()
        val scan = shadowOf(panel).nextStartedActivityForResult
        assertEquals(QRCodeActivity::class.java.name, scan.intent.component!!.className)
        // The panel starts the scanner for a result with request code 1002, and the same intent is
        // passed back below so the result can be matched.
        assertEquals(1002, scan.requestCode)

        val scanner = Robolectric.buildActivity(QRCodeActivity::class.java, scan.intent).setup().get()
        // A scanned host and port followed by a path keeps only the part before the first slash:
        // "localhost:9100/…" becomes "localhost:9100".
        CameraHolder.deliver("localhost:9100/bytedance/log/")
        val scanned = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, scanned.resultCode)
        // Shadows do not deliver results on their own, so the scanner's result is handed to the
        // panel by hand.
        shadowOf(panel).receiveResult(scan.intent, scanned.resultCode, scanned.resultIntent)

        // The trimmed host lands both in the j1 field and in DebugPanelSharedPs, which reset()
        // clears afterwards.
        assertEquals("localhost:9100", panel.findViewById<EditText>(R.id.j1).text.toString())
        assertEquals("localhost:9100", DebugPanelSharedPs.logViewHost)
    }
}
