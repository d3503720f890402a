/*
 * A spacer item with no content of its own: every hook, measure and draw are empty, so its bounds
 * keep whatever values they already hold. It reports true only for isSpacer and isDrawable, false
 * for every other flag, and has empty text.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.items

import android.graphics.Canvas
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem

class BlankItem(): CommandItem() {

    override fun onScaleChanged(scale: Float) {}

    override fun onMoved(x: Float, y: Float) {}

    override fun draw(canvas: Canvas) {}

    override fun measure() {}

    override fun createBounds(): ViewBounds = ViewBounds()

    override val isSpacer: Boolean = true
    override val isDrawable: Boolean = true
    override fun isLocked(): Boolean = false
    override fun isCollapsed(): Boolean = false
    override val isClickable: Boolean = false
    override val isHighlighted: Boolean = false
    override fun isEditable(): Boolean = false
    override fun getText(): String = ""
}
