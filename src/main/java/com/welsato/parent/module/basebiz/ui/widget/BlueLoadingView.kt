/*
 * Spins a loading image by redrawing it 30 degrees further on each step, every frameTime
 * milliseconds, while the view is attached. init sets the image and builds a runnable that
 * advances rotateDegrees, invalidates, and reposts itself while needToUpdateView is true. onDraw
 * rotates the canvas about the view center before the image draws. Attaching sets the flag and
 * starts the loop. Detaching clears the flag and runs the framework detach through the twin
 * method, then passes the view to DetachRecorder.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

class BlueLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        @Insert(
            value = "onDetachedFromWindow",
            mayCreateSuper = true
        )
        @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
        fun com_welsato_parent_module_basebiz_ui_widget_BlueLoadingView_com_welsato_parent_module_basebiz_runtime_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(
            view: BlueLoadingView) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), null, changeQuickRedirect, true, 11474).isSupported) {
                return
            }
            // The order matters: the loop flag is cleared and the superclass detach runs before
            // the view is recorded.
            view.`BlueLoadingView__onDetachedFromWindow$___twin___`()
            DetachRecorder.recordDetach(view)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    // 刷新顺序旋转  依次旋转 30度 刷新时间间隔为83ms
    @JvmField
    var frameTime = 0
    @JvmField
    var rotateDegrees = 0f
    private var updateViewRunnable: Runnable? = null
    @JvmField
    var needToUpdateView = false

    init {
        init()
    }

    private fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11471).isSupported) {
            return
        }
        setImageResource(R.drawable.basebiz_blue_loading)
        // Twelve steps of 30 degrees make a full turn, so one rotation takes about 12 × 83 = 996
        // ms.
        frameTime = 83
        updateViewRunnable = object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11468).isSupported) {
                    return
                }
                rotateDegrees += 30f
                // This keeps the angle in [0, 360); 330 + 30 = 360 wraps to 0.
                rotateDegrees = if (rotateDegrees < 360) rotateDegrees else rotateDegrees - 360
                invalidate()
                // The flag is read after invalidate, so a run already queued at detach time still
                // advances one step but does not post again.
                if (needToUpdateView) {
                    postDelayed(this, frameTime.toLong())
                }
            }
        }

    }

    public override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 11473).isSupported) {
            return
        }
        // Rotating before super.onDraw turns the drawn image about the view center; integer
        // halving drops half a pixel when a size is odd.
        canvas.rotate(rotateDegrees, (width / 2).toFloat(), (height / 2).toFloat())
        super.onDraw(canvas)
    }

    public override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11469).isSupported) {
            return
        }
        super.onAttachedToWindow()
        needToUpdateView = true
        // The loop starts from here on every attach, because the flag is set just before the first
        // run is posted.
        post(updateViewRunnable)
    }


    fun `BlueLoadingView__onDetachedFromWindow$___twin___`() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11476).isSupported) {
            return
        }
        needToUpdateView = false
        super.onDetachedFromWindow()
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11475).isSupported) {
            return
        }
        com_welsato_parent_module_basebiz_ui_widget_BlueLoadingView_com_welsato_parent_module_basebiz_runtime_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(
            this)
    }
}
