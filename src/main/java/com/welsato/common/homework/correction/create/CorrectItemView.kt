/*
 * Draws one correction item of a homework page and works out what a tap at a point hit. For each
 * point list in params.correctPoints it builds an outline path, a tick region and a cross region,
 * all kept in index-aligned lists. Because of this, correctResults[i] picks both the mark drawn
 * for item i and which of its regions answers taps. transform re-projects the stored mark
 * boundaries into the hit regions. draw shows label layers and a status label when there are no
 * points, and per-item right or wrong marks otherwise, with colours and text chosen from status.
 */
package com.welsato.common.homework.correction.create

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

import androidx.core.content.ContextCompat

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.correction.correctitem.CorrectItemTransformable
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.drawservice.DrawPathQueue
import com.welsato.common.homework.correction.drawservice.DrawPathRequest
import com.welsato.common.homework.model.XtcQuestionStatus

/**
 * The constructor hands the base class a mutable copy of params.points, so later edits there do
 * not touch the list held by params.
 */
internal class CorrectItemView(private val params: CorrectItemParams) : AbstractCorrectItem(params.context, params.points.toMutableList(), params.pageItemId, params.correctId),
    CorrectItemTransformable {

    private var questionStatus = XtcQuestionStatus.UNSET
    /**
     * Status code: 1 means right and makes isReady true, 2 means wrong, and 0 falls back to the
     * question-status text; other values draw no label.
     */
    private var status = 0
    /**
     * Status the cached icon bitmap was decoded for; loadStatusBitmap compares it with status to
     * decide whether to decode again.
     */
    private var cachedStatus: Int = 0
    private var cachedIconBitmap: Bitmap? = null
    private var showQuestionLabel = false
    /**
     * Both paddings are set in pixels by initRegions and widen the label box around its text in
     * drawLabel.
     */
    private var horizontalPadding: Float = 0f
    private var verticalPadding: Float = 0f
    /**
     * Paint, bounds and rect reused by every drawLabel call instead of being allocated per frame.
     */
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    private val labelRect = RectF()

    // itemRegion
    private val correctRegionInfos = mutableListOf<AbstractCorrectItem.RightMarkPoints>()
    /**
     * Entry i of this list, correctRegionInfos, itemPaths and the region and path lists all belong
     * to correctPoints[i].
     */
    private val wrongRegionInfos = mutableListOf<WrongMarkPoints>()
    private val itemPaths = mutableListOf<Path>()
    private val matrix = Matrix()

    // region & paths
    private val correctRegions = ArrayList<Region>()
    /**
     * Untransformed mark boundaries; transform always starts from these, so repeated transforms do
     * not build on each other.
     */
    private val correctPaths = ArrayList<Path>()
    private val wrongRegions = ArrayList<Region>()
    private val wrongPaths = ArrayList<Path>()
    /**
     * Shared target for transformed paths, reset before each use so no earlier geometry is left in
     * it.
     */
    private val scratchPath = Path()

    //构造函数
    init {
        // status and cachedStatus start equal, but cachedIconBitmap is still null, so the first
        // loadStatusBitmap call still decodes.
        status = params.manualMode
        cachedStatus = params.manualMode
        showQuestionLabel = params.isCheckTextInQuestion
        setShowAnnotation(params.hasAnno)
        questionStatus = params.xtcQuestionStatus
        // Runs after status is assigned because loadStatusBitmap reads it.
        initRegions()
    }


    /**
     * Returns the per-item outline paths from itemPaths, not the tick boundaries in correctPaths.
     */
    fun getCorrectPaths(): List<Path> = itemPaths
    fun getParams(): CorrectItemParams = params

    /**
     * Sets the paddings and the stroke paint, loads the status icon, then builds the outline and
     * both mark regions for every item in order, so list indices match correctPoints.
     */
    private fun initRegions() {
        horizontalPadding = dpToPx(6f)
        verticalPadding = dpToPx(4f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(2f).toFloat()
        // Rounds the outline's corners with a 5dp radius.
        paint.pathEffect = CornerPathEffect(dpToPx(5f).toFloat())
        val iconBitmap = loadStatusBitmap()
        cachedIconBitmap = iconBitmap
        // Each point list is copied into a mutable list before the path and point helpers get it.
        for (points in params.correctPoints.map { it.toMutableList() }) {
            val itemPath = Path()
            buildItemPath(itemPath, points)
            itemPaths.add(itemPath)
            updateCornerPoints(points)
            val itemPoints = buildItemPoints(points)
            // 对勾/叉号
            addCorrectRegion(itemPoints)
            // Both regions are built whatever the current result, so a later change in
            // correctResults finds the other mark ready.
            addWrongRegion(itemPoints)
        }

    }

    private fun addCorrectRegion(itemPoints: ItemPoints) {
        val rightMarkPoints = toRightMarkPoints(itemPoints)
        correctRegionInfos.add(rightMarkPoints)

        // The region's boundary path is kept as the base geometry for later transforms.
        val rightMarkPath = rightMarkPoints.toRegion()
        correctRegions.add(rightMarkPath)
        correctPaths.add(rightMarkPath.boundaryPath)

    }

    private fun addWrongRegion(itemPoints: ItemPoints) {
        val wrongMarkPoints = toWrongMarkPoints(itemPoints)
        wrongRegionInfos.add(wrongMarkPoints)

        val wrongMarkPath = wrongMarkPoints.toRegion()
        wrongRegions.add(wrongMarkPath)
        wrongPaths.add(wrongMarkPath.boundaryPath)
    }

    /**
     * Runs the base transform first, then rebuilds every tick and cross region from its stored
     * boundary.
     */
    override fun transform(matrix: Matrix) {
        super.transform(matrix)
        transformCorrectPaths(matrix)
        transformWrongPaths(matrix)

    }

    private fun transformCorrectPaths(matrix: Matrix) {
        correctPaths.forEachIndexed { index, path ->
            scratchPath.reset()
            path.transform(matrix, scratchPath)
            // The region is clipped to displayMetricsRegion, so any part of a mark outside it
            // cannot be hit.
            correctRegions[index].setPath(scratchPath, displayMetricsRegion)
        }
    }

    private fun transformWrongPaths(matrix: Matrix) {
        wrongPaths.forEachIndexed { index, path ->
            scratchPath.reset()
            path.transform(matrix, scratchPath)
            wrongRegions[index].setPath(scratchPath, displayMetricsRegion)
        }
    }

    override fun isReady(): Boolean = status == 1

    override fun updateState(
        state: Int, correct: Boolean, questionCardShow: Boolean
    ) {
        status = state
        // Every result is replaced by the same flag while the list keeps its size; for example
        // [true, false] with correct = false becomes [false, false].
        params.correctResults = params.correctResults.map { correct }
        params.isQuestionCardShow = questionCardShow
    }

    override fun draw(canvas: Canvas) {
        if (params.correctPoints.isEmpty()) {
            drawLabelLayers(canvas)
            drawStatusMark(canvas)
            drawCalculateAnnotation(canvas)
        } else {
            for (index in params.correctPoints.indices) {
                // correctResults must hold at least as many entries as correctPoints, or this
                // indexing throws.
                if (params.correctResults[index]) {
                    // 正确
                    drawRightMarkPath(canvas, itemPaths[index], correctRegionInfos[index])
                } else {
                    // 错误
                    drawWrongMarkPath(canvas, itemPaths[index], wrongRegionInfos[index])
                }
            }

            if (isChecked) {
                drawLabelLayers(canvas)
            }
            // Only the first item's result decides which annotation is drawn.
            if (params.correctResults.isNotEmpty()) {
                if (params.correctResults[0]) {
                    // 正确
                    drawRightAnnotation(canvas, correctRegionInfos[0])
                } else {
                    // 错误
                    drawWrongAnnotation(canvas, wrongRegionInfos[0])
                }
            }

        }
    }

    override fun refresh() {
        super.refresh()
        // The cached icon is recycled unless it already is; the reference itself stays set.
        cachedIconBitmap?.takeUnless { it.isRecycled }?.recycle()
    }

    override fun isEditable(): Boolean = params.isQuestionCardShow
    private fun drawLabelLayers(canvas: Canvas) {
        // DrawPathQueue is a shared object, so it is cleared first to drop requests left by an
        // earlier call.
        val queue = DrawPathQueue
        queue.clear()

        queue.enqueue { it.copyFrom(buildWrongDrawCommandFill(canvas)) }
        queue.enqueue { it.copyFrom(buildCorrectDrawCommandStroke(canvas)) }
        queue.drawFirstAllowed()
    }

    private fun buildWrongDrawCommandFill(canvas: Canvas): DrawPathRequest {
        return DrawPathRequest(
            canDraw = params.correctPoints.isEmpty() && (questionStatus == XtcQuestionStatus.HELP_SENT || questionStatus == XtcQuestionStatus.HELP_NOTIFIED
                || questionStatus == XtcQuestionStatus.ACCEPT_NOTIFIED || questionStatus == XtcQuestionStatus.ACCEPT),
            draw = {
                if (it) {
                    paint.style = Paint.Style.STROKE
                    paint.color = getDefaultColor()
                    paint.strokeWidth = dpToPx(2f).toFloat()
                } else {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = getCorrectFrameColorValue()
                    // Alpha is set after the colour because setting a colour also replaces the
                    // paint's alpha; 38 of 255 is about 15 percent opacity.
                    paint.alpha = 38
                }
                canvas.drawPath(itemPath, paint)
            },
            isHighLight = isChecked
        )
    }

    private fun buildCorrectDrawCommandStroke(canvas: Canvas): DrawPathRequest {
        return DrawPathRequest(
            canDraw = true, draw = {
                if (it) {
                    paint.style = Paint.Style.STROKE
                    paint.color = getPaintColor()
                    paint.strokeWidth = dpToPx(2f).toFloat()
                    // With exactly one item whose result is wrong, the stroke follows that item's
                    // own outline instead of itemPath.
                    if (getCorrectPaths().size == 1 && params.correctResults.size == 1 && !params.correctResults[0]) {
                        canvas.drawPath(getCorrectPaths()[0], paint)
                    } else {
                        canvas.drawPath(itemPath, paint)
                    }

                } else {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = getLabelColor()
                    paint.alpha = 38
                    canvas.drawPath(itemPath, paint)
                }
            }, isHighLight = isChecked
        )
    }

    //绘制题目整体批改状态
    private fun drawStatusMark(canvas: Canvas) {
        canvas.save()
        // Moves the origin to topPoint and undoes the item's rotation, so the label is drawn level
        // and hangs left of that point.
        canvas.translate(topPoint.x.toFloat(), topPoint.y.toFloat())
        canvas.rotate(-angle.toFloat())
        // Codes 0, 1 and 2 all draw the label, and only its text and colour differ; any other code
        // leaves it out.
        when (status) {
            1 -> drawLabel(canvas)
            2 -> drawLabel(canvas)
            0 -> drawLabel(canvas)
        }
        canvas.restore()
    }

    private fun drawLabel(canvas: Canvas) {
        labelPaint.textSize = spToPx(9f).toFloat()
        textBounds.setEmpty()
        val text = getLabelText().toString()
        labelPaint.getTextBounds(text, 0, text.length, textBounds)
        val textWidth = textBounds.width()
        val textHeight = textBounds.height()

        labelRect.setEmpty()
        // The box grows left from the origin: with text 40px wide and 12px padding, left = -(40 +
        // 24) = -64 and right = 0.
        labelRect.left = 0f - textWidth - horizontalPadding * 2
        labelRect.top = 0f
        labelRect.right = 0f
        labelRect.bottom = 0f + textHeight + verticalPadding * 2
        labelPaint.color = getLabelColor()
        labelPaint.style = Paint.Style.FILL
        val labelPath = Path()
        // Radii come in x/y pairs per corner in the order top-left, top-right, bottom-right,
        // bottom-left, so only the top-right and bottom-left corners are rounded.
        val radii = FloatArray(8)
        val radius = dpToPx(5f).toFloat()
        radii[0] = 0f
        radii[1] = 0f
        radii[2] = radius
        radii[3] = radius
        radii[4] = 0f
        radii[5] = 0f
        radii[6] = radius
        radii[7] = radius
        labelPath.addRoundRect(labelRect, radii, Path.Direction.CCW)
        canvas.drawPath(labelPath, labelPaint)
        labelPaint.color = Color.WHITE
        labelPaint.style = Paint.Style.FILL
        labelPaint.isFakeBoldText = true

        val fontMetrics = labelPaint.fontMetrics
        // Centres the text vertically: with box height 30, font top -20 and bottom 5, baseline =
        // 15 + 12.5 - 5 = 22.5.
        val baseline =
            labelRect.top + labelRect.height() / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom
        canvas.drawText(text, 0f - textWidth - horizontalPadding, baseline, labelPaint)
    }

    /**
     * Help-sent and help-notified show the need-help text, and accept states show the authorize
     * text; otherwise showQuestionLabel picks between the question text and the check text.
     */
    private fun getStatusText(): CharSequence = when (questionStatus) {
        XtcQuestionStatus.HELP_SENT, XtcQuestionStatus.HELP_NOTIFIED -> context.resources.getText(
            R.string.homework_sdk_xtc_question_status_need_help
        )
        XtcQuestionStatus.ACCEPT, XtcQuestionStatus.ACCEPT_NOTIFIED -> context.resources.getText(
            R.string.homework_sdk_xtc_question_status_authorize_help
        )
        else -> {
            if (showQuestionLabel) {
                context.resources.getText(R.string.homework_sdk_ques)
            } else {
                context.resources.getText(R.string.homework_check)
            }
        }
    }

    /**
     * Status 1 and 2 replace the question-status text with the right or wrong text; 0 and unknown
     * codes keep it.
     */
    private fun getLabelText(): CharSequence {
        var text = getStatusText()
        when (status) {
            1 -> text = context.resources.getText(R.string.homework_right)
            2 -> text = context.resources.getText(R.string.homework_wrong)
            0 -> text = getStatusText()
        }
        return text
    }

    private fun getCorrectFrameColorValue(): Int =
        ContextCompat.getColor(context, R.color.homework_parent_correct_frame_color)

    /**
     * Fill colour of the label and the unhighlighted stroke: right colour for 1, wrong colour for
     * 2, the frame colour otherwise.
     */
    private fun getLabelColor(): Int {
        var color = ContextCompat.getColor(
            context, R.color.homework_parent_correct_frame_color
        )
        when (status) {
            1 -> color = ContextCompat.getColor(
                context, R.color.homework_parent_correct_right_color
            )
            2 -> color = ContextCompat.getColor(
                context, R.color.homework_parent_correct_wrong_color
            )
            0 -> color = ContextCompat.getColor(
                context, R.color.homework_parent_correct_frame_color
            )
        }
        return color
    }

    private fun getDefaultColor(): Int = ContextCompat.getColor(
        context, R.color.homework_parent_correct_frame_color
    )

    /**
     * For status 0 with items, the colour comes from all results together: any false gives the
     * wrong colour, and an empty result list counts as all right.
     */
    private fun getPaintColor(): Int {
        var color = ContextCompat.getColor(
            context, R.color.homework_parent_correct_frame_color
        )
        when (status) {
            1 -> color = ContextCompat.getColor(
                context, R.color.homework_parent_correct_right_color
            )
            2 -> color = ContextCompat.getColor(
                context, R.color.homework_parent_correct_wrong_color
            )
            0 -> {
                color = if (params.correctPoints.isEmpty()) {
                    color
                } else {
                    var allRight = true
                    params.correctResults.forEach {
                        allRight = allRight and it
                    }
                    if (allRight) {
                        ContextCompat.getColor(
                            context, R.color.homework_parent_correct_right_color
                        )
                    } else {
                        ContextCompat.getColor(
                            context, R.color.homework_parent_correct_wrong_color
                        )
                    }
                }
            }
        }

        return color
    }

    /**
     * Reuses the cached icon while status is unchanged; otherwise it recycles the old one and
     * decodes the icon for status 1 or 2. An OutOfMemoryError is logged, and whatever is cached is
     * returned.
     */
    private fun loadStatusBitmap(): Bitmap? {
        try {
            if (cachedStatus == status && cachedIconBitmap != null) {
                return cachedIconBitmap
            } else {
                cachedStatus = status
                cachedIconBitmap?.takeUnless { it.isRecycled }?.recycle()
                when (status) {
                    1 -> cachedIconBitmap = BitmapFactory.decodeResource(
                        context.resources, R.drawable.homework_sdk_parent_original_right
                    )
                    2 -> cachedIconBitmap = BitmapFactory.decodeResource(
                        context.resources, R.drawable.homework_sdk_parent_original_wrong
                    )
                }
            }
        } catch (e: OutOfMemoryError) {
            HLogger.tag(moduleName).e(e) { "OriginalTitleCorrectPageItem getCorrectionIconBitmap outOfMemoryError" }
        }
        return cachedIconBitmap
    }

    /**
     * A hit reported by the base class wins; after that a point inside the tick of a right item or
     * the cross of a wrong item returns ANSWER, and anything else returns NONE.
     */
    override fun hitTest(x: Float, y: Float): ClickRegion {
        val ix = x.toInt()
        val iy = y.toInt()
        val defaultRegion = super.hitTest(x, y)
        if (defaultRegion != ClickRegion.NONE) {
            return defaultRegion
        }
        if (hitCorrectRegion(ix, iy)) {
            return ClickRegion.ANSWER
        }
        if (hitWrongRegion(ix, iy)) {
            return ClickRegion.ANSWER
        }
        return ClickRegion.NONE
    }

    private fun hitCorrectRegion(x: Int, y: Int): Boolean {
        correctRegions.forEachIndexed { index, region ->
            if (region.contains(x, y) && params.correctResults.getOrNull(index) == true) {
                return true
            }
        }

        return false
    }

    private fun hitWrongRegion(x: Int, y: Int): Boolean {
        wrongRegions.forEachIndexed { index, region ->
            if (region.contains(x, y) && params.correctResults.getOrNull(index) == false) {
                return true
            }
        }
        return false
    }

    /**
     * Intentionally empty: this item ignores view size changes.
     */
    override fun setViewSize(width: Int, height: Int) {}
}
