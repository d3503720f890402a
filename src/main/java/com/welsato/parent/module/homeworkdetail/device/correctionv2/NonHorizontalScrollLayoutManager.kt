/*
 * A linear layout manager that always refuses horizontal scrolling, so RecyclerView ignores
 * horizontal drags and flings.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonHorizontalScrollLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
