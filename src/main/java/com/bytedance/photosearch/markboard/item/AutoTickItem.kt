/*
 * Anchored shape item with a single anchor, whose color is read from the app's resources each time
 * an instance is created.
 */
package com.bytedance.photosearch.markboard.item

import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.AnchoredShape
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext

class AutoTickItem(
    index: Int,
    anchor: AnchorShape
) : AnchoredShape(index, anchor) {

    private var color = ContextCompat.getColor(getAppContext(), R.color.core_color_009F71)

    companion object
}
