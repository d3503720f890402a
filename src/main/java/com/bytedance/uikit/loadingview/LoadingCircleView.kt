/*
 * Draws a circular loading indicator: a full track circle and a colored arc whose start angle and
 * length both derive from progress in [0, 1]. onLayout fixes the radius, onMeasure sets the
 * paint's stroke width, and onDraw combines them with progress. setProgress checks a new value and
 * invalidates the view so it redraws.
 */
package com.bytedance.uikit.loadingview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.uikit.util.DensityUtil
import com.welsato.android.h.parent.R
import kotlin.math.pow

/***
 * 圆形进度加载
 */
class LoadingCircleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

  @JvmField
  var progress: Float = 0f
  @JvmField
  var animator: ValueAnimator? = null
  @JvmField
  var shownProgress: Float = 0f
  private var easedProgress: Float = 0f

  private var arcRadius: Float = 0f
  private var backgroundRadius: Float = 0f
  private var strokeWidth: Float = 0f
  private var trackColor = 0
  private var progressColor = 0
  private val paint: Paint = Paint()

  init {
    strokeWidth = DensityUtil.dpToPx(context, 3f)
    trackColor = ContextCompat.getColor(context, R.color.uikit_color_449BFF_alpha_20)
    progressColor = ContextCompat.getColor(context, R.color.uikit_color_449BFF)
    // Required so that onDraw is called for this view.
    setWillNotDraw(false)
    paint.apply {
      isAntiAlias = true
      strokeCap = Paint.Cap.ROUND
      style = Paint.Style.STROKE
    }
  }


  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Takes the smaller half-dimension, minus half the stroke width and a further 1.5 dp margin; a
    // 100x60 view starts from min(50, 30) = 30.
    arcRadius =
      Math.min(
        (width / 2.0).toFloat(),
        (height / 2.0).toFloat()
      ) - strokeWidth / 2.0f
    arcRadius -= DensityUtil.dpToPx(context, 1.5f)
    backgroundRadius = arcRadius
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = measuredWidth.coerceAtMost(DensityUtil.dpToPx(context, 40f).toInt())
    // The stroke is a tenth of the width, capped at 40 dp, so a 30 px wide view gets a 3 px
    // stroke.
    paint.strokeWidth = width / 10f
  }

  override fun onDraw(canvas: Canvas) {
    canvas?.run {
      val centerX = this@LoadingCircleView.width / 2f
      val centerY = this@LoadingCircleView.height / 2f
      paint.run {
        color = trackColor
        drawCircle(centerX, centerY, backgroundRadius, paint)
        color = progressColor
        // Ease-out 1-(1-p)^2; the arc runs from progress to eased progress, scaled to two full
        // turns. At p = 0.5 eased is 0.75, so the arc starts at 0.5*720-90 = 270 degrees and
        // sweeps 180; at 0 and at 1 the sweep is 0.
        easedProgress = 1f - (1f - progress).toDouble().pow(2)
            .toFloat()
        val sweep = (easedProgress - progress) * 360 * 2
        drawArc(
          centerX - arcRadius, centerY - arcRadius,
          centerX + arcRadius, centerY + arcRadius,
          progress * 360 * 2 - 90, sweep,
          false,
          this
        )
      }
    }
  }

  /**
   * [progress, 0f, 1f] 取值范围：[0, 1]
   */
  fun setProgress(progress: Float) {
    // Out-of-range values are ignored, keeping the previous progress and skipping the redraw.
    if (progress < 0 || progress > 1) {
      return
    }
    this.progress = progress
    shownProgress = this.progress
    invalidate()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animator?.run {
      removeAllListeners()
      removeAllUpdateListeners()
    }
    animator = null
  }
}
