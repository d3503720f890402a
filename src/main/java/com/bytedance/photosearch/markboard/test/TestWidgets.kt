/*
 * Builds widget trees with fixed styles for board boxes. createBoxWidget attaches a fresh tree
 * from createImageWidget to a protobuf box. That tree nests createDefaultWidget beside an image
 * decoded from a drawable resource, and the default widget stacks a near-opaque blue outline, a
 * group of mask-erase and curved outline, and a text label. Each call builds new widget instances
 * and decodes the bitmap again.
 */
package com.bytedance.photosearch.markboard.test

import android.graphics.BitmapFactory
import android.graphics.Color
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.bytedance.photosearch.markboard.widget.CurvedOutlineWidget
import com.bytedance.photosearch.markboard.widget.ImageWidget
import com.bytedance.photosearch.markboard.widget.MaskEraseWidget
import com.bytedance.photosearch.markboard.widget.SmoothOutlineWidget
import com.bytedance.photosearch.markboard.widget.TextLabelWidget
import com.bytedance.photosearch.markboard.widget.WidgetWrapper
import com.bytedance.photosearch.markboard.widget.attach
import com.bytedance.photosearch.markboard.widget.createWidget
import com.bytedance.photosearch.markboard.widget.groupOf
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.cyrerio.photosearchbiz.core.ext.getAppContext

fun createBoxWidget(box: Pb_SEARCH_SDK.BasicBox): WidgetWrapper {
    val imageWidget = createImageWidget()
    return box.attach(imageWidget)
}

fun createDefaultWidget(): BaseWidget {
    // Color.argb(250, 0, 0, 255) is pure blue with alpha 250 out of 255.
    return BaseWidget(
        SmoothOutlineWidget(color = Color.argb(250, 0, 0, 255)),
        groupOf(
            MaskEraseWidget(),
            CurvedOutlineWidget(color = Color.argb(250, 0, 0, 255))
        ),
        TextLabelWidget(text = "检查")
    )
}

fun createImageWidget(): BaseWidget {
   return BaseWidget(
        createWidget {
            BaseWidget(
                createDefaultWidget(),
                ImageWidget(
                    ImageWidget.PositionType.TOP_CENTER,
                    BitmapFactory.decodeResource(
                        getAppContext().resources,
                        R.drawable.markboard_sdk_parent_annotation
                    )
                )
            )
        },
        BaseWidget()
    )
}
