/*
 * Wraps a loading view that picks a square size in pixels from a size type, sets colorBg and
 * colorFill from a style type, and forces measurement to that size. The three-argument constructor
 * reads both types from XML attributes, applies the size, applies the style only while both colors
 * are still zero, and starts the view hidden. Every method first calls PatchProxy with its own
 * numeric key and returns early when the result reports isSupported.
 */
package com.welsato.parent.module.basebiz.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.components.color.ColorUtils
import com.welsato.parent.module.basebiz.ui.R

/**
 * 加载中样式的包装View
 */
class UHDILoadingView : FileSelectorContract {

    /**
     * Target width and height in pixels. It stays 0 until a size type of 0 or 1 is applied, and
     * onMeasure uses it.
     */
    private var loadingSize = 0

    companion object {
        /**
         * This is shared by all instances and passed to every PatchProxy call.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        // Both types default to 0 when no attributes are given, so the view ends up 36dp with
        // brand colors.
        var loadingSizeType = 0
        var type = 0
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UHDILoadingView)
            loadingSizeType = typedArray.getColor(R.styleable.UHDILoadingView_uhdi_loading_size, 0)
            type = typedArray.getColor(R.styleable.UHDILoadingView_uhdi_loading_type, 0)
            typedArray.recycle()
        }

        setLoadingSize(loadingSizeType)

        // The style is applied only when neither color is set yet, so colors that are already
        // nonzero at this point are kept.
        if (colorBg == 0 && colorFill == 0) {
            setLoadingStyle(type)
        }

        // The view starts hidden, so callers must make it visible to show it.
        visibility = View.GONE
    }


    /**
     * 0: 36dp, 1: 24dp; any other value keeps the current size.
     */
    fun setLoadingSize(type: Int) {
        if (PatchProxy.proxy(arrayOf(type), this, quickRedirect, false, 11313).isSupported) {
            return
        }
        // The size is converted with the application context's display metrics and truncated. For
        // example, 36dp at density 2.75 gives 99f, which becomes 99 px.
        loadingSize = when (type) {
            0 -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                36f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            1 -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            else -> loadingSize
        }
    }

    /**
     * 0: brand colors, 1: white colors.
     */
    fun setLoadingStyle(type : Int) {
        if (PatchProxy.proxy(arrayOf(type), this, quickRedirect, false, 11310).isSupported) {
            return
        }
        // Types other than 0 and 1 leave both colors unchanged.
        when (type) {
            0 -> applyBrandStyle()
            1 -> applyWhiteStyle()
        }
    }

    private fun applyWhiteStyle() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 11314).isSupported) {
            return
        }
        // The background is white at 20% alpha, while the fill is opaque white.
        colorBg = ColorUtils.withAlpha(
            ColorUtils.getColor(this, com.welsato.android.h.parent.R.color.uhdi_color_white),
            0.2f
        )
        colorFill = ColorUtils.getColor(this, com.welsato.android.h.parent.R.color.uhdi_color_white)
    }

    private fun applyBrandStyle() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 11309).isSupported) {
            return
        }
        colorBg = ColorUtils.getColor(this, com.welsato.android.h.parent.R.color.uhdi_color_284673FA)
        colorFill = ColorUtils.getColor(this, com.welsato.android.h.parent.R.color.uhdi_color_brand_01)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, quickRedirect, false, 11312).isSupported) {
            return
        }
        // resolveSize keeps loadingSize under UNSPECIFIED, caps it at the parent size under
        // AT_MOST, and takes the parent size under EXACTLY. The result is passed on as EXACTLY, so
        // loadingSize 99 with AT_MOST 80 measures 80.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.resolveSize(loadingSize, widthMeasureSpec), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(View.resolveSize(loadingSize, heightMeasureSpec), View.MeasureSpec.EXACTLY))
    }
}
