/*
 * Drives a paged list of mistake items. The presenter loads pages and calls back
 * onWrongItemsLoaded or onLoadError, which fill the shared items list, reset the refresh and
 * load-more state, and update the toolbar menu, bottom bar and subject tabs. A MistakeBookScanner
 * read from the launching intent is handed to the presenter. When a subject radio button changes,
 * the scanner is re-parameterised and the first page is reloaded. A long press or the toolbar menu
 * switches into a select mode in which every row is editable, pull-to-refresh is off, and a bottom
 * bar's delete button is enabled only while some row is selected. Most methods first ask
 * PatchProxy whether a patch is registered for their id; if so they dispatch to it and skip their
 * own body.
 */
package com.welsato.parent.module.mistakebook

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.ClickDebounceUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.common.ui.widget.FlatButton
import com.welsato.common.ui.widget.roundview.RoundConstraintLayout
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.parent.module.basebiz.ui.decoration.DividerItemDecoration
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.imagepreview.PreviewActivity
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.mistakebook.loadstatus.EmptyLoadStatus
import com.welsato.parent.module.mistakebook.adapter.MistakeAdapter
import com.welsato.parent.module.mistakebook.view.MistakeBookView
import com.welsato.parent.module.mistakebook.generator.MistakeBookScanner
import com.welsato.parent.module.mistakebook.presenter.MistakeBookPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MistakeBookActivity : BaseMVPParentActivity<MistakeBookView, MistakeBookPresenter>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener, OnItemLongClickListener, OnLoadMoreListener, MistakeAdapter.SelectionListener, MistakeBookView {

    /**
     * Returns the patched presenter when PatchProxy reports a patch for this id. Otherwise it
     * delegates to createPresenter, so both paths end in a MistakeBookPresenter.
     */
    override fun onCreatePresenter(): MistakeBookPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11513, arrayOf<Class<*>>(), BaseParentPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11513, arrayOf<Class<*>>(), BaseParentPresenter::class.java) as MistakeBookPresenter
        } else createPresenter()
    }

    fun createPresenter(): MistakeBookPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11512, arrayOf<Class<*>>(), MistakeBookPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11512, arrayOf<Class<*>>(), MistakeBookPresenter::class.java) as MistakeBookPresenter
        } else MistakeBookPresenter()
    }

    /**
     * Holds the query settings. It is lateinit and is assigned in initData from the intent extra.
     * initViews, bindListeners, the tab handler and getPageInfo all read it, so any of them
     * running before initData throws.
     */
    private lateinit var mistakeBookScanner: MistakeBookScanner
    /**
     * Built in setupRecyclerView over items. bindListeners and every later callback assume it
     * already exists.
     */
    private lateinit var mistakeAdapter: MistakeAdapter
    /**
     * Built once in initDialog. It is nullable, so showDialog and dismissDialog do nothing if it
     * was never built.
     */
    private var operateDialog: CustomerDialog? = null
    /**
     * Kept so that onDestroy can cancel the fade-in started by showSubjectTabs if it is still
     * running.
     */
    private var alphaAnimator: Animator? = null
    /**
     * Set by onLoadError and cleared by onWrongItemsLoaded. While it is true, initMenu blanks the
     * menu title and onSelectMenuClick ignores taps.
     */
    private var loadFailed = false
    /**
     * Backing rows for the adapter. Adapter positions are used directly as indexes here, so this
     * list must hold the same rows in the same order the adapter shows.
     */
    private val items = ArrayList<MistakeItem>()

    /**
     * Select mode requested through the login flow. The login success callback sets it,
     * applyPendingSelect consumes it after a successful load, and clearPendingSelect drops it
     * after a failed one.
     */
    var pendingSelectMode = false
    /**
     * True while the list is in multi-select mode. It gates row clicks, selection callbacks, the
     * scroll and app-bar handlers, and back navigation.
     */
    var inSelectMode = false
    /**
     * Last vertical offset reported by the app bar. A value of 0 means fully expanded, which is
     * the only state in which pull-to-refresh is re-enabled.
     */
    var scrollOffset = 0

    override fun initData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11514, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11514, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Reset before anything loads, so applyPendingSelect has nothing to act on until a login
        // succeeds.
        pendingSelectMode = false
        // The extra must be present and must be a MistakeBookScanner. If it is missing, casting
        // null to this non-null type throws; if it has another type, a ClassCastException is
        // thrown.
        mistakeBookScanner = intent.getSerializableExtra("extra_mistake_operator") as MistakeBookScanner
        (presenter as MistakeBookPresenter).setScanner(mistakeBookScanner)
    }

    /**
     * Sets up the toolbar, dialog, list and listeners, then the login prompt. Everything here
     * reads mistakeBookScanner or the presenter, so initData must already have run.
     */
    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11515, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11515, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.initViews()
        // The back arrow goes through onBackPressed, so while selecting it leaves select mode
        // instead of closing the page.
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {

            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(view), this, redirectPatch, false, 11574, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(view), this, redirectPatch, false, 11574, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return
                }
                onBackPressed()
            }
        })
        // The dialog is built before bindListeners wires a93 to showDialog.
        initDialog()
        findViewById<SwipeRefreshLayout>(R.id.z4).setColorSchemeColors(resources.getColor(R.color.ev))
        setupRecyclerView()
        // The empty-state view is chosen from the login state at this moment and is not replaced
        // here when onLogin runs later.
        load?.replaceEmptyLoadStatus(EmptyLoadStatus((presenter as MistakeBookPresenter).isLoggedIn()))
        bindListeners()
        // Hides or shows the yx login prompt from the current login state; onLogin calls this
        // again.
        updateUnloginLayout()
        // Only the subject-tab variant logs the list event on open; each later tab change logs it
        // again.
        if (mistakeBookScanner.hasSubjectTab()) {
            trackListPage("")
        }

    }

    /**
     * Gives the base activity the m8 frame as the area its load-status views cover.
     */
    override fun obtainLoadTargetView(): View? {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11516, arrayOf<Class<*>>(), View::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11516, arrayOf<Class<*>>(), View::class.java) as View
        } else findViewById<FrameLayout>(R.id.m8)
    }

    /**
     * After the base work, asks for the first page with refresh set to true; the result arrives in
     * onWrongItemsLoaded or onLoadError.
     */
    override fun fetchData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11517, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11517, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.fetchData()
        (presenter as MistakeBookPresenter).loadData(true)
    }

    private fun setupRecyclerView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11518, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11518, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The adapter is built over the items list itself, cast to MutableList<Any> because the
        // adapter takes untyped rows.
        mistakeAdapter = MistakeAdapter(R.layout.gw, items as MutableList<Any>)
        // Replaces the default load-more footer with the module's LoadMoreView.
        mistakeAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.a1f).adapter = mistakeAdapter
        findViewById<RecyclerView>(R.id.a1f).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.a1f).addItemDecoration(DividerItemDecoration(this, 1, 10))
        // Samples the frame rate while this list scrolls, reported under the
        // fps_monitor_mistake_book name.
        val tracer = FpsTracer("fps_monitor_mistake_book")
        tracer.startRecyclerView(findViewById<RecyclerView>(R.id.a1f))
    }

    private fun bindListeners() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11519, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11519, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        mistakeAdapter.setOnItemChildClickListener(this)
        mistakeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        findViewById<SwipeRefreshLayout>(R.id.z4).setOnRefreshListener(this)
        mistakeAdapter.setOnItemClickListener(this)
        // Long press is wired only if the user is already logged in when listeners are bound.
        // Logging in later on this screen does not add it.
        if ((presenter as MistakeBookPresenter).isLoggedIn()) {
            mistakeAdapter.setOnItemLongClickListener(this)
        }
        mistakeAdapter.setListener(this)
        // With subject tabs, y8 is checked before the listener is attached, so the initial check
        // does not reach onCheckedChanged and trigger a second load. Without tabs the group is
        // hidden, and showSubjectTabs never reveals it.
        if (mistakeBookScanner.hasSubjectTab()) {
            findViewById<RadioGroup>(R.id.zh).check(R.id.y8)
            findViewById<RadioGroup>(R.id.zh).setOnCheckedChangeListener(this)
        } else {
            findViewById<RadioGroup>(R.id.zh).visibility = View.GONE
        }
        // Clicks on jn, a93 and a_s all go to onClick.
        this.clickListeners(this, R.id.jn, R.id.a93, R.id.a_s)

        (findViewById<AppBarLayout>(R.id.br)).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // AppBarLayout reports 0 when fully expanded and negative values as it collapses. The
            // offset is always recorded, but in select mode refresh stays as enterSelectMode left
            // it, which is disabled.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                if (PatchProxy.isSupport(arrayOf<Any?>(appBarLayout, offset), this, redirectPatch, false, 11571, arrayOf<Class<*>>(AppBarLayout::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(appBarLayout, offset), this, redirectPatch, false, 11571, arrayOf<Class<*>>(AppBarLayout::class.java, Integer.TYPE), Void.TYPE)
                    return
                }
                scrollOffset = offset
                if (inSelectMode) {
                    return
                }
                // Outside select mode, refresh is allowed only at offset 0; any partial collapse
                // turns it off.
                findViewById<SwipeRefreshLayout>(R.id.z4).isEnabled = (offset == 0)
            }
        })

        findViewById<RecyclerView>(R.id.a1f).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(recyclerView, newState), this, redirectPatch, false, 11572, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(recyclerView, newState), this, redirectPatch, false, 11572, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE), Void.TYPE)
                    return
                }
                if (inSelectMode) {
                    return
                }
                // When a drag starts with the bar fully expanded, refresh is switched back on in
                // case an earlier offset callback left it off.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (scrollOffset == 0) {
                        findViewById<SwipeRefreshLayout>(R.id.z4).isEnabled = true
                    }
                }
            }
        })
    }

    override fun initMenu() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11520, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11520, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // After a failed load the menu title is blanked rather than hidden. Otherwise it shows z4,
        // the same title exitSelectMode restores.
        if (loadFailed) {
            toolbar?.setMenuTitle(R.id.vh, "")
        } else {
            toolbar?.setMenuTitle(R.id.vh, resources.getString(R.string.z4))
        }
    }

    override fun onLogin() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11521, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11521, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onLogin()
        // Re-checks the login prompt after the base login handling.
        updateUnloginLayout()
    }

    /**
     * Retry from the base load-status view; reloads the first page.
     */
    override fun onReload() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11522, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11522, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as MistakeBookPresenter).loadData(true)
    }

    override fun onRefresh() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11523, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11523, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Load-more is switched off while the refresh is in flight. onWrongItemsLoaded sets it
        // back from hasMore, and onLoadError turns it back on.
        mistakeAdapter.loadMoreModule.isEnableLoadMore = false
        (presenter as MistakeBookPresenter).loadData(true)
    }

    override fun onLoadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11524, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11524, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as MistakeBookPresenter).loadData(false)
    }

    /**
     * Outside select mode a row tap does nothing here. Taps on the a0i and q5 children go to
     * onItemChildClick instead.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11525, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11525, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        if (inSelectMode) {
            toggleItemSelected(position)
            updateDeleteButton()
        }

    }

    /**
     * Adapter callback for selection changes made inside a row. The delete button is recomputed
     * only in select mode.
     */
    override fun onSelectionChanged() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11526, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11526, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if (inSelectMode) {
            updateDeleteButton()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11527, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11527, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // The row is read before the view id is checked, so position must be a valid index into
        // items for any child click.
        val userItem = items[position].wrongItem()
        when (view.id) {
            R.id.a0i -> {
                // Debounced per view. The reported index is 1-based, so the first row is sent as
                // "1".
                if (ClickDebounceUtils.isAllowedClick(view)) {
                    showWrongItemDetail(userItem, userItem.itemUrl, userItem.pointType)
                    (presenter as MistakeBookPresenter).reportItemClick((position + 1).toString())
                }
            }
            R.id.q5 -> {
                // In select mode this child toggles selection. Otherwise it opens a full-screen
                // preview of the item image that animates from the tapped view.
                if (inSelectMode) {
                    toggleItemSelected(position)
                    updateDeleteButton()
                } else {
                    previewImage(view, userItem.itemUrl)
                }
            }
        }
    }


    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11528, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(adapter, view, Integer.valueOf(position)), this, redirectPatch, false, 11528, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Boolean::class.java) as Boolean
        }
        // The long press is always consumed; a press while already selecting changes nothing.
        if (!inSelectMode) {
            enterSelectMode()
        }
        return true
    }

    override fun onClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, redirectPatch, false, 11529, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, redirectPatch, false, 11529, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // ClickAgent records the click before it is dispatched.
        ClickAgent.onClick(view)
        when (view.id) {
            // jn deletes the selected rows, a93 opens the operation dialog, and a_s starts login
            // without asking for select mode.
            R.id.jn -> onDeleteSelected()
            R.id.a93 -> showDialog()
            R.id.a_s -> loginThenSetPending(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(item), this, redirectPatch, false, 11530, arrayOf<Class<*>>(MenuItem::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(item), this, redirectPatch, false, 11530, arrayOf<Class<*>>(MenuItem::class.java), Boolean::class.java) as Boolean
        }
        // Only vh is handled, but every menu item is reported as consumed.
        if (item.getItemId() == R.id.vh) {
            onSelectMenuClick()
        }
        return true
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(group, Integer.valueOf(checkedId)), this, redirectPatch, false, 11531, arrayOf<Class<*>>(RadioGroup::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(group, Integer.valueOf(checkedId)), this, redirectPatch, false, 11531, arrayOf<Class<*>>(RadioGroup::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // Each tab sets a scanner parameter (y8 to 0, yd to 2, y_ to 1) and logs the list event.
        // The first page is reloaded even for an id outside these three.
        when (checkedId) {
            R.id.y8 -> {
                mistakeBookScanner.setParameters(0)
                trackListPage("")
            }
            R.id.yd -> {
                mistakeBookScanner.setParameters(2)
                trackListPage("")
            }
            R.id.y_ -> {
                mistakeBookScanner.setParameters(1)
                trackListPage("")
            }
        }
        (presenter as MistakeBookPresenter).loadData(true)
    }

    private fun handleDialogClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, redirectPatch, false, 11532, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, redirectPatch, false, 11532, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Each of the three dialog buttons closes the dialog. Only jh does work first, clearing
        // all items for the scanner's current subject.
        when (view.id) {
            R.id.jh -> onClearAllClicked()
            R.id.kv -> {}
            R.id.ls -> {}
        }
        dismissDialog()
    }

    /**
     * The items parameter shadows the field; this.items is the field. Worked case: 20 rows are
     * shown and a load-more returns 10 with hasMore true; the footer completes, the 10 rows are
     * appended, and load-more stays on. With hasMore false, the footer shows its end state and
     * load-more is turned off.
     */
    override fun onWrongItemsLoaded(isRefresh: Boolean, items: MutableList<MistakeItem>, hasMore: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Boolean.valueOf(isRefresh), items, java.lang.Boolean.valueOf(hasMore)), this, redirectPatch, false, 11533, arrayOf<Class<*>>(java.lang.Boolean.TYPE, MutableList::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Boolean.valueOf(isRefresh), items, java.lang.Boolean.valueOf(hasMore)), this, redirectPatch, false, 11533, arrayOf<Class<*>>(java.lang.Boolean.TYPE, MutableList::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        HLogger.tag("module-mistakebook").i("MistakeBookActivity onLoadWrongItemListSuccess isRefresh:" + isRefresh + " hasMore:" + hasMore + " size:" + items.size)
        loadFailed = false
        // A refresh replaces the field's contents in place and resubmits the same list, so adapter
        // positions keep indexing items.
        if (isRefresh) {
            findViewById<SwipeRefreshLayout>(R.id.z4).isRefreshing = false
            this.items.clear()
            this.items.addAll(items)
            mistakeAdapter.setNewData(this.items as MutableList<Any>)
        } else {
            if (hasMore) {
                mistakeAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mistakeAdapter.loadMoreModule.loadMoreEnd()
            }
            mistakeAdapter.addData(items)
        }
        // Applies to both paths. It is also what turns load-more back on after onRefresh switched
        // it off.
        mistakeAdapter.loadMoreModule.isEnableLoadMore = hasMore
        // Reads inSelectMode for the menu title and bottom bar before any pending select is
        // applied.
        updateToolbarAndBottom(true)
        showSubjectTabs()
        // Runs last, after the rows are in place, so enterSelectMode marks the freshly loaded rows
        // editable.
        applyPendingSelect()
    }

    /**
     * A failed refresh stops the spinner and turns load-more back on; a failed next page shows the
     * footer's failure state. Either way the menu is hidden and any pending select request is
     * dropped.
     */
    override fun onLoadError(isRefresh: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Boolean.valueOf(isRefresh)), this, redirectPatch, false, 11534, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Boolean.valueOf(isRefresh)), this, redirectPatch, false, 11534, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        loadFailed = true
        if (isRefresh) {
            findViewById<SwipeRefreshLayout>(R.id.z4).isRefreshing = false
            mistakeAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            mistakeAdapter.loadMoreModule.loadMoreFail()
        }
        updateToolbarAndBottom(false)
        showSubjectTabs()
        clearPendingSelect()
    }

    override fun onDeleteSuccess() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11535, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11535, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Leaves select mode before reloading, so the refreshed page arrives with inSelectMode
        // false.
        exitSelectMode()
        (presenter as MistakeBookPresenter).loadData(true)
    }

    override fun onDataCleared() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11536, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11536, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Empties the list and redraws; refresh, load-more and select state are left as they were.
        items.clear()
        mistakeAdapter.notifyDataSetChanged()
    }

    /**
     * Lets code that holds this activity as a MistakeBookView read the select flag.
     */
    override fun isSelectMode(): Boolean {
        return inSelectMode
    }

    private fun initDialog() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11537, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11537, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Layout gv, centred on a transparent background and cancelable, with the listener
        // attached to ls, kv and jh.
        operateDialog = CustomerDialog(this).contentView(R.layout.gv)
            .gravity(Gravity.CENTER)
            .background(ColorDrawable(Color.TRANSPARENT))
            .customerMargin(90)
            .cancelable(true)
            .listeners(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(v), this, redirectPatch, false, 11573, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(v), this, redirectPatch, false, 11573, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    ClickAgent.onClick(v)
                    // Routed through the companion's static dispatcher. v is asserted non-null, so
                    // a null view throws here.
                    dispatchDialogClick(this@MistakeBookActivity, v!!)
                }
            }, com.welsato.android.h.parent.R.id.ls, com.welsato.android.h.parent.R.id.kv, com.welsato.android.h.parent.R.id.jh)
    }

    private fun showDialog() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11538, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11538, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        operateDialog?.show()
    }

    private fun dismissDialog() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11539, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11539, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        operateDialog?.dismiss()
    }

    private fun onSelectMenuClick() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11540, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11540, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Ignored after a failed load. A logged-out user is sent to login with a pending select
        // request instead of toggling. Otherwise the flag is flipped first, and the matching enter
        // or exit routine then sets it again to the same value.
        if (loadFailed) {
            return
        }
        if (!(presenter as MistakeBookPresenter).isLoggedIn()) {
            loginThenSetPending(true)
            return
        }
        toggleSelectMode()
        if (inSelectMode) {
            enterSelectMode()
            return
        }
        exitSelectMode()
    }

    private fun loginThenSetPending(mode: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Boolean.valueOf(mode)), this, redirectPatch, false, 11541, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Boolean.valueOf(mode)), this, redirectPatch, false, 11541, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Only the success callback is overridden, and it just stores mode. Select mode itself
        // starts after the next successful load, through applyPendingSelect.
        ClaymoreServiceLoader.loadFirst(ILoginService::class.java).loginAndExecute(this, object : HLoginResultAction() {

            override fun onLoginSuccess(activity: Activity) {
                if (PatchProxy.isSupport(arrayOf<Any?>(activity), this, redirectPatch, false, 11575, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(activity), this, redirectPatch, false, 11575, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
                    return
                }
                pendingSelectMode = mode
            }
        })
    }

    /**
     * Has no patch hook and makes no UI change, so callers must follow it with enterSelectMode or
     * exitSelectMode.
     */
    private fun toggleSelectMode() {
        inSelectMode = !inSelectMode
    }


    private fun updateToolbarAndBottom(isLoadDataSuccess: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Boolean.valueOf(isLoadDataSuccess)), this, redirectPatch, false, 11542, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Boolean.valueOf(isLoadDataSuccess)), this, redirectPatch, false, 11542, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // The menu is shown only for the subject-tab variant and only after a successful load. Its
        // title reads yt in select mode and z4 otherwise.
        val menuTitle = if (inSelectMode) resources.getString(R.string.yt) else resources.getString(R.string.z4)
        if (mistakeBookScanner.hasSubjectTab()) {
            toolbar?.setMenuTitle(R.id.vh, menuTitle)
            toolbar?.showMenu(R.id.vh, isLoadDataSuccess)
        } else {
            toolbar?.showMenu(R.id.vh, false)
        }
        // The bottom bar fo is visible only when the load succeeded and select mode is on; every
        // other combination hides it.
        if (isLoadDataSuccess && inSelectMode) {
            findViewById<ConstraintLayout>(com.welsato.android.h.parent.R.id.fo).visibility = View.VISIBLE
            return
        }
        findViewById<ConstraintLayout>(com.welsato.android.h.parent.R.id.fo).visibility = View.GONE
    }

    private fun applyPendingSelect() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11543, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11543, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The request is cleared before entering, so a later load does not enter again.
        if (pendingSelectMode) {
            pendingSelectMode = false
            enterSelectMode()
        }
    }

    /**
     * Has no patch hook; it only drops the request.
     */
    private fun clearPendingSelect() {
        if (pendingSelectMode) {
            pendingSelectMode = false
        }
    }

    private fun exitSelectMode() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11544, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11544, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Turns refresh back on, restores the z4 title and hides the bottom bar, then clears the
        // editable and selected flags on every row. With nothing selected, the delete button ends
        // up disabled.
        inSelectMode = false
        findViewById<SwipeRefreshLayout>(R.id.z4).isEnabled = true
        toolbar?.setMenuTitle(R.id.vh, resources.getString(R.string.z4))
        findViewById<ConstraintLayout>(com.welsato.android.h.parent.R.id.fo).visibility = View.GONE
        for (mistakeItem in items) {
            mistakeItem.setEditable(false)
            mistakeItem.setSelected(false)
        }
        mistakeAdapter.notifyDataSetChanged()
        updateDeleteButton()
    }


    private fun enterSelectMode() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11545, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11545, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Turns refresh off and shows the yt title and the bottom bar. Every row becomes editable
        // with its selection cleared, so select mode starts with nothing chosen and the delete
        // button disabled.
        inSelectMode = true
        findViewById<SwipeRefreshLayout>(R.id.z4).isEnabled = false
        toolbar?.setMenuTitle(R.id.vh, resources.getString(R.string.yt))
        findViewById<ConstraintLayout>(com.welsato.android.h.parent.R.id.fo).visibility = View.VISIBLE
        for (mistakeItem in items) {
            mistakeItem.setEditable(true)
            mistakeItem.setSelected(false)
        }
        mistakeAdapter.notifyDataSetChanged()
        updateDeleteButton()
    }

    private fun toggleItemSelected(position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(position)), this, redirectPatch, false, 11546, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(position)), this, redirectPatch, false, 11546, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        // Flips one row, then redraws the whole list. position must be within items.
        items[position].setSelected(!items[position].isSelected())
        mistakeAdapter.notifyDataSetChanged()
    }

    private fun updateDeleteButton() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11547, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11547, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Enabled when at least one row is selected; an empty list gives false.
        findViewById<FlatButton>(R.id.jn).isEnabled = items.any { it.isSelected() }
    }

    private fun showSubjectTabs() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11548, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11548, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Fades the tabs in from alpha 0 to 1 only while they are not visible, so later loads skip
        // this. It never runs for the no-tab variant, since the check also needs hasSubjectTab.
        if (findViewById<RadioGroup>(R.id.zh).visibility != View.VISIBLE && mistakeBookScanner.hasSubjectTab()) {
            findViewById<RadioGroup>(R.id.zh).visibility = View.VISIBLE
            alphaAnimator = ObjectAnimator.ofFloat(findViewById<RadioGroup>(R.id.zh), "alpha", 0.0f, 1.0f)
            alphaAnimator?.start()
        }
    }

    private fun onDeleteSelected() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11549, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11549, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as MistakeBookPresenter).deleteSelected(items)
        logDeleteSelectedEvent()
    }

    private fun onClearAllClicked() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11550, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11550, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as MistakeBookPresenter).clearAll(mistakeBookScanner.subject())
        logClearAllEvent()
    }

    private fun showWrongItemDetail(item: Model_Homework.WrongItem, itemUrl: String, pointType: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(item, itemUrl, Integer.valueOf(pointType)), this, redirectPatch, false, 11551, arrayOf<Class<*>>(Model_Homework.WrongItem::class.java, String::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(item, itemUrl, Integer.valueOf(pointType)), this, redirectPatch, false, 11551, arrayOf<Class<*>>(Model_Homework.WrongItem::class.java, String::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // With no details, a toast is shown and nothing opens. When pointType is 2, the first
        // detail's content is overwritten with itemUrl on the item object itself before it is
        // passed on.
        if (!item.itemDetails.isNullOrEmpty()) {
            val isContainWriteArea = (pointType == 2)
            HLogger.tag("module-mistakebook").d("MistakeBookActivity showWrongItemDetail isContainWriteArea:$isContainWriteArea")
            if (isContainWriteArea) {
                item.itemDetails.first().content = itemUrl
            }
            ClaymoreServiceLoader.loadFirst(IHomeworkCorrectionService::class.java).showPageItem(this, item)
        } else {
            showToast(getString(R.string.er))
        }
    }

    private fun previewImage(view: View, imageUrl: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(view, imageUrl), this, redirectPatch, false, 11552, arrayOf<Class<*>>(View::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view, imageUrl), this, redirectPatch, false, 11552, arrayOf<Class<*>>(View::class.java, String::class.java), Void.TYPE)
            return
        }
        // The provider gives PreviewActivity the tapped view for the transition, and the preview
        // is dismissed by pulling down with that same transition.
        PreviewActivity.setTransition(SingleViewProvider(view))
        PreviewActivity.start(this, imageUrl, PullDownToDismissStyle.Transition)
    }

    private fun updateUnloginLayout() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11553, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11553, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The yx block is the login prompt: hidden when logged in, shown otherwise.
        if ((presenter as MistakeBookPresenter).isLoggedIn()) {
            findViewById<RoundConstraintLayout>(com.welsato.android.h.parent.R.id.yx).visibility = View.GONE
        } else {
            findViewById<RoundConstraintLayout>(com.welsato.android.h.parent.R.id.yx).visibility = View.VISIBLE
        }
    }

    /**
     * Its override of c returns the same view for any image argument, unless a patch is registered
     * under its own redirectPatch.
     */
    private class SingleViewProvider constructor(private val view: View) : h() {

        companion object {
            @JvmField
            var redirectPatch: ChangeQuickRedirect? = null
        }

        override fun c(image: Any): View? {
            return if (PatchProxy.isSupport(arrayOf<Any>(image), this, redirectPatch, false, 11576, arrayOf<Class<*>>(Any::class.java), View::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(image), this, redirectPatch, false, 11576, arrayOf<Class<*>>(Any::class.java), View::class.java) as View
            } else view
        }
    }

    override fun onBackPressed() {
        val bool = PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11554, arrayOf<Class<*>>(), Void.TYPE)
        if (bool) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11554, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // In select mode, back only exits that mode. Otherwise the page finishes with RESULT_OK.
        if (inSelectMode) {
            exitSelectMode()
            return
        }
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11555, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11555, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // A fade still running at teardown is cancelled after the base cleanup.
        super.onDestroy()
        val animator = alphaAnimator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }
    }

    private fun trackListPage(options: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(options), this, redirectPatch, false, 11556, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(options), this, redirectPatch, false, 11556, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        // Logs wrongbook_list with question_tag set to options.
        val event = Event.create("wrongbook_list")
        event.params.put("question_tag", options)
        EventLogger.log(this as ITrackHandler, event)
    }

    private fun logDeleteSelectedEvent() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11557, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11557, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Builds a comma-separated id list. For example, ids 12 and 7 give "12,7," and the last
        // character is removed to leave "12,7". With no ids the builder stays empty and the length
        // check skips the removal.
        var stringBuilder = StringBuilder()

        val selectedIds = (presenter as MistakeBookPresenter).selectedIds(items)
        for (selectedId in selectedIds) {
            stringBuilder.append(selectedId.toLong()).append(",")
        }
        if (stringBuilder.length > 1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndex)
        }
        HLogger.tag("module-mistakebook").d("MistakeBookActivity logDeleteSelectWrongItemEvent stringBuilder:$stringBuilder")

        val event = Event.create("wrongbook_question_delete")
        event.params.put("question_ids", stringBuilder.toString())
        // Marked delete_partial, unlike logClearAllEvent's clear_all.
        event.params.put("delete_type", "delete_partial")
        EventLogger.log(this as ITrackHandler, event)
    }

    private fun logClearAllEvent() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11558, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11558, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val event = Event.create("wrongbook_question_delete")
        // No ids are sent for a clear.
        event.params.put("question_ids", "")
        event.params.put("delete_type", "clear_all")
        EventLogger.log(this as ITrackHandler, event)
    }

    override fun getPageInfo(): PageInfo? {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11559, arrayOf<Class<*>>(), PageInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11559, arrayOf<Class<*>>(), PageInfo::class.java) as PageInfo
        }

        var tagName = ""
        when (mistakeBookScanner.subject()) {
            0 -> tagName = ""
            1 -> tagName = ""
            2 -> tagName = ""
        }

        // The page info is created once with card_scene wrongbook and cached in curPageInfo.
        // question_tag is replaced on every call.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("wrongbook_list").apply { addParams("card_scene", "wrongbook") }
        }
        curPageInfo!!.addOrReplaceParams("question_tag", tagName)

        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.gu
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, redirectPatch, false, 11565, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, redirectPatch, false, 11565, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        // The APM agent's trace markers bracket the base onCreate: true before it, false after.
        ActivityAgent.onTrace("com.welsato.parent.module.mistakebook.MistakeBookActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.mistakebook.MistakeBookActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirectPatch, false, 11566, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, redirectPatch, false, 11566, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Same bracketing around the base onResume.
        ActivityAgent.onTrace("com.welsato.parent.module.mistakebook.MistakeBookActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.mistakebook.MistakeBookActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Boolean.valueOf(hasFocus)), this, redirectPatch, false, 11567, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Boolean.valueOf(hasFocus)), this, redirectPatch, false, 11567, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.mistakebook.MistakeBookActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object MistakeBookCompanion {

        // Hot-patch redirect shared by this activity's patchable methods
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null

        /**
         * Static entry used by the dialog listener. It checks for a patch as a static call, with
         * no target and the static flag set, and otherwise forwards to the activity's private
         * handleDialogClick.
         */
        @JvmStatic
        fun dispatchDialogClick(obj: MistakeBookActivity, view: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(obj, view), null, redirectPatch, true, 11560, arrayOf<Class<*>>(MistakeBookActivity::class.java, View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(obj, view), null, redirectPatch, true, 11560, arrayOf<Class<*>>(MistakeBookActivity::class.java, View::class.java), Void.TYPE)
            } else {
                obj.handleDialogClick(view)
            }
        }
    }
}
