/*
 * Renders a Hanzi character's strokes on a Canvas and animates how far the writing has progressed.
 * Outlines, median polylines, radii, segment lengths and length ratios come from a HanziStrokeData
 * holder that the load methods fill. One value, progress, is the share of all median lengths
 * already written, and from it drawStrokes decides which strokes get the done, pending or partial
 * style. animateToStroke and playCurrentStroke move progress with ValueAnimators, while
 * animateStroke animates a guide line along one stroke. Every state change calls the invalidate
 * callback so the host view redraws.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import kotlin.math.sqrt

class HanziStrokeRenderer {
  
  private var paintConfig: GuidLineConfig? = null
  /**
   * Sets up progressPaint (the guide line drawn along a stroke) and arrowPaint (its arrowhead).
   * The config is kept so drawCurrentStroke can read the arrow size from it; without a config the
   * arrow sizes default to 10.
   */
  fun applyConfig(config: GuidLineConfig) {
    paintConfig = config
    progressPaint.apply {
      color = config.color
      strokeWidth = config.width
      style = Paint.Style.STROKE
      isAntiAlias = true
    }
    arrowPaint.apply {
      color = config.arrowColor
      strokeWidth = config.arrowWidth
      style = Paint.Style.STROKE
      isAntiAlias = true
      strokeCap = Paint.Cap.ROUND
      strokeJoin = Paint.Join.ROUND
    }
  }
  private val progressPaint = Paint()
  private val arrowPaint = Paint()
  
  // 字库管理
  private val hanziData = HanziStrokeData()
  
  /**
   * Share of the total median length already written, normally 0..1. Values above 0.999 count as
   * finished and values below 0.001 count as not started.
   */
  private var progress = 0.0
  /**
   * Written by drawStrokes and animateToStroke; replayCurrentStroke restarts from this value.
   */
  private var completedStrokes = 0
  /**
   * The character data lives in a 1000-unit square. The padding of 100 gives the flip y' = 900 -
   * y, which all coordinate helpers below use.
   */
  private val size = 1000f
  private val padding = 100f
  /**
   * Called after every state change so the owning view can schedule a redraw.
   */
  private var onInvalidate: () -> Unit = {}
  private var animator: ValueAnimator? = null
  private val doneStrokePaint = Paint()
  private val pendingPaint = Paint()
  var animPaint = Paint() // 单笔动画
  private val outlinePaint = Paint()
  private val accentPaint = Paint()
  private val clipPath = Path()
  /**
   * Scratch list reused by both median walks and cleared at the start of each one.
   */
  private val sampledPoints = ArrayList<PointF>()
  /**
   * Pool of PointF objects; points taken from it are handed back with recycle/recycleAll once the
   * path is built.
   */
  private val pointMapper = PointFPool()
  private var listener: StrokeCallback? = null
  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so the renderer must
   * be created on a looper thread such as the main thread.
   */
  private val handler = Handler()
  private var traveled = 0f
  
  // 设置回调和无效化处理
  fun setCallback(callback: StrokeCallback?) {
    listener = callback
  }
  
  fun getCallback(): StrokeCallback? = listener
  
  fun setInvalidateCallback(callback: () -> Unit) {
    onInvalidate = callback
  }
  
  /**
   * The initializer sets the backing field directly, so the setter only runs on later assignments;
   * those repaint all style-driven paints and trigger a redraw.
   */
  var style: StrokeStyleConfig = StrokeStyleConfigBuilder().build()
    set(value) {
      field = value
      applyStyle()
      onInvalidate()
    }
  
  private fun applyStyle() {
    doneStrokePaint.color = style.completeColor
    doneStrokePaint.isAntiAlias = true
    
    animPaint.color = style.completeColor
    animPaint.isAntiAlias = true
    
    pendingPaint.color = style.unCompleteColor
    pendingPaint.isAntiAlias = true
    
    outlinePaint.color = style.handWritingColor
    outlinePaint.isAntiAlias = true
    outlinePaint.strokeWidth = style.handWritingWidth
    outlinePaint.strokeCap = Paint.Cap.ROUND
    outlinePaint.strokeJoin = Paint.Join.ROUND
    
    accentPaint.color = style.errorHighLightColor
    accentPaint.isAntiAlias = true
  }
  
  /**
   * Needed because the default style is assigned without its setter, so the paints would otherwise
   * keep the Paint defaults.
   */
  init {
    // 初始化画笔
    applyStyle()
  }
  
  fun isReady(): Boolean = hanziData.isReady()
  
  /**
   * Draws the whole character for the current progress: pending strokes first, then the guide
   * stroke, then finished strokes, then the partly filled stroke, then guide lines. It needs
   * strokes, medians and lengthRatios loaded and draws nothing otherwise.
   */
  fun drawStrokes(canvas: Canvas, viewSize: Int, completedStrokes: Int) {
    val status = completedStrokes.coerceAtMost(viewSize)
    
    val strokes = hanziData.strokes ?: return
    val medians = hanziData.medians ?: return
    val ratios = hanziData.lengthRatios ?: return
    
    val saved = canvas.save()
    
    // Maps character space to view space: y_view = (900 - y) * s / 1000. For example, y = 900
    // lands on the top edge and y = 0 lands at 0.9 s.
    canvas.scale(status / size, -status / size)
    canvas.translate(0f, -size + padding)
    var index = this.completedStrokes
    var accumRatio = 0.0
    var target = 0f
    // Finds the stroke that contains progress and how far along it the writing is. With ratios
    // [0.3, 0.5, 0.2] and progress 0.5, stroke 1 is hit: (0.5 - (0.8 - 0.5)) / 0.5 = 0.4, so
    // target is 0.4 of that stroke's median length.
    for (i in ratios.indices) {
      accumRatio += ratios[i]
      if (accumRatio > progress + 1e-6) {
        val lastLength = hanziData.medianLengths?.get(i)
        val strokeProgress = (ratios[i] - (accumRatio - progress)) / ratios[i]
        target = if (lastLength != null) strokeProgress.toFloat() * lastLength else 0f
        index = i
        break
      }
    }
    // If progress lies past every ratio, no break happens and index keeps the previous count,
    // which may equal the stroke count.
    if (index >= ratios.size) index = ratios.lastIndex
    
    // 检查当前笔画是否完成 (到当前笔画为止的占比之和 - 1e-6 == progress 时)
    val currentStrokeLength = ratios.slice(0..index).sum() - 1e-6
    // The exact equality matches the values animateToStroke stores (sum of ratios minus 1e-6),
    // which counts the stroke at index as finished.
    this.completedStrokes = when {
      currentStrokeLength == progress -> {
        index + 1
      }
      else -> index
    }
    
    // 根据当前progress绘制笔画
    when {
      // Returns before drawGuideLines, so guide lines are not shown once the character is
      // complete.
      progress > 0.999f -> {
        // 进度为100%，绘制所有笔画为完成样式
        for (i in strokes.indices) {
          drawStrokePath(canvas, i, doneStrokePaint)
        }
        canvas.restoreToCount(saved)
        return  // 完成状态直接返回
      }
      // Still draws the current guide stroke and guide lines, but no partial fill.
      progress < 0.001f -> {
        // 进度为0%，绘制所有笔画为未完成样式
        for (i in strokes.indices) {
          drawStrokePath(canvas, i, pendingPaint)
        }
        drawCurrentStroke(canvas)
        drawGuideLines(canvas, saved)
        return  // 未开始状态直接返回
      }
      else -> {
        // 部分完成，index及之后的笔画为未完成样式，index之前的为完成样式
        for (i in index until strokes.size) {
          drawStrokePath(canvas, i, pendingPaint)
        }
        drawCurrentStroke(canvas)
        for (i in 0 until index) {
          drawStrokePath(canvas, i, doneStrokePaint)
        }
      }
    }
    // 处理index笔画的部分绘制
    val strokeIndex = index
    
    // 如果当前笔画有路径、中线点、线宽和长度数据，绘制部分笔画
    drawPartialStroke(canvas, strokeIndex, target, viewSize)
    
    drawGuideLines(canvas, saved)
  }
  
  /**
   * Only active after animateStroke has set drawing. While its animator runs, the guide line grows
   * to animatedFraction of the median length. Otherwise the full line is drawn with an arrowhead
   * pointing from the second-to-last median point to the last one.
   */
  private fun drawCurrentStroke(anime: Canvas) {
    if (!drawing) return
    val animStatus = strokeAnimator
    val posIndex = strokeIndex
    val croppedLength = hanziData.medianLengths?.get(posIndex) ?: return
    val medianPts = hanziData.medians?.get(posIndex) ?: return
    if (animStatus?.isRunning == true) {
      if (hanziData.lengthRatios == null) return
      drawStrokeProgress(anime, posIndex, croppedLength * animStatus.animatedFraction)
    } else {
      drawStrokeProgress(anime, posIndex, croppedLength)
      if (medianPts.size > 1) {
        val tip = medianPts[medianPts.lastIndex - 1]
        val trail = medianPts.last()
        drawArrowHead(anime, tip.x.toFloat(), tip.y.toFloat(), trail.x.toFloat(), trail.y.toFloat(), paintConfig?.arrowHeight ?: 10f, paintConfig?.arrowBottomWidth ?: 10f)
      }
    }
  }
  
  /**
   * Draws guide lines with the canvas restored to the save count taken before drawStrokes scaled
   * it, so they use the caller's coordinates. Exceptions from restoreToCount are ignored.
   */
  private fun drawGuideLines(canvas: Canvas, restoreCount: Int) {
    val snapshot = canvas.save()
    try {
      canvas.restoreToCount(restoreCount)
    } catch (e1: Exception) {
    }
    // Points are flipped once in setGuidePoints and once more here, so they come out as given. For
    // example, y = 200 is stored as 700 and drawn at 200.
    guidePoints?.let { markers ->
      markers.forEachIndexed { i, current ->
        markers.getOrNull(i - 1)?.let { previous ->
          val start = flipPoint(previous)
          val end = flipPoint(current)
          canvas.drawLine(start.x, start.y, end.x, end.y, outlinePaint)
        }
      }
    }
    try {
      canvas.restoreToCount(snapshot)
    } catch (e1: Exception) {
    }
  }
  
  // Animator状态
  private var drawing = false
  /**
   * Drives the guide-line growth of drawCurrentStroke through animatedFraction.
   */
  private var strokeAnimator: ValueAnimator? = null
  private var strokeIndex = 0
  /**
   * Already flipped into character space by toCanvasPoint.
   */
  private var guidePoints: List<PointF>? = null
  
  /**
   * Walks stroke idx's median in 1-unit steps until targetLength, collects a point half a step
   * behind each step, and strokes the resulting polyline with progressPaint.
   */
  private fun drawStrokeProgress(canvas: Canvas, idx: Int, targetLength: Float) {
    val strokePath = hanziData.paths?.get(idx) ?: return
    val midPts = hanziData.medians?.get(idx) ?: return
    val radii = hanziData.radii?.get(idx) ?: return
    val segLens = hanziData.segmentLengths?.get(idx) ?: return
    
    sampledPoints.clear()
    var prevPoint = pointMapper.obtain()
    var accumulatedLength = 0f
    
    while (true) {
      // segLens holds the distance from the stroke start to each median point. Once the walk
      // reaches the last median point, the loop ends.
      val segIdx = findSegmentIndex(accumulatedLength, segLens)
      if (segIdx >= midPts.size - 1) break
      
      val a = midPts[segIdx]
      val b = midPts[segIdx + 1]
      val deltaX = (b.x - a.x).toDouble()
      val deltaY = (b.y - a.y).toDouble()
      val segLength = sqrt(deltaX * deltaX + deltaY * deltaY)
      val cosTheta = deltaX / segLength
      val sinTheta = deltaY / segLength
      
      // A previous point at the origin means no point has been placed yet, so the walk starts at
      // the segment start a.
      val currentPoint = when {
        prevPoint.x == 0f && prevPoint.y == 0f -> pointMapper.obtainAt(a.x.toFloat(), a.y.toFloat())
        else -> pointMapper.obtainAt(
          (prevPoint.x + 1 * cosTheta).toFloat(),
          (prevPoint.y + 1 * sinTheta).toFloat()
        )
      }
      
      val dx = prevPoint.x - b.x
      val dy = prevPoint.y - b.y
      val distToEnd = sqrt(dx * dx + dy * dy)
      // Within one unit of the segment end, the point snaps to b so the next lookup moves on to
      // the following segment.
      if (distToEnd < 1.toFloat()) {
        currentPoint.set(b.x.toFloat(), b.y.toFloat())
      }
      
      val moveX = currentPoint.x - a.x
      val moveY = currentPoint.y - a.y
      // Distance along the median to the new point: the length up to a plus the offset from a.
      val newLength = sqrt(moveX * moveX + moveY * moveY) + segLens[segIdx]
      
      // Overshooting the target, the point is placed exactly targetLength - accumulatedLength
      // beyond the previous point, and the walk stops.
      if (newLength >= targetLength) {
        val overflow = (targetLength - accumulatedLength).toDouble()
        currentPoint.set((prevPoint.x + cosTheta * overflow).toFloat(), (prevPoint.y + overflow * sinTheta).toFloat())
        sampledPoints.add(pointMapper.obtainAt((currentPoint.x - 1 * cosTheta / 2).toFloat(), (currentPoint.y - 1 * sinTheta / 2).toFloat()))
        prevPoint = currentPoint
        break
      }
      
      sampledPoints.add(pointMapper.obtainAt((currentPoint.x - 1 * cosTheta / 2).toFloat(), (currentPoint.y - 1 * sinTheta / 2).toFloat()))
      pointMapper.recycle(prevPoint)
      prevPoint = currentPoint
      accumulatedLength = newLength
    }
    
    pointMapper.recycle(prevPoint)
    clipPath.rewind()
    
    for (i in sampledPoints.indices) {
      when (i) {
        0 -> clipPath.moveTo(sampledPoints[i].x, sampledPoints[i].y)
        else -> clipPath.lineTo(sampledPoints[i].x, sampledPoints[i].y)
      }
    }
    
    pointMapper.recycleAll(sampledPoints)
    canvas.drawPath(clipPath, progressPaint)
  }
  
  /**
   * Draws two strokes from the tip (x2, y2) back along the segment. For example, from (0,0) to
   * (100,0) with length 10 and width 10, lines go from (100,0) to (90,-10) and to (90,10).
   */
  private fun drawArrowHead(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float, arrowLength: Float, baseWidth: Float) {
    val dx = x2 - x1
    val dy = y2 - y1
    val distance = sqrt(dx * dx + dy * dy)
    
    val t = arrowLength / distance
    val midX = x2 - t * dx
    val midY = y2 - t * dy
    
    val path = Path()
    path.moveTo(x2, y2)
    
    val wt = baseWidth / distance
    val wdx = wt * dx
    val wdy = wt * dy
    path.lineTo(midX + wdy, midY - wdx)
    path.moveTo(x2, y2)
    path.lineTo(midX - wdy, midY + wdx)
    
    canvas.drawPath(path, arrowPaint)
  }
  
  /**
   * Returns the last index whose cumulative length does not exceed t. With [0, 50, 120]: t=0 gives
   * 0, t=60 gives 1, and t=130 gives 2.
   */
  private fun findSegmentIndex(t: Float, segLens: Array<Float>): Int {
    for (i in segLens.indices) {
      if (segLens[i] > t) {
        return i - 1
      }
    }
    return segLens.size - 1
  }
  
  // 取中位数
  private fun Array<Int>.median(): Int {
    // Sorts a copy and takes the lower middle element: [4, 6, 5] gives 5, and [1, 2, 3, 4] gives
    // 2.
    val sorted = clone().also { it.sort() }
    return sorted[(this.size - 1) / 2]
  }
  
  private fun drawStrokePath(canvas: Canvas, index: Int, paint: Paint) {
    hanziData.paths?.get(index)?.let { strokePath ->
      canvas.drawPath(strokePath, paint)
    }
  }
  
  /**
   * Fills stroke idx up to targetLength. It walks the median in steps of finalWidth, places a
   * circle of radius finalWidth at each sample, clips the union of circles to the stroke outline,
   * and fills it with animPaint.
   */
  private fun drawPartialStroke(canvas: Canvas, idx: Int, targetLength: Float, viewSize: Int) {
    val strokePath = hanziData.paths?.get(idx) ?: return
    val midPts = hanziData.medians?.get(idx) ?: return
    val radii = hanziData.radii?.get(idx) ?: return
    val segLens = hanziData.segmentLengths?.get(idx) ?: return
    
    traveled = 0f
    // With radii [4, 6, 5] and idx 1, the width is 6*3 = 18. When idx is not a valid position in
    // radii, the median gives 5*3 = 15.
    val strokeWidth = radii.median() * 3
    // 索引在线宽数组范围内时使用对应线宽，否则使用中位数
    val finalWidth = if (idx < radii.size) radii[idx] * 3 else strokeWidth
    
    sampledPoints.clear()
    
    var prevPoint = pointMapper.obtain()
    
    while (true) {
      val segIdx = findSegmentIndex(traveled, segLens)
      if (segIdx >= midPts.size - 1) break
      
      val a = midPts[segIdx]
      val b = midPts[segIdx + 1]
      
      val deltaX = (b.x - a.x).toDouble()
      val deltaY = (b.y - a.y).toDouble()
      val distAB = sqrt(deltaX * deltaX + deltaY * deltaY)
      
      val cosTheta = deltaX / distAB
      val sinTheta = deltaY / distAB
      
      val currentPoint = when {
        prevPoint.x == 0f && prevPoint.y == 0f -> pointMapper.obtainAt(a.x.toFloat(), a.y.toFloat())
        else -> {
          val rawX = (prevPoint.x + finalWidth * cosTheta).toFloat()
          val rawY = (prevPoint.y + finalWidth * sinTheta).toFloat()
          pointMapper.obtainAt(rawX, rawY)
        }
      }
      
      val dx = prevPoint.x - b.x
      val dy = prevPoint.y - b.y
      val remainingDist = sqrt(dx * dx + dy * dy)
      // Snaps to the segment end when it is closer than one step, so the following lookup advances
      // to the next segment.
      if (remainingDist < finalWidth) {
        currentPoint.set(b.x.toFloat(), b.y.toFloat())
      }
      
      val subDx = currentPoint.x - a.x
      val subDy = currentPoint.y - a.y
      val segLen = sqrt(subDx * subDx + subDy * subDy)
      val previousTraveled = this.traveled
      val newTraveled = segLens[segIdx] + segLen
      
      this.traveled = newTraveled
      
      if (newTraveled >= targetLength) {
        val overshoot = (targetLength - previousTraveled).toDouble()
        val projectedX = prevPoint.x + cosTheta * overshoot
        val projectedY = prevPoint.y + overshoot * sinTheta
        currentPoint.set(projectedX.toFloat(), projectedY.toFloat())
        this.traveled = targetLength
        val centerX = (currentPoint.x - finalWidth * cosTheta / 2).toFloat()
        val centerY = (currentPoint.y - finalWidth * sinTheta / 2).toFloat()
        sampledPoints.add(pointMapper.obtainAt(centerX, centerY))
        prevPoint = currentPoint
        break
      }
      val centerX = (currentPoint.x - finalWidth * cosTheta / 2).toFloat()
      val centerY = (currentPoint.y - finalWidth * sinTheta / 2).toFloat()
      sampledPoints.add(pointMapper.obtainAt(centerX, centerY))
      pointMapper.recycle(prevPoint)
      prevPoint = currentPoint
    }
    
    pointMapper.recycle(prevPoint)
    
    // All circles share one direction, so with the default winding rule their overlap fills as a
    // union.
    clipPath.rewind()
    sampledPoints.forEach { point ->
      clipPath.addCircle(point.x, point.y, finalWidth.toFloat(), Path.Direction.CW)
    }
    pointMapper.recycleAll(sampledPoints)
    // Intersecting with the outline keeps the fill inside the glyph shape; without it, the circles
    // would spill past the stroke edges.
    clipPath.op(strokePath, Path.Op.INTERSECT)
    canvas.drawPath(clipPath, animPaint)
  }
  
  /**
   * Lets callers take and return points from the same pool the renderer uses.
   */
  fun obtainPoint(x: Float, y: Float): PointF {
    return pointMapper.obtainAt(x, y)
  }
  
  fun recyclePoints(points: Collection<PointF>) {
    pointMapper.recycleAll(points)
  }
  
  private fun toCanvasPoint(x: Float, y: Float): PointF {
    val canvasX = x
    val canvasY = size - padding - y
    return pointMapper.obtainAt(canvasX, canvasY)
  }
  
  /**
   * Converts character coordinates to view pixels. With viewSize 500, (100, 200) becomes (50, (900
   * - 200) * 0.5 = 350).
   */
  fun toCanvasScale(viewSize: Int, x: Float, y: Float): PointF {
    return pointMapper.obtainAt(x * viewSize / size, (-1 * y + size - padding) * viewSize / size)
  }
  
  /**
   * Applying the same flip as toCanvasPoint twice returns the original y.
   */
  private fun flipPoint(point: PointF): PointF {
    val flippedX = point.x
    return pointMapper.obtainAt(flippedX, size - padding - point.y)
  }
  
  /**
   * Counts entries in strokes, whereas getStrokeCount counts paths.
   */
  private fun strokeCount(): Int {
    return hanziData.strokes?.size ?: 0
  }
  
  fun getStrokePoints(): Array<Array<Point>>? {
    return hanziData.medians
  }
  
  fun getCompletedStrokes(): Int = completedStrokes
  
  fun getStrokeCount(): Int = hanziData.paths?.size ?: 0
  
  fun isComplete(): Boolean = progress >= 0.999f
  
  /**
   * Each loader clears the old data and resets animation state before loading, then redraws
   * whether or not loading succeeded and returns the loader's result.
   */
  fun loadCharacter(character: String): Boolean {
    hanziData.clear()
    reset()
    
    return hanziData.loadFromNetwork(character).also {
      onInvalidate()
    }
  }
  
  fun loadCharacterWithContext(character: String, context: Context): Boolean {
    hanziData.clear()
    reset()
    
    return hanziData.loadCharacter(character, context).also {
      onInvalidate()
    }
  }
  
  fun loadWord(source: String): Boolean {
    hanziData.clear()
    reset()
    return hanziData.loadFromJson(source).also {
      onInvalidate()
    }
  }
  
  fun loadWordWithContext(character: String, context: Context): Boolean {
    hanziData.clear()
    reset()
    return hanziData.loadFromAssets(character, context).also {
      onInvalidate()
    }
  }
  
  /**
   * A null or empty list returns the previous points to the pool and removes the guide. Otherwise
   * each point is flipped into a new pooled point.
   */
  fun setGuidePoints(points: List<PointF>?) {
    when {
      points == null || points.isEmpty() -> guidePoints?.let { prev ->
        pointMapper.recycleAll(prev)
        guidePoints = null
      }
      else -> guidePoints = points.map { toCanvasPoint(it.x, it.y) }
    }
    onInvalidate()
  }
  
  fun replayCurrentStroke() {
    animateToStroke(completedStrokes)
  }
  
  /**
   * Moves progress from the start of targetStroke to its end. It does nothing if targetStroke is
   * negative, if every stroke is already counted, or while the progress animator runs. The !!
   * calls need lengthRatios to be loaded.
   */
  fun animateToStroke(targetStroke: Int, animated: Boolean = true, onStart: (() -> Unit)? = null, onComplete: (() -> Unit)? = null) {
    if (targetStroke < 0 || completedStrokes == strokeCount()) return
    if (animator?.isRunning != true) {
      completedStrokes = targetStroke
      
      // With ratios [0.3, 0.5, 0.2] and target 1, progress runs from 0.3 - 1e-6 to 0.8 - 1e-6. For
      // target 0 the empty slice gives -1e-6, which is clamped to 0.
      progress = hanziData.lengthRatios!!.slice(0 .. targetStroke - 1).sum() - 1e-6
      if (progress < 0.0) {
        progress = 0.0
      }
      val endProgress = hanziData.lengthRatios!!.slice(0 .. completedStrokes).sum() - 1e-6
      if (animated) {
        animator = AnimatorHelper.createAnimator(AnimationConfig.duration, progress.toFloat(), endProgress.toFloat())
        
        onStart?.invoke()
        listener?.onStrokeComplete(completedStrokes)
        
        animator?.addUpdateListener { anim ->
          progress = (anim.animatedValue as Float).toDouble()
          onInvalidate()
        }
        
        // At the end, progress is set to the exact endProgress, onComplete runs, the listener is
        // notified, and the guide stroke is cleared.
        animator?.addListener(
          object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            
            override fun onAnimationEnd(animation: Animator) {
              animator?.removeAllUpdateListeners()
              progress = endProgress
              onInvalidate()
              onComplete?.invoke()
              listener?.onStrokeError(completedStrokes)
              cancelStroke()
            }
            
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
          }
        )
      } else {
        // Without animation, the same callbacks fire in the same order, but progress jumps
        // straight to the end.
        onStart?.invoke()
        listener?.onStrokeComplete(completedStrokes)
        progress = endProgress
        onInvalidate()
        onComplete?.invoke()
        listener?.onStrokeError(completedStrokes)
      }
    }
  }
  
  /**
   * Replays the next unwritten stroke in the error-highlight colour by animating progress across
   * that stroke's share.
   */
  fun playCurrentStroke() {
    if (completedStrokes >= hanziData.lengthRatios!!.size) return
    animPaint.color = accentPaint.color
    val strokeStart = hanziData.lengthRatios!!.slice(0..completedStrokes-1).sum() 
    // The cap at 0.999 keeps drawStrokes in its partial branch, because the complete check needs
    // progress above 0.999.
    val strokeEnd = (strokeStart + hanziData.lengthRatios!![completedStrokes]).coerceAtMost(.999f.toDouble())
    animator = AnimatorHelper.createAnimator(AnimationConfig.duration, strokeStart.toFloat(), strokeEnd.toFloat())
    animator?.addUpdateListener { anim ->
      progress = (anim.animatedValue as Float).toDouble()
      onInvalidate()
    }
    animator?.addListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        
        override fun onAnimationEnd(animation: Animator) {
          animator?.removeAllUpdateListeners()
          // Progress returns to just before the stroke. For stroke 0 this is -1e-6, which draws as
          // not started. The colour is then restored.
          progress = strokeStart - 1e-6
          animPaint.color = style.completeColor
          onInvalidate()
        }
        
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      }
    )
  }
  
  /**
   * Plays strokes one after another. Each completion posts the next index to the handler, so the
   * steps run on later message loop turns instead of nesting. The chain stops at the stroke count
   * or when enabled is false.
   */
  private inner class StrokeStep(private val needAnimator: Boolean) : (Int) -> Unit {
    override fun invoke(index: Int) {
      if (index >= getStrokeCount() || !enabled) return
      
      
      animateToStroke(
        targetStroke = index,
        animated = needAnimator,
        onStart = null,
        onComplete = {
          getHandler().post {
            this@StrokeStep.invoke(index + 1)
          }
        }
      )
    }
  }
  
  /**
   * Checked by StrokeStep before each step; reset clears it, which stops the chain.
   */
  var enabled = false
  
  fun getHandler(): Handler = handler
  
  /**
   * Returns to the unwritten state and stops both animators and any StrokeStep chain.
   */
  fun reset() {
    // 停止动画
    animator?.apply {
      // Listeners are removed before cancel, because ValueAnimator.cancel calls onAnimationEnd,
      // which would otherwise set the end progress and start onComplete.
      removeAllUpdateListeners()
      removeAllListeners()
      cancel()
    }
    
    // 重置状态
    completedStrokes = 0
    progress = 0.0
    onInvalidate()
    
    // 停止绘制动画
    strokeAnimator?.apply {
      removeAllUpdateListeners()
      removeAllListeners()
      cancel()
    }
    drawing = false
    strokeIndex = 0
    
    // 停止逐笔播放
    enabled = false
  }
  
  fun setAnimationDuration(duration: Long) {
    AnimationConfig.duration = duration
  }
  
  
  /**
   * Hides the guide stroke and stops its animator.
   */
  fun cancelStroke() {
    drawing = false
    strokeAnimator?.cancel()
    strokeAnimator?.removeAllUpdateListeners()
    onInvalidate()
  }
  
  /**
   * Shows the guide line for stroke idx and cancels any earlier guide animation.
   */
  fun animateStroke(idx: Int, animated: Boolean) {
    strokeIndex = idx
    drawing = true
    strokeAnimator?.cancel()
    strokeAnimator?.removeAllUpdateListeners()
    
    // Without animation, the old animator is already cancelled and not running, so
    // drawCurrentStroke draws the whole line with its arrowhead.
    if (animated) {
      strokeAnimator = AnimatorHelper.createAnimator(AnimationConfig.duration, 0f, 1f)
      
      strokeAnimator?.addUpdateListener {
        onInvalidate()
      }
    }
  }
  
  companion object
}
