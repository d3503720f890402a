package com.bytedance.em.lib.answer.keyboard.handwrite.stroke

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.bytedance.em.lib.answer.keyboard.handwrite.math.Vec3
import com.bytedance.em.lib.answer.keyboard.handwrite.model.Point
import com.bytedance.em.lib.answer.keyboard.handwrite.model.Stroke
import com.bytedance.em.lib.answer.keyboard.handwrite.render.StrokeSmoother

/**
 * Records the strokes written on the board and draws them: the stroke being written is drawn
 * live, and when the finger lifts it is drawn into the board's canvas and kept for recognition.
 * With turns enabled, the line between samples is smoothed into curves.
 */
class StrokeDrawer {
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var turnsEnabled = true
    private val path = Path()
    private val points = ArrayList<Point>()
    private val strokes = ArrayList<Stroke>()
    private val smoother = StrokeSmoother()
    private val last = Vec3()

    fun setPaint(paint: Paint) {
        this.paint = Paint(paint)
    }

    fun setTurnsEnabled(enabled: Boolean) {
        turnsEnabled = enabled
    }

    /** The strokes written since the last commit. */
    fun getStrokes(): List<Stroke> = ArrayList(strokes)

    fun handleTouch(event: MotionEvent, canvas: Canvas) {
        val x = event.x
        val y = event.y
        val time = event.eventTime
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                path.reset()
                points.clear()
                path.moveTo(x, y)
                last.set(x, y, time.toFloat())
                smoother.reset(last)
                points.add(Point(x.toInt(), y.toInt(), time))
            }
            MotionEvent.ACTION_MOVE -> {
                lineTo(x, y, time)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                lineTo(x, y, time)
                canvas.drawPath(path, paint)
                strokes.add(Stroke(ArrayList(points)))
                path.reset()
                points.clear()
            }
        }
    }

    private fun lineTo(x: Float, y: Float, time: Long) {
        if (turnsEnabled) {
            smoother.update(last, Vec3(x, y, time.toFloat()))
            for (i in 1..STEPS) {
                val p = smoother.interpolate(i.toDouble() / STEPS)
                path.lineTo(p.x, p.y)
            }
        }
        path.lineTo(x, y)
        last.set(x, y, time.toFloat())
        points.add(Point(x.toInt(), y.toInt(), time))
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /** Drops the stroke being written. */
    fun reset() {
        path.reset()
        points.clear()
    }

    /** Forgets the strokes kept for recognition. */
    fun commitPath() {
        strokes.clear()
    }

    companion object {
        private const val STEPS = 4
    }
}
