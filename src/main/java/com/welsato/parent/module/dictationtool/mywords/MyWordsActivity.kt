/*
 * Shows the saved word list for one subject and lets the user delete words or pass them on to word
 * selection. Loading goes through the presenter's scanNewWords, which answers through showWords or
 * showRetryState. The loading flag and cursor carry state between those answers and the fetch,
 * reload and load-more entry points. A toolbar menu toggles edit mode, but only after login; in
 * edit mode row clicks check words and the bottom button deletes them, otherwise that button opens
 * WordsSelectActivity with every word. The delete callbacks reset the list, edit mode and menus,
 * and log tracking events.
 */
package com.welsato.parent.module.dictationtool.mywords

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService

import kotlinx.android.synthetic.main.dictationtool_activity_my_words.*

/**
 * <pre>
 * 功能描述：生词单类
 * </pre>
 */
class MyWordsActivity : BaseMVPParentActivity<MyWordsView, MyWordsPresenter>(),
    View.OnClickListener,
    OnItemClickListener,
    OnLoadMoreListener,
    MyWordsView {

    // Assigned in setupRecyclerView, which initViews calls; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: MyWordsAdapter
    // Set when a login started from the edit menu succeeds. The next successful showWords then
    // enters edit mode and clears it, while a failed load clears it without entering edit mode.
    private var pendingRefresh = false
    // Holds newCursor from the last response and is sent only with load-more requests; first-page
    // requests always send 0.
    private var cursor = 0L
    // Set before each scanNewWords call and cleared only in showWords or showRetryState, so no new
    // load starts until the presenter answers.
    private var loading = false // 防止重复fetch
    private val loadLimit = Int.MAX_VALUE
    private var editMode = false
    // Public so the delete-all dialog configurer can read it. It is overwritten from the intent in
    // initData, with 1 as the default.
    var subject = 1

    companion object {
        /**
         * The extra key must match the one initData reads.
         */
        fun launch(context: Context, subject: Int) {
            val starter = Intent(context, MyWordsActivity::class.java)
            starter.putExtra("extra_subject", subject)
            context.startActivity(starter)
        }
    }

    override fun onCreatePresenter(): MyWordsPresenter {
        return MyWordsPresenter()
    }

    // Lets DeleteAllDialogRequestConfigurer in this package call the presenter.
    internal fun presenterOf(): MyWordsPresenter = presenter

    override fun getNavigationBarTitle(): String {
        return getString(R.string.dictationtool_mywords_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_my_words
    }

    override fun obtainLoadTargetView(): View {
        return ll_container
    }

    // Both items are added hidden; updateToolbarMenus later shows at most one of them.
    override fun initMenu() {
        toolbar?.addMenuItem(
            R.id.dictationtool_menu_edit,
            R.drawable.dicationtool_icon_menu_edit
        )
        toolbar?.addMenuItem(
            R.id.dictationtool_menu_cancel,
            getString(R.string.dictationtool_mywords_cancel)
        )
        toolbar?.setMenuTitleColor(R.id.dictationtool_menu_cancel, R.color.color_4e5052)
        toolbar?.showMenu(R.id.dictationtool_menu_edit, false)
        toolbar?.showMenu(R.id.dictationtool_menu_cancel, false)
        toolbar?.setBackgroundResource(R.color.white)
    }

    override fun initData() {
        subject = intent.getIntExtra("extra_subject", 1)
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        setupRecyclerView()
        setupClickListeners()
        updateWordsNum()
        updateDeleteButtonText()
        cb_select_all.isChecked = false
    }

    // Joins the front text, presenter.total and a unit chosen by subject; with a total of 12, the
    // label is the front string, then "12", then the unit.
    private fun updateWordsNum() {
        val unit = if (isEnglish()) getString(R.string.dictationtool_mywords_wordsnum_en_post) else
            getString(R.string.dictationtool_mywords_wordsnum_post)
        val sb = (getString(R.string.dictationtool_mywords_wordsnum_front) +
                presenter.total).toString() + unit
        tvWordsNum.text = sb
    }

    // The English subject uses its own row layout, and the adapter receives the same flag; a null
    // itemAnimator turns off row animations.
    private fun setupRecyclerView() {
        val layoutId = if (isEnglish()) R.layout.dictationtool_layout_dictation_en_item else
            R.layout.dictationtool_layout_dictation_item_new
        adapter = MyWordsAdapter(layoutId, isEnglish())
        rvWordsList.layoutManager = LinearLayoutManager(this)
        rvWordsList.adapter = adapter
        rvWordsList.itemAnimator = null
        // 加载更多model
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    private fun setupClickListeners() {
        clickListeners(this, cb_select_all, fb_dict_del, cb_select_all)
    }

    // Always asks for the first page with reset true. Load-more is disabled until the answer
    // arrives, so onLoadMore cannot start a second request meanwhile; onReload works the same way.
    override fun fetchData() {
        if (loading) return
        loading = true
        adapter.loadMoreModule.setEnableLoadMore(false)
        presenter.scanNewWords(true, subject, 0L, loadLimit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Both items route to one toggle; with an empty list the tap is consumed and nothing
        // happens.
        if (id == R.id.dictationtool_menu_edit || id == R.id.dictationtool_menu_cancel) {
            if (adapter.data.isNotEmpty()) {
                toggleEditWithLogin()
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onReload() {
        if (loading) return
        loading = true
        adapter.loadMoreModule.setEnableLoadMore(false)
        presenter.scanNewWords(true, subject, 0L, loadLimit)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // In edit mode nothing is sent when no word is checked; outside edit mode the WordWrap
            // values of all rows are copied into a new list for WordsSelectActivity.
            R.id.fb_dict_del -> {
                if (editMode) {
                    if (adapter.getCheckedWords().isNotEmpty()) {
                        presenter.removeWords(adapter.getCheckedWords())
                    }
                } else {
                    val copyWords = ArrayList(adapter.data.map { it.wordWrap })
                    WordsSelectActivity.launchWithWords(this, copyWords, subject)
                }
            }
            R.id.cb_select_all -> {
                // The box's own click state is first replaced by whether all rows are checked,
                // then flipped. With 3 rows and 2 checked the result is false, so checkAll runs;
                // with an empty list 0 == 0 gives true, so uncheckAll runs.
                cb_select_all.isChecked =
                    (adapter.getCheckedCount() == adapter.data.size)
                if (cb_select_all.isChecked) {
                    adapter.uncheckAll()
                    cb_select_all.isChecked = false
                } else {
                    adapter.checkAll()
                    cb_select_all.isChecked = true
                }
            }
            else -> {
            }
        }
    }

    // The adapter parameter shadows the field, so the field is reached through this.adapter.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!editMode) {
            return
        }
        this.adapter.changeCheckState(position)
        HLogger.tag("module-dictationtool")
            .d { "MyWordsActivity onItemClick checkedWordsSize " + this@MyWordsActivity.adapter.getCheckedCount() }
        // Keeps the select-all box in step with the rows: checking the last of 5 rows gives 5 ==
        // 5, so the box becomes checked.
        cb_select_all.isChecked =
            (this.adapter.getCheckedCount() == this.adapter.data.size)
    }

    override fun onLoadMore() {
        if (loading) return
        loading = true
        // Sends the cursor from the previous response with reset false, so the page is appended.
        presenter.scanNewWords(false, subject, cursor, loadLimit)
    }

    /**
     * 展示首页数据
     *
     * @param reset 是否刷新列表
     */
    override fun showWords(
        reset: Boolean,
        scanNewWordResp: PB_Dictation.ScanNewWordResp,
        words: List<MyWordItem>
    ) {
        loading = false
        val titleCompute = NCAppContext.getAppContext().getString(
            R.string.dictationtool_mywords_title
        )
        // Gives each returned item a new WordWrap carrying the page title and its word; these are
        // what the bottom button later hands to WordsSelectActivity.
        for (word in words) {
            word.wordWrap =
                WordWrap(0, titleCompute, 0, word.word, false, 0, "")
        }
        val hasMore = scanNewWordResp.hasMore
        cursor = scanNewWordResp.newCursor
        if (reset) {
            adapter.setNewData(words)
        } else {
            adapter.addData(words)
        }
        adapter.loadMoreModule.loadMoreComplete()
        // Without more data the list is marked as ended; otherwise load-more is enabled again,
        // after fetchData turned it off.
        if (!hasMore) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.setEnableLoadMore(hasMore)
        }
        updateWordsNum() //更新生词本数量

        // The edit item is shown even for an empty list; onOptionsItemSelected is what ignores it
        // then.
        updateToolbarMenus(true)
        // Edit mode asked for through login starts only once a list has loaded.
        reloadIfPending()
        if (reset) {
            /*below is for logging only*/
            logWordsListEvent()
        }
    }

    /**
     * 加载失败
     *
     * @param reset 是否是首页
     */
    override fun showRetryState(reset: Boolean) {
        loading = false
        // A first-page failure only re-enables load-more, while a load-more failure shows the
        // adapter's failure state. Menus are hidden and any edit mode waiting on login is dropped.
        if (reset) {
            adapter.loadMoreModule.setEnableLoadMore(true)
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
        updateToolbarMenus(false)
        if (pendingRefresh) {
            pendingRefresh = false
        }
        if (reset) {
            logWordsListEvent()
        }
    }

    override fun onDeleteAllSuccess() {
        /*below is for logging only*/
        logDeleteEvent(false, adapter.getCheckedWords())
        adapter.clearAll()
        showRetryEmpty(getString(R.string.dictationtool_mywords_empty))
        toggleEditMode()
        // Runs after toggleEditMode, so it overrides the menus that call just showed.
        updateToolbarMenus(false)
        showToast(getString(R.string.dictationtool_delete_success))
    }

    override fun onDeleteAllError() {
        showToast(getString(R.string.dictationtool_delete_fail_msg))
    }

    override fun onRemoveSuccess() {
        /*below is for logging only*/
        logDeleteEvent(true, adapter.getCheckedWords())
        updateWordsNum() //更新生词本数量
        adapter.removeCheckedWords()
        if (adapter.data.isEmpty()) {
            showRetryEmpty(getString(R.string.dictationtool_mywords_empty))
        }
        toggleEditMode()

        // toggleEditMode has just shown a menu item; an emptied list hides both again.
        if (adapter.data.isEmpty()) {
            updateToolbarMenus(false)
        }
        showToast(getString(R.string.dictationtool_delete_success))
    }

    override fun onRemoveError() {
        showToast(getString(R.string.dictationtool_delete_fail_msg))
    }

    override fun isSelectable(): Boolean = editMode

    // A logged-in user toggles at once; otherwise the toggle waits, through pendingRefresh, for
    // the next successful showWords.
    private fun toggleEditWithLogin() {
        if (load(ILoginService::class.java).isLogin(this)) {
            toggleEditMode()
        } else {
            requestLogin()
        }
    }

    private fun requestLogin() {
        load(ILoginService::class.java).loginAndExecute(this, object : HLoginResultAction() {
            override fun onLoginSuccess(context: Activity) {
                pendingRefresh = true
            }
        })
    }

    private fun reloadIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false
            toggleEditMode()
        }
    }

    private fun enterEditMode() {
        editMode = true
        adapter.enterEditMode()
    }

    private fun exitEditMode() {
        editMode = false
        adapter.exitEditMode()
    }

    // The select-all box and label are visible only in edit mode; each toggle unchecks the box and
    // refreshes the button text and menus.
    private fun toggleEditMode() {
        if (editMode) {
            exitEditMode()
            cb_select_all.visibility = View.GONE
            tv_select_all.visibility = View.GONE
        } else {
            enterEditMode()
            cb_select_all.visibility = View.VISIBLE
            tv_select_all.visibility = View.VISIBLE
        }
        cb_select_all.isChecked = false
        updateDeleteButtonText()
        updateToolbarMenus(true)
    }

    // False hides both items; true shows cancel in edit mode and the edit item otherwise.
    private fun updateToolbarMenus(showAll: Boolean) {
        toolbar?.apply {
            if (!showAll) {
                setMenuVisibility(showAll = false, showEdit = false)
            } else {
                if (editMode) {
                    setMenuVisibility(showAll = false, showEdit = true)
                } else {
                    setMenuVisibility(showAll = true, showEdit = false)
                }
            }
        }
    }

    // showAll controls the edit item and showEdit controls the cancel item.
    private fun setMenuVisibility(showAll: Boolean, showEdit: Boolean) {
        toolbar?.apply {
            showMenu(R.id.dictationtool_menu_edit, showAll)
            showMenu(R.id.dictationtool_menu_cancel, showEdit)
        }
    }

    private fun updateDeleteButtonText() {
        val deleteButton = findViewById<FlatButton>(R.id.fb_dict_del)
        if (editMode) {
            deleteButton.text = getString(R.string.basebiz_delete)
        } else {
            deleteButton.text = getString(R.string.dictationtool_mywords_listen_text)
        }
    }

    // Subject 3 is the only value treated as English here.
    private fun isEnglish(): Boolean {
        return subject == 3
    }

    override fun onBackPressed() {
        // Back leaves edit mode first and closes the page only outside it.
        if (editMode) {
            toggleEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun getPageInfo(): PageInfo {
        // Created once and then reused from curPageInfo.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("new_words_book")
        }
        return curPageInfo!!
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Adds presenter.total to each event passing through here.
        event.getParams().put("word_num", presenter.total)
    }

    /*below is for logging only*/
    private fun logWordsListEvent() {
        // Only subject 1 logs "chinese"; every other value, 3 included, logs "english".
        val subjectStr = if (subject == 1) {
            "chinese"
        } else {
            "english"
        }
        val event = Event.create("new_words_list")
        event.addParams("subject", subjectStr)
        event.addParams("words_num", adapter.data.size.toString())
        EventLogger.log(this, event)
    }

    private fun logDeleteEvent(isPartialDelete: Boolean, words: List<Model_Dictation.Word>) {
        val wordIdsSb = StringBuilder()
        var idx = 0
        // Ids are joined with commas and no trailing comma: ids 7 and 9 give "7,9", and an empty
        // list gives an empty string.
        words.forEach {
            wordIdsSb.append(it.wordId)
            if (idx != words.size - 1) {
                wordIdsSb.append(",")
            }
            idx++
        }
        val event = Event.create("dict_words_delete")
        event.params.put("delete_way", if (isPartialDelete) "partial_delete" else "all_delete")
        // word_id is sent only for partial deletes.
        if (isPartialDelete) {//部分删除需要记录單詞id
            event.params.put("word_id", wordIdsSb.toString())
        }
        EventLogger.log(this, event)
    }
}
