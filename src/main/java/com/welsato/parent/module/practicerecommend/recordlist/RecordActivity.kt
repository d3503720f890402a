/*
 * Hosts three RecordListFragment pages (all, custom, selection) in a tabbed pager with one shared
 * pull-to-refresh. Pulling reloads only the page on screen, and the fragments call back through
 * StateListener to stop the spinner. initData builds the fragment list that setupViewPager hands
 * to the adapter, so the list must exist before the pager is set up. Fragment tags are saved in
 * instance state, and on recreation the fragment manager's existing fragments are reused instead
 * of being duplicated. An updated practice returned by a child screen is passed to every fragment,
 * and each tab selection logs a page view.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.tabs.TabLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.webview.WebViewInitializer
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.practicerecommend.recordlist.RecordListFragment.RecordType
import kotlinx.android.synthetic.main.practicerecommend_activity_record.*

class RecordActivity : BaseMVPParentActivity<RecordListView, RecordListPresenter>(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>, RecordListFragment.StateListener,
    RecordListView {

    // Index in this list is the pager position and equals RecordType.value; initData adds the
    // fragments in that order.
    private val fragments: MutableList<RecordListFragment> = mutableListOf()
    private var recordType: RecordType = RecordType.ALL

    // Fragment manager tags of the three pages, carried across recreation through the saved
    // instance Bundle.
    private var allTag = ""
    private var customTag = ""
    private var selectionTag = ""

    override fun onCreatePresenter(): RecordListPresenter {
        return createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onCreate", true
        )
        // A missing Bundle or key yields an empty tag, and initData then creates that page's
        // fragment anew. The tags are read before super.onCreate so they are already set if the
        // base class runs initData from there.
        allTag = savedInstanceState?.getString("tagAll") ?: ""
        customTag = savedInstanceState?.getString("tagCustom") ?: ""
        selectionTag = savedInstanceState?.getString("tagSelection") ?: ""
        super.onCreate(savedInstanceState)
        // With ALL the pager stays on its first page, so no tab change calls onTabSelected and the
        // view is logged here. Other types are logged when setting currentItem selects their tab.
        if (recordType == RecordType.ALL) trackPageView()
        vp_record.currentItem = recordType.value
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onCreate", false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A position with no fragment, or a fragment that has no tag yet, is saved as an empty
        // string.
        allTag = fragments.getOrNull(typeAll)?.tag ?: ""
        customTag = fragments.getOrNull(typeCustom)?.tag ?: ""
        selectionTag = fragments.getOrNull(typeSelection)?.tag ?: ""
        outState.putString("tagAll", allTag)
        outState.putString("tagCustom", customTag)
        outState.putString("tagSelection", selectionTag)
    }

    fun createPresenter(): RecordListPresenter {
        return RecordListPresenter()
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        srl_refresh.setColorSchemeColors(resources.getColor(R.color.brandThemeColor))
        srl_refresh.setOnRefreshListener(this)
        addTabTitles()
        setupViewPager()
        setupRefreshListener()
    }

    private fun addTabTitles() {
        val titles = mutableListOf<String>()
        titles.add(resources.getString(R.string.practicerecommend_record_tab_all))
        titles.add(resources.getString(R.string.practicerecommend_record_tab_custom))
        titles.add(resources.getString(R.string.practicerecommend_record_tab_selection))
        tablayout.addTabs(titles)
    }

    override fun initData() {
        super.initData()
        // Defaults to ALL when the extra is absent. A name that is not a RecordType constant makes
        // valueOf throw IllegalArgumentException.
        val recordTypeStr = this.intent?.getStringExtra("recordType")
            ?: RecordType.ALL.name
        recordType = RecordType.valueOf(recordTypeStr)
        // Reuse fragments restored by the fragment manager, create the missing ones
        val allFragment =
            (supportFragmentManager.findFragmentByTag(allTag) as? RecordListFragment)
                ?: RecordListFragment.newInstance(RecordType.ALL)
        val customFragment =
            (supportFragmentManager.findFragmentByTag(customTag) as? RecordListFragment)
                ?: RecordListFragment.newInstance(RecordType.CUSTOM)
        val selectionFragment =
            (supportFragmentManager.findFragmentByTag(selectionTag) as? RecordListFragment)
                ?: RecordListFragment.newInstance(RecordType.SELECTION)
        // Set on reused and new fragments alike, so their state callbacks reach this activity
        // instance.
        allFragment.stateListener = this
        customFragment.stateListener = this
        selectionFragment.stateListener = this
        // Cleared first so that a repeated call still leaves exactly three entries in pager order.
        fragments.clear()
        fragments.add(allFragment)
        fragments.add(customFragment)
        fragments.add(selectionFragment)
    }

    override fun getNavigationBarTitle(): String {
        return getString(R.string.practicerecommend_record_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_activity_record
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onResume", true
        )
        super.onResume()
        WebViewInitializer.preloadUrl(WebViewUrlProvider.getTemplateUrl())
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onResume", false
        )
    }

    private fun setupViewPager() {
        // The adapter pages are the fragments list itself, so it must be filled by initData before
        // this runs.
        vp_record.adapter = CommonPagerAdapter(supportFragmentManager, fragments)
        vp_record.disableAnimation = true
        tablayout.setupWithViewPager(vp_record)
        tablayout.addOnTabSelectedListener(this)
        // Each tab view becomes its tab's custom view; getSelectedTabTitle reads the title from
        // R.id.tv_tab inside it.
        tablayout.tabViews.forEachIndexed { index, view ->
            tablayout.getTabAt(index)?.customView = view as View
        }
        // With three pages a limit of 2 keeps every page alive: from page 0 both pages 1 and 2 are
        // within two positions.
        vp_record.offscreenPageLimit = 2
    }

    private fun setupRefreshListener() {
        srl_refresh.setOnRefreshListener(this)
    }

    // Only the ALL page is reloaded; the custom and selection pages keep their current data.
    fun reloadAllRecords() {
        fragments.forEach {
            if (it.recordType == RecordType.ALL) {
                it.onReload()
            }
        }
    }

    override fun onClick(view: View) {
        ClickAgent.onClick(view)
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onStart", true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onStart", false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.recordlist.RecordActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    // Every selection, including the one triggered by setting currentItem in onCreate, logs one
    // page view.
    override fun onTabSelected(tab: TabLayout.Tab) {
        trackPageView()
    }

    override fun onRefresh() {
        reloadSelectedTab()
    }

    private fun reloadSelectedTab() {
        // currentItem is a pager position from 0 to 2, which indexes fragments directly.
        val selectItem = vp_record.currentItem
        fragments[selectItem].onReload()
    }

    // Only a refresh stops the spinner; a load that is not a refresh leaves it unchanged.
    override fun onDataLoaded(isRefresh: Boolean) {
        if (isRefresh) {
            srl_refresh.isRefreshing = false
        }
    }

    override fun onLoadingChanged(isRefresh: Boolean) {
        if (isRefresh) {
            srl_refresh.isRefreshing = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 with RESULT_OK is handled. Any other result, or extras without a
        // Model_Practice.Practice, is ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val practice = data?.getSerializableExtra("updatedPractice")
            if (practice != null && practice is Model_Practice.Practice) {
                HLogger.tag("practice")
                    .d(
                        "RecordActivity onActivityResult practice ${practice.name} rightNum ${practice.rightItemCount} wrongNum ${practice.wrongItemCount}"
                    )
                // Every page receives the practice, whichever tab opened the child screen.
                fragments.forEach {
                    it.refreshPractice(practice)
                }
            }
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Created once and cached in curPageInfo, so later calls return the same PageInfo.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("exercise_record")
        }
        return curPageInfo
    }

    private fun getSelectedTabTitle(): String {
        // Returns an empty string when no tab is selected, the tab has no custom view, or the view
        // holds no tv_tab text.
        val tab = tablayout.getTabAt(tablayout.selectedTabPosition) ?: return ""
        val customView = tab.customView ?: return ""
        val title = customView.findViewById<TextView>(R.id.tv_tab)
        return title?.text?.toString() ?: ""
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Tags each event passed through here with the visible tab's title under record_scene.
        event.params.put("record_scene", getSelectedTabTitle())
    }

    private fun trackPageView() {
        val extra = Event.create("exercise_record")
        EventLogger.log(this, extra)
    }

    companion object Launcher {

        // Pager positions of the record tabs
        @JvmField
        val typeAll = RecordType.ALL.value
        @JvmField
        val typeCustom = RecordType.CUSTOM.value
        @JvmField
        val typeSelection = RecordType.SELECTION.value

        /**
         * The type travels as its enum name, which initData turns back with RecordType.valueOf.
         */
        fun start(context: Context, recordType: RecordType = RecordType.ALL) {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra("recordType", recordType.name)
            context.startActivity(intent)
        }
    }

}
