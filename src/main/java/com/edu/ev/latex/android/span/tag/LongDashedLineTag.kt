/*
 * A dashed underline with 6dp dashes and 3dp gaps, set before any draw caches the paint.
 */
package com.edu.ev.latex.android.span.tag

import com.edu.ev.latex.common.platform.LatexPlatform
import com.edu.ev.latex.common.platform.dipToPx

class LongDashedLineTag(start: Int, end: Int) : DashedLineTag(start, end) {
    init {
        setDashLength(dipToPx(LatexPlatform.context, 6))
        setGapLength(dipToPx(LatexPlatform.context, 3))
    }
}
