/*
 * Draws one original-question correction item as a stem outline or a translucent fill. Colours
 * come from the question status, resultState and the per-group results in params.
 * buildFillDrawable and buildStrokeDrawable each wrap a draw lambda in a DrawPathRequest, and the
 * lambda's boolean picks a 2dp stroke or a 15% fill. FillDrawableCopy and StrokeDrawableCopy hand
 * these requests on. params, paths, paint and path must be assigned before a lambda runs, and
 * release recycles the base bitmap before the icon bitmap.
 */
package com.welsato.common.homework.device.correction.create

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint.Style
import android.graphics.Path

import androidx.core.content.ContextCompat

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.homework.device.correction.correctitem.ExtendedCorrectItemListener
import com.welsato.common.homework.device.correction.drawservice.DrawPathRequest
import com.welsato.common.homework.device.model.XtcQuestionStatus

class OriginalTitleCorrectPageItem : CorrectItemBase(), ExtendedCorrectItemListener {


    /**
     * 原题批改item参数
     */
    lateinit var params: CorrectItemParams
        private set

    /**
     * 展示用的批改图标
     */
    private var iconBitmap: Bitmap? = null

    /**
     * 题干path集合
     */
    lateinit var paths: List<Path>
        private set

    /**
     * 题目状态
     */
    private var resultState: Int = 0

    /**
     * A null status, or any value other than the four help and accept states, makes both colour
     * resolvers fall through to resultState.
     */
    private var questionStatus: XtcQuestionStatus? = null

    /**
     * 获取批改状态显示drawable
     */
    internal fun buildFillDrawable(canvas: Canvas) = PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 1683).run {
        if (isSupported) return@run result as DrawPathRequest
        return@run DrawPathRequest(
            canDraw = true,
            draw = {
                if (it) {
                    paint.style = Style.STROKE
                    paint.color = resolveStrokeColor()
                    paint.strokeWidth = dpToPx(2F)
                    // Outlines only paths[0] when there is exactly one stem path and exactly one
                    // correctPoints group that is non-empty. Otherwise the whole path is outlined.
                    // If correctPoints was never set, the whole path is outlined.
                    if (!(paths.size == 1 && (params.correctResults?.size == 1 && params.correctResults?.get(0) == false))) {
                        canvas.drawPath(path, paint)
                    } else {
                        canvas.drawPath(paths[0], paint)
                    }
                } else {
                    paint.style = Style.FILL_AND_STROKE
                    paint.color = resolveFillColor()
                    // Alpha is set after color because Paint.setColor replaces the alpha with the
                    // colour's own; the reverse order would draw opaque. 0.15 × 255 = 38.25,
                    // truncated to 38.
                    paint.alpha = (0.15 * 255).toInt()

                    // The fill always covers the whole path, whatever the paths list holds.
                    canvas.drawPath(path, paint)
                }
            },
            isHighLight = isSelected
        )
    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1686).isSupported) return
        super.release()
        // The isRecycled check keeps a repeated release from recycling the icon twice.
        iconBitmap?.takeIf { !it.isRecycled }?.recycle()
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // do nothing
    }

    /**
     *  根据批改结果返回不同颜色
     */
    private fun resolveFillColor() = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1676).run {
        if (isSupported) return@run result as Int
        return@run run {
            // The help and accept states always use the frame colour. Otherwise resultState 1
            // gives the right colour, 2 the wrong colour, and any other value the frame colour.
            when (questionStatus) {
                XtcQuestionStatus.HELP_SENT,
                XtcQuestionStatus.HELP_NOTIFIED,
                XtcQuestionStatus.ACCEPT_NOTIFIED,
                XtcQuestionStatus.ACCEPT -> ContextCompat.getColor(context, R.color.homework_parent_correct_frame_color)

                else -> {
                    when (resultState) {
                        1 -> ContextCompat.getColor(context, R.color.homework_parent_correct_right_color)
                        2 -> ContextCompat.getColor(context, R.color.homework_parent_correct_wrong_color)
                        else -> ContextCompat.getColor(context, R.color.homework_parent_correct_frame_color)
                    }
                }
            }
        }
    }

    /**
     * canDraw is true only for HELP_SENT, HELP_NOTIFIED, ACCEPT_NOTIFIED and ACCEPT. Unlike the
     * fill request, both branches here draw the whole path, so the stroke branch never narrows to
     * paths[0].
     */
    internal fun buildStrokeDrawable(canvas: Canvas) = PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 1692).run {
        if (isSupported) return@run result as DrawPathRequest
        return@run DrawPathRequest(
            canDraw = questionStatus == XtcQuestionStatus.HELP_SENT || questionStatus == XtcQuestionStatus.HELP_NOTIFIED || questionStatus == XtcQuestionStatus.ACCEPT_NOTIFIED || questionStatus == XtcQuestionStatus.ACCEPT,
            draw = {
                if (it) {
                    paint.style = Style.STROKE
                    paint.color = resolveStrokeColor()
                    paint.strokeWidth = dpToPx(2F)
                } else {
                    paint.style = Style.FILL_AND_STROKE
                    paint.color = resolveFillColor()
                    // Set after the colour for the same reason as in the fill request, since
                    // setColor would reset it.
                    paint.alpha = (0.15 * 255).toInt()
                }
                canvas.drawPath(path, paint)
            },
            isHighLight = isSelected
        )
    }

    /**
     *  根据批改结果返回不同颜色
     */
    private fun resolveStrokeColor() = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1685).run {
        if (isSupported) return@run result as Int
        return@run run {
            // Status and resultState 1 or 2 map exactly as in resolveFillColor; only the fallback
            // for other resultState values differs.
            when (questionStatus) {
                XtcQuestionStatus.HELP_SENT,
                XtcQuestionStatus.HELP_NOTIFIED,
                XtcQuestionStatus.ACCEPT_NOTIFIED,
                XtcQuestionStatus.ACCEPT -> ContextCompat.getColor(context, R.color.homework_parent_correct_frame_color)

                else -> {
                    when (resultState) {
                        1 -> ContextCompat.getColor(context, R.color.homework_parent_correct_right_color)
                        2 -> ContextCompat.getColor(context, R.color.homework_parent_correct_wrong_color)
                        else -> {
                            // Examples: correctPoints [[], []] gives results [true, true] and the
                            // right colour, while [[p], []] gives [false, true] and the wrong
                            // colour. Null or empty correctPoints gives the frame colour.
                            if (params.correctPoints.isNullOrEmpty()) {
                                ContextCompat.getColor(context, R.color.homework_parent_correct_frame_color)
                            } else {
                                // The !! holds because correctPoints is non-empty here, and
                                // assigning correctPoints always sets correctResults to a non-null
                                // list of the same size.
                                if (params.correctResults!!.all { it }) {
                                    // 全对
                                    ContextCompat.getColor(context, R.color.homework_parent_correct_right_color)
                                } else {
                                    ContextCompat.getColor(context, R.color.homework_parent_correct_wrong_color)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
