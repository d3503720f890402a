/*
 * Draws one text string between four horizontal guide lines, solid at the top and bottom edges and
 * dashed on an inner pair, and sizes itself from that text. setText stores the text and picks a
 * bundled typeface. It then either restores default metrics or scales text size, line offset,
 * height and preferred width by text length, and finally requests layout and a redraw. onMeasure
 * turns those preferred sizes into measured ones, onSizeChanged records the final bounds, and
 * onDraw uses them for the lines and the centred text. A single Paint serves all drawing and
 * measuring, so each step resets the attributes it relies on.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.resource.api.IResourceService
import kotlin.math.min

class SpellView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    private val logTag = "module-dictationtool"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var textSize = 0f
    private var defaultHeight = 0
    /**
     * Copies of the laid-out size, written only by onSizeChanged and read by drawing; both stay 0
     * until the first layout.
     */
    private var width = 0
    private var height = 0
    /**
     * Preferred width in px; 0 means onMeasure takes the width straight from the parent's spec.
     */
    private var suitableWidth = 0
    /**
     * Distance in px from the top and bottom edges to the dashed inner lines; the lower dashed
     * line also serves as the text baseline.
     */
    private var lineOffset = 0
    private var strokeWidth = 0f
    private var cornerRadius = 0f
    private var thinStrokeWidth = 0f
    private var dashLength = 0f
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text = ""
    /**
     * When false, calculateSuitableHeight restores the default metrics instead of sizing by text
     * length; setText overwrites it with the englishFont flag.
     */
    var heightSuitable = false
    private var useEnglishFont = false
    private var typeface: Typeface? = null

    // Runs after the properties above are initialized
    init {
        initDimensions()
    }

    /**
     * Sets the default metrics (22sp text, 44dp height, 15dp offset) and resets paint colour, size
     * and fill style; runs from init and again whenever length-based sizing is off.
     */
    private fun initDimensions() {
        textSize = UIUtils.sp2px(context, 22f).toFloat()
        defaultHeight = UIUtils.dp2px(context, 44f)
        strokeWidth = UIUtils.dp2px(context, 2f).toFloat()
        cornerRadius = UIUtils.dp2px(context, 1f).toFloat()
        thinStrokeWidth = UIUtils.dp2px(context, 0.8f).toFloat()
        dashLength = UIUtils.dp2px(context, 3f).toFloat()
        lineOffset = UIUtils.dp2px(context, 15f)
        paint.color = ContextCompat.getColor(context, R.color.dictationtool_color_frame)
        paint.textSize = textSize
        paint.style = Paint.Style.FILL
    }

    /**
     * 设置文本
     * @param text 文本
     * @param englishFont 是否英文字体
     */
    fun setText(text: String, englishFont: Boolean = false) {
        this.text = text
        this.heightSuitable = englishFont
        useEnglishFont = englishFont
        // The typeface is fetched through the resource service on every call, and the English font
        // is chosen only when englishFont is true.
        typeface = if (englishFont) {
            load(IResourceService::class.java).getTypefaceFromAsset(resources, "fonts/dictation_english.ttf")
        } else {
            load(IResourceService::class.java).getTypefaceFromAsset(resources, "fonts/dictation_spell.ttf")
        }
        // Sizing measures text with the typeface assigned just above.
        calculateSuitableHeight(text)
        // A redraw is requested even when blank text made sizing return early.
        invalidate()
    }

    /**
     * 更新文本布局
     * @param text 文本
     */
    private fun calculateSuitableHeight(text: String) {
        // Blank text leaves every metric from the previous call in place, so the view keeps its
        // old size.
        if (text.isNullOrBlank()) {
            HLogger.tag(logTag).e { "SpellView calculateSuitableHeight text isNullOrBlank" }
            return
        }
        if (!heightSuitable) {
            // Non-English text returns to the defaults, and suitableWidth 0 hands width control
            // back to the parent's spec.
            initDimensions()
            suitableWidth = 0
            requestLayout()
            return
        }
        adjustForLength(text.length)
        requestLayout()
    }

    /**
     * 根据字符串长度调整
     * @param length 字符串长度
     */
    private fun adjustForLength(length: Int) {

        // Length picks a size tier: for example, a 5-character text gets 50sp text, 84dp height
        // and a 28dp offset, and anything over 18 drops to the 15sp tier.
        when (length) {
            in 1..3 -> {
                textSize = UIUtils.sp2px(context, 50f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 84f)
                lineOffset = UIUtils.dp2px(context, 28f)
                // Only this tier fixes the width (115dp); every longer tier derives the width from
                // measurement below.
                suitableWidth = UIUtils.dp2px(context, 115f)
            }

            in 4..6 -> {
                textSize = UIUtils.sp2px(context, 50f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 84f)
                lineOffset = UIUtils.dp2px(context, 28f)
            }

            in 7..9 -> {
                textSize = UIUtils.sp2px(context, 42f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 76f)
                lineOffset = UIUtils.dp2px(context, 25f)
            }

            in 10..15 -> {
                textSize = UIUtils.sp2px(context, 30f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 60f)
                lineOffset = UIUtils.dp2px(context, 20f)
            }

            in 16..18 -> {
                textSize = UIUtils.sp2px(context, 28f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 48f)
                lineOffset = UIUtils.dp2px(context, 16f)
            }

            else -> {
                textSize = UIUtils.sp2px(context, 15f).toFloat()
                defaultHeight = UIUtils.dp2px(context, 30f)
                lineOffset = UIUtils.dp2px(context, 10f)
            }
        }

        paint.textSize = textSize
        // Measures with the same bold-then-custom typeface that drawText applies, so the width
        // matches what is drawn. this.text equals the argument because setText assigns it first.
        // For example, 200px of text plus 80dp at density 3 (240px) gives 440px.
        if (length > 3) {
            paint.setTypeface(Typeface.DEFAULT_BOLD)
            typeface?.let { paint.setTypeface(it) }

            val textWidth = paint.measureText(this.text).toInt()
            suitableWidth = textWidth + UIUtils.dp2px(context, 80f)

        }

    }

    /**
     * 绘制辅助线和文本
     */
    override fun onDraw(canvas: Canvas) {
        // Lines are drawn before the text so the text paints over them.
        drawGuideLines(canvas)
        drawText(canvas)
    }

    /**
     * 绘制辅助线
     * @param canvas canvas
     */
    private fun drawGuideLines(canvas: Canvas) {
        // Colour is reset here because drawText leaves the shared paint white.
        paint.color = ContextCompat.getColor(context, R.color.dictationtool_color_frame)
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.pathEffect = CornerPathEffect(cornerRadius)
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), paint)
        paint.strokeWidth = thinStrokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        // Dash and gap are both 3dp; this effect stays on the paint until drawText clears it.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
        canvas.drawLine(0f, lineOffset.toFloat(), width.toFloat(), lineOffset.toFloat(), paint)
        // The lower dashed line sits lineOffset above the bottom edge; drawText places its
        // baseline just above it.
        canvas.drawLine(0f, height.toFloat() - lineOffset, width.toFloat(), height.toFloat() - lineOffset, paint)
    }

    /**
     * 绘制文本
     * @param canvas canvas
     */
    private fun drawText(canvas: Canvas) {
        // Clears the dash effect left by drawGuideLines so it does not carry into text drawing.
        paint.pathEffect = null
        paint.color = Color.WHITE
        // Bold default first, then replaced by the loaded font when one exists, so a null typeface
        // still draws bold.
        paint.setTypeface(Typeface.DEFAULT_BOLD)
        typeface?.let { paint.setTypeface(it) }

        // Centres horizontally: a 300px view with 120px of text gives x = 90, and text wider than
        // the view gives a negative x.
        val x = (width - paint.measureText(text)) / 2
        // The baseline is raised by the thin stroke width so glyphs rest just above the lower
        // dashed line.
        canvas.drawText(text, x, height.toFloat() - lineOffset - thinStrokeWidth, paint)
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A non-zero suitableWidth replaces the parent's size as the preferred width, though an
        // EXACTLY spec still overrides it.
        val widthSpecSize = if (suitableWidth == 0) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            suitableWidth
        }
        val measuredWidth = resolveMeasuredSize(widthMeasureSpec, widthSpecSize)
        val measuredHeight = resolveMeasuredSize(heightMeasureSpec, defaultHeight)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the preferred size at the spec, and any other
     * mode keeps the preferred size; for example, a preferred 84dp under AT_MOST 60dp yields 60dp.
     */
    private fun resolveMeasuredSize(measureSpec: Int, defaultSize: Int): Int {
        var result = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = min(defaultSize, specSize)
        }

        return result
    }

    /**
     * Caches the final size for drawing; before this runs, width and height are 0 and every guide
     * line has zero length.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        this.width = newWidth
        this.height = newHeight
    }

}
