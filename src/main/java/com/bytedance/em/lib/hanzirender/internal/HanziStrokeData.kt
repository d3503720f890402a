/*
 * Loads a character's stroke data from JSON, trying app assets first and then the network, and
 * derives per-stroke geometry from it. parse reads the SVG stroke outlines and the median point
 * lists. From them it computes cumulative segment lengths, total median lengths, one Path per
 * stroke via SvgPathParser, a radius for each median point, and each stroke's share of the total
 * length. Results go into nullable fields with private setters, so readers check isReady() before
 * use. Any exception during parsing calls clear(), which leaves every field null. Loading and
 * parsing block the caller's thread.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.content.Context
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder

/**
 * 存储字笔顺数据的类
 */
internal class HanziStrokeData {

    companion object

    /** 每个笔顺的path的定义，path svg语法 */
    var strokes: Array<String>? = null
        private set

    /** 每个笔顺各自的路线点位集合，[x, y] */
    var medians: Array<Array<Point>>? = null
        private set

    /** 每个笔顺的[Path]封装 */
    var paths: Array<Path>? = null
        private set

    /** 每个笔顺路线的总长度 */
    var medianLengths: Array<Float>? = null
        private set

    /**
     * 根据每个点的顺序，以第一个点作为起始计算到每个点的距离
     */
    var segmentLengths: Array<Array<Float>>? = null
        private set

    /** 每个笔顺的权重 */
    var lengthRatios: Array<Double>? = null
        private set

    /** 每个笔顺路线点位处的笔画半径 */
    var radii: Array<Array<Int>>? = null
        private set

    /**
     * 是否准备好
     */
    fun isReady(): Boolean {
        // Checks only strokes, medians and lengthRatios; a parse that throws clears all three, so
        // this returns false afterwards.
        return !(strokes == null || medians == null || lengthRatios == null)
    }

    /**
     * 这个方法以阻塞的方式读取数据（先本地，后网络）
     */
    fun loadCharacter(character: String, context: Context): Boolean {
        // The network is tried only when the asset could not be opened or read. parse catches its
        // own exceptions, so a readable asset with bad JSON still returns true, and isReady() must
        // be checked for the outcome.
        return loadFromAssets(character, context) || loadFromNetwork(character)
    }

    fun loadFromNetwork(character: String): Boolean {
        return try {
            val encodeUri =
                URLEncoder.encode(character, "UTF-8").replace("%", "")
            val url = URL("https://assets.example/obj/character-stroke/$encodeUri.json")
            val connection = url.openStream()
            val inputStream = connection.use { it.readBytes() }
            val jsonString = String(inputStream)
            parse(jsonString)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun loadFromAssets(character: String, context: Context): Boolean {
        return try {
            val path = "hanzi/$character.json"
            val inputStream = context.resources.assets.open(path)
            val jsonString = String(inputStream.use { it.readBytes() })
            parse(jsonString)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 这个方法以阻塞的方式解析json数据
     */
    fun loadFromJson(source: String): Boolean {
        // Because parse handles its own exceptions, this returns true even for JSON that parse
        // rejected; isReady() reports the real outcome.
        return try {
            parse(source)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 解析json
     */
    private fun parse(source: String) {
        try {
            val jsonObject = JSONObject(source)
            val strokeStrings = jsonObject.optJSONArray("strokes")
            val medianJsonArray = jsonObject.optJSONArray("medians")
            // When strokes or medians is missing, parse returns without touching any field, so
            // data from an earlier load stays in place.
            if (strokeStrings == null || medianJsonArray == null) {
                return
            }
            // Arrays are sized up front from the JSON lengths and filled by index. The arrays
            // derived from medians use the medians count, which may differ from the strokes count
            // until the check further down.
            val strokesArray = Array(strokeStrings.length()) { "" }
            val mediansArray = Array(medianJsonArray.length()) { Array(0) { Point(0, 0) } }
            val segmentLengthsArray = Array(medianJsonArray.length()) { Array(0) { 0f } }
            val medianLengthsArray = Array(medianJsonArray.length()) { 0f }
            var idx = 0
            var len = strokeStrings.length()
            while (idx < len) {
                strokesArray[idx] = strokeStrings.getString(idx)
                idx++
            }
            idx = 0
            len = medianJsonArray.length()
            while (idx < len) {
                val mediansArrayItem = medianJsonArray.getJSONArray(idx)
                mediansArray[idx] = Array(mediansArrayItem.length()) { Point(0, 0) }
                var sumDistance = 0f
                val segmentLengthsTemp = Array(mediansArrayItem.length()) { 0f }
                var j1 = 0
                var j1Len = mediansArrayItem.length()
                while (j1 < j1Len) {
                    val mediansArrayItemPoint = mediansArrayItem.getJSONArray(j1)
                    val x = mediansArrayItemPoint.getInt(0)
                    val y = mediansArrayItemPoint.getInt(1)
                    val point = Point(x, y)
                    mediansArray[idx][j1] = point
                    // Index 0 has no previous point, so segmentLengthsTemp[0] stays 0 and entry j
                    // is the running length from point 0 to point j. For example, points (0,0),
                    // (3,4), (3,10) give [0, 5, 11] and a median length of 11.
                    if (j1 > 0) {
                        val prevPoint = mediansArray[idx][j1 - 1]
                        val distance =
                            Math.sqrt(
                                (
                                    (prevPoint.x - point.x) * (prevPoint.x - point.x) +
                                        (prevPoint.y - point.y) * (prevPoint.y - point.y)
                                    ).toDouble()
                            )
                        sumDistance += distance.toFloat()
                        segmentLengthsTemp[j1] = sumDistance
                    }
                    j1++
                }
                segmentLengthsArray[idx] = segmentLengthsTemp
                medianLengthsArray[idx] = sumDistance
                idx++
            }

            // strokes, medians and the two length arrays are published only when the stroke and
            // median counts match; otherwise these fields keep their earlier values.
            if (mediansArray.size == strokesArray.size) {
                medians = mediansArray
                strokes = strokesArray
                medianLengths = medianLengthsArray
                segmentLengths = segmentLengthsArray
            }

            // 为每个笔顺生成一个path
            strokes?.let { strokes ->
                val pathArray = Array(strokes.size) { Path() }
                idx = 0
                len = strokes.size
                while (idx < len) {
                    // A stroke string that SvgPathParser cannot read becomes an empty Path rather
                    // than an exception.
                    pathArray[idx] = SvgPathParser.parsePath(strokes[idx])
                    idx++
                }
                paths = pathArray
            }

            // Radii are computed for every median. An entry stays an empty array when paths is
            // null.
            val radiusArray = Array(mediansArray.size) { Array(0) { 0 } }
            idx = 0
            len = mediansArray.size
            while (idx < len) {
                val medianArray = mediansArray[idx]
                paths?.get(idx)?.let { path ->
                    val radiusTmpArray = Array(medianArray.size) { 0 }
                    var j1 = 0
                    val j1Len = medianArray.size
                    while (j1 < j1Len) {
                        val point = medianArray[j1]
                        // 获得这个点处法向量的单位向量
                        val normal = getNormal(medianArray, j1)
                        // The normal is the direction toward the next point turned by a right
                        // angle. Dividing it by its length gives a unit vector, so the radius
                        // below is in median coordinate units.
                        val normalLength =
                            Math.sqrt((normal.x * normal.x + normal.y * normal.y).toDouble())
                        val unitNormalX = normal.x / normalLength
                        val unitNormalY = normal.y / normalLength
                        // 计算笔画路径的边界区域
                        val boundsRectF = RectF()
                        // The region is clipped to the path's bounds, so contains() is true only
                        // for integer points inside the filled stroke outline.
                        path.computeBounds(boundsRectF, true)
                        val region = Region()
                        region.setPath(
                            path,
                            Region(
                                boundsRectF.left.toInt(),
                                boundsRectF.top.toInt(),
                                boundsRectF.right.toInt(),
                                boundsRectF.bottom.toInt()
                            )
                        )
                        // 对这个点逐步尝试半径
                        var radius = 10
                        // The radius grows by 3 from 10 until both points at that distance along
                        // the normal fall outside the stroke. For example, if the outline extends
                        // 14 units to one side and 8 to the other, 10 and 13 still hit the stroke
                        // and 16 is recorded.
                        while (true) {
                            val positive = Point(
                                (point.x + radius * unitNormalX).toInt(),
                                (point.y + radius * unitNormalY).toInt()
                            )
                            val negative = Point(
                                (point.x - radius * unitNormalX).toInt(),
                                (point.y - radius * unitNormalY).toInt()
                            )
                            var intersected = region.contains(
                                positive.x,
                                positive.y
                            )
                            intersected = intersected || region.contains(
                                negative.x,
                                negative.y
                            )
                            if (!intersected) {
                                // 这个半径两端都已超出笔画区域，记录下来
                                radiusTmpArray[j1] = radius
                                break
                            }
                            // 半径增加并尝试下一轮
                            radius += 3
                        }
                        j1++
                    }
                    radiusArray[idx] = radiusTmpArray
                }
                idx++
            }
            radii = radiusArray

            // Each ratio is the stroke's median length divided by the sum of all median lengths,
            // so lengths 30 and 10 give 0.75 and 0.25.
            val allLength = medianLengthsArray.sum().toDouble()
            val averageLengthArray = Array(medianJsonArray.length()) { 0.0 }
            idx = 0
            len = averageLengthArray.size
            while (idx < len) {
                averageLengthArray[idx] = medianLengthsArray[idx] / allLength
                idx++
            }
            lengthRatios = averageLengthArray
        } catch (e: Exception) {
            // Any exception, such as a malformed point array, wipes all fields so that isReady()
            // turns false.
            clear()
        }
    }

    /**
     * 获取下一个点相对于当前点的方向
     */
    private fun getDirection(points: Array<Point>, index: Int): Pair<Int, Int> {
        // A median with only one point reaches this branch at index 0 and reads index -1. That
        // throws, which sends parse to clear().
        if (index + 1 == points.size) {
            // 这是最后一个点，返回当前点相对于上一个点的方向
            return Pair(
                points[index].x - points[index - 1].x,
                points[index].y - points[index - 1].y
            )
        }
        return Pair(
            points[index + 1].x - points[index].x,
            points[index + 1].y - points[index].y
        )
    }

    /**
     * 获取垂直于方向矢量的法向量
     */
    private fun getNormal(points: Array<Point>, index: Int): Point {
        val direction = getDirection(points, index)
        // Turns direction (dx, dy) into (dy, -dx), a right-angle rotation: direction (1, 0) gives
        // normal (0, -1). The result is not normalized.
        return Point(
            direction.second,
            -direction.first
        )
    }

    /**
     * Resets all seven derived fields to null. parse calls this on any exception, and a later load
     * fills the fields again.
     */
    fun clear() {
        strokes = null
        medians = null
        paths = null
        medianLengths = null
        segmentLengths = null
        lengthRatios = null
        radii = null
    }
}
