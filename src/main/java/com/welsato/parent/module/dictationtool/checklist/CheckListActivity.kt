/*
 * Shows the words of a finished dictation, or a list of words from a library, so the user can
 * check them and add or remove each one from the wordbook. The launchers in the companion object
 * pack the words, the page source and flags into the Intent. initData reads them back, and
 * initViews builds the screen from those values. A tap on a row goes to the presenter, which calls
 * markWordAdded or markWordRemoved back. Those callbacks keep the learned count, the score text
 * and the row in step, then log an event. In library mode the result panel, the hint dialog and
 * the dictation stats are skipped.
 */
package com.welsato.parent.module.dictationtool.checklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.store.TimedValueCache
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.praisedialog.api.callback.onFailure
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.play.PlayerRegistry
import kotlinx.android.synthetic.main.dictationtool_activity_check_list.*
import java.io.Serializable

class CheckListActivity : BaseMVPParentActivity<CheckListView, CheckListPresenter>(), View.OnClickListener, OnItemChildClickListener, CheckListView {
    private lateinit var checkListAdapter: CheckListAdapter
    private var dictationId: Long = 0
    private var isEnDictation = false
    /**
     * Number of words whose isAddWordbook flag is false. It is set only in dictation mode, falls
     * when a word is added and rises when one is removed.
     */
    private var learnedCount = 0
    /**
     * Whole-number percentage of learned words, recomputed in updateResultText and sent only by
     * trackFinishCheck.
     */
    private var score = 0
    /**
     * Same list the adapter is built with, so a click position indexes both the rows and this
     * list.
     */
    private var words: List<WordWrap> = ArrayList()
    private var wordCount = 0

    public override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_check_list
    }

    public override fun getNavigationBarTitle(): String {
        return "检查列表"
    }

    override fun onCreatePresenter(): CheckListPresenter {
        return CheckListPresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun initData() {
        super.initData()
        // Words come either straight from the Intent or from TimedValueCache, depending on which
        // extra the launcher wrote.
        val words = initCheckedWords()
        val presenter: CheckListPresenter = presenter
        this.words = presenter.assignPositions(words)
        isEnDictation = intent.getBooleanExtra(EXTRA_IS_EN_DICTATION, false)
        pageFrom = intent.getIntExtra(EXTRA_PAGE_FROM, PAGE_FROM_DICTATION)
        if (pageFrom == PAGE_FROM_DICTATION) {
            dictationId = intent.getLongExtra(EXTRA_DICTATION_ID, 0)
            // Counts the list read from the Intent before positions were assigned. Every word not
            // yet in the wordbook counts as learned.
            learnedCount = words.count { !it.isAddWordbook }
        }
    }

    public override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        if (isEnDictation) {
            iv_star.setImageResource(R.drawable.dictation_tool_star_grey)
        } else {
            iv_star.setImageResource(R.drawable.dictationtool_icon_un_add_wordbook_new)
        }
        val showGuide = intent.getBooleanExtra(EXTRA_SHOW_NEW_USER_TASK_GUIDE, false)
        if (showGuide) {
            new_user_task_guide.visibility = View.VISIBLE
            new_user_task_guide.setOnClickListener {
                val h5Link: String = NewUserTaskSp.newUserTaskH5Link
                load<IDeepLinkService>(IDeepLinkService::class.java).jump(this, h5Link)
            }
        }
        updateMessageVisibility()
        setupRecyclerView()
        showHintDialog()
        setupClickListeners()
    }

    private fun updateMessageVisibility() {
        if (pageFrom == PAGE_FROM_DICTATION) {
            updateResultText()
        } else {
            cl_message.visibility = View.GONE
        }
    }

    private fun updateResultText() {
        wordCount = words.size
        // The percentage is truncated, not rounded. For example, 7 learned of 9 gives 7/9*100 =
        // 77.7, which becomes 77. An empty list gives 0 instead of dividing by zero.
        score = if (wordCount != 0) (learnedCount.toFloat() / wordCount * 100).toInt() else 0
        tv_dictation_result.text =
            getString(R.string.dictationtool_learned_fraction, learnedCount, wordCount)
    }

    private fun setupRecyclerView() {
        val layoutId = if (isEnDictation) { // 英语
            R.layout.dictationtool_layout_dictation_en_item
        } else {
            R.layout.dictationtool_layout_dictation_item_new
        }
        // The last argument tells the adapter whether the list comes from a dictation, the same
        // test updateMessageVisibility uses.
        checkListAdapter = CheckListAdapter(layoutId, isEnDictation, pageFrom == PAGE_FROM_DICTATION, words)
        rv_dictation.layoutManager = LinearLayoutManager(this)
        rv_dictation.adapter = checkListAdapter
        rv_dictation.itemAnimator = null
        rv_dictation.addItemDecoration(com.bytedance.ug.sdk.share.impl.ui.a.i(32, 0))
    }

    private fun setupClickListeners() {
        clickListeners(this, fb_complete)
        checkListAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Defaults to dictation mode until initData overwrites it from the Intent. Several methods
     * branch on it, so it must be read before initViews runs.
     */
    private var pageFrom = PAGE_FROM_DICTATION

    override fun onClick(view: View) {
        if (view.id == R.id.fb_complete) {
            // The activity finishes only in the onFailure callback, that is, when the praise
            // service does not handle the request. When a praise dialog is handled, this click
            // neither logs the finish event nor closes the page.
            load<IPraiseDialogService>(IPraiseDialogService::class.java)
                .tryShowDialog(this, pageInfo?.getPageName()) {
                    onFailure {
                        trackFinishCheck()
                        finish()
                    }
                }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val wordWrap = words[position]
        // Guards against a second tap while the first is still in progress. clickable is set back
        // to true only in markWordAdded or markWordRemoved, so a row stays locked until the
        // presenter reports back.
        if (!wordWrap.clickable) { // 闪电点击
            return
        }
        wordWrap.clickable = false
        presenter.toggleWordbook(wordWrap, position)
    }

    /**
     * Presenter callback after a word was added to the wordbook. The word no longer counts as
     * learned, so learnedCount drops by one and the score text is refreshed.
     */
    override fun markWordAdded(position: Int) {
        val word = words[position]
        word.isAddWordbook = true
        checkListAdapter.notifyItemChanged(position)

        learnedCount--
        updateResultText()
        word.clickable = true
        trackWordAdd(word.word.wordId)
    }

    /**
     * Mirror of markWordAdded. Removing a word from the wordbook makes it count as learned again.
     */
    override fun markWordRemoved(position: Int) {
        val word = words[position]
        word.isAddWordbook = false
        checkListAdapter.notifyItemChanged(position)
        learnedCount++
        updateResultText()
        word.clickable = true
        trackWordDelete(word.word.wordId)
    }

    /**
     * A direct list takes priority. A cache key is used only when no list extra exists, and an
     * empty list is returned when the cache yields null or neither extra is present.
     */
    private fun initCheckedWords(): ArrayList<WordWrap> {
        return if (intent.hasExtra(EXTRA_WORD_LIST)) {
            intent.getParcelableArrayListExtra<WordWrap>(EXTRA_WORD_LIST)
        } else if (intent.hasExtra(EXTRA_WORDS_CACHE_KEY)) {
            val key = intent.getLongExtra(EXTRA_WORDS_CACHE_KEY, 0)
            // The unchecked cast relies on putWordList having stored an ArrayList of WordWrap
            // under this key.
            TimedValueCache.take(key) as ArrayList<WordWrap>? ?: arrayListOf()
        } else arrayListOf()
    }

    private fun showHintDialog() {
        // The hint appears only for dictations that already have at least one word in the
        // wordbook, and it tells the user how many.
        if (pageFrom == PAGE_FROM_LIBRARY) {
            return
        }
        val addWordbookCount: Int = presenter.countAddedWords(words)
        if (addWordbookCount == 0) {
            return
        }
        HAlert.show(this) {
            closeIconShown = false
            titleId = R.string.dictationtool_add_to_glossary

            contentStyle {
                gravity = Gravity.LEFT
            }
            val info: String = getString(R.string.dictationtool_look_info, addWordbookCount)
            message = info
            buttonMiddleId = R.string.dictationtool_ok
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player registered under this tag when the page is destroyed.
        PlayerRegistry.getPlayer("tag_complete").clear()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getPageInfo(): PageInfo? {
        // Built once and then reused. dictationId and pageFrom are read at the first call, so the
        // values they hold then are the ones kept.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("dict_checking")
            if (pageFrom != PAGE_FROM_LIBRARY) {
                pageInfo.addParams("dict_id", dictationId)
            }
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    private fun trackWordAdd(wordId: Long) {
        val event: Event = Event.create("dict_words_add")
        event.addParams("word_id", wordId)
        event.addParams("add_way", "manual")
        EventLogger.log(this, event)
    }

    private fun trackWordDelete(wordId: Long) {
        val event: Event = Event.create("dict_words_delete")
        event.addParams("word_id", wordId)
        event.addParams("delete_way", "partial_delete")
        EventLogger.log(this, event)
    }

    private fun trackFinishCheck() {
        val event: Event = Event.create("dict_finish_check_click")
        // Library checks send only the bare event. score and wordCount come from the last
        // updateResultText call.
        if (pageFrom != PAGE_FROM_LIBRARY) {
            event.addParams("dict_id", dictationId.toString())
            event.addParams("right_num", learnedCount.toString())
            event.addParams("words_num", wordCount.toString())
            event.addParams("score", score.toString())
        }
        EventLogger.log(this, event)
    }

    companion object {
        private const val EXTRA_DICTATION_ID = "extra_dictation_id"
        private const val EXTRA_IS_EN_DICTATION = "extra_is_en_dictation"
        private const val EXTRA_PAGE_FROM = "extra_page_from"
        private const val EXTRA_SHOW_NEW_USER_TASK_GUIDE = "extra_show_new_user_task_guide"
        private const val EXTRA_WORD_LIST = "extra_word_list"
        private const val EXTRA_WORDS_CACHE_KEY = "extra_words_cache_key"
        /**
         * Page-source values stored under EXTRA_PAGE_FROM. Any value other than PAGE_FROM_LIBRARY
         * is treated as dictation by the branches that test for library.
         */
        private const val PAGE_FROM_DICTATION = 1
        private const val PAGE_FROM_LIBRARY = 2

        /**
         * Large word lists go through putWordList so that they can travel through the cache
         * instead of the Intent.
         */
        public fun launchForDictation(context: Context, words: ArrayList<WordWrap>, dictationId: Long, isEnDictation: Boolean, shouldShowNewUserGuide: Boolean) {
            val intent: Intent = Intent(context, CheckListActivity::class.java)
            putWordList(intent, words)
            intent.putExtra(EXTRA_DICTATION_ID, dictationId)
            intent.putExtra(EXTRA_IS_EN_DICTATION, isEnDictation)
            intent.putExtra(EXTRA_PAGE_FROM, PAGE_FROM_DICTATION)
            intent.putExtra(EXTRA_SHOW_NEW_USER_TASK_GUIDE, shouldShowNewUserGuide)
            context.startActivity(intent)
        }

        /**
         * Unlike launchForDictation, this puts the whole list into the Intent whatever its size,
         * and it sets no dictation id.
         */
        fun launchForWords(context: Context, words: ArrayList<WordWrap>, isEnDictation: Boolean, shouldShowNewUserGuide: Boolean) {
            val intent: Intent = Intent(context, CheckListActivity::class.java)
            intent.putExtra(EXTRA_WORD_LIST, words)
            intent.putExtra(EXTRA_IS_EN_DICTATION, isEnDictation)
            intent.putExtra(EXTRA_PAGE_FROM, PAGE_FROM_LIBRARY)
            intent.putExtra(EXTRA_SHOW_NEW_USER_TASK_GUIDE, shouldShowNewUserGuide)
            context.startActivity(intent)
        }

        private fun putWordList(intent: Intent, words: List<WordWrap>): Intent {
            // Lists longer than 300 entries are stored in TimedValueCache and only the returned
            // key travels in the Intent. For example, 301 words send a key, while 300 words are
            // put in directly. Either way, initCheckedWords reads them back through the matching
            // extra.
            if (words.size > 300) { // 列表较大时通过缓存传递
                val key: Long = TimedValueCache.store(words as Serializable)
                intent.putExtra(EXTRA_WORDS_CACHE_KEY, key)
            } else {
                intent.putExtra(EXTRA_WORD_LIST, words as ArrayList<WordWrap>)
            }
            return intent
        }
    }
}
