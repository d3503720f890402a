/*
 * Holds layout and look settings that can be applied to any View, and clone copies them to build
 * variants. apply skips invisible views unless told otherwise. It then writes padding, layout
 * size, minimum size and background, and treats 0 or -1 as leave unchanged. Subclasses call it
 * first and act only when it returns true. The companion converts dp to pixels from system display
 * metrics and unwraps a Context to its Activity.
 */
package com.welsato.parent.module.commonui.uibase.style

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class ViewStyle : Cloneable {

    /**
     * 宽 单位 px
     */
    var width = 0

    var height = 0
    /**
     * 上下左右 单位均是px
     */
    var padding = -1
    /**
     * -1 means unset. A per-side value overrides padding, and padding overrides the view's current
     * padding.
     */
    var paddingLeft = -1
    var paddingTop = -1
    var paddingRight = -1
    var paddingBottom = -1
    var minWidth = 0
    var minHeight = 0
    var backgroundId = 0

    var background: Drawable? = null

    var backgroundColor: Int = 0

    /**
     * When PatchProxy reports isSupported, its result replaces the method body, as in most methods
     * here. Otherwise the method returns false without touching the view when ignoreVisible is
     * false and the view is INVISIBLE or GONE. It returns true after writing.
     */
    open fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15017)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 默认不作用在不可见的视图中
        if (!ignoreVisible && view.visibility != View.VISIBLE) {
            return false
        }
        val targetWidth = width
        val targetHeight = height
        view.setPadding(getPadding(padding, paddingLeft, view.paddingLeft),
                getPadding(padding, paddingTop, view.paddingTop),
                getPadding(padding, paddingRight, view.paddingRight),
                getPadding(padding, paddingBottom, view.paddingBottom));
        // The view must already have layout params. A width or height of 0 keeps the current one.
        if (targetWidth > 0 || targetWidth == ViewGroup.LayoutParams.WRAP_CONTENT || targetWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.width = targetWidth
        }
        if (targetHeight > 0 || targetHeight == ViewGroup.LayoutParams.WRAP_CONTENT || targetHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.height = targetHeight
        }
        if (minWidth > 0) {
            view.minimumWidth = minWidth
        }
        if (minHeight > 0) {
            view.minimumHeight = minHeight
        }
        // Background precedence is the Drawable object first, then the resource id, then the
        // color. A transparent color (0) leaves the current background as it is.
        if (background != null) {
            view.background = background
        } else if (backgroundId != 0) {
            view.background = view.resources.getDrawable(backgroundId)
        } else {
            if (backgroundColor != Color.TRANSPARENT) {
                view.background = ColorDrawable(backgroundColor)
            }
        }
        return true
    }

    /**
     * Object.clone is shallow, so copies share the same background Drawable instance.
     */
    public override fun clone(): ViewStyle {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15016)
        if (result.isSupported) {
            return result.result as ViewStyle
        }
        return super.clone() as ViewStyle
    }

    /**
     * With padding 8, a paddingLeft of -1 gives 8, and a paddingLeft of 4 gives 4. When both are
     * -1, the view's current value is kept.
     */
    private fun getPadding(padding: Int, paddingTarget: Int, paddingSource: Int): Int {
        //  如果没有设置利用默认值
        return if (-1 == paddingTarget) {
            if (-1 == padding) {
                paddingSource
            } else padding
        } else paddingTarget
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 转换为像素值
         *
         * @param value 显示的数值
         * @param unit  单位
         */
        fun transferToPixels(value: Number, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value, unit), this, changeQuickRedirect, false, 15013)
            if (result.isSupported) {
                return result.result as Int
            }
            // The conversion uses Resources.getSystem() metrics, so no Context is needed. toInt
            // truncates the result: 1dp at density 1.5 gives 1, not 2.
            return TypedValue.applyDimension(unit, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
        }

        /** [transferToPixels] called on the value. */
        @JvmName("numberToPixels")
        fun Number.transferToPixels(unit: Int = TypedValue.COMPLEX_UNIT_DIP): Int = transferToPixels(this, unit)
        /**
         * 遍历找出activity
         */
        fun findActivity(context: Context?): Activity? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15014)
            if (result.isSupported) {
                return result.result as Activity?
            }
            if (context is Activity) {
                return context
            }
            var con = context
            // The loop follows baseContext links until it finds an Activity. A null context, or a
            // chain that ends in a non-wrapper Context, returns null.
            while (con is ContextWrapper) {
                con = con.baseContext
                if (con is Activity) {
                    return con
                }
            }
            return null
        }
    }
}
