/*
 * Shows a KeyPopupCard for two keys in turn under one parent and checks that the card then holds a
 * single child, so the second key does not add to the first one's content. The listener does
 * nothing and creates no popup.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.touch

import android.widget.FrameLayout
import com.bytedance.em.lib.answer.keyboard.keyboard.Key
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyPopupCardTest {
    private val listener = object : TouchPopup.PopupListener {
        override fun onPopupShown(popup: TouchPopup) {}
        override fun createPopup(key: Key, tracker: PointerTracker): TouchPopup? = null
        override fun onDismiss() {}
        override fun onKeyLost() {}
        override fun onKeyReleased(key: Key) {}
    }

    /**
     * Each key gets 100 by 100 bounds at the origin before it is shown.
     */
    private fun key(label: String) = Key(0, label, null, 0, null, null, 20f, 0, false).apply {
        setBounds(0, 0, 100, 100)
    }

    @Test
    fun theSameCardShowsASecondKey() {
        val context = RuntimeEnvironment.getApplication()
        val card = KeyPopupCard(context)
        card.mainKeyboardWidth = 1080
        val parent = FrameLayout(context)

        card.showAt(parent, listener, key("a"), 0, 500)
        card.showAt(parent, listener, key("b"), 200, 500)
        assertEquals(1, card.childCount)
    }
}
