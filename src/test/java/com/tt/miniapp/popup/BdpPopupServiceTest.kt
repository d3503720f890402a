package com.tt.miniapp.popup

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The popup queue of a mini-app (BdpPopupService, as MiniappContextServiceFetcher names it): with
 * the queue switched on a newer popup covers the showing one, which shows again when the newer one
 * goes; switched off, each popup shows at once.
 */
@RunWith(RobolectricTestRunner::class)
class BdpPopupServiceTest {
    private val shown = mutableListOf<String>()

    private inner class Popup(private val name: String) : PopupTask(nextTaskId()) {
        var showing = false
        override fun show() {
            showing = true
            shown.add(name)
        }

        override fun hide() {
            showing = false
        }

        override fun isShowing() = showing

        fun dismiss() {
            showing = false
            onDismiss()
        }
    }

    @Test
    fun aNewerPopupCoversTheShowingOneUntilItGoes() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt97"), "tt97-launch")
        val service = BdpPopupService(context)
        service.mSwitchOn = true
        val menu = Popup("menu")
        val guide = Popup("guide")

        service.submit(menu)
        service.submit(guide)
        assertEquals(false, menu.showing)
        guide.dismiss()
        assertEquals(listOf("menu", "guide", "menu"), shown)
        assertEquals(menu, service.mShowingTask)

        service.mSwitchOn = false
        service.submit(Popup("toast"))
        assertEquals(listOf("menu", "guide", "menu", "toast"), shown)
    }
}
