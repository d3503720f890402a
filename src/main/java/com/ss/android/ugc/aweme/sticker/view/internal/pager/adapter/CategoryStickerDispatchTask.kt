/*
 * Refills the adapter's live item list with the new data and resets the adapter's items from that
 * list. It then dispatches the precomputed diff so the RecyclerView animates the change.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import androidx.recyclerview.widget.DiffUtil

internal class CategoryStickerDispatchTask(
    private val adapter: CategoryStickerAdapter,
    private val data: List<*>,
    private val diffResult: DiffUtil.DiffResult
) : Function0<Unit> {
    override fun invoke() {
        adapter.getItemList().run {
            clear()
            // Empty data leaves the list cleared.
            if (!data.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                addAll(data as List<Nothing>)
            }
        }
        adapter.replaceItems(adapter.getItemList())
        diffResult.dispatchUpdatesTo(adapter)
    }
}
