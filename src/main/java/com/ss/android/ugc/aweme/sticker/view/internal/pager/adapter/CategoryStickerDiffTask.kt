/*
 * Computes a diff between the adapter's current items and a new list off the call site, then posts
 * the step that applies it to the main thread.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.StickerDiff
import com.ss.android.ugc.aweme.utils.DelayUtils

internal class CategoryStickerDiffTask(
    private val adapter: CategoryStickerAdapter,
    private val data: List<*>
) : Function0<Unit> {

    override fun invoke() {
        // Copied because the dispatch task clears this same live list before it dispatches the
        // diff.
        val old = adapter.getItemList().toList()
        val diffCb = StickerDiff(adapter.getStickerContext().getStickerState(), old, data, true)
        val diffRlst = DiffUtil.calculateDiff(diffCb, false /* detect moves */)
        adapter.run {
            DelayUtils.runOnMainThread {
                CategoryStickerDispatchTask(adapter, data, diffRlst).invoke()
            }
        }
    }
}
