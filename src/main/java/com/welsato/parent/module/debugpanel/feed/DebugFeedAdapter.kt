/*
 * Shows each Long in the list as a text row and reports row visibility through the shared
 * ImpressionManager, which the adapter registers with when it is built. Every bind attaches a new
 * ItemVisibilityListener keyed by the row's value. The listener starts a TimeTracker timer when
 * its item appears, and ends it and logs the duration when the item disappears, so each start and
 * end pair up by the item's id string.
 */
package com.welsato.parent.module.debugpanel.feed

import android.widget.TextView
import com.bytedance.article.common.impression.f
import com.bytedance.article.common.impression.i
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.android.impression.DefaultImpressionGroup
import com.welsato.android.impression.ImpressionManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DebugFeedAdapter(
  layoutResId: Int,
  dataList: MutableList<Long>,
  private val impressionManager: ImpressionManager
) : BaseQuickAdapter<Long, BaseViewHolder>(layoutResId, dataList) {

  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  private val items = dataList

  init {
    impressionManager.bindAdapter(this)
  }

  public override fun convert(holder: BaseViewHolder, item: Long) {
    if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 5527).isSupported) {
      return
    }
    val view = holder.getView<TextView>(R.id.a9q)
    view.text = item.toString()
    // The row's root view is cast to f, so the item layout's root must implement that type or
    // binding throws ClassCastException; a new group and listener are created on every bind.
    impressionManager.bindImpression(DefaultImpressionGroup(), holder.itemView as f, ItemVisibilityListener(item))
  }

  class ItemVisibilityListener(private val itemId: Long) : i {
    companion object {
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(visible: Boolean) {
      if (PatchProxy.proxy(arrayOf(visible), this, changeQuickRedirect, false, 5528).isSupported) {
        return
      }
      HLogger.tag("module-debugpanel")
        .d("DebugFeedAdapter convert, item $itemId is visible $visible")
      if (visible) {
        // The timer key is the id as text, so item 42 uses "42" both here and in endTrack.
        TimeTracker.startTrack(itemId.toString())
      } else {
        HLogger.tag("module-debugpanel")
          .d(
            "DebugFeedAdapter convert, item $itemId impression duration is ${
            TimeTracker.endTrack(
              itemId.toString()
            )
            }"
          )
      }
    }

  }
}
