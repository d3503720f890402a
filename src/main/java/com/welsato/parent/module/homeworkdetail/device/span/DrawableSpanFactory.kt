/*
 * Builds a SpannableString in which the four characters from start are drawn as the given drawable
 * resource, wrapped in a MarginImageSpan.
 */
package com.welsato.parent.module.homeworkdetail.device.span

import android.text.SpannableString
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.homeworkdetail.device.widget.MarginImageSpan

public object DrawableSpanFactory {

    fun createIconSpan(text: String, start: Int, resId: Int): SpannableString {
        val span = SpannableString(text);
        val drawable = getDrawable2(resId)!!;

        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val imageSpan: MarginImageSpan = MarginImageSpan(drawable, 10, 10);

        // This needs start + 4 ≤ text.length, otherwise setSpan throws. For example, "[ic] ok"
        // with start 0 covers "[ic]".
        span.setSpan(imageSpan, start, start + 4, 1)

        return span;
    }

}
