package com.welsato.android.impression

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.d_2
import com.bytedance.article.common.impression.f
import com.bytedance.article.common.impression.i

/**
 * The impressions of one list: each bound row tells its listener when it shows or hides, and the
 * list's record counts how often it showed.
 */
class ImpressionManager {
    private val manager = DefaultImpressionManager()

    var adapter: RecyclerView.Adapter<*>? = null
        private set

    fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    fun bindImpression(group: d_2, view: f, listener: i) {
        manager.a(group, view, listener)
    }

    fun impressionCount(group: d_2): Int = manager.a(group)
}
