/*
 * Wraps one stroke for a DrawingBoard, growing a Path and a bounding RectF with each point added
 * through addPositionPoint. The Graffiti constructor rebuilds a stroke from its saved JSON in
 * screen coordinates. toGraffiti thins the points, converts them to standard coordinates and
 * serialises them with Gson.
 */
package com.bytedance.em.drawingboard.bean

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF

import com.bytedance.em.drawingboard.DrawingBoard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Random

import kotlin.math.max
import kotlin.math.min

class GraffitiWrapper(private val env : DrawingBoard, color : Int, lineWidth : Float){
    constructor(env: DrawingBoard, style : LineConfig) : this(env, style.color.toInt(), style.width)
    constructor(env: DrawingBoard, graffiti: Graffiti) : this(env, graffiti.cnf.color.toInt(), graffiti.cnf.width){
        // A TypeToken keeps the List<Point> element type that generics erasure would otherwise
        // lose.
        val resultType = object : TypeToken<List<Point>>() {}.type
        for (point: Point in filterDuplicatePoints(Gson().fromJson<List<Point>>(graffiti.position, resultType))) {
            addPositionPoint(env.convertPointScreenAdaptive(point))
        }
    }

    val position : MutableList<com.bytedance.em.drawingboard.bean.Point> = mutableListOf()
    val paintColor : Int = color
    val paintWidth : Float = lineWidth
    var isRecordFinished = false
    var drawingPath : Path = Path()
    var drawingRect : RectF = RectF()
    /**
     * Random translucent colour, fixed per wrapper and carried over by copy().
     */
    private var drawingRectColor = getRandColorCode()

    private fun getRandColorCode(): Int {
        val random = Random()
        return Color.argb(100, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }

    fun addPositionPoint(point : Point){
        if(position.isEmpty()){
            drawingPath.moveTo(point.x, point.y)
        }else{
            drawingPath.lineTo(point.x, point.y)
        }
        // This must run before position.add, since calculateRect treats an empty list as meaning
        // this is the first point.
        calculateRect(point)
        position.add(point)
    }

    /**
     * E.g. width 10 and first point (50,20) give left 45, right 55, top 15, bottom 25; a next
     * point (40,30) widens this to left 35, bottom 35.
     */
    private fun calculateRect(newPoint: Point){
        val halfSize = this.paintWidth / 2
        val drawingRect = this.drawingRect
        if(position.isEmpty()){
            drawingRect.left = newPoint.x - halfSize
            drawingRect.right = newPoint.x + halfSize
            drawingRect.top = newPoint.y - halfSize
            drawingRect.bottom = newPoint.y + halfSize
        }else{
            drawingRect.left = min(newPoint.x - halfSize, drawingRect.left)
            drawingRect.right = max(newPoint.x + halfSize, drawingRect.right)
            drawingRect.top = min(newPoint.y - halfSize, drawingRect.top)
            drawingRect.bottom = max(newPoint.y + halfSize, drawingRect.bottom)
        }
    }

    /**
     * The copy shares this wrapper's Path and RectF objects; only the point list is rebuilt from
     * each point's copy().
     */
    fun copy() : GraffitiWrapper{
        val tmp = GraffitiWrapper(env, this.paintColor, this.paintWidth)
        tmp.drawingRect = this.drawingRect
        tmp.drawingPath = this.drawingPath
        tmp.drawingRectColor = this.drawingRectColor
        tmp.position.addAll(this.position.map { e -> e.copy() })
        return  tmp
    }

    /**
     * Returns the squared distance, so callers compare it with minSpace squared and no square root
     * is taken.
     */
    private fun pointDis(p1 : Point, p2 : Point) : Float{
        return ((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y))
    }

    fun toGraffiti(minSpace: Int) : Graffiti{
        val water = RGBA.build(this.paintColor)
        val config = LineConfig(water, paintWidth)
        val points : MutableList<com.bytedance.em.drawingboard.bean.Point> = mutableListOf()
        if(position.isNotEmpty()){

            val filtedPoints = filterPoint(this.position,minSpace)
            for(point in filtedPoints){
                points.add(env.convertToStandardPoint(point))
            }
            // The last point is appended twice more. This is reachable only when filterPoint's
            // result is non-empty, which it is for any non-empty input. The Graffiti constructor's
            // duplicate filter drops these copies again on reload.
            points.add(points.last().copy())
            points.add(points.last().copy())
        }
        return Graffiti(Gson().toJson(points), config)
    }

    // Drops the last kept point when the new point is closer than minSpace to both of the last two kept points
    private fun filterPoint(points: MutableList<Point>, minSpace : Int) : MutableList<Point>{
        val pointsCopy = mutableListOf<Point>()
        for(curPoint in points){
            if(pointsCopy.size < 2){
                pointsCopy.add(curPoint)
            }else{
                // E.g. minSpace 5 gives a threshold of 25; with kept points (0,0),(3,0) and new
                // point (4,0), the squared distances 1 and 16 both fall short, so (3,0) is
                // replaced by (4,0).
                val check1 = pointDis(curPoint, pointsCopy.last()) >= minSpace * minSpace
                val check2 = pointDis(curPoint, pointsCopy[pointsCopy.lastIndex - 1]) >= minSpace * minSpace
                if(!check1 && !check2){
                    pointsCopy.removeAt(pointsCopy.lastIndex)
                }
                pointsCopy.add(curPoint)
            }
        }
        return pointsCopy
    }

    /**
     * Only consecutive equal points are dropped, judged by Point's equals; repeats that are not
     * adjacent stay.
     */
    private fun filterDuplicatePoints(points: List<Point>) : List<Point>{
        val filtered = mutableListOf<Point>()
        for(point in points){
            if(filtered.isNotEmpty() && point == filtered.last()){
                continue
            }
            filtered.add(point)
        }
        return filtered
    }


}
