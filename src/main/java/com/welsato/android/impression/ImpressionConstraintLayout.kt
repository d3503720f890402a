/*
 * ConstraintLayout that forwards its size, attach, detach, temporary-detach and visibility
 * callbacks, plus the calls of interface f, to two c_2 helpers built on itself. Both helpers
 * receive most events, but temporary detach and a(impression) reach only impressionHelper. Every
 * method first passes its arguments and changeQuickRedirect to PatchProxy.proxy. If the result
 * reports isSupported, the method returns at once and skips both super and the helpers. The
 * helpers are created at the end of every constructor.
 */
package com.welsato.android.impression

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.article.common.impression.c_2
import com.bytedance.article.common.impression.f
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ImpressionConstraintLayout : ConstraintLayout, f {

    /**
     * Handed to every PatchProxy.proxy call in this class; it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Primary helper, and the only one that gets temporary-detach events and the impressions
     * passed to a(impression).
     */
    private lateinit var impressionHelper: c_2

    /**
     * Second helper built on the same view; it mirrors the primary for size, attach, detach,
     * visibility and the no-argument a/b/c calls.
     */
    private lateinit var secondaryImpressionHelper: c_2

    constructor(context: Context) : super(context) {
        initImpressionHelpers()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initImpressionHelpers()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initImpressionHelpers()
    }


    /**
     * Called at the end of each constructor to build both helpers around this view.
     */
    private fun initImpressionHelpers() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 31).isSupported) return
        impressionHelper = c_2(this)
        secondaryImpressionHelper = c_2(this)
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The Int arguments are boxed into an array for the proxy; when the proxy reports
        // supported, super.onSizeChanged is skipped as well.
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)), this,
                changeQuickRedirect, false, 39).isSupported) return
        // super runs first, then each helper receives the new and old dimensions, primary before
        // secondary.
        super.onSizeChanged(w, h, oldw, oldh)
        this.impressionHelper?.a(w, h, oldw, oldh)
        this.secondaryImpressionHelper?.a(w, h, oldw, oldh)
    }

    public override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 29).isSupported) return
        super.onAttachedToWindow()
        this.impressionHelper?.b()
        this.secondaryImpressionHelper?.b()
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 41).isSupported) return
        super.onDetachedFromWindow()
        this.impressionHelper?.c()
        this.secondaryImpressionHelper?.c()
    }

    /**
     * Only the primary helper is told about temporary detach, here and in onFinishTemporaryDetach.
     */
    public override fun onStartTemporaryDetach() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 35).isSupported) return
        super.onStartTemporaryDetach()
        this.impressionHelper?.d()
    }

    public override fun onFinishTemporaryDetach() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 42).isSupported) return
        super.onFinishTemporaryDetach()
        this.impressionHelper?.e()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (PatchProxy.proxy(arrayOf(changedView, Integer.valueOf(visibility)), this,
                changeQuickRedirect, false, 32).isSupported) return
        super.onVisibilityChanged(changedView, visibility)
        // Each helper is checked and then given the new visibility value, primary first.
        if (this.impressionHelper != null) {
            this.impressionHelper?.a(visibility)
        }
        if (this.secondaryImpressionHelper != null) {
            this.secondaryImpressionHelper?.a(visibility)
        }
    }

    /**
     * The impression object from interface f is forwarded to the primary helper only.
     */
    override fun a(impression: com.bytedance.article.common.impression.a_2) {
        if (PatchProxy.proxy(arrayOf(impression), this,
                changeQuickRedirect, false, 33).isSupported) return
        this.impressionHelper?.a(impression)
    }

    /**
     * The three no-argument methods of f map to helper methods h, i and j; each one is forwarded
     * to both helpers in the same order.
     */
    override fun a() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 38).isSupported) return
        this.impressionHelper?.h()
        this.secondaryImpressionHelper?.h()
    }

    override fun b() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 34).isSupported) return
        this.impressionHelper?.i()
        this.secondaryImpressionHelper?.i()
    }

    override fun c() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 37).isSupported) return
        this.impressionHelper?.j()
        this.secondaryImpressionHelper?.j()
    }
}
