package com.bytedance.em.lib.answer.keyboard.keyboard

import android.graphics.drawable.Drawable

/**
 * One key of a keyboard, as KeyboardFactory reads it: its code (a KeyEvent key code, a formula
 * code from 1001, or a negative code that switches to keyboard -code - 1; 0 for a key that types
 * its label), its label or icon, its colours and backgrounds, and its place on the keyboard.
 */
class Key(
    private val code: Int,
    private val label: String?,
    private val icon: Drawable?,
    private val textColor: Int,
    private val background: Drawable?,
    private val pressedBackground: Drawable?,
    @JvmField val textSize: Float,
    @JvmField val popupResId: Int,
    private val repeatable: Boolean
) {
    var left = 0
    var top = 0
    private var width = 0
    private var height = 0
    private var enabled = true
    private var pressed = false

    fun setBounds(left: Int, top: Int, width: Int, height: Int) {
        this.left = left
        this.top = top
        this.width = width
        this.height = height
    }

    fun keyCode(): Int = code
    fun label(): String = label ?: ""
    fun icon(): Drawable? = icon
    fun width(): Int = width
    fun height(): Int = height
    fun textColor(): Int = textColor
    fun background(): Drawable? = if (pressed && pressedBackground != null) pressedBackground else background
    fun shiftedTextColor(): Int = textColor
    fun shiftedBackground(): Drawable? = background()
    fun shiftedIcon(): Drawable? = icon

    fun isEnabled(): Boolean = enabled
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isPressed(): Boolean = pressed
    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    fun isRepeatable(): Boolean = repeatable

    fun getLongPressTimeout(): Int = LONG_PRESS_TIMEOUT

    /** Switches the keyboard instead of typing. */
    fun isModeSwitch(): Boolean = code < 0

    /** Sends its code as a key event. */
    fun isKeyEvent(): Boolean = code > 0

    /** Types its label. */
    fun isTextKey(): Boolean = code == 0 && !label.isNullOrEmpty()

    fun contains(x: Int, y: Int): Boolean = x >= left && x < left + width && y >= top && y < top + height

    companion object {
        private const val LONG_PRESS_TIMEOUT = 300
    }
}
