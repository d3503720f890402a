/*
 * Contract for a popup that takes over a pointer's touch stream. The tracker converts points with
 * toLocalX/toLocalY and forwards press, move and release to the popup. The listener creates popups
 * and hears when keys are shown, dismissed, lost or released.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.touch

import android.view.ViewGroup
import com.bytedance.em.lib.answer.keyboard.keyboard.Key

interface TouchPopup {

    interface PopupListener {
        fun onPopupShown(popup: TouchPopup)
        /**
         * May return null, in which case the tracker keeps no popup and stays in normal tracking.
         */
        fun createPopup(key: Key, tracker: PointerTracker) : TouchPopup?
        fun onDismiss()
        fun onKeyLost()
        fun onKeyReleased(key: Key)
    }

    fun isAttached(): Boolean
    fun attachTo(parentView: ViewGroup)
    fun detach()

    // 点在popup中的本地坐标
    fun toLocalX(x: Int): Int
    fun toLocalY(y: Int): Int

    fun dismiss()

    fun onPress(x: Int, y: Int, pointerId: Int, time: Long)
    fun onMove(x: Int, y: Int, pointerId: Int, time: Long)
    fun onRelease(x: Int, y: Int, pointerId: Int, time: Long)
}
