/*
 * Wraps an optional drawable and can paint a filled circle on its bounds' top-right corner.
 * Bounds, state, alpha and color filter are all forwarded to the wrapped drawable, while the badge
 * uses its own Paint, radius and gravity. Every method first asks PatchProxy.proxy with a numeric
 * id and, when the reply isSupported, returns early or returns the reply's result instead of
 * running the body. The companion's wrap reuses an existing instance, so one drawable never gets a
 * second badge layer.
 */
package com.welsato.parent.module.commonui.uibase.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.uibase.util.ViewUtils
import kotlin.jvm.JvmStatic

/**
 * The radius argument is in dp and is converted to pixels once in init, so the default 3.5 becomes
 * a device-dependent pixel count.
 */
class RedBadgeDrawable(drawable: Drawable?, color: Int, radius: Float = 3.5f) : Drawable() {
    private var originDrawable: Drawable? = drawable
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Gravity.CENTER matches none of the four checks in draw, so by default the circle is centered
     * exactly on the corner.
     */
    private var gravity = Gravity.CENTER
    private var radius: Int
    var showBadge = false
        set(showBadge) {
            // The Boolean is passed to the proxy boxed as a Byte of 1 or 0.
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        if (showBadge) java.lang.Byte.valueOf(
                            1.toByte()
                        ) else java.lang.Byte.valueOf(
                            0.toByte()
                        )
                    ), this, changeQuickRedirect, false, 14642
                ).isSupported
            ) {
                return
            }
            val old = field
            field = showBadge
            // Redraws only on a real change, so setting the same value twice causes no extra
            // invalidation.
            if (old != showBadge) {
                invalidateSelf()
            }
        }

    init {
        paint.color = color
        this.radius = ViewUtils.dp2px(radius)
        if (originDrawable != null) {
            // Runs after originDrawable is assigned; passing its current state through the
            // overridden setState keeps this drawable's state in step with the wrapped one.
            setState(originDrawable!!.state)
        }
    }

    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 14635).isSupported) {
            return
        }
        originDrawable?.draw(canvas)
        if (showBadge) {
            // Badge sits on the top-right corner, shifted by one radius according to gravity
            var cx = bounds.right
            var cy = bounds.top
            // These checks need the relative bit in START and END, so plain Gravity.LEFT or RIGHT
            // matches neither branch. For example, bounds right 100, top 0, radius 10 and gravity
            // TOP or END give a centre of (110, -10).
            if (gravity and Gravity.START == Gravity.START) {
                cx -= radius
            } else if (gravity and Gravity.END == Gravity.END) {
                cx += radius
            }
            if (gravity and Gravity.TOP == Gravity.TOP) {
                cy -= radius
            } else if (gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
                cy += radius
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), paint)
        }
    }

    /**
     * Takes pixels directly, with no dp conversion. This setter, setGravity and setColor do not
     * invalidate, so the change appears on the next draw.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 14640).isSupported) {
            return
        }
        paint.color = color
    }

    override fun setAlpha(alpha: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(alpha), this, changeQuickRedirect, false, 14634).isSupported) {
            return
        }
        // Alpha reaches only the wrapped drawable; the badge paint keeps its own alpha.
        originDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (PatchProxy.proxy(arrayOf<Any?>(colorFilter), this, changeQuickRedirect, false, 14645).isSupported) {
            return
        }
        originDrawable?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14644)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else if (originDrawable != null) {
            originDrawable!!.opacity
        } else PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14636)
        return (
            if (result.isSupported) {
                result.result
            } else if (originDrawable != null) originDrawable!!.intrinsicHeight else -1
        ) as Int
    }

    override fun getIntrinsicWidth(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14647)
        return (
            if (result.isSupported) {
                result.result
            } else if (originDrawable != null) originDrawable!!.getIntrinsicWidth() else -1
        ) as Int
    }

    override fun setBounds(bounds: Rect) {
        if (PatchProxy.proxy(arrayOf<Any>(bounds), this, changeQuickRedirect, false, 14638).isSupported) {
            return
        }
        super.setBounds(bounds)
        // Both overloads keep the wrapped drawable's bounds equal to this drawable's bounds, which
        // draw uses to place the badge.
        originDrawable?.bounds = bounds
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    Integer.valueOf(
                        left
                    ), Integer.valueOf(
                        top
                    ), Integer.valueOf(right), Integer.valueOf(bottom)
                ), this, changeQuickRedirect, false, 14641
            ).isSupported
        ) {
            return
        }
        super.setBounds(left, top, right, bottom)
        originDrawable?.setBounds(left, top, right, bottom)
    }

    override fun setState(stateSet: IntArray): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(stateSet), this, changeQuickRedirect, false, 14646)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            originDrawable?.setState(stateSet)
            // The wrapped drawable's return value is ignored; only the base Drawable's result is
            // returned.
            super.setState(stateSet)
        }
    }

    override fun getState(): IntArray {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14639)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as IntArray
        } else if (originDrawable != null && originDrawable!!.state != null) {
            // State is read from the wrapped drawable, or reported as an empty array when nothing
            // is wrapped.
            originDrawable!!.state
        } else IntArray(0)
    }

    override fun isStateful(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14643)
        return (
            if (result.isSupported) {
                result.result
            } else if (originDrawable != null) originDrawable!!.isStateful else false
        ) as Boolean
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun wrap(drawable: Drawable?, color: Int): RedBadgeDrawable {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(drawable, color), null,
                changeQuickRedirect, true, 14637
            )
            if (result.isSupported) {
                return result.result as RedBadgeDrawable
            }
            val patchResult = PatchProxy.proxy(
                arrayOf<Any?>(drawable, Integer.valueOf(color)), this, changeQuickRedirect, false, 14633
            )
            if (patchResult.isSupported) {
                return patchResult.result as RedBadgeDrawable
            }
            // An existing RedBadgeDrawable is returned as is and the color argument is ignored.
            // Otherwise a new one is built with the default radius.
            return drawable as? RedBadgeDrawable ?: RedBadgeDrawable(drawable, color)
        }
    }
}
