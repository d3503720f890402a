/*
 * Draws answer areas on top of a loaded image, reading their positions from the data-answers JSON
 * attribute. The constructor parses the regions with Gson and turns each string coordinate into
 * pixels through the supplied sizeConverter. After the image is drawn, each region is rendered by
 * its dataType: a centred text label, a centred drawable, or an external view placed through its
 * margins. Answers use a global index, so a region's answer number is startAnswerIndex plus its
 * list position. setAnswerView switches a region to view mode and stores its view data under the
 * region id.
 */
package com.edu.ev.latex.android.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import com.edu.ev.latex.android.ImageType
import com.edu.ev.latex.android.data.AnswerDataType
import com.edu.ev.latex.android.data.AnswerViewData
import com.google.gson.Gson
import com.welsato.android.h.parent.R

/**
 *
 * 答案在图片上面，答案区域由属性 data-answers="[xxx]" 定义
 */
class AnswerImageSpan : ImageSpan2 {
    companion object


    /**
     * 当前tex中起始下标：首个答案的index，startIndex ~ (startIndex + answerRegions.size - 1)
     */
    var startAnswerIndex = 0

    /**
     * 该题所有标签数据
     */
    private val answerRegions = arrayListOf<AnswerRegion>()

    /**
     * 题目中需要替换成view的viewData
     */
    private val viewMap = hashMapOf<String, AnswerViewData>()

    /**
     * Converts one string coordinate to an int. It receives null when the JSON omits that key, and
     * whatever it returns for null becomes the coordinate.
     */
    private val sizeConverter : (String?) -> Int

    /**
     * 需要提前加载和解析answers，渲染需要这些answers的标签信息
     */
    constructor(
        mDrawable: SizedBitmapDrawable,
        imageUrl: String,
        backupUrls: List<String>,
        attributes: HashMap<String, String>,
        sizeConverter : (String?) -> Int,
        alignment: Int = ALIGN_BASELINE) : super(mDrawable, imageUrl, backupUrls, ImageType.TAG, alignment) {
        this.sizeConverter = sizeConverter
        // Without the attribute the span has no regions, so loadImage returns 0 and containsAnswer
        // is false for every index.
        val answerJson = attributes["data-answers"]
        if (answerJson != null) {
            // The type object tells Gson the element type of the list, because the generic
            // argument of ArrayList is erased at runtime.
            val regions = Gson().fromJson<ArrayList<AnswerRegion>>(answerJson, AnswerRegionListType().type)
            // 把区域的字符串坐标和尺寸换算为整数
            regions.forEach {
                it.region.xValue = sizeConverter(it.region.xString)
                it.region.yValue = sizeConverter(it.region.yString)
                it.region.widthValue = sizeConverter(it.region.widthString)
                it.region.heightValue = sizeConverter(it.region.heightString)
            }
            // Regions keep their JSON order, so list position i is answer startAnswerIndex + i.
            answerRegions.addAll(regions)
        }
    }

    /**
     * @return 包含答案数
     */
    fun loadImage(): Int {
        // Only reports the region count and triggers no loading; the image request is already
        // started by the superclass initializer.
        return answerRegions.size
    }

    /**
     * 最后一个答案的index
     */
    private fun lastAnswerIndex(): Int {
        // For example, start 3 with 2 regions gives 4; with no regions it gives start - 1, which
        // makes the range empty.
        return startAnswerIndex + answerRegions.size - 1
    }

    /**
     * 是否包含该答案
     */
    fun containsAnswer(index: Int): Boolean {
        return index in (startAnswerIndex .. lastAnswerIndex())
    }

    fun getAnswerRegion(index: Int): AnswerRegion? {
        if (!containsAnswer(index)) {
            return null
        }
        // Maps the global index to a list position; with start 3, index 4 reads element 1.
        return answerRegions[index - startAnswerIndex]
    }

    /**
     * 用来替换掉view占据的地方
     */
    fun setAnswerView(answerIndex: Int, answerViewData: AnswerViewData) {
        if (!containsAnswer(answerIndex)) {
            return
        }
        val curRegion = answerRegions[answerIndex - startAnswerIndex]
        // Once the type is VIEW, draw stops painting any label or drawable here and positions the
        // view instead. A second call for the same id replaces the stored entry.
        curRegion.dataType = AnswerDataType.VIEW
        viewMap[curRegion.id] = answerViewData
    }

    private val strokePaint = Paint().also {
        it.style = Paint.Style.STROKE
        it.color = 0xffff0000.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        offsetX: Float,
        top: Int,
        offsetY: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The image is drawn first so the answer overlays land on top of it.
        super.draw(canvas, text, start, end, offsetX, top, offsetY, bottom, paint)
        // region中的坐标相对于图片左上角
        for (region in answerRegions) {
            // Offsets are added to the span's left edge and the line top. For example, offsetX 10
            // with x 20 and width 40 gives startX 30 and endX 70.
            val startX = offsetX + region.region.xValue
            val startY = top + region.region.yValue
            val endX = startX + region.region.widthValue
            val endY = startY + region.region.heightValue

            // Regions whose dataType is still null are skipped.
            when (region.dataType ?: continue) {
                AnswerDataType.STRING -> {
                    // The paint is shared with the rest of the text, so per-region colour and size
                    // overrides are undone after drawing.
                    val originColor = paint.color
                    val originSize = paint.textSize
                    region.extraInt?.apply {
                        paint.color = this
                    }
                    region.extraFloat?.apply {
                        paint.textSize = this
                    }
                    region.label?.apply {
                        val rect = Rect()
                        paint.getTextBounds(this, 0, this.length, rect)
                        val x = (startX + endX - rect.width()) / 2f
                        // This places the baseline so the glyph box is centred vertically. With a
                        // region spanning 0 to 40, ascent -12 and descent 4, the baseline is (40 -
                        // 4 + 12) / 2 = 24, so the text covers 12 to 28 around centre 20.
                        val y = ((startY + endY - paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2).toFloat()
                        canvas.drawText(this, x, y, paint)

                    }
                    paint.color = originColor
                    paint.textSize = originSize
                }
                AnswerDataType.DRAWABLE -> {
                    region.drawable?.apply {
                        // Centres the drawable at its intrinsic size. y holds startY + endY and is
                        // halved in the bounds, so a 20-high drawable in region 0 to 40 gets top
                        // 10 and bottom 30.
                        val x = ((startX + endX - this.intrinsicWidth) / 2).toInt()
                        val y = startY + endY
                        this.setBounds(
                            x, (y - this.intrinsicHeight) / 2,
                            ((startX + endX + this.intrinsicWidth) / 2).toInt(), (y + this.intrinsicHeight) / 2)
                        this.draw(canvas)
                    }

                }
                AnswerDataType.VIEW -> {
                    // The view is skipped when no data is registered, when its reference returns
                    // null, or when it has no layout params yet.
                    val data = viewMap[region.id] ?: continue
                    val view = data.view?.get() ?: continue
                    val layoutParams = view.layoutParams ?: continue
                    // A layout params type other than MarginLayoutParams throws ClassCastException
                    // here.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = startX.toInt()
                    // Centring uses measuredHeight, so a view not yet measured (height 0) gets its
                    // top at the region's middle.
                    params.topMargin = (startY + endY - view.measuredHeight) / 2
                    view.setTag(R.id.tag_is_visible, true)
                    // The changed margins only take effect on the next layout pass, which this
                    // requests.
                    view.requestLayout()
                }
                else -> {

                }
            }

        }
    }


}
