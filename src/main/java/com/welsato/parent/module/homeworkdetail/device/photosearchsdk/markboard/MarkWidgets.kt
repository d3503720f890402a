/*
 * Builds mark widgets for a MarkBoard by nesting outlines, an erase mask, text labels and a corner
 * annotation image inside BaseWidget, with groupOf gathering some parts into one child. Every
 * factory creates new widget instances and reads its colors and strings from app resources when
 * called. The rtl flag reaches only the annotation, through createWidget; every other part is
 * built the same in both directions. correctMark and highlightOutline set isCircle, and
 * correctMark defaults to non-rtl with no circle.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.widget.ArrowMarkWidget
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.bytedance.photosearch.markboard.widget.CurvedOutlineWidget
import com.bytedance.photosearch.markboard.widget.ImageWidget
import com.bytedance.photosearch.markboard.widget.MaskEraseWidget
import com.bytedance.photosearch.markboard.widget.SmoothOutlineWidget
import com.bytedance.photosearch.markboard.widget.TextLabelWidget
import com.bytedance.photosearch.markboard.widget.createWidget
import com.bytedance.photosearch.markboard.widget.groupOf
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext

/**
 * Decodes the annotation drawable again on each call, so every mark that includes it gets its own
 * bitmap, anchored at the top center.
 */
fun annotation(rtl: Boolean): BaseWidget = createWidget(rtl) {
    ImageWidget(
        positionType = ImageWidget.PositionType.TOP_CENTER,
        bitmap = BitmapFactory.decodeResource(
            getAppContext().resources,
            R.drawable.homeworkdetail_parent_annotation
        )
    )
}

/** 默认 Mark：SmoothOutline + Mask + CurvedOutline + 角标 */
fun defaultMark(rtl: Boolean): BaseWidget = BaseWidget(
    groupOf(
        SmoothOutlineWidget(),
        MaskEraseWidget(),
        CurvedOutlineWidget(),
    ),
    annotation(rtl)
)

/** MaskEraseWidget + CurvedOutlineWidget + 角标 */
fun correctMark(rtl: Boolean = false, circle: Boolean = false): BaseWidget = BaseWidget(
    groupOf(MaskEraseWidget(isCircle = circle)),
    CurvedOutlineWidget(isCircle = circle, color = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_wrong_color
    )),
    annotation(rtl)
)

/** 箭头 Mark */
fun arrow(): ArrowMarkWidget = ArrowMarkWidget()
/**
 * A circular outline in the same wrong-answer color that correctMark uses, with no mask, label or
 * annotation.
 */
fun highlightOutline(): CurvedOutlineWidget = CurvedOutlineWidget(
    isCircle = true,
    color = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_wrong_color
    )
)

/**
 * Like rightMark and wrongMark but with no text label; the frame color goes to the smooth outline
 * and the text color to the curved outline.
 */
fun correctFrame(rtl: Boolean): BaseWidget {
    val frameColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_frame_color
    )
    val labelColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_text_color
    )
    return BaseWidget(
        SmoothOutlineWidget(color = frameColor),
        groupOf(
            MaskEraseWidget(),
            CurvedOutlineWidget(color = labelColor),
        ),
        annotation(rtl)
    )
}

/**
 * The curved outline and the label read the same right-color resource; the label's text is the
 * localized string for right.
 */
fun rightMark(rtl: Boolean): BaseWidget {
    val frameColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_right_mask_color
    )
    val labelColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_right_color
    )
    val text = getAppContext().getString(R.string.homeworkdetail_device_right)
    val labelBgColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_right_color
    )
    return BaseWidget(
        SmoothOutlineWidget(color = frameColor),
        groupOf(
            MaskEraseWidget(),
            CurvedOutlineWidget(color = labelColor),
        ),
        TextLabelWidget(color = labelBgColor, text = text),
        annotation(rtl)
    )
}

/**
 * Same layout as rightMark, but the frame uses a student wrong-mask color while the curved outline
 * and label share the parent wrong color.
 */
fun wrongMark(rtl: Boolean): BaseWidget {
    val frameColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_student_wrong_mask_color
    )
    val labelColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_wrong_color
    )
    val text = getAppContext().getString(R.string.homeworkdetail_device_wrong)
    val labelBgColor = ContextCompat.getColor(
        getAppContext(),
        R.color.homeworkdetail_device_parent_correct_wrong_color
    )
    return BaseWidget(
        SmoothOutlineWidget(color = frameColor),
        groupOf(
            MaskEraseWidget(),
            CurvedOutlineWidget(color = labelColor),
        ),
        TextLabelWidget(color = labelBgColor, text = text),
        annotation(rtl)
    )
}
