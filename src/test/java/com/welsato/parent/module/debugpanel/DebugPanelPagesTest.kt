package com.welsato.parent.module.debugpanel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.debugpanel.feed.ImpressionDebugActivity
import com.welsato.parent.module.debugpanel.miniappdebug.MiniappDebugActivity
import com.welsato.parent.module.debugpanel.miniappdebug.MiniappQrcodeActivity
import com.welsato.parent.module.debugpanel.setting.SettingDebugFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The debug panel's other screens: the drawer panel swaps its pages and closes, the impression
 * feed binds its rows, the QR scan hands a link to the mini-app debug page and a plain text back
 * to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelPagesTest {

    @Test
    fun drawerPanelFeedAndScan() {
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.supportFragmentManager.findFragmentById(R.id.lw) is DefaultPanelFragment)
        val menu = panel.findViewById<NavigationView>(R.id.vq).menu
        panel.onNavigationItemSelected(menu.findItem(R.id.va))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.supportFragmentManager.findFragmentById(R.id.lw) is SettingDebugFragment)
        panel.onNavigationItemSelected(menu.findItem(R.id.v0))
        assertTrue(panel.isFinishing)

        val feed = Robolectric.buildActivity(ImpressionDebugActivity::class.java).setup().get()
        val rows = feed.findViewById<RecyclerView>(R.id.a05)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        assertEquals(1001, rows.adapter!!.itemCount)
        assertEquals("0", rows.getChildAt(0).findViewById<TextView>(R.id.a9q).text.toString())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanText = Robolectric.buildActivity(MiniappQrcodeActivity::class.java).setup().get()
        CameraHolder.deliver("hello")
        assertEquals(Activity.RESULT_OK, shadowOf(scanText).resultCode)
        assertEquals("hello", shadowOf(scanText).resultIntent.getStringExtra("extra_scan_result"))
        assertNull(shadowOf(scanText).nextStartedActivity)
        scanText.finish()

        val scanLink = Robolectric.buildActivity(MiniappQrcodeActivity::class.java).setup().get()
        CameraHolder.deliver("https://t.qrcode.example/app")
        val opened = shadowOf(scanLink).nextStartedActivity
        assertEquals(MiniappDebugActivity::class.java.name, opened.component!!.className)
        assertEquals("https://t.qrcode.example/app", opened.getStringExtra("url"))
        val page = Robolectric.buildActivity(MiniappDebugActivity::class.java, Intent(opened)).setup().get()
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.adu)).lastLoadedUrl.startsWith("https://"))
    }
}
