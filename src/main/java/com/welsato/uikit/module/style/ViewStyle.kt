/*
 * Holds a set of view settings (background, size, minimum size and padding) and copies them onto a
 * View through apply, with -1, 0 and transparent acting as "not set" so the view keeps its own
 * value. The companion adds a unit-to-pixel converter and a search for the Activity behind a
 * Context. Every method first passes its arguments to PatchProxy with changeQuickRedirect, and
 * when the result is supported, that result is returned instead of running the body.
 */
package com.welsato.uikit.module.style

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class ViewStyle : Cloneable {
    var background: Drawable? = null
    /**
     * Transparent counts as unset: apply never writes a ColorDrawable for it, so the view's
     * existing background stays.
     */
    var backgroundColor: Int = Color.TRANSPARENT
    var backgroundId: Int = 0
    /**
     * Width and height reach the layout params only when positive pixels, -1 or -2 (the
     * ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT values); 0 and anything below -2 leave
     * the view's size alone.
     */
    var width = 0
    var height = 0
    var minWidth = 0
    var minHeight = 0
    /**
     * -1 means unset; the shared padding fills every side whose own value is -1.
     */
    var padding = -1
    var paddingLeft = -1
    var paddingTop = -1
    var paddingRight = -1
    var paddingBottom = -1

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun transferToPixels(value: Number, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(value, unit), this, changeQuickRedirect, false, 26462)
            if (result.isSupported) {
                return result.result as Int
            }
            // Uses the system display metrics rather than a given context's; e.g. 8 dip at density
            // 2.0 gives 16.0, and toInt truncates, so 1.5 becomes 1.
            return TypedValue.applyDimension(
                    unit,
                    value.toFloat(),
                    Resources.getSystem().displayMetrics
            ).toInt()
        }

        fun findActivity(context: Context?): Activity? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26463)
            if (result.isSupported) {
                return result.result as Activity?
            }
            if (context is Activity) return context
            var ctx = context
            // Unwraps each ContextWrapper through baseContext until an Activity appears or the
            // chain ends in a non-wrapper; a null context falls straight through to null.
            while (ctx is ContextWrapper) {
                ctx = ctx.baseContext
                if (ctx is Activity) {
                    return ctx
                }
            }
            return null
        }
    }

    open fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(view, (if (ignoreVisible) 1 else 0).toByte()), this,
                changeQuickRedirect, false, 26466)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A hidden or gone view is left untouched unless ignoreVisible is set, and the false
        // result tells the caller nothing was applied.
        if (!ignoreVisible && view.visibility != View.VISIBLE) {
            return false
        }
        val width = width
        val height = height
        val padding = padding
        // With padding 4 and paddingLeft 10, the view gets left 10 and top, right and bottom 4;
        // with padding -1 too, each unset side keeps the view's current value.
        view.setPadding(getPadding(padding, paddingLeft, view.paddingLeft),
                getPadding(padding, paddingTop, view.paddingTop),
                getPadding(padding, paddingRight, view.paddingRight),
                getPadding(padding, paddingBottom, view.paddingBottom))

        if (width > 0 || width == -2 || width == -1) {
            // Requires the view to already have layout params, since they are written to directly.
            view.layoutParams.width = width
        }
        if (height > 0 || height == -2 || height == -1) {
            view.layoutParams.height = height
        }

        if (minWidth > 0) {
            view.minimumWidth = minWidth
        }

        if (minHeight > 0) {
            view.minimumHeight = minHeight
        }

        when {
            // Only one background source is used, in this priority: drawable, then resource id,
            // then non-transparent color; if none is set, the view keeps its background.
            background != null -> {
                view.background = background
            }
            backgroundId != 0 -> {
                view.background = view.resources.getDrawable(backgroundId)
            }
            backgroundColor != Color.TRANSPARENT -> {
                view.background = ColorDrawable(backgroundColor)
            }
        }
        return true
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ViewStyle {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26465)
        if (result.isSupported) {
            return result.result as ViewStyle
        }
        // Object.clone makes a shallow copy, so the clone and the original share the same
        // background Drawable instance.
        return super.clone() as ViewStyle
    }

    // A specific side value wins; otherwise the shared padding, otherwise the view's current value.
    private fun getPadding(padding: Int, paddingTarget: Int, paddingSource: Int): Int {
        return if (-1 == paddingTarget) {
            if (-1 == padding) paddingSource else padding
        } else {
            paddingTarget
        }
    }
}
