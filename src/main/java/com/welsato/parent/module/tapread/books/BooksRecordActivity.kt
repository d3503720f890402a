/*
 * Shows the paged list of books the user has tap-read, loaded by BooksRecordPresenter through the
 * BaseListActivity hooks. Results arrive in showData or onLoadError, which stop the
 * pull-to-refresh spinner and decide where the check-supported-books link sits: a fixed view below
 * the list, or a footer row when the list overflows the screen. Tapping a book opens its page
 * detail screen, and tapping the link opens the supported-books web page taken from settings.
 */
package com.welsato.parent.module.tapread.books

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.tapread.pages.DetailPagesActivity

class BooksRecordActivity : BaseListActivity<BookItem, BooksRecordView, BooksRecordPresenter>(), BooksRecordView,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun createAdapter(): BaseQuickAdapter<BookItem, BaseViewHolder> = BooksAdapter(this)
    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)
    /**
     * Returning null leaves the list without a load-more view.
     */
    override fun createLoadMoreView(): BaseLoadMoreView? = null

    override fun initViews() {
        super.initViews()
        // The toolbar may be null, in which case no back navigation is set up.
        toolbar?.activateNavigationBack(this)
        // The support link starts visible before any data arrives.
        findViewById<TextView>(R.id.tv_check_support_books).visibility = View.VISIBLE

        findViewById<SwipeRefreshLayout>(R.id.rl_refresh).setOnRefreshListener(this)

        clickListeners(this, findViewById<TextView>(R.id.tv_check_support_books))

        // Swaps the base class's empty state for EmptyLoadStatus.
        load?.replaceEmptyLoadStatus(EmptyLoadStatus())
    }

    override fun obtainLoadTargetView(): View = findViewById<SwipeRefreshLayout>(R.id.rl_refresh)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_check_support_books -> openSupportPage()
        }
    }

    private fun openSupportPage() {
        WebViewService::class.java.load().startWebActivity2(this, HSettings.commonSetting().tapreadSupportBookUrl)
    }

    override fun getLayoutId() = R.layout.tapread_activity_books_record

    override fun getNavigationBarTitle() = "点读记录"

    override fun createRecyclerView(): RecyclerView = this.findViewById(R.id.rv_book_record)

    /**
     * Delegates paging to the presenter, passing reload through unchanged.
     */
    override fun loadData(reload: Boolean) {
        presenter.loadBooks(reload)
    }

    override fun onCreatePresenter(): BooksRecordPresenter = BooksRecordPresenter()

    /**
     * Pull-to-refresh reloads through fetchData; the spinner stops in showData or onLoadError.
     */
    override fun onRefresh() {
        fetchData()
    }

    override fun showData(isLoadMore: Boolean, data: List<BookItem>, hasMore: Boolean) {
        super.showData(isLoadMore, data, hasMore)
        HLogger.tag("module-tapread").i("BooksRecordActivity tad read record books loaded success, size = ${data.size}")
        hideRefreshing()
        // Uses the size of this batch, not the adapter's total, to place the support link.
        updateEmptyState(data.size)
    }

    private fun updateEmptyState(size: Int) {
        // Footers are cleared first so that a later load does not add a second support footer.
        adapter.removeAllFooterView()
        // With no books, the fixed link stays visible on the grey page background.
        if (size < 1) {
            findViewById<TextView>(R.id.tv_check_support_books).visibility = View.VISIBLE
            setSupportBackground(R.color.color_f8f8f8)
        } else {
            val layoutManager: RecyclerView.LayoutManager? = findViewById<RecyclerView>(R.id.rv_book_record).layoutManager
            // Only a LinearLayoutManager is handled; any other manager leaves the link as it was.
            when (layoutManager) {
                is LinearLayoutManager -> {
                    // After layout: keep the fixed view if the whole list fits, otherwise move it into the footer
                    HExecutors.main().post {
                        // Posting waits until the new rows are laid out. Example: with 5 books, a
                        // last fully visible index of 4 means all rows fit, so the fixed link
                        // stays on white; an index of 2 hides the fixed link and appends the
                        // footer instead.
                        val show = layoutManager.findLastCompletelyVisibleItemPosition() == size - 1
                        if (show) {
                            findViewById<TextView>(R.id.tv_check_support_books).visibility = View.VISIBLE
                            setSupportBackground(R.color.white)
                        } else {
                            findViewById<TextView>(R.id.tv_check_support_books).visibility = View.GONE
                            adapter.addFooterView(createSupportView())
                        }
                        HLogger.tag("module-tapread").d("BooksRecordActivity support books view is set to footer: ${show.not()}")
                    }
                }
            }
        }
    }

    /**
     * Takes a color resource id and resolves it before applying it.
     */
    private fun setSupportBackground(bgColor: Int) {
        findViewById<TextView>(R.id.tv_check_support_books).setBackgroundColor(resources.getColor(bgColor))
    }

    private fun createSupportView(): TextView {
        return TextView(this).apply {
            setTextColor(resources.getColor(R.color.textContextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            setText(R.string.tapread_check_support_books)
            gravity = Gravity.CENTER_HORIZONTAL
            // Padding and height come from dimension resources read through the application
            // context.
            setPadding(0, NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.tapread_check_support_books_view_padding_top), 0, 0)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.tapread_check_support_books_view_height))
            // The footer opens the same support page as the fixed link.
            setOnClickListener {
                openSupportPage()
            }
        }
    }

    override fun onLoadError(reload: Boolean) {
        super.onLoadError(reload)
        HLogger.tag("module-tapread").i("BooksRecordActivity tad read record books loaded fail")
        // On failure the fixed link is shown on white, as it is for a list that fits on screen.
        findViewById<TextView>(R.id.tv_check_support_books).visibility = View.VISIBLE
        setSupportBackground(R.color.white)
        hideRefreshing()
    }

    private fun hideRefreshing() {
        findViewById<SwipeRefreshLayout>(R.id.rl_refresh).isRefreshing = false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from this screen's adapter rather than the callback parameter; a null item is
        // ignored.
        val item: BookItem? = this.adapter.getItem(position)
        if (item != null) {
            HLogger.tag("module-tapread").d("BooksRecordActivity onItemClick bookName = ${item.name} and bookId = ${item.bookId}")
            // Passes the book's id and name to the detail pages screen.
            DetailPagesActivity.Navigator.launch(this, item.bookId, item.name)
        }
    }

    companion object Navigator {
        fun launch(context: Context) {
            // The intent carries no extras; the screen loads its own data.
            context.startActivity(android.content.Intent(context, BooksRecordActivity::class.java))
        }
    }

    override fun getPageInfo(): PageInfo {
        // Created on the first call and cached in curPageInfo, so later calls return the same
        // instance.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("point_reading_record")
        }
        return curPageInfo!!
    }

    override fun enterEventName(): String {
        return "point_reading_record_enter"
    }
}
