/*
 * Raw paragraph model for one page that reports the paragraph's bounds to the label page.
 */
package com.welsato.parent.module.tapread.item.paragraph

import android.graphics.RectF
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_reading.proto.MODEL_READING
import com.welsato.parent.module.basebiz.widget.label.getBounds
import com.welsato.parent.module.basebiz.widget.label.page.IRawItem

class ParagraphRawItem(
    private val pageId: Long, private val image: Model_Common.Image,
    val paragraph: MODEL_READING.ReadingParagraph
) : IRawItem {
    override fun getBounds(): RectF {
        // A paragraph that is not shot reports an empty rectangle at the origin.
        return if (paragraph.isShoot) paragraph.getBounds() else
            RectF(0f, 0f, 0f, 0f)
    }
}
