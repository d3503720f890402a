/*
 * Computes the spacing around each row of a record list in a RecyclerView. Each row gets 16dp on
 * the left and right and 12dp below it. Only the first data row gets 12dp above it, and header
 * rows get 20dp above. Both methods first call PatchProxy.proxy with the shared
 * changeQuickRedirect and stop early when it reports isSupported. getItemOffsets maps the adapter
 * position to a data position, looks up the row item, and then sizes the offsets through dpToPx.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welsato.parent.module.basebiz.runtime.ext.getDataItemCount
import com.welsato.parent.module.basebiz.runtime.ext.getDataItemPosition

/**
 * Item decoration that only sets offsets and draws nothing; the Context is kept only to read
 * display metrics for dp conversion.
 */
class RecordListDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Passed into both PatchProxy.proxy calls in this class; it is null unless something
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // When the proxy reports isSupported, the whole computation is skipped and outRect is left
        // as the caller passed it.
        if (PatchProxy.proxy(
                arrayOf(
                    outRect,
                    view,
                    parent,
                    state
                ),
                this,
                changeQuickRedirect,
                false,
                27148
            ).isSupported
        ) {
            return
        }
        // The base implementation zeroes outRect, so every early return below leaves this row with
        // no spacing at all.
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter

        val position = parent.getChildAdapterPosition(view)
        // A view whose adapter position is unknown gets zero offsets instead of indexing the data
        // with -1.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Header-aware adapters map the adapter position to the data position
        var realPosition = position
        if (adapter is BaseQuickAdapter<*, *>) {
            realPosition = adapter.getDataItemPosition(position)
            // Positions that map outside the data range, such as header or footer views of the
            // adapter, keep zero offsets.
            if (realPosition < 0 || realPosition >= adapter.getDataItemCount()) {
                return
            }
        }
        // Offsets apply only when the adapter is a RecordListAdapter and it returns an item for
        // the position; otherwise the row keeps zero offsets.
        val data = (adapter as? RecordListAdapter)?.getItem(realPosition)
            ?: return

        // Converted on every call, so a density change is picked up; at density 2.0 the 12, 16 and
        // 20 dp values become 24, 32 and 40 px.
        val normalPaddingY = dpToPx(12)
        val paddingX = dpToPx(16)
        val doublePaddingY = dpToPx(20)
        val normalPaddingBottom = dpToPx(12)
        // Only the first data row gets a top gap; later rows rely on the previous row's 12dp
        // bottom for separation, so the rows do not get a doubled gap.
        if (realPosition == 0) {
            outRect.top = normalPaddingY
        } else {
            outRect.top = 0
        }
        outRect.left = paddingX
        outRect.right = paddingX
        outRect.bottom = normalPaddingY
        // A header overrides the top rule, so a header at data position 0 gets 20dp above it, not
        // 12dp; its bottom value equals the normal one.
        if (data.isHeader) {
            outRect.top = doublePaddingY
            outRect.bottom = normalPaddingBottom

        }


    }

    /**
     * When the proxy reports isSupported, its result is cast to Int and returned. Otherwise,
     * toInt() truncates the scaled float, so 12dp at density 2.625 gives 31.5, which becomes 31
     * px.
     */
    private fun dpToPx(dp: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(dp),
            this,
            changeQuickRedirect,
            false,
            27149
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}
