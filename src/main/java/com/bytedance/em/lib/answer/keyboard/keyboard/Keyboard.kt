package com.bytedance.em.lib.answer.keyboard.keyboard

import android.graphics.drawable.Drawable

/** A keyboard as KeyboardFactory lays it out: its keys placed in rows over its size. */
class Keyboard(
    @JvmField val resId: Int,
    val width: Int,
    val height: Int,
    private val keys: List<Key>,
    private val background: Drawable?,
    private val popupBackground: Drawable?
) {
    private var previewShown = false

    fun getKeys(): List<Key> = keys

    fun getBackground(): Drawable? = background

    fun getPopupBackground(): Drawable? = popupBackground

    fun setPreviewShown(shown: Boolean) {
        previewShown = shown
    }

    fun isPreviewShown(): Boolean = previewShown

    /** The enabled key at the point, if any. */
    fun findKeyAt(x: Int, y: Int): Key? = findKeyAt(x, y, false)

    /** With [nearest], a point off every key takes the key whose centre is nearest. */
    fun findKeyAt(x: Int, y: Int, nearest: Boolean): Key? {
        keys.firstOrNull { it.isEnabled() && it.contains(x, y) }?.let { return it }
        if (!nearest) return null
        return keys.filter { it.isEnabled() }.minByOrNull {
            val dx = it.left + it.width() / 2 - x
            val dy = it.top + it.height() / 2 - y
            dx * dx + dy * dy
        }
    }
}
