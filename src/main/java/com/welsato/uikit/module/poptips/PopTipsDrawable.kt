/*
 * Draws a rounded-rectangle tooltip background with a diamond arrow and an optional blurred
 * shadow. onBoundsChange builds one Path from the bounds, shadowSize, arrowHeight, radius,
 * arrowGravity and offsets, and draw fills that path first with shadowColor under a blur mask,
 * then with color. Setters that change the shape rerun onBoundsChange, while color setters only
 * invalidate. expandShadowAndArrowPadding grows a content view's padding so its content sits
 * inside the body instead of under the shadow or an outside arrow. Each entry point first calls
 * PatchProxy.proxy and skips its own body when the result reports isSupported.
 */
package com.welsato.uikit.module.poptips

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.JvmStatic

class PopTipsDrawable : Drawable() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun dp2px(context: Context, dpValue: Float): Int {
            val patchProxy = PatchProxy.proxy(
                arrayOf<Any>(context, dpValue),
                this,
                changeQuickRedirect,
                false,
                26432
            )
            return if (
                patchProxy.isSupported) patchProxy.result as Int else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.resources.displayMetrics
            ).toInt()
        }
    }

    /**
     * One anti-aliased paint serves both the shadow pass and the body pass, so draw resets color
     * and mask filter around each pass.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Multiplier from setAlpha, 0 to 255, applied on top of each color's own alpha in draw.
     */
    private var drawAlpha = 255
    private val path: Path = Path()
    private var blurMaskFilter: BlurMaskFilter? = null

    var color: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 26438
                ).isSupported) {
                // Equal values return early, so a repeated set causes no redraw.
                if (field != value) {
                    field = value
                    invalidateSelf()
                }
            }
        }

    var radius: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(Integer.valueOf(value)), this,
                    changeQuickRedirect, false, 26442
                ).isSupported) {
                if (field != value) {
                    field = value
                    invalidateSelf()
                }
            }
        }

    var arrowHeight: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(Integer.valueOf(value)), this,
                    changeQuickRedirect, false, 26446
                ).isSupported) {
                if (field != value) {
                    field = value
                    invalidateSelf()
                }
            }
        }

    var arrowGravity: Int = 0x10 or 0x80 // 默认箭头在底边、水平居中
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 26444
                ).isSupported) {
                if (field != value) {
                    field = value
                    // The path depends on the bounds, so an arrow change rebuilds it right away
                    // only when bounds are already set; otherwise the next bounds change picks it
                    // up.
                    if (!bounds.isEmpty) {
                        onBoundsChange(bounds)
                    }
                }
            }
        }

    var arrowOffsetX: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(Integer.valueOf(value)), this,
                    changeQuickRedirect, false, 26436
                ).isSupported) {
                if (field != value) {
                    field = value
                    if (!bounds.isEmpty) {
                        onBoundsChange(bounds)
                    }
                }
            }
        }
    var arrowOffsetY: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(Integer.valueOf(value)), this,
                    changeQuickRedirect, false, 26439
                ).isSupported) {
                if (field != value) {
                    field = value
                    if (!bounds.isEmpty) {
                        onBoundsChange(bounds)
                    }
                }
            }
        }

    /**
     * Has no setter: it feeds the inset in onBoundsChange, the padding in
     * expandShadowAndArrowPadding and the blur radius, so it takes effect at the next bounds
     * change or draw.
     */
    var shadowSize: Int = 0

    var shadowColor: Int = 0
        set(value) {
            if (!PatchProxy.proxy(
                    arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 26434
                ).isSupported) {
                if (field != value) {
                    field = value
                    invalidateSelf()
                }
            }
        }

    override fun setAlpha(alpha: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(alpha)), this,
                changeQuickRedirect, false, 26433
            ).isSupported) {
            // Kept apart from paint because draw sets paint.color before each pass, and that would
            // overwrite an alpha stored on paint.
            drawAlpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(colorFilter), this,
                changeQuickRedirect, false, 26443
            ).isSupported) {
            paint.colorFilter = colorFilter
        }
    }

    // 水平位：0x20 左边外侧、0x40 靠左、0x80 居中、0x100 靠右、0x200 右边外侧
    // 垂直位：0x1 上边外侧、0x2 靠上、0x4 居中、0x8 靠下、0x10 下边外侧
    public override fun onBoundsChange(viewRect: Rect) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(viewRect), this,
                changeQuickRedirect, false, 26447
            ).isSupported) {
            path.reset()
            val rectF = RectF(viewRect)
            // The body shrinks by shadowSize on every side so the outer blur has room inside the
            // bounds.
            rectF.inset(shadowSize.toFloat(), shadowSize.toFloat())
            val point = PointF()
            // Outside positions (0x20, 0x200, 0x1, 0x10) also cut arrowHeight off that side of the
            // body and center the arrow on the new edge; inside positions keep the body and place
            // the arrow arrowHeight in from the edge. Only the first matching bit in each chain
            // counts.
            if (gravityOf(0x20)) {
                rectF.left += arrowHeight.toFloat()
                point.x = rectF.left
            } else if (gravityOf(0x40)) {
                point.x = rectF.left + arrowHeight
            } else if (gravityOf(0x80)) {
                // Centering uses half of the full view width, not of the inset rect.
                point.x = viewRect.width() / 2f
            } else if (gravityOf(0x100)) {
                point.x = rectF.right - arrowHeight
            } else if (gravityOf(0x200)) {
                rectF.right -= arrowHeight.toFloat()
                point.x = rectF.right
            }
            if (gravityOf(0x1)) {
                rectF.top += arrowHeight.toFloat()
                point.y = rectF.top
            } else if (gravityOf(0x2)) {
                point.y = rectF.top + arrowHeight
            } else if (gravityOf(0x4)) {
                point.y = viewRect.height() / 2f
            } else if (gravityOf(0x8)) {
                point.y = rectF.bottom - arrowHeight
            } else if (gravityOf(0x10)) {
                rectF.bottom -= arrowHeight.toFloat()
                point.y = rectF.bottom
            }

            point.x += arrowOffsetX.toFloat()
            point.y += arrowOffsetY.toFloat()

            // Inside positions keep the arrow radius plus arrowHeight away from the corners;
            // outside ones only keep it within the body. Example: bounds 0,0,200,100, shadowSize
            // 4, arrowHeight 10, radius 8 and default gravity give body 4,4,196,86, x 100 kept
            // within 22 to 178, and y 86 kept within 4 to 86.
            if (gravityOf(0x40) || gravityOf(0x80) || gravityOf(0x100)) {
                point.x = point.x.coerceAtLeast(rectF.left + radius + arrowHeight)
                point.x = point.x.coerceAtMost(rectF.right - radius - arrowHeight)
            }
            if (gravityOf(0x20) || gravityOf(0x200)) {
                point.x = point.x.coerceAtLeast(rectF.left)
                point.x = point.x.coerceAtMost(rectF.right)
            }
            if (gravityOf(0x2) || gravityOf(0x4) || gravityOf(0x8)) {
                point.y = point.y.coerceAtLeast(rectF.top + radius + arrowHeight)
                point.y = point.y.coerceAtMost(rectF.bottom - radius - arrowHeight)
            }
            if (gravityOf(0x1) || gravityOf(0x10)) {
                point.y = point.y.coerceAtLeast(rectF.top)
                point.y = point.y.coerceAtMost(rectF.bottom)
            }

            // The arrow is a diamond with half-width arrowHeight around point. In the example
            // above its corners are (90,86), (100,76), (110,86) and (100,96), so the half inside
            // the body blends into the fill and the tip reaches the shadow inset at 96.
            val arrowPath = Path()
            arrowPath.moveTo(point.x - arrowHeight, point.y)
            arrowPath.lineTo(point.x, point.y - arrowHeight)
            arrowPath.lineTo(point.x + arrowHeight, point.y)
            arrowPath.lineTo(point.x, point.y + arrowHeight)
            arrowPath.close()
            // Both shapes go into one path, so a single drawPath fills body and arrow and one blur
            // outlines them together.
            path.addRoundRect(rectF, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            path.addPath(arrowPath)
            invalidateSelf()
        }
    }

    private var alreadyExpandShadowAndArrowPadding = false
    internal fun expandShadowAndArrowPadding(contentView: View) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(contentView), this,
                changeQuickRedirect, false, 26445
            ).isSupported) {
            // The flag limits this to one run per drawable, so repeat calls don't add the padding
            // again.
            if (!alreadyExpandShadowAndArrowPadding) {
                alreadyExpandShadowAndArrowPadding = true
                // This Rect holds paddings (start, top, end, bottom), not coordinates. Example:
                // padding 12 on each side, shadowSize 4, arrowHeight 10 and default gravity give
                // 16, 16, 16, 26.
                val rect =
                    Rect(contentView.paddingStart, contentView.paddingTop, contentView.paddingEnd, contentView.paddingBottom)
                rect.left += shadowSize
                rect.top += shadowSize
                rect.right += shadowSize
                rect.bottom += shadowSize
                // At most one side gets arrow padding, checked in the order outside-left,
                // outside-top, outside-right, outside-bottom; inside positions add none because
                // the arrow stays within the body.
                if (gravityOf(0x20)) {
                    rect.left += arrowHeight
                } else if (gravityOf(0x1)) {
                    rect.top += arrowHeight
                } else if (gravityOf(0x200)) {
                    rect.right += arrowHeight
                } else if (gravityOf(0x10)) {
                    rect.bottom += arrowHeight
                }
                contentView.setPaddingRelative(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(canvas), this,
                changeQuickRedirect, false, 26437
            ).isSupported) {
            // The shadow is drawn first so the body covers it; an OUTER blur renders only outside
            // the path edge.
            val blurMaskFilter = getBlurMaskFilter()
            if (blurMaskFilter != null) {
                paint.maskFilter = blurMaskFilter
                paint.color = shadowColor
                // Example: a shadow color with alpha 255 and drawAlpha 128 gives 255 * 128 / 255 =
                // 128.
                paint.alpha = paint.alpha * drawAlpha / 255
                canvas.drawPath(path, paint)
                paint.maskFilter = null
            }
            // Setting color resets paint alpha to the color's own, so this scaling starts fresh
            // rather than compounding the shadow pass.
            paint.color = color
            paint.alpha = paint.alpha * drawAlpha / 255
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Returns null when shadowColor is 0 or shadowSize is 0 or less, and draw then skips the
     * shadow pass.
     */
    private fun getBlurMaskFilter(): BlurMaskFilter? {
        val patchProxy =
            PatchProxy.proxy(
                emptyArray<Any>(), this,
                changeQuickRedirect, false, 26440
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as BlurMaskFilter?
        }
        if (shadowColor != 0) {
            val blur = shadowSize.toFloat()
            if (blur > 0) {
                // Created once with the shadowSize seen at first use and reused on later draws.
                if (blurMaskFilter == null) {
                    blurMaskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER)
                }
                return blurMaskFilter
            }
        }
        return null
    }

    /**
     * True only when every bit of gravity is set in arrowGravity, since Kotlin applies the infix
     * and before ==. With 0x90, both gravityOf(0x10) and gravityOf(0x80) are true.
     */
    private fun gravityOf(gravity: Int): Boolean {
        val patchProxy =
            PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(gravity)), this,
                changeQuickRedirect, false, 26441
            )
        return if (patchProxy.isSupported) patchProxy.result as Boolean else arrowGravity and gravity == gravity
    }

    /**
     * Reported as translucent because the shadow and the area outside the rounded body leave
     * pixels partly or fully uncovered.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
