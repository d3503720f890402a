/*
 * Shows a card-style popup above a pressed key: either a small keyboard built from the key's
 * more-keys layout, or a single enlarged preview of the key. showAt chooses the content, measures
 * it, places it in window coordinates and then passes itself to the controller's onShow. After
 * that, onDown, onMove and onUp track pressedKey and draw the highlight through the embedded
 * SoftKeyboardView, and a release reports the key through controller.onKeyPress. mainKeyboardWidth
 * and mainKeyboardHeight must be set before showAt. attachTo and detach add the view to a parent
 * ViewGroup or remove it, and isAttached decides whether dismiss does anything.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.morekeys

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.bytedance.em.lib.answer.keyboard.keyboard.Key
import com.bytedance.em.lib.answer.keyboard.keyboard.KeyboardFactory
import com.bytedance.em.lib.answer.keyboard.keyboard.Keyboard
import com.bytedance.em.lib.answer.keyboard.keyboard.PopupKeyView
import com.bytedance.em.lib.answer.keyboard.keyboard.SoftKeyboardView
import com.bytedance.em.lib.answer.keyboard.keyboard.common.ImageEditContract
import com.bytedance.em.lib.answer.keyboard.inputview.InputViewUtils
import kotlin.math.roundToInt

class MoreKeysView(context: Context) : CardView(context), MoreKeysListener {
    private val keyPaddingX =
        InputViewUtils.dpToPx(context, 18).roundToInt()

    private val keyOffsetY: Int =
        -InputViewUtils.dpToPx(context, 11).roundToInt()

    private val cardElevation: Float =
        InputViewUtils.dpToPx(context, 7)


    private val cardRadius: Float =
        InputViewUtils.dpToPx(context, 4)


    /**
     * Gap in pixels kept between the popup's bottom edge and the y passed to showAt.
     */
    private val bottomMargin: Int =
        InputViewUtils.dpToPx(context, 4).toInt()

    /**
     * Buffer reused on every showAt: getLocationInWindow fills it, and ImageEditContract.locationX
     * and locationY read it back.
     */
    private val windowLocation: IntArray = ImageEditContract.createLocation()
    /**
     * Both sizes are passed to the factory that builds a more-keys keyboard, and the width also
     * sets where the popup flips to line up with the key's right edge.
     */
    public var mainKeyboardWidth: Int = 0
    public var mainKeyboardHeight: Int = 0

    private val softKeyboardView: SoftKeyboardView =
        SoftKeyboardView(context)

    public var parentKeyboard: Keyboard? = null
    private val popupKeyView: PopupKeyView =
        PopupKeyView(context)

    /**
     * True while the single-key preview is showing; the touch handlers then skip hit testing, and
     * onUp reports the key captured in showKeyPopup.
     */
    private var popupMode: Boolean = false

    init {
        setCardElevation(this.cardElevation)
        radius = this.cardRadius
    }

    public var originX: Int = 0
    public var originY: Int = 0

    private val debugView: View = View(context).apply {
        setBackgroundColor(Color.BLUE)
    }

    /**
     * The popup is its own container, so attaching, detaching and positioning all act on this
     * view.
     */
    private val containerView: View
        get() = this

    private var pressedKey: Key? = null
    private var pointerId: Int = 0
    private var controller: MoreKeysListener.MoreKeysController? = null

    public fun showAt(
        parentView: View,
        controller: MoreKeysListener.MoreKeysController,
        key: Key,
        x: Int,
        y: Int
    ) {
        // Order matters: the content is chosen before measuring and measured before positioning,
        // because both offsets use measuredWidth and measuredHeight.
        this.controller = controller

        showKeyPopup(key)

        measureView(this)
        var pX = x
        // Example: mainKeyboardWidth 1080, x 1000, key width 100, measured width 300 gives 1300 >
        // 1080, so pX = 1000 + 100 - 300 = 800, which lines the popup's right edge up with the
        // key's right edge.
        if (pX + measuredWidth > mainKeyboardWidth) {
            pX = x + key.getWidth() - measuredWidth
        }
        // The popup sits above y, with its bottom edge bottomMargin pixels higher than y.
        var pY = y - measuredHeight - bottomMargin

        originX = pX

        parentView.getLocationInWindow(windowLocation)

        // Clamps pX into 0..(parent width - popup width), then adds the parent's window x; if the
        // popup is wider than the parent, maxOf wins and the left edge becomes 0.
        val windowX = maxOf(0, minOf(parentView.measuredWidth - containerView.measuredWidth, pX))
            .plus(ImageEditContract.locationX(windowLocation))
        val windowY = pY.plus(ImageEditContract.locationY(windowLocation))

        containerView.x = windowX.toFloat()
        containerView.y = windowY.toFloat()

        controller.onShow(this)
    }

    /**
     * Returns softKeyboardView in every branch. If the factory gives no keyboard, it returns
     * before changing the children or popupMode, so the earlier content stays.
     */
    private fun showKeyPopup(key: Key): SoftKeyboardView {
        if (key.moreKeysLayoutId > 0) {// the key has a more-keys layout: show it as a keyboard
            val keyboard = KeyboardFactory.getInstance().createKeyboard(
                key.moreKeysLayoutId,
                key.moreKeysLayoutId,
                mainKeyboardWidth,
                mainKeyboardHeight,
                this.context
            ) ?: return softKeyboardView
            keyboard.setMoreKeysKeyboard(true)
            softKeyboardView.bindKeyboard(keyboard)
            popupMode = false
            removeAllViews()
            addView(softKeyboardView)
        } else {
            popupKeyView.setPopupBackground(parentKeyboard?.getPopupBackground())
            popupKeyView.setKey(key)
            // Recorded here because onUp in popup mode reports this key without any hit test.
            pressedKey = key
            popupMode = true
            removeAllViews()
            addView(popupKeyView)
        }
        return softKeyboardView
    }


    /**
     * Does nothing when the view has no parent; otherwise it leaves teardown to the controller.
     */
    override fun dismiss() {
        if (!isAttached()) {
            return
        }
        this.controller?.onDismiss()
    }

    override fun adjustCoordinate(x: Int): Int {
        return x + 150
    }

    override fun onDown(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        if (popupMode) return
        // Remembers the pointer so that moves and releases from other pointers are ignored.
        this.pointerId = pointerId
        pressedKey = findKeyAt(x, y)
    }

    override fun onMove(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        if (popupMode) return
        if (this.pointerId != pointerId) return

        val oldKey = pressedKey != null
        pressedKey = findKeyAt(x, y)
        // onSlideOut fires only on the change from being over a key to being over none, not on
        // every later move outside.
        if (oldKey && pressedKey == null) {
            controller!!.onSlideOut()
        }
    }

    override fun onUp(x: Int, y: Int, pointerId: Int, eventTime: Long) {
        if (popupMode) {
            notifyKeyPress(pressedKey)
            return
        }
        if (this.pointerId != pointerId) return

        // The key is found again at the release point, so a release away from every key reports
        // nothing.
        pressedKey = findKeyAt(x, y)
        if (pressedKey != null) {
            unhighlightKey(pressedKey!!)
            notifyKeyPress(pressedKey)
            pressedKey = null
        }
    }

    /**
     * @param x an absolute x coordinate.
     * @return x relative to this popup keyboard panel's left.
     */
    override fun toRelativeX(x: Int): Int {
        return x - originX
    }

    override fun attachTo(parentView: ViewGroup) {
        // Removing the view first means it never has two parents; ViewGroup.addView throws if the
        // child already has a parent.
        detach()
        parentView.addView(containerView)
    }

    override fun detach() {
        val parentView = containerView.parent as? ViewGroup ?: return
        parentView.removeView(containerView)
    }

    /**
     * @return whether or not this more keys keyboard is showing.
     */
    override fun isAttached(): Boolean {
        return containerView.parent != null
    }

    /**
     * Notifies the controller that the given key was pressed.
     */
    private fun notifyKeyPress(key: Key?) {
        if (key == null) return
        controller?.onKeyPress(key)
    }

    /**
     * Returns the key at the given coordinate, moving the highlight from the
     * previously pressed key to it.
     */
    private fun findKeyAt(x: Int, y: Int): Key? {
        val oldKey = pressedKey
        val key = softKeyboardView.getSoftKeyboard().getKeyAt(x, y, true)
        // Same key as before: the highlight swap and redraw are skipped.
        if (key === oldKey) return key

        if (oldKey != null) {
            unhighlightKey(oldKey)
            invalidateKey(oldKey)
        }
        if (key != null) {
            highlightKey(key)
            invalidateKey(key)
        }
        return key
    }

    private fun unhighlightKey(key: Key) {
        softKeyboardView.showKeyReleased(key)
        invalidateKey(key)
    }

    private fun highlightKey(key: Key) {
        softKeyboardView.showKeyPressed(key)
        invalidateKey(key)
    }


    fun invalidateKey(key: Key) {
        softKeyboardView.invalidate()
    }

    /**
     * AT_MOST with the largest allowed size lets the content take the size it wants, and this
     * fills in the measuredWidth and measuredHeight that showAt reads.
     */
    private fun measureView(view: View) {
        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,
                View.MeasureSpec.AT_MOST
            )
        )
    }


    companion object {}
}
