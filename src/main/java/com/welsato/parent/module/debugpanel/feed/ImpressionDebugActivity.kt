/*
 * Opens a screen that lists the numbers 0 to 1000 in a vertical RecyclerView through
 * DebugFeedAdapter, so impression callbacks can be watched while scrolling. The activity owns one
 * ImpressionManager and passes it to the adapter, which registers itself with it.
 */
package com.welsato.parent.module.debugpanel.feed

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.android.impression.ImpressionManager
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

class ImpressionDebugActivity : BaseParentActivity() {

  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmStatic
    fun start(context: Context) {
      if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false,5546).isSupported) {
        return
      }
      val intent = Intent(context, ImpressionDebugActivity::class.java)
      context.startActivity(intent)
    }
  }

  private val impressionManager = ImpressionManager()
  /**
   * The range is inclusive, so the list holds 1001 items, from 0 through 1000.
   */
  private val feedItems = (0L..1000L).toMutableList()
  private lateinit var feedAdapter: DebugFeedAdapter

  override fun getLayoutId(): Int {
    return R.layout.bq
  }

  override fun initViews() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5542).isSupported) {
      return
    }
    super.initViews()

    // The adapter is created here and not where the field is declared, so the lateinit field is
    // unset until initViews runs.
    feedAdapter = DebugFeedAdapter(R.layout.cd, feedItems, impressionManager)

    val recyclerView = findViewById<RecyclerView>(R.id.a05)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = feedAdapter
  }
}
