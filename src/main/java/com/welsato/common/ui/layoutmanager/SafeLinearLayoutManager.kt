package com.welsato.common.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.common.base.log.HLogger

/**
 * A LinearLayoutManager that survives a layout pass over an adapter whose data changed without
 * being notified (RecyclerView's "Inconsistency detected"): the pass is logged and dropped instead
 * of crashing; the next notify lays the list out again.
 */
class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            HLogger.tag("SafeLinearLayoutManager").e(e)
        }
    }
}
