/*
 * Turns four image points into a closed quadrilateral and keeps a screen-clipped Region of it for
 * hit testing. It also gives subclasses helpers that draw a tick, a rounded closed loop for wrong
 * answers, and an annotation bitmap placed by either shape. The constructor must build the screen
 * region before the path, because the region clips it. It must also find the top and bottom
 * corners before ItemPoints, which looks those corners up by index. transform re-maps the
 * unchanged itemPath on every call, so only the hit-test region follows the matrix. isVisible,
 * setRange and getType choose their behaviour by which correctitem interface the concrete subclass
 * implements.
 */
package com.welsato.common.homework.correction.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.CorrectItemSelectable
import com.welsato.common.homework.correction.correctitem.CorrectItemTransformable
import com.welsato.common.homework.correction.correctitem.CorrectItemType
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch

import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * pageItemId and correctId are only handed back through getStartTime and getEndTime; points is
 * read during construction and not kept as a property.
 */
internal abstract class AbstractCorrectItem(
  context: Context,
  points: MutableList<Model_ImageSearch.ImageSearchPoint>,
  private val pageItemId: Long,
  private val correctId: Long
) :
  CorrectItem {

  companion object {
    /**
     * Pixel length that the mean diagonal is divided by in toWrongMarkPoints, computed once from
     * the app-wide context when the companion is first loaded.
     */
    val markSize = UIUtils.dp2px(NCAppContext.getAppContext(), 30f)
  }

  val moduleName = "module-homework"

  /**
   * Only the application context is kept; colors, dimensions, display metrics and the annotation
   * bitmap are all read through it.
   */
  val context: Context = context.applicationContext
  private var strokeWidth = 0f

  /**
   * Full-screen rectangle taken from the display metrics at construction; updateClipRegion clips
   * every path to it, so parts of a shape outside it can never be hit.
   */
  protected lateinit var displayMetricsRegion: Region

  /**
   * Quadrilateral in the constructor's point coordinates; transform reads it but never changes it.
   */
  val itemPath = Path()
  /**
   * Area used by hitTest and getRegion: the clipped itemPath after construction, or the clipped
   * transformedPath after the last transform call.
   */
  private val itemRegion = Region()

  private val transformedPath = Path()

  /**
   * Upper of the corners found in the right half of the bounding box; together with bottomPoint it
   * fixes the corner roles in buildItemPoints.
   */
  var topPoint = Model_ImageSearch.ImageSearchPoint()
    private set

  private var bottomPoint = Model_ImageSearch.ImageSearchPoint()

  /**
   * Tilt in degrees of the edge that ends at topPoint, positive when that edge rises to the right
   * on screen.
   */
  var angle = 0.0
    private set

  /**
   * While true, drawWrongMarkPath skips its translucent fill; reset sets it and release clears it.
   */
  var isChecked: Boolean = false
    private set

  /**
   * Gate for the three annotation helpers; while false they return before decoding any bitmap.
   */
  private var showAnnotation: Boolean = false

  /**
   * Decoded lazily, shared by all three annotation helpers, and decoded again once refresh has
   * recycled it.
   */
  private var annotationBitmap: Bitmap? = null

  /**
   * One Paint shared by every draw helper, so each helper sets the style and color it needs before
   * drawing.
   */
  val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Corner roles built once in init from the constructor points; drawCalculateAnnotation reads the
   * top two.
   */
  private var itemPoints: ItemPoints

  private var rightColor: Int = 0
  private var wrongColor: Int = 0

  fun setShowAnnotation(value: Boolean) {
    showAnnotation = value
  }

  /**
   * Order matters: buildItemPath clips against displayMetricsRegion, and buildItemPoints looks up
   * the topPoint and bottomPoint that updateCornerPoints has just chosen.
   */
  init {
    initDisplayRegion()
    buildItemPath(itemPath, points)
    updateCornerPoints(points)
    itemPoints = buildItemPoints(points)

    rightColor = ContextCompat.getColor(
      context,
      R.color.homework_parent_correct_right_color
    )
    wrongColor = ContextCompat.getColor(
      context,
      R.color.homework_parent_correct_wrong_color
    )
  }

  private fun initDisplayRegion() {
    displayMetricsRegion = Region(
      0,
      0,
      context.resources.displayMetrics.widthPixels,
      context.resources.displayMetrics.heightPixels
    )
    strokeWidth = dpToPx(2f)
  }

  /**
   * Accepts exactly four points, joined in list order and closed; any other count leaves both the
   * path and the region untouched.
   */
  fun buildItemPath(path: Path, points: MutableList<Model_ImageSearch.ImageSearchPoint>) {
    if (points.size != 4) {
      return
    }

    path.reset()

    for (i in points.indices) {
      val point = points[i]
      if (i == 0) {
        path.moveTo(point.x.toFloat(), point.y.toFloat())
      } else {
        path.lineTo(point.x.toFloat(), point.y.toFloat())
      }
    }

    path.close()

    // Keeps the hit-test region in step with the freshly built path.
    updateClipRegion(path)
  }


  /**
   * 找到四边形的上下端点，并计算其相对于水平面的偏转角度
   * <p>
   * 将包围盒的上下边略微上下移动1个像素之后再计算上下端点是否是原始的
   */
  fun updateCornerPoints(points: MutableList<Model_ImageSearch.ImageSearchPoint>) {
    if (points.size < 4) {
      return
    }
    // The test box covers only the right half of the bounding box, widened by 1 px left, top,
    // right and bottom. RectF.contains excludes the right and bottom edges, so the widening lets
    // the extreme points count.
    val bounds = computeBounds(points)
    val expandBounds = RectF()
    expandBounds.set(
      (bounds.left + bounds.width() / 2 - 1),
      (bounds.top - 1),
      (bounds.right + 1),
      (bounds.bottom + 1)
    )

    topPoint = points.first()
    bottomPoint = points.first()
    var matchedIndex = -1
    // The first point inside becomes topPoint and each later one overwrites bottomPoint, so with
    // more than two matches the last one wins; with a single match bottomPoint stays the first
    // list point.
    points.forEachIndexed { index, point ->
      if (expandBounds.contains(point.x.toFloat(), point.y.toFloat())) {
        if (matchedIndex == -1) {
          topPoint = point
        } else {
          bottomPoint = point
        }
        matchedIndex = index
      }
    }

    // Puts the point with the smaller y, the higher one on screen, into topPoint; equal y also
    // swaps.
    if (bottomPoint.y <= topPoint.y) {
      val tmp = topPoint
      topPoint = bottomPoint
      bottomPoint = tmp
    }

    // p0 is the point before topPoint in list order, wrapping from index 0 to 3; indexOf returns
    // the first equal element, so duplicate points resolve to the earliest.
    val topIndexOfAllPoints = points.indexOf(topPoint)
    val p0 = points[if (topIndexOfAllPoints == 0) 3 else topIndexOfAllPoints - 1]

    // Screen y grows downward, so the first atan2 argument is p0.y minus topPoint.y to measure
    // upward tilt. Example: p0 (0, 10) and topPoint (100, 0) give atan2(10, 100), about 5.7
    // degrees.
    val dx = p0.y - topPoint.y
    val dy = topPoint.x - p0.x

    angle = atan2(dx, dy) * 180 / Math.PI
  }

  /**
   * The point before topPoint becomes topLeft and the point after bottomPoint becomes bottomLeft,
   * matching a list that runs top-left, top-right, bottom-right, bottom-left. Example: A, B, C, D
   * with topPoint B and bottomPoint C give topLeft A, topRight B, bottomLeft D, bottomRight C. Any
   * count other than four yields one shared default point in every role.
   */
  fun buildItemPoints(points: MutableList<Model_ImageSearch.ImageSearchPoint>): ItemPoints {
    if (points.size != 4) {
      val defaultPoint = Model_ImageSearch.ImageSearchPoint()
      return ItemPoints(defaultPoint, defaultPoint, defaultPoint, defaultPoint)
    }
    val topIndex = points.indexOf(topPoint)
    val bottomIndex = points.indexOf(bottomPoint)

    return ItemPoints(
      points[if (topIndex == 0) 3 else topIndex - 1],
      points[topIndex],
      points[if (bottomIndex == 3) 0 else bottomIndex + 1],
      points[bottomIndex]
    )
  }

  /**
   * Axis-aligned box of all points; returning early on an empty list is what keeps the non-null
   * assertions below from failing.
   */
  private fun computeBounds(points: MutableList<Model_ImageSearch.ImageSearchPoint>): RectF {
    if (points.isEmpty()) {
      return RectF(0f, 0f, 0f, 0f)
    }

    val xVals = points.map { it.x }
    val yVals = points.map { it.y }
    val left = xVals.minOrNull()!!.toFloat()
    val top = yVals.minOrNull()!!.toFloat()
    val right = xVals.maxOrNull()!!.toFloat()
    val bottom = yVals.maxOrNull()!!.toFloat()

    return RectF(left, top, right, bottom)
  }

  fun updateClipRegion(path: Path) {
    // Region.setPath intersects the path's filled area with the screen rectangle, so the region
    // holds only on-screen pixels.
    itemRegion.setPath(path, displayMetricsRegion)
  }

  /**
   * Maps itemPath afresh on every call, so matrices do not accumulate; callers must pass the full
   * current matrix each time.
   */
  override fun transform(matrix: Matrix) {
    transformedPath.reset()

    itemPath.transform(matrix, transformedPath)
    updateClipRegion(transformedPath)
  }

  override fun hitTest(x: Float, y: Float): ClickRegion {
    // Coordinates are truncated to whole pixels before the lookup.
    if (itemRegion.contains(x.toInt(), y.toInt())) {
      return ClickRegion.QUESTION
    }
    return ClickRegion.NONE
  }

  /**
   * Marks the item checked, which suppresses the wrong mark's fill.
   */
  override fun reset() {
    this.isChecked = true
  }

  /**
   * Clears the checked flag so the wrong mark is filled again.
   */
  override fun release() {
    this.isChecked = false
  }

  /**
   * The start and end slots of CorrectItem hand back pageItemId and correctId.
   */
  override fun getStartTime(): Long {
    return this.pageItemId
  }

  override fun getEndTime(): Long {
    return this.correctId
  }

  open fun getPath(): Path? {
    return this.itemPath
  }

  /**
   * CorrectItemTransformable is checked first, so a class implementing both interfaces answers
   * with isReady; a class implementing neither is never visible.
   */
  override fun isVisible(): Boolean {
    return when (this) {
      is CorrectItemTransformable -> {
        this.isReady()
      }
      is CorrectItemSelectable -> {
        this.isSelected()
      }
      else -> false
    }
  }

  override fun getRegion(): Region? {
    return itemRegion
  }

  /**
   * start and end are ignored; a transformable item receives state, selected and stateFlag, while
   * a selectable one receives only selected.
   */
  override fun setRange(
    start: Long,
    end: Long,
    selected: Boolean,
    state: Int,
    stateFlag: Boolean
  ) {
    when (this) {
      is CorrectItemTransformable -> {
        this.updateState(state, selected, stateFlag)
      }
      is CorrectItemSelectable -> {
        this.setSelected(selected)
      }
      else -> {}
    }
  }

  /**
   * Same interface order as isVisible; an item implementing neither interface still reports
   * TYPE_ORIGINAL.
   */
  override fun getType(): CorrectItemType {
    return when (this) {
      is CorrectItemTransformable -> {
        CorrectItemType.TYPE_ORIGINAL
      }
      is CorrectItemSelectable -> {
        CorrectItemType.TYPE_CALCULATE
      }
      else -> CorrectItemType.TYPE_ORIGINAL
    }
  }

  /**
   * Uses the current display density, so 3 dp on a density of 2 gives 6 px.
   */
  fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      dp,
      context.resources.displayMetrics
    )
  }

  fun spToPx(sp: Float): Float {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP,
      sp,
      context.resources.displayMetrics
    )
  }

  /**
   * 根据四边形的形状拟合错误印记的顶点和控制点
   */
  protected fun toWrongMarkPoints(itemPoints: ItemPoints): WrongMarkPoints {
    val topLeft = itemPoints.topLeft
    val topRight = itemPoints.topRight
    val bottomLeft = itemPoints.bottomLeft
    val bottomRight = itemPoints.bottomRight

    // 计算对角线长度均值
    val diagonalLength =
      ((sqrt((topLeft.x - bottomRight.x).toDouble().pow(2.0) + (topLeft.y - bottomRight.y).toDouble()
        .pow(2.0))
          + sqrt((topRight.x - bottomLeft.x).toDouble().pow(2.0) + (topRight.y - bottomLeft.y).toDouble()
        .pow(2.0)))) / 2.0 / markSize

    // Works on copies so the caller's ItemPoints stay unchanged.
    val input1 = copyPoint(topLeft)
    val input2 = copyPoint(bottomLeft)
    val input3 = copyPoint(bottomRight)
    val input4 = copyPoint(topRight)

    // diagonalLength is the mean diagonal divided by markSize. When the shape is smaller than the
    // mark, each corner is pushed out from its diagonal's midpoint by 1/ratio, so the mean
    // diagonal becomes markSize. Example: diagonals of 45 px and markSize 90 px give 0.5, doubling
    // each diagonal to 90 px about its centre. A ratio of 0 or at least 1 keeps the corners.
    if (0 < diagonalLength && diagonalLength < 1) {
      input1.x = (topLeft.x + bottomRight.x) / 2.0 + ((topLeft.x - bottomRight.x) / (2.0 * diagonalLength))
      input1.y =
        (topLeft.y + bottomRight.y) / 2.0 + ((topLeft.y - bottomRight.y) / (2.0 * diagonalLength))

      input2.x =
        (bottomLeft.x + topRight.x) / 2.0 + ((bottomLeft.x - topRight.x) / (2.0 * diagonalLength))
      input2.y =
        (bottomLeft.y + topRight.y) / 2.0 + ((bottomLeft.y - topRight.y) / (2.0 * diagonalLength))

      input3.x =
        (bottomRight.x + topLeft.x) / 2.0 + ((bottomRight.x - topLeft.x) / (2.0 * diagonalLength))
      input3.y =
        (bottomRight.y + topLeft.y) / 2.0 + ((bottomRight.y - topLeft.y) / (2.0 * diagonalLength))

      input4.x =
        (topRight.x + bottomLeft.x) / 2.0 + ((topRight.x - bottomLeft.x) / (2.0 * diagonalLength))
      input4.y =
        (topRight.y + bottomLeft.y) / 2.0 + ((topRight.y - bottomLeft.y) / (2.0 * diagonalLength))
    }

    // 控制点的计算
    val control1 = midPoint(input1, input4)
    val control2 = midPoint(input1, input2)
    val control3 = midPoint(input3, input2)
    val control4 = midPoint(input3, input4)

    // Arguments fill the fields alternately, so the point fields receive edge midpoints and the
    // control fields receive corners. point1 is the top midpoint with control1 the top-left
    // corner, and so on to point4, the right midpoint, with control4 the top-right corner.
    // drawWrongMarkPath relies on this layout.
    return WrongMarkPoints(
      control1, input1, control2, input2, control3, input3, control4, input4
    )
  }

  private fun copyPoint(point: Model_ImageSearch.ImageSearchPoint): Model_ImageSearch.ImageSearchPoint {
    val copy = Model_ImageSearch.ImageSearchPoint()
    copy.x = point.x
    copy.y = point.y
    return copy
  }

  private fun midPoint(
    point1: Model_ImageSearch.ImageSearchPoint,
    point2: Model_ImageSearch.ImageSearchPoint
  ): Model_ImageSearch.ImageSearchPoint {
    val midPoint = Model_ImageSearch.ImageSearchPoint()
    midPoint.x = (point1.x + point2.x) / 2.0
    midPoint.y = (point1.y + point2.y) / 2.0
    return midPoint
  }

  /**
   * 画勾的三个顶点
   */
  protected fun toRightMarkPoints(itemPoints: ItemPoints): RightMarkPoints {
    // Both leftX and rightX take the smaller x of their pair of corners.
    val leftX = min(itemPoints.topLeft.x, itemPoints.bottomLeft.x)
    val rightX = min(itemPoints.topRight.x, itemPoints.bottomRight.x)

    // The tick size vH is half that width, held between 110 and 130: half-widths below 110 give
    // 110 and above 130 give 130.
    val vW = (rightX - leftX) / 2.0
    val vL = min(vW, 130.0)
    val vH = max(vL, 110.0)

    val rightMarkPoint1 = Model_ImageSearch.ImageSearchPoint()
    // The tick starts vH/3 left of the right edge's midpoint, at the same height.
    rightMarkPoint1.x = ((itemPoints.topRight.x + itemPoints.bottomRight.x) / 2.0) - (vH / 3.0)
    rightMarkPoint1.y = ((itemPoints.topRight.y + itemPoints.bottomRight.y) / 2.0)

    val rightMarkPoint2 = Model_ImageSearch.ImageSearchPoint()
    // The lowest vertex lies vH/5 right of and vH/4 below the start; the end lies 2vH/3 right and
    // vH/3 above. With vH 120 and the right-edge midpoint at (500, 300), this gives start (460,
    // 300), vertex (484, 330) and end (540, 260).
    rightMarkPoint2.x = rightMarkPoint1.x + ((3 * vH) / 15)
    rightMarkPoint2.y = rightMarkPoint1.y + ((3 * vH) / 12)

    val rightMarkPoint3 = Model_ImageSearch.ImageSearchPoint()
    rightMarkPoint3.x = rightMarkPoint1.x + ((10 * vH) / 15)
    rightMarkPoint3.y = rightMarkPoint1.y - ((4 * vH) / 12)

    return RightMarkPoints(
      rightMarkPoint1,
      rightMarkPoint2,
      rightMarkPoint3
    )
  }

  protected fun drawRightMarkPath(
    canvas: Canvas,
    drawPath: Path,
    rightMarkPoints: RightMarkPoints
  ) {
    val mark = rightMarkPoints

    drawPath.reset()

    // offset is 3 dp in pixels, while the extra 7 and 3 below are raw pixels.
    var offset = dpToPx(3f)
    drawPath.moveTo(mark.point1.x.toFloat(), mark.point1.y.toFloat())
    // The first stroke stops offset + 7 px above the vertex, stepping back in x by the stroke's
    // x-per-y slope times offset. For ticks from toRightMarkPoints the y span is at least 27.5, so
    // neither divisor reaches zero.
    drawPath.lineTo(
      (mark.point2.x - ((mark.point2.x - mark.point1.x) / ((mark.point2.y - mark.point1.y) - 7) * offset)).toFloat(),
      (mark.point2.y - offset - 7).toFloat()
    )
    drawPath.moveTo(
      (mark.point2.x - ((mark.point2.x - mark.point1.x) / ((mark.point2.y - mark.point1.y) - 7) * offset)).toFloat(),
      (mark.point2.y - offset - 7).toFloat()
    )
    // A quadratic curve rounds the vertex, with its control on the vertex column just above it.
    // With vertex (484, 330), start (460, 300) and offset 6 px, it runs from about (477.7, 317)
    // via (484, 321) to (489.3, 317).
    drawPath.quadTo(
      mark.point2.x.toFloat(),
      mark.point2.y.toFloat() - 7 - (offset / 3f),
      (mark.point2.x + ((mark.point2.x - mark.point1.x) / ((mark.point2.y - mark.point1.y) - 3) * offset)).toFloat(),
      (mark.point2.y - offset - 7).toFloat()
    )
    drawPath.lineTo(mark.point3.x.toFloat(), mark.point3.y.toFloat())

    paint.style = Paint.Style.STROKE
    paint.strokeCap = Paint.Cap.ROUND

    paint.color = rightColor
    canvas.drawPath(drawPath, paint)
  }

  /**
   * Starting from Double.MAX_VALUE, the first comparison always takes point1.
   */
  private fun findMinXOfRight(rightMarkPoints: RightMarkPoints): Double {
    var x = Double.MAX_VALUE
    if (x > rightMarkPoints.point1.x) {
      x = rightMarkPoints.point1.x.toDouble()
    }
    if (x > rightMarkPoints.point2.x) {
      x = rightMarkPoints.point2.x.toDouble()
    }
    if (x > rightMarkPoints.point3.x) {
      x = rightMarkPoints.point3.x.toDouble()
    }
    return x
  }

  /**
   * Starting from 0.0, the result is never below 0, so x values that are all negative give 0.
   */
  private fun findMaxXOfRight(rightMarkPoints: RightMarkPoints): Double {
    var x = 0.0
    if (x < rightMarkPoints.point1.x) {
      x = rightMarkPoints.point1.x.toDouble()
    }
    if (x < rightMarkPoints.point2.x) {
      x = rightMarkPoints.point2.x.toDouble()
    }
    if (x < rightMarkPoints.point3.x) {
      x = rightMarkPoints.point3.x.toDouble()
    }
    return x
  }

  private fun findMinYOfRight(rightMarkPoints: RightMarkPoints): Double {
    var y = Double.MAX_VALUE
    if (y > rightMarkPoints.point1.y) {
      y = rightMarkPoints.point1.y.toDouble()
    }
    if (y > rightMarkPoints.point2.y) {
      y = rightMarkPoints.point2.y.toDouble()
    }
    if (y > rightMarkPoints.point3.y) {
      y = rightMarkPoints.point3.y.toDouble()
    }
    return y
  }

  /**
   * The wrong-mark helpers read the point fields, which hold edge midpoints rather than corners.
   */
  private fun findMinXOfWrong(wrongMarkPoints: WrongMarkPoints): Double {
    var x = Double.MAX_VALUE
    if (x > wrongMarkPoints.point1.x) {
      x = wrongMarkPoints.point1.x.toDouble()
    }
    if (x > wrongMarkPoints.point2.x) {
      x = wrongMarkPoints.point2.x.toDouble()
    }
    if (x > wrongMarkPoints.point3.x) {
      x = wrongMarkPoints.point3.x.toDouble()
    }
    if (x > wrongMarkPoints.point4.x) {
      x = wrongMarkPoints.point4.x.toDouble()
    }
    return x
  }

  /**
   * Floored at 0 like findMaxXOfRight.
   */
  private fun findMaxXOfWrong(wrongMarkPoints: WrongMarkPoints): Double {
    var x = 0.0
    if (x < wrongMarkPoints.point1.x) {
      x = wrongMarkPoints.point1.x.toDouble()
    }
    if (x < wrongMarkPoints.point2.x) {
      x = wrongMarkPoints.point2.x.toDouble()
    }
    if (x < wrongMarkPoints.point3.x) {
      x = wrongMarkPoints.point3.x.toDouble()
    }
    if (x < wrongMarkPoints.point4.x) {
      x = wrongMarkPoints.point4.x.toDouble()
    }
    return x
  }

  private fun findMinYOfWrong(wrongMarkPoints: WrongMarkPoints): Double {
    var y = Double.MAX_VALUE
    if (y > wrongMarkPoints.point1.y) {
      y = wrongMarkPoints.point1.y.toDouble()
    }
    if (y > wrongMarkPoints.point2.y) {
      y = wrongMarkPoints.point2.y.toDouble()
    }
    if (y > wrongMarkPoints.point3.y) {
      y = wrongMarkPoints.point3.y.toDouble()
    }
    if (y > wrongMarkPoints.point4.y) {
      y = wrongMarkPoints.point4.y.toDouble()
    }
    return y
  }

  /**
   * Centres the bitmap over the tick's x extent with its bottom edge on the tick's highest point.
   * It is pushed down to y 0 if it would start above the canvas, while x is not clamped.
   */
  protected fun drawRightAnnotation(canvas: Canvas, rightMarkPoints: RightMarkPoints) {
    if (!showAnnotation) {
      return
    }

    // Decoded on first use and again after refresh recycled it; if decoding yields null, nothing
    // is drawn.
    if (this.annotationBitmap == null || annotationBitmap!!.isRecycled) {
      this.annotationBitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.homework_sdk_parent_annotation
      )
    }

    val bitmap = this.annotationBitmap

    if (bitmap != null) {
      val w = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_width)
      val h = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_height)

      var top = findMinYOfRight(rightMarkPoints) - h
      if (top < 0) {
        top = 0.0
      }

      val x = (findMinXOfRight(rightMarkPoints) / 2) + (findMaxXOfRight(rightMarkPoints) / 2) - (w / 2)

      // Scales the whole bitmap into a w by h box.
      val dst = Rect(x.toInt(), top.toInt(), (x + w).toInt(), (top + h).toInt())
      canvas.drawBitmap(bitmap, null, dst, null)
    }
  }

  /**
   * Centred horizontally on the edge midpoints' x extent, with its vertical centre on the highest
   * midpoint; h / 2 and w / 2 are integer divisions.
   */
  protected fun drawWrongAnnotation(canvas: Canvas, wrongMarkPoints: WrongMarkPoints) {
    if (!showAnnotation) {
      return
    }

    if (this.annotationBitmap == null || annotationBitmap!!.isRecycled) {
      this.annotationBitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.homework_sdk_parent_annotation
      )
    }

    val bitmap = this.annotationBitmap

    if (bitmap != null) {
      val w = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_width)
      val h = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_height)

      var top = findMinYOfWrong(wrongMarkPoints) - (h / 2)
      if (top < 0) {
        top = 0.0
      }

      val x = (findMinXOfWrong(wrongMarkPoints) / 2) + (findMaxXOfWrong(wrongMarkPoints) / 2) - (w / 2)

      val dst = Rect(x.toInt(), top.toInt(), (x + w).toInt(), (top + h).toInt())
      canvas.drawBitmap(bitmap, null, dst, null)
    }
  }

  /**
   * Centred on the midpoint of the top edge from itemPoints; only top is clamped at 0.
   */
  protected fun drawCalculateAnnotation(canvas: Canvas) {
    if (!showAnnotation) {
      return
    }

    if (this.annotationBitmap == null || annotationBitmap!!.isRecycled) {
      this.annotationBitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.homework_sdk_parent_annotation
      )
    }

    val bitmap = this.annotationBitmap

    if (bitmap != null) {
      val w = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_width)
      val h = context.resources.getDimensionPixelSize(R.dimen.homework_sdk_annotation_height)

      var top = (itemPoints.topLeft.y / 2) + (itemPoints.topRight.y / 2) - (h / 2)
      if (top < 0) {
        top = 0.0
      }

      val x = (itemPoints.topLeft.x / 2) + (itemPoints.topRight.x / 2) - (w / 2)

      val dst = Rect(x.toInt(), top.toInt(), (x + w).toInt(), (top + h).toInt())
      canvas.drawBitmap(bitmap, null, dst, null)
    }
  }

  /**
   * Recycles the bitmap but keeps the reference, so the annotation helpers see isRecycled and
   * decode a new one.
   */
  override fun refresh() {
    if (annotationBitmap != null) {
      annotationBitmap?.recycle()
    }
  }

  /**
   * Runs from edge midpoint to edge midpoint with each corner as the quadratic control. This gives
   * a closed rounded loop inside the quadrilateral that touches each edge at its midpoint.
   */
  protected fun drawWrongMarkPath(canvas: Canvas, drawPath: Path, wrongMarkPoints: WrongMarkPoints) {
    drawPath.reset()

    drawPath.moveTo(wrongMarkPoints.point1.x.toFloat(), wrongMarkPoints.point1.y.toFloat())
    drawPath.quadTo(
      wrongMarkPoints.control1.x.toFloat(),
      wrongMarkPoints.control1.y.toFloat(),
      wrongMarkPoints.point2.x.toFloat(),
      wrongMarkPoints.point2.y.toFloat()
    )
    drawPath.quadTo(
      wrongMarkPoints.control2.x.toFloat(),
      wrongMarkPoints.control2.y.toFloat(),
      wrongMarkPoints.point3.x.toFloat(),
      wrongMarkPoints.point3.y.toFloat()
    )
    drawPath.quadTo(
      wrongMarkPoints.control3.x.toFloat(),
      wrongMarkPoints.control3.y.toFloat(),
      wrongMarkPoints.point4.x.toFloat(),
      wrongMarkPoints.point4.y.toFloat()
    )
    drawPath.quadTo(
      wrongMarkPoints.control4.x.toFloat(),
      wrongMarkPoints.control4.y.toFloat(),
      wrongMarkPoints.point1.x.toFloat(),
      wrongMarkPoints.point1.y.toFloat()
    )

    // Unchecked items first get a faint fill at alpha 25 of 255; the stroke is drawn afterwards so
    // it sits on top.
    if (!isChecked) {
      paint.style = Paint.Style.FILL
      paint.color = wrongColor
      paint.alpha = 25
      canvas.drawPath(drawPath, paint)
    }

    paint.style = Paint.Style.STROKE
    paint.color = wrongColor
    // Restores full opacity on the shared paint, which the fill pass had lowered.
    paint.alpha = 255
    canvas.drawPath(drawPath, paint)
  }

  /**
   * As built by toWrongMarkPoints, each pointN holds an edge midpoint and each controlN a corner
   * of the possibly enlarged quadrilateral.
   */
  protected data class WrongMarkPoints(
    val point1: Model_ImageSearch.ImageSearchPoint,
    val control1: Model_ImageSearch.ImageSearchPoint,
    val point2: Model_ImageSearch.ImageSearchPoint,
    val control2: Model_ImageSearch.ImageSearchPoint,
    val point3: Model_ImageSearch.ImageSearchPoint,
    val control3: Model_ImageSearch.ImageSearchPoint,
    val point4: Model_ImageSearch.ImageSearchPoint,
    val control4: Model_ImageSearch.ImageSearchPoint
  ) {
    /**
     * Box around the four control fields, truncated to ints. Each curve stays inside the triangle
     * of its ends and control, and the ends lie between corners, so this box covers the whole
     * loop.
     */
    fun toRegion(): Region {
      val x = min(min(control1.x, min(control2.x, control3.x)), control4.x).toInt()
      val y = min(min(control1.y, min(control2.y, control3.y)), control4.y).toInt()

      val right = max(max(control1.x, max(control2.x, control3.x)), control4.x).toInt()
      val bottom = max(max(control1.y, max(control2.y, control3.y)), control4.y).toInt()

      return Region(x, y, right, bottom)
    }
  }

  protected data class RightMarkPoints(
    val point1: Model_ImageSearch.ImageSearchPoint,
    val point2: Model_ImageSearch.ImageSearchPoint,
    val point3: Model_ImageSearch.ImageSearchPoint
  ) {
    /**
     * Bounding box of the three tick points, truncated to ints; it does not include the stroke
     * width.
     */
    fun toRegion(): Region {
      val left = min(point1.x, min(point2.x, point3.x)).toInt()
      val top = min(point1.y, min(point2.y, point3.y)).toInt()

      val right = max(point1.x, max(point2.x, point3.x)).toInt()
      val bottom = max(point1.y, max(point2.y, point3.y)).toInt()

      return Region(left, top, right, bottom)
    }
  }

  /**
   * Corners by role, filled by buildItemPoints; the fields are mutable, and toWrongMarkPoints
   * copies them before changing anything.
   */
  data class ItemPoints(
    var topLeft: Model_ImageSearch.ImageSearchPoint,
    var topRight: Model_ImageSearch.ImageSearchPoint,
    var bottomLeft: Model_ImageSearch.ImageSearchPoint,
    var bottomRight: Model_ImageSearch.ImageSearchPoint
  )

}
