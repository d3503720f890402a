package com.welsato.parent.module.basebiz.ui.guide.core

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * Shows its guides one after another over the whole window: the screen dims but for the guide's
 * highlight, and its content sits on top. A tap on a guide is its click; then the next one shows
 * (with auto next) or the sequence ends. The show listener hears each guide as it shows, the
 * finish listener the end.
 */
class SequenceGuide private constructor(private val builder: Builder) {
    private var dialog: Dialog? = null
    private var index = -1

    fun show() {
        val context = builder.context ?: return
        if (builder.guides.isEmpty()) return
        val layer = FrameLayout(context)
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setCancelable(builder.cancelable)
            setOnCancelListener { builder.onFinish?.invoke() }
            show()
        }
        next(layer)
    }

    private fun next(layer: FrameLayout) {
        index++
        if (index >= builder.guides.size) {
            finish()
            return
        }
        val guide = builder.guides[index]
        layer.removeAllViews()
        layer.addView(Mask(layer.context, guide.highlight), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (guide.content.view.parent as? ViewGroup)?.removeView(guide.content.view)
        layer.addView(guide.content.view, guide.content.layoutParams)
        layer.setOnClickListener {
            builder.onClick?.invoke(guide)
            if (builder.autoNext) next(layer) else finish()
        }
        builder.onShow?.invoke(guide)
    }

    private fun finish() {
        dialog?.setOnCancelListener(null)
        dialog?.dismiss()
        builder.onFinish?.invoke()
    }

    /** The dimmed screen with the highlight cut out. */
    private class Mask(context: Context, private val highlight: GuideHighlight) : android.view.View(context) {
        private val dim = Paint().apply { color = Color.parseColor("#99000000") }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            canvas.drawRoundRect(RectF(highlight.target.rect), highlight.radius, highlight.radius, clear)
        }
    }

    class Builder {
        internal var context: Context? = null
        internal val guides = mutableListOf<UserGuide>()
        internal var onShow: ((UserGuide) -> Unit)? = null
        internal var onClick: ((UserGuide) -> Unit)? = null
        internal var onFinish: (() -> Unit)? = null
        internal var cancelable = true
        internal var autoNext = false

        fun setContext(context: Context) = apply { this.context = context }
        fun addGuide(guide: UserGuide) = apply { guides += guide }
        fun setOnGuideShowListener(listener: (UserGuide) -> Unit) = apply { onShow = listener }
        fun setOnGuideClickListener(listener: (UserGuide) -> Unit) = apply { onClick = listener }
        fun setOnFinishListener(listener: () -> Unit) = apply { onFinish = listener }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setAutoNext(autoNext: Boolean) = apply { this.autoNext = autoNext }
        fun build() = SequenceGuide(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
