/*
 * Anchored shape item carrying two anchors, a click anchor and a mark anchor, with its color read
 * from the app's resources each time an instance is built.
 */
package com.bytedance.photosearch.markboard.item

import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.AnchoredShape
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext

class AutoWrongRoundItem(
    index: Int,
    clickAnchor: AnchorShape,
    markAnchor: AnchorShape
) : AnchoredShape(index, clickAnchor, markAnchor) {

    private var color = ContextCompat.getColor(getAppContext(), R.color.core_color_FF5C83)

    companion object
}
