/*
 * Checks that an image sticker panel rebuilds its stickers from saved info, inside a Robolectric
 * activity. It expects one child view for each saved entry, kept in order. Selection should move
 * between those children, and the panel's listener should be told of each pick. A saved width
 * should turn back into a scale. Each test builds its own panel, so no state carries from one test
 * to the other.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image

import android.app.Activity
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageStickerPanelViewTest {

    @Test
    fun restoredStickersKeepTheirImagesAndOnlyOneIsSelectedAtATime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = ImageStickerPanelView(activity)
        // The listener appends to this list, so its contents and order show which stickers
        // reported a selection and in what sequence.
        val selected = mutableListOf<Sticker>()
        panel.setStickerPanelListener(object : StickerPanelView.StickerPanelListener {
            override fun onStickerSelected(sticker: Sticker) {
                selected.add(sticker)
            }

            // Updates play no part in this check, so the listener ignores them.
            override fun onStickerUpdated(sticker: Sticker) = Unit
        })
        // Two entries named by URL go in, and the panel's children are expected in the same order;
        // the getChildAt(0) and getChildAt(1) lookups below rely on that order.
        panel.restoreImageStickers(listOf("https://img.test/a.png", "https://img.test/b.png").map {
            StickerImageInfo().apply { name = it }
        })
        assertEquals(2, panel.stickerSize)
        assertEquals(listOf("https://img.test/a.png", "https://img.test/b.png"),
            panel.allImageStickerPortrait.map { it.name })

        val first = panel.getChildAt(0) as ImageStickerView
        val second = panel.getChildAt(1) as ImageStickerView
        // Both select() calls must return true, including the second one made while the first
        // sticker is still selected.
        assertTrue(first.select())
        assertTrue(second.select())
        // selecting the second leaves only it selected, and the listener heard each selection
        assertFalse(first.isSelected)
        assertTrue(second.isSelected)
        assertEquals(listOf<Sticker>(first, second), selected)
    }

    @Test
    fun aStickerSavedAtHalfSizeIsRestoredAtHalfSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = ImageStickerPanelView(activity)
        // the saved tint is the sticker's width on screen: half the image's 132 dp
        panel.restoreImageStickers(listOf(StickerImageInfo().apply {
            name = "https://img.test/a.png"
            // Converting through dp2px ties the value to the test screen's density rather than a
            // fixed pixel count. The 0.01 tolerance on the scale allows for rounding in that
            // conversion.
            tint = UIUtils.dp2px(activity, 132f) / 2
        }))
        assertEquals(0.5f, (panel.getChildAt(0) as ImageStickerView).scale, 0.01f)
    }
}
