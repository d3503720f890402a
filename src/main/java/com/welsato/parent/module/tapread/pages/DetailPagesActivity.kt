/*
 * Shows the pages of one book as a three-column grid with pull-to-refresh, and opens a page in
 * TapReadActivity when it is tapped. Navigator.launch puts the book id and name into the intent.
 * initData reads them back and hands the id to DetailPagesPresenter, which loads the pages.
 * Results and load errors come back through showData and onLoadError, and both stop the refresh
 * spinner. The book name also fills the toolbar title and the tracking page info.
 */
package com.welsato.parent.module.tapread.pages

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.tapread.TapReadActivity
import kotlinx.android.synthetic.main.tapread_activity_detail_pages.*

/**
 * 书本详情页
 *
 */
class DetailPagesActivity : BaseListActivity<PageItem, DetailPagesView, DetailPagesPresenter>(),
    SwipeRefreshLayout.OnRefreshListener, DetailPagesView {

    override fun getLayoutId() = R.layout.tapread_activity_detail_pages

    // Filled from the intent in initData, and stays empty when the extra is absent.
    private var bookName: String = ""


    ///////////////////////////////////////////////////////////////////////////
    // PVRich
    ///////////////////////////////////////////////////////////////////////////
    override fun getPageInfo(): PageInfo? {
        // Built once and cached, so it keeps bookName and the presenter's bookId as they are at
        // the first call. A call before initData would keep an empty name and id 0.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("point_reading_record_detail")
                .addParams("book_id", presenter.getBookId().toString())
                .addParams("book_name", bookName)
        }
        return curPageInfo
    }

    override fun enterEventName(): String {
        return "point_reading_record_book_enter"
    }

    override fun initData() {
        super.initData()
        // These keys must match the ones written in Navigator.launch, and a missing id becomes 0.
        bookName = intent.getStringExtra("EXTRA_BOOK_NAME") ?: ""
        presenter.setBookId(intent.getLongExtra("EXTRA_BOOK_ID", 0))
    }


    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // A pull on rl_refresh calls back onRefresh below.
        rl_refresh.setOnRefreshListener(this)
    }


    override fun getNavigationBarTitle(): String = bookName

    override fun obtainLoadTargetView(): View? {
        return rl_refresh
    }

    override fun createRecyclerView(): RecyclerView {
        return rv_detail_pages
    }

    override fun createAdapter(): PagesAdapter {
        return PagesAdapter()
    }

    override fun createLayoutManager(): GridLayoutManager {
        // 3列
        return GridLayoutManager(this, 3)
    }

    override fun onRefresh() {
        fetchData()
    }


    override fun loadData(refresh: Boolean) {
        presenter.fetchPages(refresh)
    }

    override fun showData(refresh: Boolean, result: List<PageItem>, mayHasMore: Boolean) {
        super.showData(refresh, result, mayHasMore)
        // The spinner is cleared here on success and in onLoadError on failure, so it stops
        // whichever way the load ends.
        hideRefreshing()
    }

    override fun createLoadMoreView(): BaseLoadMoreView? = null

    override fun onLoadError(refresh: Boolean) {
        super.onLoadError(refresh)
        hideRefreshing()
    }

    private fun hideRefreshing() {
        rl_refresh.isRefreshing = false
    }

    override fun onCreatePresenter(): DetailPagesPresenter = DetailPagesPresenter()

    /**
     * Item点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the activity's own adapter, and ?.let skips the tap when getItem yields null.
        this.adapter.getItem(position)?.let {
            val log = HLogger.tag("module-tapread")
            log.d("DetailPagesActivity $it")
            TapReadActivity.Launcher.launch(this, it.readingId, it.imgUrl)
        }
    }


    companion object Navigator {
        fun launch(context: Context, bookId: Long, bookName: String) {
            val intent = Intent(context, DetailPagesActivity::class.java)
            // Read back in initData under the same keys.
            intent.putExtra("EXTRA_BOOK_ID", bookId)
            intent.putExtra("EXTRA_BOOK_NAME", bookName)
            context.startActivity(intent)
        }
    }
}
