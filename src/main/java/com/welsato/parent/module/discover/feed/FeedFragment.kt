/*
 * Shows the discover feed list and keeps the scroll range of the parent fragment's AppBarLayout
 * matched to how much the list actually fills. The presenter pushes results through showState and
 * showFeeds, which update the adapter, the footer and the retry/empty state. After each change in
 * list size, updateAppBarScrollRange works out how far the app bar may collapse. It writes that
 * value into AppBarLayout's private fields by reflection and turns nested scrolling off when there
 * is nothing to scroll. bindAppBarLayout must run during initViews before any of this, since
 * headerOffset and appBarLayout are set there and the range code skips work while appBarLayout is
 * null.
 */
package com.welsato.parent.module.discover.feed

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.common.utility.reflect.Reflect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.discover.DiscoverEmptyStatus
import com.welsato.parent.module.discover.api.DiscoverPanel
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
import com.welsato.parent.module.discover.feed.main.block.TopTitleBlock
import com.welsato.parent.module.discover.feed.main.delegate.FeedCardDelegate
import com.welsato.parent.module.discover.feed.main.delegate.SinglePictureDelegate
import com.welsato.parent.module.discover.feed.main.delegate.ThreePictureDelegate
import com.welsato.parent.module.feedcore.block.BlockManager
import kotlinx.android.synthetic.main.discover_fragment_feed.*

class FeedFragment : BaseMVPParentFragment<FeedView, FeedPresenter>(),
    ViewTreeObserver.OnGlobalLayoutListener, OnItemClickListener, FeedView {

    private var refreshLayout: com.scwang.smartrefresh.layout.a.a_2? = null
    private lateinit var feedAdapter: FeedAdapter
    // Becomes true once a non-empty list has arrived and the footer is attached; updateFooter
    // never sets it back to false.
    private var hasFooter = false
    private var apiCallback: DiscoverPanel? = null

    private lateinit var footView: TextView

    var appBarLayout: AppBarLayout? = null

    /**
     * 第一次加载
     */
    private var firstLoad = true

    /**
     * statusBarHeight + Panel Header Height
     */
    var headerOffset = -1

    // These cached values start at -1 and are only written by the range-sync code; onGlobalLayout
    // compares against them to skip recomputing when nothing moved.
    private var lastAppBarBottom: Int = -1;
    private var lastAppBarHeight: Int = -1;
    private var lastScrollRange: Int = -1;

    override fun getLayoutId(): Int {
        return R.layout.discover_fragment_feed
    }

    override fun onCreatePresenter(): FeedPresenter {
        return FeedPresenter()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Built once per view creation; updateFooter checks its parent so it is never attached to
        // the adapter twice.
        footView = TextView(view.context).apply {
            setText(R.string.discover_solid_footer_text)
            minHeight = ResUtils.dip2px(76f)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ResUtils.color(R.color.discover_feed_foot_text_color))
        }

        load?.replaceNetErrorLoadStatus(DiscoverEmptyStatus())

        // The delegates share one BlockManager instance, which is passed to the card and
        // three-picture delegates.
        val blocks = BlockManager.create(context!!).run {
            listOf(
                FeedCardDelegate(this),
                SinglePictureDelegate(),
                ThreePictureDelegate(this)
            )
        }
        feedAdapter = FeedAdapter(null, blocks, context!!, {})

        feedAdapter.setTrackHandler(this)
        feedAdapter.setOnItemClickListener(this)

        rl_feed.layoutManager = LinearLayoutManager(context)
        rl_feed.adapter = feedAdapter

        FpsTracer("fps_home_feed").startRecyclerView(rl_feed)

        ((parentFragment ?: activity) as? ITrackHandler)?.let {
            setNextHandler(it)
        }

        // Runs last, after rl_feed has its adapter, because it may read layout state of views
        // owned by the parent fragment.
        bindAppBarLayout()
    }

    override fun obtainLoadTargetView(): View? = rl_feed

    override fun fetchData() {
        // Local data is requested only until the first showState call clears firstLoad.
        if (firstLoad) {
            presenter.loadLocalData()
        }
    }

    override fun showState(shouldFetchData: Int) {
        // Any non-zero code is treated as a network failure for the message; only codes 1 and 2
        // drive refreshLayout below.
        if (shouldFetchData != 0) {
            context?.let {
                showMessage(it.getString(R.string.feedcore_discover_network_disconnected))
            }
        }

        // The first call only consumes the flag. Later calls pass null to updateFooter, which
        // shows the net-error state unless a footer is already present.
        if (firstLoad) {
            firstLoad = false
        } else {
            updateFooter(null)
        }
        when (shouldFetchData) {
            1 -> {
                refreshLayout?.a(false)
            }

            2 -> {
                refreshLayout?.b(true)
            }
        }
    }

    override fun showFeeds(
        action: Int,
        data: MutableList<FeedItem>,
        hasMore: Boolean,
        message: String?
    ) {
        // The size before the update is used at the end to decide whether the app bar range needs
        // recomputing.
        val front = feedAdapter.data.size
        updateFooter(data)
        if (refreshLayout != null && context != null) {
            message?.takeIf { it.isNotBlank() }?.let {
                showMessage(it)
            }
        }
        when (action) {
            // Action 1 with more pages replaces the whole list. Without more pages, the new items
            // are inserted at index 0 ahead of the existing ones. Either way the list scrolls back
            // to the top.
            1 -> {
                refreshLayout?.a()
                if (hasMore) {
                    feedAdapter.setNewInstance(data)
                } else {
                    feedAdapter.addDataAndNotify(0, data)
                }
                rl_feed.scrollToPosition(0)
            }

            2 -> {
                feedAdapter.addData(data)

                if (!hasMore) {
                    refreshLayout?.c()
                } else {
                    refreshLayout?.b()
                }
            }

            else -> {
                feedAdapter.addData(data)
            }
        }

        val current = feedAdapter.data.size
        // An empty list still counts as a change, so the range is recomputed and can drop to 0
        // when the feed is cleared.
        val isChanged = front != current || current == 0
        if (!isChanged) return

        // 此处监听 recyclerView::onLayout 来触发更新 scrollRange
        val recyclerView: View = rl_feed
        // The range depends on rl_feed.bottom, so it is computed now only if layout is complete;
        // otherwise a one-shot listener waits for the next layout pass.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            feedRecyclerView()?.let { scrollView ->
                appBarLayout?.let { barLayout ->
                    updateAppBarScrollRange(barLayout, scrollView)
                }
            }
        } else {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so each showFeeds registers at most one
                    // pending recompute.
                    v.removeOnLayoutChangeListener(this)
                    feedRecyclerView()?.let { scrollView ->
                        appBarLayout?.let { barLayout ->
                            updateAppBarScrollRange(barLayout, scrollView)
                        }
                    }
                }
            })
        }
    }

    private fun updateFooter(itemList: List<*>?) {
        // With a non-empty list, the panel is hidden, content is shown and the footer is added
        // once. With null or an empty list, the panel is shown, the error state is displayed and
        // the footer is removed.
        if (!hasFooter) {
            if (itemList != null && itemList.isNotEmpty()) {
                apiCallback?.hide()
                showRetryContent()
                hasFooter = true
                if (footView.parent == null) {
                    feedAdapter.addFooterView(footView)
                }
            } else {
                apiCallback?.show()
                showRetryNetError("")
                feedAdapter.removeFooterView(footView)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeated taps are dropped before any state or tracking changes.
        if (!AntiShakeClickListener.isValidClick()) return
        val item = adapter.data[position] as FeedItem
        item.read = true
        // The tracking extras go onto the page currently on top of PageStack2, if one exists,
        // before navigation opens the next page.
        PageStack2.peekPage()?.pageInfo?.extras?.apply {
            put("log_pb", item.feedCell.logPb)
            put("group_type", item.feedCell.cellType)
            put("impr_from", "main")
            put("recommend_type", item.feedCell.recommendType)
        }
        presenter.dismissFeed(item.feedCell.cellId)
        val scheme = item.feedCell.scheme
        val groupId = item.feedCell.groupCell.groupId
        // Without a scheme, a cached article from the presenter opens the detail page directly and
        // returns early. Otherwise the detail page is opened by group id alone.
        if (scheme.isNullOrBlank()) {
            presenter.getArticleInfo(groupId)
                ?.also {
                    ArticleDetailActivity.startWithArticle(context!!, it)
                }?.let {
                    adapter.notifyItemChanged(position, TopTitleBlock::class.java)
                    return
                }
            ArticleDetailActivity.startWithGroupId(context!!, groupId)
        } else {
            presenter.increaseH5PageViewCount(groupId)
            load(IDeepLinkService::class.java).jump(activity, scheme)
            // Only schemes containing the web prefix get an enter_detail event here.
            if (scheme.contains("hparents://web")) {
                logEnterDetail(groupId, scheme)
            }
        }
        // Passing the TopTitleBlock class as payload lets the adapter rebind just that part of the
        // row, so the read flag set above can show.
        adapter.notifyItemChanged(position, TopTitleBlock::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any main-thread tasks posted with this fragment as the token so none run against
        // a destroyed view.
        HExecutors.main().removeCallbacksAndMessages(this)
    }

    override fun onReload() {
        presenter.refresh()
    }

    override fun getPageInfo(): PageInfo? {
        // The page info is created on first request and cached in curPageInfo for later calls.
        return curPageInfo ?: PageInfo.create("homework_tab").also {
            curPageInfo = it
        }
    }

    private fun feedRecyclerView(): View? = rl_feed

    /**
     * - 决定 AppBarLayout 是否可拖动
     */
    private fun refreshAppBarDrag(appBarLayout: AppBarLayout): Boolean {
        // When the list can scroll in either direction, the range is always refreshed. When it
        // cannot, the range is refreshed only if the space outside rl_feed in its parent is
        // smaller than the app bar height minus headerOffset. The return value is the
        // nested-scroll flag that updateAppBarScrollRange sets to rangeFinal > 0, so dragging is
        // allowed only while a positive range exists.
        val recyclerView = feedRecyclerView() ?: return false
        /** 如果还能滚动，则继续更新 appbar scrollRange */
        if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
            updateAppBarScrollRange(appBarLayout, recyclerView)
        } else {
            val parentView = recyclerView.parent as ViewGroup
            if (parentView.height - recyclerView.height < appBarLayout.height - headerOffset) {
                updateAppBarScrollRange(appBarLayout, recyclerView)
            }
        }
        return rl_feed.isNestedScrollingEnabled
    }

    private fun bindAppBarLayout() {
        // The three views are found by tag in the parent fragment's view; if any is missing,
        // nothing is bound and appBarLayout stays null.
        val barLayout = (parentFragment?.view?.findViewWithTag<View?>("AppBarLayout") as? AppBarLayout)
            ?: return
        val rootView =
            (parentFragment?.view?.findViewWithTag<View?>("layoutFragment")) ?: return
        val panelHeader = (parentFragment?.view?.findViewWithTag<View?>("pinLayout")) ?: return
        this.appBarLayout = barLayout
        (barLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
            if (behavior is AppBarLayout.Behavior) {
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        // This is called on every drag check, before the drag decision is made.
                        parentFragment?.onActivityResult(-1, 1, Intent())
                        return refreshAppBarDrag(appBarLayout)
                    }
                })
            }
        }
        // headerOffset is the pinned header's height plus the status bar. For example, a parent
        // height of 2200, a header of 150 and a status bar of 60 give headerOffset 210 and a root
        // height of 1990.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            val rootMaxHeight = (rootView.parent as ViewGroup).height
            if (rootMaxHeight > 0) {
                val heightHeader = panelHeader.measuredHeight
                headerOffset = heightHeader + StatusBarUtils.getStatusBarHeight(rootView.context)
                rootView.layoutParams.height = rootMaxHeight - headerOffset
            }
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val rootMaxHeight = (v.parent as ViewGroup).height
                    if (rootMaxHeight > 0) {
                        val heightHeader = panelHeader.measuredHeight
                        headerOffset =
                            heightHeader + StatusBarUtils.getStatusBarHeight(v.context)
                        v.layoutParams.height = rootMaxHeight - headerOffset
                    }
                }
            })
        }
    }

    /**
     * 布局变化时同步 AppBarLayout 的滚动范围
     */
    override fun onGlobalLayout() {
        // This only runs once both rl_feed and appBarLayout exist.
        val recyclerView = feedRecyclerView() ?: return
        val barLayout = appBarLayout ?: return
        val catchRange = barLayout.measuredHeight
        // If the reflective read fails, -1 is used, which can trigger the offset reset below.
        val totalRange = try {
            Reflect.on(barLayout).get<Int>("totalScrollRange")
        } catch (ignore: Throwable) {
            -1
        }
        val topAndBottomOffset = (barLayout.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.let { it as? AppBarLayout.Behavior }
            ?.topAndBottomOffset ?: 0
        // A change in app bar height or list bottom triggers a full recompute. Otherwise, if
        // AppBarLayout's stored range no longer matches the cached value, the cached value is
        // written back over it.
        if (catchRange != lastAppBarHeight || lastAppBarBottom != recyclerView.bottom) {
            lastAppBarHeight = catchRange
            updateAppBarScrollRange(barLayout, recyclerView)
        } else if (totalRange == null || totalRange != lastScrollRange) {
            setAppBarScrollRange(barLayout, lastScrollRange)
        }

        // When no positive range remains but the bar is still shifted, it is snapped back to
        // offset 0.
        if (totalRange <= 0 && topAndBottomOffset > 0) {
            setAppBarOffset(barLayout, 0)
        }
    }

    private fun updateAppBarScrollRange(appBarLayout: AppBarLayout, recyclerView: View) {
        val parentView = (appBarLayout.parent as? ViewGroup) ?: return
        lastAppBarBottom = recyclerView.bottom
        val isNestedScroll = rl_feed.isNestedScrollingEnabled
        // The next line reduces to app bar height minus the space left below rl_feed. For example,
        // with height 600, headerOffset 200, parent 2000 and bottom 1900: range is 400, 100 is
        // left below, and rangeByChild is 400 - 100 + 200 = 500. With bottom 1300, the result is
        // -100, which clamps to 0.
        val range = appBarLayout.height - headerOffset
        /**
         * - lastAppBarBottom: rl_feed.bottom (RecyclerView)
         * - (parentView.height - lastAppBarBottom): 父布局中 rl_feed 下方剩余的高度
         */
        val rangeByChild = range - (parentView.height - lastAppBarBottom) + headerOffset
        val beforeRange = lastScrollRange
        // Negative values become 0. Exactly 0 falls through to the full range. Positive values are
        // used as they are.
        val rangeFinal = when {
            rangeByChild < 0 -> 0
            rangeByChild <= 0 -> range
            else -> rangeByChild
        }
        setAppBarScrollRange(appBarLayout, rangeFinal)
        // The value is written on every call, but the nested-scroll flag, cache and offset reset
        // change only when the result differs from the previous one.
        if (beforeRange == rangeFinal) return
        // 没有可滚动范围时禁用嵌套滚动
        rl_feed.isNestedScrollingEnabled = rangeFinal > 0
        lastScrollRange = rangeFinal
        // If nested scrolling was on and no range remains, the bar is moved back to offset 0 so it
        // cannot stay partly collapsed.
        if (isNestedScroll && rangeFinal <= 0) {
            setAppBarOffset(appBarLayout, 0)
        }
        logDebug("updateAppBarScrollRange:barH=$range,scrollH=${recyclerView.measuredHeight},range=${beforeRange}>${rangeFinal}")
    }

    private fun setAppBarScrollRange(appBarLayout: View, value: Int) {
        // Negative values, such as the initial -1 cache, are ignored. Reflection failures are
        // swallowed, so AppBarLayout keeps its own values.
        if (value < 0) return
        try {
            Reflect.on(appBarLayout).set("totalScrollRange", value)
            Reflect.on(appBarLayout).set("downScrollRange", value)
            // AppBarLayout uses -1 to mark this range as invalid, so it is recomputed the next
            // time it is queried.
            Reflect.on(appBarLayout).set("downPreScrollRange", -1)
        } catch (ignore: Throwable) {
        }
    }

    // Returns true only when the behavior existed and its offset actually changed.
    private fun setAppBarOffset(appBarLayout: View, offset: Int): Boolean {
        (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.let { it as? AppBarLayout.Behavior }
            ?.let { behavior ->
                if (behavior.topAndBottomOffset != offset) {
                    behavior.topAndBottomOffset = offset
                    return true
                }
            }
        return false
    }

    private fun logDebug(message: CharSequence) {
        HLogger.tag("jdoe_feed").i(message.toString())
    }

    private fun logEnterDetail(groupId: Long, scheme: String) {
        // The url query parameter is logged when present; otherwise the whole scheme is logged.
        val uri = Uri.parse(scheme)
        Event.create("enter_detail")
            .addParams("group_id", groupId.toString())
            .addParams("url", uri.getQueryParameter("url") ?: scheme)
            .log()
    }

    fun showMessage(msg: String) {
    }
}
