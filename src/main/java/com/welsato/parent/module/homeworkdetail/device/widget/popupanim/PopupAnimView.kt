/*
 * Shows a bitmap with a pop-up animation by drawing it as a deformed mesh. A ValueAnimator drives
 * a progress value from 0 to 1, setPosi stores it and invalidates, and onDraw asks PopupAnimMesh
 * for vertices at that progress. Callers should set the bitmap and mesh start and end offsets
 * before calling startAnimation. The listener is told when progress reaches 1. Each method first
 * lets PatchProxy handle the call and returns early if it does.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.popupanim

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 自定义View，用网格形变绘制位图的弹出动画
class PopupAnimView : View {

    /**
     * Both shorter constructors chain into the three-argument one, so initAnimator runs whichever
     * constructor is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAnimator(context)
    }


    fun setCapAnimListener(listener : PopupAnimListener?) {
        capAnimListener = listener
    }


    private fun initAnimator(context: Context?) {
        // If PatchProxy reports the call as supported, the call is handled there and the body
        // below is skipped.
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                14634
            ).isSupported
        ) {
            return
        }
        this.context = context

        paint.isAntiAlias = true

        // The animated value is the pop-up progress, going from 0 to 1.
        animator = ValueAnimator.ofFloat(0f, 1.0f)

        // Duration is in milliseconds, so the pop-up runs for 0.6 s.
        animator?.duration = 600
        animator?.interpolator = interpolator
        // Each frame pushes the eased value into setPosi, which triggers a redraw.
        animator?.addUpdateListener { animation ->
            val posi = animation.animatedValue as Float
            setPosi(posi)

            // The end callback is only fired on a frame whose value equals exactly 1f, not from an
            // animator end listener.
            if (posi == 1f && capAnimListener != null) {
                capAnimListener!!.onAnimationEnd()
            }
        }
    }


    // 设置要展示的内容图片
    fun setBitmap(bitmap: Bitmap) {
        if (PatchProxy.proxy(
                arrayOf(bitmap),
                this,
                changeQuickRedirect,
                false,
                14635
            ).isSupported
        ) {
            return
        }

        this.bitmap = bitmap
        // The mesh helper needs the bitmap dimensions before it can compute vertex positions.
        meshHelper.setBitmapSize(bitmap.width, bitmap.height)
    }

    // 设置mesh动画的初始位置
    fun setMeshStart(offsetTop : Float, offsetBottom : Float) {
        if (PatchProxy.proxy(
                arrayOf(offsetTop, offsetBottom),
                this,
                changeQuickRedirect,
                false,
                14636
            ).isSupported
        ) {
            return
        }

        meshHelper.setStart(offsetTop, offsetBottom)
    }

    // 设置mesh动画的结束位置
    fun setMeshEnd(offsetTop : Float, offsetBottom : Float) {
        if (PatchProxy.proxy(
                arrayOf(offsetTop, offsetBottom),
                this,
                changeQuickRedirect,
                false,
                14637
            ).isSupported
        ) {
            return
        }

        meshHelper.setEnd(offsetTop, offsetBottom)
    }



    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf(canvas),
                this,
                changeQuickRedirect,
                false,
                14638
            ).isSupported
        ) {
            return
        }

        super.onDraw(canvas)

        // Until setBitmap has been called there is nothing to draw.
        if (bitmap == null) {
            return
        }

        // Vertices are recomputed on every draw from the current progress. They are drawn as a
        // meshWidth by meshHeight grid with no per-vertex colours and zero offsets.
        val offsets = meshHelper.computeVerts(position)
        canvas.drawBitmapMesh(
            bitmap!!,
            meshHelper.getMeshWidth(),
            meshHelper.getMeshHeight(),
            offsets,
            0,
            null,
            0,
            paint
        )
    }


    // 设置弹出动画的进度并重绘
    private fun setPosi(posi : Float) {
        if (PatchProxy.proxy(
                arrayOf(posi),
                this,
                changeQuickRedirect,
                false,
                14639
            ).isSupported
        ) {
            return
        }
        // Stores the progress that the next onDraw reads, and invalidate schedules that draw.
        position = posi
        invalidate()
    }

    // 开始弹出动画
    fun startAnimation() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                14640
            ).isSupported
        ) {
            return
        }
        // Does nothing if initAnimator returned early and left animator null.
        animator?.start()
    }

    // 弹出动画
    private var animator : ValueAnimator? = null

    // 动画函数，选择加速器函数
    private val interpolator = AccelerateDecelerateInterpolator()

    private var bitmap : Bitmap? = null

    /**
     * Animation progress, from 0 at the start to 1 at the end.
     */
    private var position = 0f

    // paint for canvas
    private val paint = Paint()

    // 绘制Bitmap用的类
    private val meshHelper = PopupAnimMesh()

    // 动画结束的回调接口
    @JvmField
    var capAnimListener : PopupAnimListener? = null

    // context 传递
    private var context : Context? = null

    /**
     * Implemented by callers that need to know when the pop-up has finished.
     */
    interface PopupAnimListener {
        fun onAnimationEnd()
    }

    companion object {
        /**
         * Static hook that every PatchProxy.proxy call in this class receives.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
