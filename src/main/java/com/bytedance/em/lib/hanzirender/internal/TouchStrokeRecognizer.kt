/*
 * Collects the touch points of one handwritten stroke and, when the finger lifts, checks them
 * against the expected stroke's median points. Points are obtained from the delegate and recycled
 * back to it. While the finger moves, the growing list is passed to setGuidePoints, which receives
 * null again on lift or cancel. On lift, the delegate's replayCurrentStroke is called on a match
 * and playCurrentStroke otherwise. The points list persists from ACTION_DOWN to ACTION_UP or
 * ACTION_CANCEL, so events must arrive in gesture order.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 处理字的笔顺识别
 */
internal class TouchStrokeRecognizer(private val delegate: HanziStrokeRenderer) {

    /**
     * The detect radius is compared with distances between touch coordinates and the points
     * returned by toCanvasScale.
     */
    companion object {
        // 笔划识别的半径敏感范围
        private const val DEFAULT_DETECT_RADIUS = 110f
    }

    /**
     * 一个笔顺内的所有点位集合
     */
    private val points = mutableListOf<PointF>()

    fun onTouchEvent(event: MotionEvent?, strokeIndex: Int): Boolean {
        // While the delegate is not ready or already complete, every event is consumed with true
        // and nothing is recorded.
        if (!delegate.isReady() || delegate.isComplete()) {
            return true
        }
        // A null event throws here. Actions other than these four, such as extra pointers, are
        // ignored.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                points.clear()
                points += delegate.obtainPoint(event.x, event.y)
                delegate.setGuidePoints(points)
            }

            MotionEvent.ACTION_MOVE -> {
                points += delegate.obtainPoint(event.x, event.y)
                delegate.setGuidePoints(points)
            }

            MotionEvent.ACTION_CANCEL -> {
                delegate.setGuidePoints(null)
                delegate.recyclePoints(points)
                points.clear()
            }

            MotionEvent.ACTION_UP -> {
                delegate.setGuidePoints(null)
                // 加入抬起时的点位
                points += delegate.obtainPoint(event.x, event.y)
                // 判断手写笔顺是否准确
                val isCorrect = isStrokeCorrect(
                    points = points,
                    strokeIndex = strokeIndex
                )
                if (isCorrect) {
                    // 笔顺正确
                    delegate.replayCurrentStroke()
                } else {
                    // 笔顺错误
                    delegate.playCurrentStroke()
                }
                // The list is recycled only after the check, since isStrokeCorrect reads it.
                delegate.recyclePoints(points)
                points.clear()
            }
        }
        return true
    }

    /**
     * 判断手写笔顺是否准确
     */
    private fun isStrokeCorrect(points: List<PointF>, strokeIndex: Int): Boolean {
        // Missing stroke data from the delegate counts as a miss.
        val strokePoints = delegate.getStrokePoints()
        if (strokePoints == null) {
            return false
        }
        // The expected stroke is chosen by getCompletedStrokes(); strokeIndex is only passed to
        // toCanvasScale for the coordinate conversion.
        val currentStrokePoints = strokePoints[delegate.getCompletedStrokes()]
        // 获取点数大小
        val totalPointCount = currentStrokePoints.size
        // 转换笔顺点位的坐标
        val scaledPoints = currentStrokePoints
            .map { delegate.toCanvasScale(strokeIndex, it.x.toFloat(), it.y.toFloat()) }

        // validCount rises at most once per expected point, so the final >= check passes only when
        // every expected point matched. A stroke with no median points passes at once.
        var validCount = 0
        // 下一次匹配从上一次匹配到的手写点位之后开始
        var startIndex = 0
        // This is a greedy in-order match: for each expected point, the first touch point at or
        // after startIndex within the radius counts. Later expected points may then only match
        // later touches. For example, with matches at touches 2 and 6, the third expected point is
        // searched for from touch 7 on.
        for (pointF in scaledPoints) {
            for (i in startIndex until points.size) {
                val point = points[i]
                // 逐个判断两点之间的距离，超过最大范围判定为不准确
                val distance = sqrt(
                    (pointF.x - point.x).pow(2) + (pointF.y - point.y).pow(2)
                )
                if (distance <= DEFAULT_DETECT_RADIUS) {
                    // 符合笔触的轨线要求，且记录符合轨线要求的个数
                    validCount++
                    startIndex = i + 1
                    break
                }
            }
        }

        // 回收点位缓存数据
        delegate.recyclePoints(scaledPoints)

        // 所有笔顺点位都被识别到时，判定为正确
        return validCount >= totalPointCount
    }
}
