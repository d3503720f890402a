/*
 * Sets the spacing around each row of the record list, working from the row's index in the data
 * list rather than its adapter position. Each row gets 16dp on the left and right. Ordinary day
 * rows get 12dp below and 12dp above only on the first data item, while year header rows get 20dp
 * above and 12dp below. dpToPx turns each dp amount into pixels for the current screen density.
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
import com.welsato.parent.module.basebiz.ext.getDataItemCount
import com.welsato.parent.module.basebiz.ext.getDataItemPosition

class RecordListItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
     companion object {
          @JvmField
          var changeQuickRedirect: ChangeQuickRedirect? = null
     }

     override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
          if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 24716).isSupported) return
          super.getItemOffsets(outRect, view, parent, state)
          val adapter = parent.adapter ?: return
          var adapterPosition = parent.getChildAdapterPosition(view)
          // Rows being added or removed can report no position, and these rows get no offset.
          if (adapterPosition == RecyclerView.NO_POSITION) return
          if (adapter is BaseQuickAdapter<*, *>) {
               // Skip header rows; the remaining position indexes the data list
               adapterPosition = adapter.getDataItemPosition(adapterPosition)
               if (adapterPosition < 0 || adapterPosition >= adapter.getDataItemCount()) return
          }
          // getItem is given the data index, so header rows have to be subtracted out first, as
          // done above.
          val recordAdapter = parent.adapter as? RecordListAdapter ?: return
          val recordGroup = recordAdapter.getItem(adapterPosition) ?: return
          val space12 = dpToPx(12)
          val space16 = dpToPx(16)
          val space20 = dpToPx(20)
          val headerBottom = dpToPx(12)

          if (adapterPosition == 0) outRect.top = space12
          else outRect.top = 0

          outRect.left = space16
          outRect.right = space16
          outRect.bottom = space12
          // Header rows override the top and bottom set above, so a header that happens to be the
          // first data item gets 20dp on top, not 12dp.
          if (recordGroup.isHeader) {
               outRect.top = space20
               outRect.bottom = headerBottom
          }
     }

     /**
      * applyDimension multiplies by the screen density and toInt truncates the result, so 12dp at
      * density 2.625 gives 31.5, which becomes 31px.
      */
     private fun dpToPx(dp: Int): Int {
          val proxyResult = PatchProxy.proxy(arrayOf<Any>(dp), this, changeQuickRedirect, false, 24717)
          if (proxyResult.isSupported) {
               return proxyResult.result as Int
          } else {
               return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
          }
     }
}
