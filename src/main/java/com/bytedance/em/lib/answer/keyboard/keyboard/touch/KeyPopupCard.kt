/*
 * A card view pops up above a pressed key and shows one of two things: a small keyboard built from
 * the key's popup resource, or a single preview of the key itself. showAt fills and measures the
 * card, places it above the key within the parent's width, records its origin so toLocalX/toLocalY
 * can turn tracker coordinates into card coordinates, and then notifies the listener. Later
 * onPress, onMove and onRelease calls hit-test the inner keyboard, move the highlight between keys
 * and report lost or released keys to the listener. In preview mode the only effect is that the
 * previewed key is reported on release.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.touch

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import com.bytedance.em.lib.answer.keyboard.keyboard.Key
import com.bytedance.em.lib.answer.keyboard.keyboard.KeyView
import com.bytedance.em.lib.answer.keyboard.keyboard.Keyboard
import com.bytedance.em.lib.answer.keyboard.keyboard.KeyboardFactory
import com.bytedance.em.lib.answer.keyboard.keyboard.SoftKeyboardView
import com.bytedance.em.lib.answer.keyboard.keyboard.geometry.CoordUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class KeyPopupCard(context: Context) : CardView(context), TouchPopup {

    private val verticalOffset = -dpToPx(context, 11).roundToInt()

    private val horizontalPadding = dpToPx(context, 18).roundToInt()

    private val cornerRadius = dpToPx(context, 4)

    private val elevation = dpToPx(context, 7)

    private val popupKeyMargin = dpToPx(context, 4).toInt()


    /**
     * The card reads these on every showAt: the size is passed to KeyboardFactory, and the width
     * decides right-alignment, so set them before showing the card.
     */
    var parentKeyboard: Keyboard? = null
    var mainKeyboardWidth: Int = 0
    var mainKeyboardHeight: Int = 0

    /**
     * Top-left of the card in the same space as keyX/keyY, before the window offset is added;
     * toLocalX/toLocalY subtract it.
     */
    var originX: Int = 0
    var originY: Int = 0

    private var popupListener: TouchPopup.PopupListener? = null

    /**
     * Reused buffer that receives the parent's window position on each showAt.
     */
    private val location = CoordUtils.create()

    private val keyboardView: SoftKeyboardView = SoftKeyboardView(context)
    private val keyPreviewView: KeyView = KeyView(context)
    private val indicatorView: View = View(context).apply {
        setBackgroundColor(Color.BLUE)
    }

    /**
     * True when the card shows a single key preview instead of a popup keyboard; the touch
     * handlers branch on it.
     */
    private var showingPreview = false

    init {
        setCardElevation(elevation)
        radius = cornerRadius
    }

    fun showAt(parentView: View, controller: TouchPopup.PopupListener, key: Key, keyX: Int, keyY: Int) {
        popupListener = controller
        val container = getContainerView()
        showPopup(key)
        measureView(this)

        // If the card would run past the keyboard's right edge, it is right-aligned with the key
        // instead. Example: keyX 900, key width 100, card 300, keyboard 1080 gives 1200 > 1080, so
        // x = 900 + 100 - 300 = 700.
        val x = if (keyX + measuredWidth > mainKeyboardWidth) {
            keyX + key.width() - measuredWidth
        } else {
            keyX
        }
        // Puts the card's bottom popupKeyMargin above the key's top, so for keys near the top this
        // can be negative.
        val y = keyY - measuredHeight - popupKeyMargin

        originX = x
        originY = y

        parentView.getLocationInWindow(location)

        // x is clamped to [0, parentWidth - cardWidth] and then shifted by the parent's window
        // position. Example: parent 1080, card 300, x 850 gives min(780, 850) = 780. If the card
        // is wider than the parent, max forces 0.
        val popupX = CoordUtils.getX(location) + max(0, min(parentView.measuredWidth - container.measuredWidth, x))
        val popupY = CoordUtils.getY(location) + y

        container.apply {
            this.x = popupX.toFloat()
            this.y = popupY.toFloat()
        }

        controller.onPopupShown(this)

    }

    private fun getContainerView() : View = this

    /**
     * Every branch returns keyboardView. If the factory yields no keyboard, the card's current
     * children and mode are left as they were.
     */
    private fun showPopup(key: Key) : SoftKeyboardView {
        if (key.popupResId > 0) {
            val keyboard = KeyboardFactory.getInstance().create(
                key.popupResId,
                key.popupResId,
                mainKeyboardWidth,
                mainKeyboardHeight,
                context
            ) ?: return keyboardView
            keyboard.setPreviewShown(true)
            keyboardView.setKeyboard(keyboard)
            showingPreview = false
            removeAllViews()
            addView(keyboardView)
        } else {
            keyPreviewView.popupBackground = parentKeyboard?.getPopupBackground()
            keyPreviewView.key = key
            // Recorded so that a release in preview mode reports this key.
            pressedKey = key
            showingPreview = true
            removeAllViews()
            addView(keyPreviewView)
        }
        return keyboardView
    }

    /**
     * Does nothing when the card has no parent; otherwise it only tells the listener and does not
     * detach the card here.
     */
    override fun dismiss() {
        if (!isAttached()) return
        popupListener?.onDismiss()
    }

    /**
     * Pointer that pressed inside the popup keyboard; moves and releases from other pointers are
     * ignored.
     */
    private var pointerId  = 0

    override fun onPress(x: Int, y: Int, pointerId: Int, time: Long) {
        if (showingPreview) {
            return
        }
        this.pointerId = pointerId
        pressedKey = findKey(x, y)
    }

    override fun onMove(x: Int, y: Int, pointerId: Int, time: Long) {
        if (showingPreview) {
            return
        }
        if (this.pointerId != pointerId) {
            return
        }
        // onKeyLost fires only on the transition from being over a key to being over none, not on
        // every move outside.
        val locatedKey = pressedKey != null
        pressedKey = findKey(x, y)
        if (locatedKey && pressedKey == null) {
            popupListener!!.onKeyLost()
        }
    }

    /**
     * In preview mode the previewed key is reported whatever the pointer. Otherwise the final
     * point is hit-tested, and any key found is unhighlighted, reported and cleared.
     */
    override fun onRelease(x: Int, y: Int, pointerId: Int, time: Long) {
        if (showingPreview) {
            notifyKeyReleased(pressedKey)
            return
        }
        if (this.pointerId != pointerId) {
            return
        }

        pressedKey = findKey(x, y)
        if (pressedKey != null) {
            pressedKey?.let {
                unhighlightKey(it)
            }
            notifyKeyReleased(pressedKey)
            pressedKey = null
        }
    }


    override fun toLocalX(x: Int) : Int {
        return x - originX
    }

    override fun toLocalY(y: Int) : Int {
        return y - originY
    }

    private var pressedKey: Key? = null

    override fun attachTo(parentView: ViewGroup) {
        detach()
        parentView.addView(getContainerView())
    }

    override fun detach() {
        val popupView = getContainerView()
        val parent = popupView.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(popupView)
        }
    }

    override fun isAttached(): Boolean {
        val popupView = getContainerView()
        return popupView.parent != null
    }

    private fun notifyKeyReleased(key: Key?) {
        key?.let {
            popupListener?.onKeyReleased(key)
        }
    }

    /**
     * Moves the highlight only when the hit key changes and returns the new key; callers must
     * store it in pressedKey themselves, because the next comparison depends on it.
     */
    private fun findKey(x: Int, y: Int): Key? {
        val prevKey = pressedKey
        val newKey = keyboardView.softKeyboard.findKeyAt(x, y, true)
        if (newKey == prevKey) {
            return newKey
        }
        if (prevKey != null) {
            unhighlightKey(prevKey)
            redraw(prevKey)
        }
        if (newKey != null) {
            highlightKey(newKey)
            redraw(newKey)
        }
        return newKey
    }

    private fun unhighlightKey(key: Key) {
        keyboardView.unhighlight(key)
        redraw(key)
    }

    private fun highlightKey(key: Key) {
        keyboardView.highlight(key)
        redraw(key)
    }

    /**
     * Invalidates the whole inner keyboard view whatever key is passed.
     */
    fun redraw(key: Key) {
        keyboardView.invalidate()
    }

    /**
     * AT_MOST with (1 shl 30) - 1, the largest size a MeasureSpec holds, lets the card take its
     * natural size before it is positioned.
     */
    private fun measureView(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        )

    }

    companion object
}
