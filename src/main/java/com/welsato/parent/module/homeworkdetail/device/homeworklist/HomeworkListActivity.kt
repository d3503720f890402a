/*
 * Shows a child's submitted work as one or more pages of SubmissionsFragment, built from the
 * metadata flow of HomeworkListViewModel and re-fetched on reload. Each emission sets the header
 * subtitle and then the pager: a single page with the tab strip hidden, or one tab per time tag.
 * `viewModel.loadingFlow.value` stores whether select mode is on. The control button flips it,
 * asking for login first when needed. The app bar offset listener and setSelectMode share
 * `headerCollapsed` and the cached CollapsHeadBehavior to decide the toolbar colours, the back
 * button and whether the app bar collapses or expands.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.launcher.proto.PB_Launcher.GetChildrenOutputMetaResp
import com.welsato.h.launcher.proto.PB_Launcher.TagWithMonth
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.basebiz.runtime.ext.setAntiShakeClickListener
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import com.welsato.parent.module.homeworkdetail.device.util.CollapsHeadBehavior
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_homework_list.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.abs

class HomeworkListActivity : BaseParentActivity() {

    private val viewModelLazy = viewModels<HomeworkListViewModel>()

    private var pagerAdapter: CollectionAdapter? = null

    private var collapsHeadBehavior: CollapsHeadBehavior? = null

    /**
     * Written by the offset listener: false once the visible header is below the scrim trigger,
     * true otherwise; setSelectMode reads it to decide whether to move the app bar.
     */
    private var headerCollapsed = true // 页面初始化为展开的

    /**
     * Set only in the login success callback; onLogin consumes it so the select-mode toggle runs
     * once after login completes.
     */
    private var pendingLoginAction = false

    override fun getLayoutId(): Int = R.layout.homeworkdetail_device_activity_homework_list

    override fun initViews() {
        super.initViews()
        observeNoWorkState()
        // Each metadata emission sets the subtitle first and then rebuilds the pager, so a later
        // emission replaces the adapter and its fragments.
        lifecycleScope.launchWhenCreated {
            viewModel.loadMetaData().collect {
                HLogger.tag("HomeworkList_").d("metaData= ${GsonUtils.toJson(it)}")
                applySubtitle(it)
                setupTabs(it)
            }
        }
        bindToolbarListeners()
    }

    override fun obtainLoadTargetView(): View? {
        return rll_content
    }

    override fun onReload() {
        super.onReload()
        // Runs the same pipeline as initViews, but each emission first calls showRetryContent to
        // leave the network-error state.
        lifecycleScope.launch {
            viewModel.loadMetaData().collect {
                showRetryContent()
                HLogger.tag("HomeworkList_").d("metaData= ${GsonUtils.toJson(it)}")
                applySubtitle(it)
                setupTabs(it)
            }
        }
    }

    override fun onLogin() {
        super.onLogin()
        if (pendingLoginAction) {
            pendingLoginAction = false
            toggleSelectMode()
        }
    }

    private fun toggleSelectMode() {
        // The current flag is negated before it is stored, so false turns select mode on and sets
        // the flag to true, and the next call turns it off again.
        setSelectMode(!viewModel.loadingFlow.value)
        viewModel.loadingFlow.value = !viewModel.loadingFlow.value
    }

    private fun observeNoWorkState() {
        // Only a true value acts; false leaves the subtitle and the content as they are.
        viewModel.networkErrorData.observe(this) { isNoNetState ->
            if (isNoNetState) {
                btn_header_subtitle.let {
                    it.text = ResUtils.getString(this, R.string.homeworkdetail_device_today_no_work_header)
                }
                val err = resources.getString(R.string.basebiz_cannot_connect_net)
                showRetryNetError(err)
            }
        }
    }


    private fun bindToolbarListeners() {
        tool_bar.setNavigationIcon(R.drawable.homeworkdetail_device_back_white)
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Holds the absolute offset last acted on, so the listener can skip small moves.
        var temp = 0
        appbar_layout.addOnOffsetChangedListener { _, verticalOffset ->
            // Skip small offset changes
            if (abs(temp - abs(verticalOffset)) < 10) {
                HLogger.tag("delete_work").d("不符合条件")
                return@addOnOffsetChangedListener
            }
            temp = abs(verticalOffset)
            iv_bg.let { it.translationY = verticalOffset.toFloat() }
            if (isToolbarExpanded(verticalOffset)) {
                // In select mode the back button stays removed even when the bar scrolls, matching
                // what setSelectMode(true) set up.
                if (viewModel.loadingFlow.value) {
                    tool_bar.setNavigationOnClickListener(null)
                    tool_bar.setNavigationIcon(null)
                } else {
                    tool_bar.setNavigationIcon(R.drawable.homeworkdetail_device_back_black)
                    tool_bar.setNavigationOnClickListener {
                        onBackPressed()
                    }
                }

                tv_toolbar_title.setTextColor(0xFF000000.toInt())
                btn_control.setTextColor(0xFF000000.toInt())
                headerCollapsed = false
                HLogger.tag("delete_work").d("触发顶部折叠=$headerCollapsed")
                iv_bg.visibility = View.INVISIBLE
                btn_header_subtitle?.let {
                    if (it.visibility != View.INVISIBLE) {
                        it.visibility = View.INVISIBLE
                    }
                }
            } else {
                // A fully transparent colour hides the title text while the large header image is
                // showing.
                tv_toolbar_title.setTextColor(0x00000000)
                btn_control.setTextColor(0xFFFFFFFF.toInt())
                headerCollapsed = true
                iv_bg.visibility = View.VISIBLE
                btn_header_subtitle?.let {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                    }
                }
                tool_bar.setNavigationIcon(R.drawable.homeworkdetail_device_back_white)
                tool_bar.setNavigationOnClickListener {
                    onBackPressed()
                }

            }
        }
        btn_control.setAntiShakeClickListener {
            onControlClicked()
        }
    }

    private fun onControlClicked() {
        // The toast is shown only when the view model disallows the action and select mode is off;
        // leaving select mode is always allowed.
        if (!viewModel.shouldRefresh && !viewModel.loadingFlow.value) {
            HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_unable_delete_page))
            return
        }
        val loginService = load(ILoginService::class.java)
        if (loginService.isLogin(this)) {
            toggleSelectMode()
        } else {
            // The toggle is not run here; the success callback only marks it pending, and onLogin
            // runs it.
            loginService.loginAndExecute(this, object : HLoginResultAction() {
                override fun onLoginSuccess(activity: Activity) {
                    pendingLoginAction = true
                }
            })
        }
    }

    private fun setSelectMode(selectable: Boolean) {
        HLogger.tag("delete_work").d("当前折叠状态=${headerCollapsed}")
        if (selectable) {
            btn_control.text =
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homeworklist_cancel)
            tv_toolbar_title.text =
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homeworklist_tv_selectwork)
            tool_bar.setNavigationOnClickListener(null)
            tool_bar.setNavigationIcon(null)
            tab.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }

            // Scrolling the app bar fires the offset listener, which may set headerCollapsed to
            // false. The delayed reset puts it back to true so that leaving select mode still
            // expands the header.
            if (headerCollapsed) {
                appbar_layout.setExpanded(false)
                btn_control.postDelayed({
                    headerCollapsed = true
                    HLogger.tag("delete_work").d("恢复前折叠状态=$headerCollapsed")
                }, 400)
            }
            // The behaviour lookup waits 400 ms so that offset changes are turned off only after
            // the collapse triggered above has had time to play.
            btn_control.postDelayed({
                collapsHeadBehavior = findCollapseBehavior(appbar_layout)
                collapsHeadBehavior?.setOffsetEnabled(false)
            }, 400)
        } else {
            tab.let {
                // The tab strip comes back only when the multi-tab path created tabs; the
                // single-page paths leave tabCount at 0, so the strip stays hidden.
                if (it.tabCount > 0 && it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
            btn_control.text =
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homeworklist_btn_control)
            tv_toolbar_title.text =
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homeworklist_tv_title)
            tool_bar.setNavigationIcon(R.drawable.homeworkdetail_device_back_black)
            tool_bar.setNavigationOnClickListener {
                onBackPressed()
            }
            // The null-safe call does nothing when select mode never reached its delayed lookup,
            // or when the app bar has no CollapsHeadBehavior.
            collapsHeadBehavior?.setOffsetEnabled(true)
            if (headerCollapsed) {
                tv_toolbar_title.postDelayed(
                    {
                        appbar_layout.setExpanded(true)
                    }, 400
                )
            }
        }
    }

    /**
     * The cached field wins. Otherwise the behaviour is read from the CoordinatorLayout params,
     * and the result is null when the params are another type or the behaviour is a different
     * class.
     */
    private fun findCollapseBehavior(layout: AppBarLayout): CollapsHeadBehavior? {
        val existing = collapsHeadBehavior
        if (existing != null) {
            return existing
        }
        val params = layout.layoutParams
        return if (params is CoordinatorLayout.LayoutParams) {
            params.behavior as? CollapsHeadBehavior
        } else {
            null
        }
    }

    private fun isToolbarExpanded(verticalOffset: Int): Boolean {
        // Example: a collapsing toolbar 600 px tall at offset -450 leaves 150 px; with a scrim
        // trigger of 200 this returns true.
        return collapsing_tool_bar.height + verticalOffset < collapsing_tool_bar.scrimVisibleHeightTrigger
    }

    private fun applySubtitle(resp: GetChildrenOutputMetaResp) {
        // A null subtitle leaves the text that is already there, including the no-network text set
        // by observeNoWorkState.
        resp.subtitle?.let {
            btn_header_subtitle.text = it
        }
    }

    private fun setupTabs(resp: GetChildrenOutputMetaResp) {
        tab.setDefaultTextColor(resources.getColor(R.color.color_8F9294))
        tab.setSelectTextColor(resources.getColor(R.color.color_1F2021))
        tab.setIndicatorColor(resources.getColor(R.color.color_4673FA))
        // An empty tag list falls back to a single "all" page whose tag has tagType 0.
        if (resp.timeWithHomework.isEmpty()) {
            showAllTabFragment()
            return
        }
        // With exactly two tags, only one page is shown: the tag with tagType 0, or the second tag
        // when the first is not type 0. A chosen tag with no yearsWithMonth falls back to the
        // "all" page.
        if (resp.timeWithHomework.size == 2) {
            val proTagList = resp.timeWithHomework
            val chooseTag =
                if (proTagList[0].tagType == 0) proTagList[0] else proTagList[1]
            if (chooseTag.yearsWithMonth == null || chooseTag.yearsWithMonth.isEmpty()) {
                showAllTabFragment()
            } else {
                showFragmentForTag(chooseTag, tagTitleOf(chooseTag))
            }

        } else {
            val fragmentList = ArrayList<SubmissionsFragment>()
            val titleArr: ArrayList<String> = ArrayList()
            for (timeTag in resp.timeWithHomework) {
                val tagTitle = tagTitleOf(timeTag)
                titleArr += tagTitle
                val fragment = SubmissionsFragment.newInstance(timeTag, tagTitle)
                fragmentList += fragment
            }
            pagerAdapter = CollectionAdapter(fragmentList, this)
            view_pager.adapter = pagerAdapter

            if (fragmentList.size >= 2) {
                // Keeps every page alive. Example: 3 tags give a limit of 2, so no tab's fragment
                // is destroyed when swiping.
                view_pager.offscreenPageLimit = fragmentList.size - 1
            }
            TabLayoutMediator(tab, view_pager) { tab, position ->
                tab.customView = this.tab.getTabView(this, titleArr[position])
            }.attach()
        }

    }

    /**
     * Hides the tab strip and shows one page built from a fresh TagWithMonth whose only field set
     * here is tagType 0.
     */
    private fun showAllTabFragment() {
        tab.visibility = View.GONE
        val fragmentList = arrayOf(
            SubmissionsFragment.newInstance(
                PB_Launcher.TagWithMonth().apply { this.tagType = 0 },
                NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_device_homeworklist_tab_all)
            )
        ).toMutableList()

        pagerAdapter = CollectionAdapter(fragmentList, this)
        view_pager.adapter = pagerAdapter
    }

    private fun showFragmentForTag(timeTag: TagWithMonth, tagTitle: String) {
        tab.visibility = View.GONE
        val fragmentList = mutableListOf(
            SubmissionsFragment.newInstance(timeTag, tagTitle)
        )
        pagerAdapter = CollectionAdapter(fragmentList, this)
        view_pager.adapter = pagerAdapter
    }

    /**
     * A non-empty title from the server is used as is. Otherwise tag types 0–4 map to their own
     * string resource, and any other type gets an empty title.
     */
    private fun tagTitleOf(timeTag: TagWithMonth): String = when (timeTag.tagType) {
        0 -> {
            timeTag.tagTitle.ifEmpty {
                ResUtils.getString(this, R.string.homeworkdetail_device_homeworklist_tab_all)
            }
        }
        1 -> {
            timeTag.tagTitle.ifEmpty {
                ResUtils.getString(this, R.string.homeworkdetail_device_homeworklist_tab_homework)
            }
        }
        2 -> {
            timeTag.tagTitle.ifEmpty {
                ResUtils.getString(this, R.string.homeworkdetail_device_homeworklist_tab_knowledge_universe)
            }
        }
        3 -> {
            timeTag.tagTitle.ifEmpty {
                ResUtils.getString(this, R.string.homeworkdetail_device_homeworklist_tab_calligraphy)
            }
        }
        4 -> {
            timeTag.tagTitle.ifEmpty {
                ResUtils.getString(this, R.string.homeworkdetail_device_homeworklist_tab_art)
            }
        }
        else -> ""
    }

    /**
     * Returns the prebuilt fragment instances from the list instead of creating new ones per
     * position, so the list must stay in the same order as the tab titles.
     */
    class CollectionAdapter(
        private val fragments: List<SubmissionsFragment>, activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The first read creates the ViewModel through the `viewModels` lazy delegate; later reads
     * return the same instance.
     */
    val viewModel: HomeworkListViewModel
        get() = viewModelLazy.value
}
