/*
 * An image view that routes its detach-from-window handling through VoiceImageViewDetachHook.
 * detachFromWindowSuper exposes the base class's detach so that it can still be run from outside.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class VoiceImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    // Detach handling is delegated to the hook rather than calling super directly
    override fun onDetachedFromWindow() {
        VoiceImageViewDetachHook.hookOnDetachedFromWindow(this)
    }

    /**
     * This is the only path to the base onDetachedFromWindow, so the base detach work runs only
     * when something calls this method.
     */
    fun detachFromWindowSuper() {
        super.onDetachedFromWindow()
    }
}
