/*
 * Shows a list of a child's weak-spot words for one subject, optionally narrowed to one
 * capability. initData reads the subject, child id and capability type from the launching intent.
 * fetchData, onReload and onLoadMore then ask WeakSpotPresenter for words, using the V2 call when
 * the capability type maps to a known CapabilityType. Results come back through showWords,
 * showWordsV2 and onLoadFinished. The isLoading flag and lastCursor are shared by all of these
 * paths and keep paging in order, and the word count shown on screen and sent with track events is
 * read from the presenter's total.
 */
package com.welsato.parent.module.dictationtool.weakspot

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis
import com.welsato.h.model_ehp_learning.proto.Model_Ehp_Learning
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.list.decoration.DividerDecoration
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView

class WeakSpotActivity : BaseMVPParentActivity<WeakSpotView, WeakSpotPresenter>(), View.OnClickListener, OnItemClickListener,
    OnLoadMoreListener, WeakSpotView {

    /**
     * Set true before each presenter request and cleared in showWords and onLoadFinished. While it
     * is true, fetchData, onReload and onLoadMore return at once, so these entry points never
     * start a second request.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the newCursor of the latest response and is sent only by onLoadMore. Refresh requests
     * always start from 0.
     */
    private var lastCursor = 0L
    /**
     * Defaults to 1 when the extra is absent. A value of 3 switches to English layouts and titles.
     */
    private var subject = 1
    private var childId = 0L
    /**
     * Defaults to -1, and showWordsV2 may overwrite it with the type from the response. This
     * changes which call later reloads and pages use.
     */
    private var capabilityType = -1
    /**
     * Passed as the page size on every request.
     */
    private val pageSize = Int.MAX_VALUE
    private lateinit var weakSpotAdapter: WeakSpotAdapter
    /**
     * Set only in showWordsV2 when a capability header is shown, so it is null in the show log
     * otherwise.
     */
    private var capabilityName: String? = null

    override fun onCreatePresenter(): WeakSpotPresenter {
        return createPresenter()
    }

    fun createPresenter(): WeakSpotPresenter {
        return WeakSpotPresenter()
    }

    override fun getNavigationBarTitle(): String {
        return resolveTitle()
    }

    /**
     * The extra keys match the ones written by Launcher.start. Missing extras give subject 1,
     * child 0 and capability -1.
     */
    override fun initData() {
        subject = intent.getIntExtra("extra_subject", 1)
        childId = intent.getLongExtra("extra_childId", 0L)
        capabilityType = intent.getIntExtra("extra_key_capability_type", -1)
    }


    /**
     * updateCountAndTips runs here before any response, so the count shows whatever total the
     * presenter holds at creation.
     */
    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        setupRecyclerView()
        updateCountAndTips()
    }

    override fun obtainLoadTargetView(): View {
        return findViewById<LinearLayout>(R.id.ll_empty_view)
    }

    /**
     * Builds the count as head + total + end. For example, a total of 12 gives the front string,
     * then "12", then the post string. showWords calls this again after every response so the
     * number follows the presenter.
     */
    private fun updateCountAndTips() {
        val head = NCAppContext.getAppContext().getString(R.string.dictationtool_weakspot_wordsnum_front)
        val end = NCAppContext.getAppContext().getString(R.string.dictationtool_weakspot_wordsnum_post)
        val total = (presenter as WeakSpotPresenter).total
        findViewById<TextView>(R.id.tvWeakSpotWordsNum).text = "$head$total$end"
        findViewById<TextView>(R.id.tvWeakSpotTips).text = NCAppContext.getAppContext()
            .getString(R.string.dictationtool_weakspot_tips)
    }

    private fun setupRecyclerView() {
        // The English flag chooses the item layout and is also passed to the adapter, so both stay
        // in step.
        val itemLayoutId = if (isEnglish()) R.layout.dictationtool_layout_dictation_en_item
        else R.layout.dictationtool_layout_dictation_item_new
        weakSpotAdapter = WeakSpotAdapter(
            itemLayoutId,
            isEnglish()
        )
        findViewById<RecyclerView>(R.id.rvWordsList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvWordsList).adapter = weakSpotAdapter
        findViewById<RecyclerView>(R.id.rvWordsList).itemAnimator = null
        weakSpotAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        weakSpotAdapter.loadMoreModule.setOnLoadMoreListener(this)
        weakSpotAdapter.setOnItemClickListener(this)
        // This divider is the list's first decoration, at index 0. showWordsV2 depends on that
        // when it removes index 0 after setting a header.
        findViewById<RecyclerView>(R.id.rvWordsList).addItemDecoration(
            DividerDecoration(
                this,
                1, UIUtils.dp2px(this, 20f), UIUtils.dp2px(this, 20f)
            )
        )
        val footer = FrameLayout(this)
        // The footer height is 60 raw pixels, not converted from dp.
        footer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60);
        weakSpotAdapter.setFooterView(footer)
    }

    /**
     * Turns off load-more until a response arrives, then requests the first page from cursor 0
     * with refresh set to true.
     */
    override fun fetchData() {
        if (isLoading) {
            return
        }
        isLoading = true
        weakSpotAdapter.loadMoreModule.isEnableLoadMore = false
        if (hasCapabilityType()) {
            (presenter as WeakSpotPresenter).loadWeakSpotWordsV2(true, subject, 0, pageSize, childId, capabilityType)
        } else {
            (presenter as WeakSpotPresenter).loadWeakSpotWords(true, subject, 0, pageSize, childId)
        }

    }

    /**
     * Sends the same first-page request as fetchData.
     */
    override fun onReload() {
        if (isLoading) {
            return
        }
        isLoading = true
        weakSpotAdapter.loadMoreModule.isEnableLoadMore = false
        if (hasCapabilityType()) {
            (presenter as WeakSpotPresenter).loadWeakSpotWordsV2(true, subject, 0, pageSize, childId, capabilityType)
        } else {
            (presenter as WeakSpotPresenter).loadWeakSpotWords(true, subject, 0, pageSize, childId)
        }
    }


    /**
     * Continues from lastCursor with refresh set to false, so the response is appended rather than
     * replacing the list.
     */
    override fun onLoadMore() {
        if (isLoading) {
            return
        }
        isLoading = true
        if (hasCapabilityType()) {
            (presenter as WeakSpotPresenter).loadWeakSpotWordsV2(false, subject, lastCursor, pageSize, childId, capabilityType)
        } else {
            (presenter as WeakSpotPresenter).loadWeakSpotWords(false, subject, lastCursor, pageSize, childId)
        }
    }

    override fun showWords(
        refresh: Boolean,
        data: PB_Ehp_Academic_analysis.ScanNewWordResp,
        words: List<WeakSpotWordItem>?
    ) {
        // A null word list is treated as empty. The show log is sent only for refreshes.
        showWords(refresh, data.hasMore, data.newCursor, words.orEmpty())
        if (refresh) {
            logWordListShow()
        }
    }

    /**
     * Clears the loading guard. After a refresh, load-more is turned back on; otherwise, the
     * load-more attempt is marked as failed.
     */
    override fun onLoadFinished(refresh: Boolean) {
        isLoading = false
        if (refresh) {
            weakSpotAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            weakSpotAdapter.loadMoreModule.loadMoreFail()
        }
        if (refreshPending) {
            refreshPending = false
        }
    }

    override fun showWordsV2(
        refresh: Boolean, data: PB_Ehp_Academic_analysis.ScanNewWordV2Resp,
        words: List<WeakSpotWordItem>?
    ) {
        // The words are always shown first. The header work below does not affect them.
        showWords(refresh, data.hasMore, data.newCursor, words.orEmpty())
        val inflater = LayoutInflater.from(this)
        val headerView =
            inflater.inflate(R.layout.dictationtool_weak_spot_capability_tip, null)
        val headTitle = headerView.findViewById<TextView>(R.id.tv_capability_tip)
        val headContent = headerView.findViewById<TextView>(R.id.tv_capability_tip_detail)
        // The return inside this inline let leaves showWordsV2 itself. If the description or name
        // is empty, there is no header and no show log, and capabilityName and capabilityType stay
        // unchanged.
        data.capabilityContent?.let {
            if (TextUtils.isEmpty(it.capabilityDesc) || TextUtils.isEmpty(it.capabilityName)) {
                return
            }
            headTitle.text = it.capabilityName
            headContent.text = it.capabilityDesc
            capabilityName = it.capabilityName
            // Adopting the response's type keeps the V2 path chosen for later onLoadMore and
            // onReload calls.
            capabilityType = it.capabilityType
            weakSpotAdapter.setHeaderView(headerView)
            // The header takes the place of the top divider added in setupRecyclerView
            if (findViewById<RecyclerView>(R.id.rvWordsList).itemDecorationCount > 0) {
                findViewById<RecyclerView>(R.id.rvWordsList).removeItemDecorationAt(0)
            }
            // Logged after capabilityName is set, so the log's "point" carries the capability
            // name.
            if (refresh) {
                logWordListShow()
            }
        }
    }

    private fun isEnglish(): Boolean {
        return subject == 3
    }

    /**
     * Used both as the screen title and as the type label on every word wrap.
     */
    private fun resolveTitle(): String {
        return if (isEnglish()) {
            NCAppContext.getAppContext().getString(R.string.dictationtool_weakspot_en_title)
        } else {
            NCAppContext.getAppContext().getString(R.string.dictationtool_weakspot_cn_title)
        }
    }

    /**
     * Clears isLoading, wraps each word together with the title label, saves the cursor, and then
     * replaces the list (refresh) or appends to it.
     */
    private fun showWords(
        refresh: Boolean,
        hasMore: Boolean,
        cursor: Long,
        words: List<WeakSpotWordItem>
    ) {
        isLoading = false
        val wordType = resolveTitle()
        for (w: WeakSpotWordItem in words) {
            w.wordWrap = WeakSpotWordWrap(
                0,
                wordType,
                0,
                w.word
            )
        }
        lastCursor = cursor
        if (refresh) {
            weakSpotAdapter.setNewData(words)
        } else {
            weakSpotAdapter.addData(words)
        }
        // The current load is always completed first. Then either paging ends or load-more is
        // turned on, depending on hasMore.
        weakSpotAdapter.loadMoreModule.loadMoreComplete()
        if (!hasMore) {
            weakSpotAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            weakSpotAdapter.loadMoreModule.isEnableLoadMore = hasMore
        }
        updateCountAndTips()
    }

    private var refreshPending = false


    /**
     * A value that findByValue does not match selects the V1 calls.
     */
    private fun hasCapabilityType(): Boolean {
        return Model_Ehp_Learning.CapabilityType.findByValue(capabilityType) != null
    }

    /**
     * Creates the page info on first use and reuses the cached curPageInfo after that.
     */
    override fun getPageInfo(): PageInfo {
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("weakness_word_list")
            curPageInfo = pageInfo
        }
        return curPageInfo!!
    }

    /**
     * After the base handling, every tracked event also gets the presenter's total as "num".
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        event.params.put("num", (presenter as WeakSpotPresenter).total)
    }

    override fun onClick(v: View) {}

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_weak_spot
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    private fun logWordListShow() {
        // Subject 1 is logged as "chinese" and every other value as "english". "num" is the
        // adapter's item count at the moment of logging.
        val subjectName = if (subject == 1) "chinese" else "english"
        log(
            "weakness_wordlist_show", this, "subject" to subjectName,
            "num" to weakSpotAdapter.data.size.toString(),
            "point" to capabilityName
        )
    }

    companion object Launcher {
        /**
         * The family argument is stored under the childId key that initData reads.
         */
        fun start(context: Context, subject: Int, family: Long, capabilityType: Int) {
            val intent = Intent(context, WeakSpotActivity::class.java)
            intent.putExtra("extra_subject", subject)
            intent.putExtra("extra_childId", family)
            intent.putExtra("extra_key_capability_type", capabilityType)
            context.startActivity(intent)
        }
    }
}
