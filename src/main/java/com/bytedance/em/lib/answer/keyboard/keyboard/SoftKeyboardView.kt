/*
 * Keeps the shown Keyboard and mirrors each of its keys as a child KeyView, placed by margins
 * taken from the key's bounds. The pressed state lives on the Key itself, and this view only
 * repaints the child that holds it. Once a keyboard is set, the view measures itself to that
 * keyboard's exact size.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows a keyboard: one KeyView for each of its keys, at the key's place. */
class SoftKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Unset until setKeyboard runs, and reading it earlier throws, so callers check hasKeyboard
     * first.
     */
    lateinit var softKeyboard: Keyboard
        private set

    fun setKeyboard(keyboard: Keyboard) {
        softKeyboard = keyboard
        // The old children are removed first so that switching keyboards does not stack the
        // previous keys under the new ones.
        removeAllViews()
        background = keyboard.getBackground()
        for (key in keyboard.getKeys()) {
            val keyView = KeyView(context)
            keyView.key = key
            addView(keyView, LayoutParams(key.width(), key.height()).apply {
                leftMargin = key.left
                topMargin = key.top
            })
        }
        requestLayout()
    }

    fun hasKeyboard(): Boolean = ::softKeyboard.isInitialized

    fun highlight(key: Key) {
        key.setPressed(true)
        invalidateKey(key)
    }

    fun unhighlight(key: Key) {
        key.setPressed(false)
        invalidateKey(key)
    }

    private fun invalidateKey(key: Key) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The child is matched by identity, in a linear pass over all children.
            if (child is KeyView && child.key === key) {
                child.invalidate()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!hasKeyboard()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The parent's specs are ignored here: the keyboard's own width and height are always
        // used.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(softKeyboard.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(softKeyboard.height, MeasureSpec.EXACTLY)
        )
    }
}
