/*
 * A screen for picking words before a dictation, or for viewing a word list read-only. The
 * companion launchers send subject 1 to WordsSelectChineseActivity; for any other subject they
 * start this activity with extras that include a page-from mode. initData reads those extras, and
 * loadData asks the presenter for items according to the mode. The presenter calls back showData
 * or showUnits, which fill a three-column grid with every item checked. Checked-count changes come
 * back from the adapter and drive the bottom bar; the next button then returns the selection,
 * starts a dictation, or sends a listen job to a child.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.track.SubjectNameProvider
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.DictationTrackLogger as TrackCenter
import com.welsato.parent.module.dictationtool.dictation.DictationActivity
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingDialog
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem
import com.welsato.uikit.widget.listener.AntiShakeClickListener
import kotlinx.android.synthetic.main.dictationtool_activity_words_select.*
import java.io.Serializable

class WordsSelectActivity : BaseListActivity<UnitItem, WordsSelectView, WordsSelectPresenter>(), View.OnClickListener,
        WordsSelectAdapter.CheckedCountListener, WordsSelectView {

    /**
     * Filled in initData only for modes 1 and 3, and passed to presenter.loadTexts in those modes;
     * it stays empty in the others.
     */
    private val textIds = ArrayList<Long>()
    /**
     * Defaults to 1 until initData reads the "subject" extra; trackCustomizeClick maps 1 to
     * "chinese" and 3 to "english".
     */
    var subject = 1
    /**
     * Replaced from the intent in mode 3; before dictation starts in that mode,
     * finishWithSelection copies the presenter's word count into it.
     */
    private var textSelectInfo = TextSelectInfo()

    /**
     * This cast assumes the base class's adapter is the WordsSelectAdapter built by createAdapter
     * and is already available when this field initializes.
     */
    private val selectAdapter: WordsSelectAdapter = adapter as WordsSelectAdapter
    /**
     * Built eagerly with this activity as its context, but shown only from openSettings.
     */
    private val dictationCenter: DictationSettingDialog = DictationSettingDialog(this)
    /**
     * Lazy, so the logger is created on the first logAssignmentSend or logAssignmentSuccess call.
     */
    private val trackCenter: TrackCenter by lazy { TrackCenter(this) }

    // the first count update is not tracked as a user customization
    private var rangeShown = true
    // 1: dictation, 2: new word list, 3: point reading, 4 and 5: assign record detail
    private var pageFrom = 1
    /**
     * Set only in modes 2 and 5; while it is null, loadData loads nothing for those modes.
     */
    private var words: List<WordWrap>? = null
    /**
     * A value above 0 switches the screen into listen-job mode (see isListenJob); -1 is the
     * default when the extra is absent.
     */
    var childId = -1L
    var parentId = -1L

    companion object WordsSelectLauncher {
        /**
         * Starts the screen for a result in mode 1 with the child and parent ids; hwId is
         * forwarded only on the subject-1 path.
         */
        fun launchForListenJob(
            activity: Activity,
            textIds: List<Long>,
            subject: Int,
            requestCode: Int,
            childId: Long,
            parentId: Long,
            hwId: Int
        ) {
            if (subject == 1) {
                WordsSelectChineseActivity.launchForResult(
                    activity,
                    textIds,
                    subject,
                    requestCode,
                    childId,
                    parentId,
                    hwId
                )
                return
            }
            val intent =
                Intent(
                    activity,
                    WordsSelectActivity::class.java
                )
            // initData reads this back with a safe cast to ArrayList<Long>, falling back to an
            // empty list, so a missing extra yields no texts instead of a crash.
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_page_from", 1)
            intent.putExtra("child_id_of_listen_job", childId)
            intent.putExtra("parent_id_of_listen_job", parentId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Mode 3 launch with no result expected; the TextSelectInfo travels through to
         * DictationActivity.
         */
        fun launchWithTextIds(
            context: Context,
            textIds: List<Long>,
            subject: Int,
            textSelectInfo: TextSelectInfo = TextSelectInfo()
        ) {
            if (subject == 1) {
                WordsSelectChineseActivity.launchForTextSelect(
                    context,
                    textIds,
                    subject,
                    textSelectInfo
                )
                return
            }
            val intent =
                Intent(
                    context,
                    WordsSelectActivity::class.java
                )
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_text_select_info", textSelectInfo)
            intent.putExtra("extra_page_from", 3)
            context.startActivity(intent)
        }

        /**
         * Mode 2 launch from an existing word list; the chosen words go on to DictationActivity.
         */
        fun launchWithWords(
            context: Context,
            words: ArrayList<WordWrap>,
            subject: Int
        ) {
            if (subject == 1) {
                WordsSelectChineseActivity.launchWithWords(context, words, subject)
                return
            }
            val intent =
                Intent(
                    context,
                    WordsSelectActivity::class.java
                )
            intent.putExtra("subject", subject)
            intent.putExtra("extra_words", words as Serializable)
            intent.putExtra(
                "extra_page_from",
                2
            )
            context.startActivity(intent)
        }

        /**
         * Mode 5 launch: the words are shown read-only under the given title, which
         * getNavigationBarTitle reads back.
         */
        fun launchWordsWithTitle(
            context: Context,
            title: String,
            words: ArrayList<WordWrap>,
            subject: Int
        ) {
            if (subject == 1) {
                WordsSelectChineseActivity.launchWithTitledWords(
                    context,
                    title,
                    words,
                    subject
                )
                return
            }
            val intent =
                Intent(
                    context,
                    WordsSelectActivity::class.java
                )
            intent.putExtra("subject", subject)
            intent.putExtra("title", title)
            intent.putExtra("extra_words", words as Serializable)
            intent.putExtra(
                "extra_page_from",
                5
            )
            context.startActivity(intent)
        }

        /**
         * Mode 4 launch: read-only; the text words are read from the intent in loadData, not in
         * initData.
         */
        fun launchWithTextWords(
            context: Context,
            title: String,
            textWords: ArrayList<Model_AI_Dictation.TextWords>,
            subject: Int
        ) {
            if (subject == 1) {
                WordsSelectChineseActivity.launchWithTextWords(
                    context,
                    title,
                    textWords,
                    subject
                )
                return
            }
            val intent =
                Intent(
                    context,
                    WordsSelectActivity::class.java
                )
            intent.putExtra("subject", subject)
            intent.putExtra("title", title)
            intent.putExtra("extra_textwords", textWords as Serializable)
            intent.putExtra(
                "extra_page_from",
                4
            )
            context.startActivity(intent)
        }
    }

    private fun isListenJob() = childId > 0


    override fun onCreatePresenter(): WordsSelectPresenter = WordsSelectPresenter()

    override fun getLayoutId() = R.layout.dictationtool_activity_words_select

    override fun createAdapter() =
            WordsSelectAdapter(this).apply { checkedCountListener = this@WordsSelectActivity }

    override fun createLoadMoreView(): BaseLoadMoreView? = null

    /**
     * Three columns: items of type CNSingleCharOrWord take one span, so three sit side by side;
     * every other type spans the full row. The !! assumes every position has an item.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (selectAdapter.getItem(position)!!.itemType) {
                    DictationItemType.CNSingleCharOrWord.ordinal -> 1
                    else -> 3
                }
            }
        }
        return layoutManager
    }

    override fun createRecyclerView(): RecyclerView = findViewById(R.id.recyclerView)

    /**
     * Modes 1 and 3 fetch the words of the text ids; modes 2 and 5 hand over the words passed in,
     * and mode 4 reads its extra here. Any other mode loads nothing, and isRefresh is not used.
     */
    override fun loadData(isRefresh: Boolean) {
        when (pageFrom) {
            1 ->
                presenter.loadTexts(textIds, subject)
            2 ->
                words?.let { presenter.showMyWords(it, subject) }
            3 ->
                presenter.loadTexts(textIds, subject)
            4 -> {
                val textWords =
                    intent.getSerializableExtra("extra_textwords") as? ArrayList<Model_AI_Dictation.TextWords>
                textWords?.let { presenter.showAiWords(it, subject) }
            }
            5 -> {
                words?.let { presenter.showWords(it, subject) }
            }
        }
    }


    override fun getNavigationBarTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    /**
     * super runs first; pageFrom must be assigned before trackSource and the mode switch, which
     * both depend on it. Mode 4 reads nothing here.
     */
    override fun initData() {
        super.initData()
        subject = intent.getIntExtra("subject", 1)
        pageFrom = intent.getIntExtra("extra_page_from", 1)
        childId = intent.getLongExtra("child_id_of_listen_job", -1)
        parentId = intent.getLongExtra("parent_id_of_listen_job", -1)

        trackSource(pageFrom)
        when (pageFrom) {
            1 ->
                textIds.addAll(intent.getSerializableExtra("textIds") as? ArrayList<Long>
                        ?: emptyList())
            2,
            5,
            ->
                words = intent.getParcelableArrayListExtra("extra_words")
            3 -> {
                // A non-null cast, so mode 3 needs this extra; launchWithTextIds always puts one.
                textSelectInfo =
                        intent.getParcelableExtra("extra_text_select_info") as TextSelectInfo
                textIds.addAll(intent.getSerializableExtra("textIds") as? ArrayList<Long>
                        ?: emptyList())
            }
        }
    }

    override fun initViews() {
        super.initViews()
        toolbar?.also {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.activateNavigationBack(this)
        }
        clickListeners(
            AntiShakeClickListener(this),
            R.id.fb_next,
            R.id.ll_bar
        )
        // The bottom bar depends on the pageFrom and childId values that initData reads.
        updateBottomBar()
    }

    private fun updateBottomBar() {
        // Modes 4 and 5 are read-only: the adapter stops accepting checks, and both the next
        // button and the select-all bar are hidden.
        if (pageFrom == 4 || pageFrom == 5) {
            selectAdapter.selectable = false
            fb_next.visibility = View.GONE
            ll_bar.visibility = View.GONE
        } else {
            selectAdapter.selectable = true
            fb_next.visibility = View.VISIBLE
            fb_next.setText(
                    if (isListenJob()) R.string.dictationtool_send_to_child else R.string.dictationtool_listening_start
            )
            ll_bar.visibility = View.VISIBLE
        }
    }

    override fun obtainLoadTargetView() = fb_next

    override fun initMenu() {
        super.initMenu()
        toolbar?.let {
            it.addMenuItem(R.id.dictationtool_menu_setting, "", R.drawable.dictationtool_icon_setting)
            // The settings item is visible only outside listen jobs and outside read-only modes 4
            // and 5.
            it.showMenu(
                R.id.dictationtool_menu_setting,
                !isListenJob() && (4 != pageFrom) && (5 != pageFrom)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dictationtool_menu_setting) {
            openSettings()
            // openSettings also logs dict_click, so one tap on the settings item logs two events.
            trackSettingEnter()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_next -> onNextClicked()
            R.id.ll_bar -> toggleSelectAll()
        }
    }

    private fun openSettings() {
        dictationCenter.show()
        trackSettingClick()
    }

    private fun toggleSelectAll() {
        // Compares the checked count with the presenter's total. For example, with 10 words, 10
        // checked deselects all, while 7 checked selects all.
        if (selectAdapter.checkedCount == presenter.subjectNo) {
            selectAdapter.deselectAll()
        } else {
            selectAdapter.selectAll()
        }
    }

    /**
     * With 4 of 10 checked, the range text is formatted with 4 and 10, the select-all icon shows
     * unchecked and the next button is enabled; a count of 0 disables it.
     */
    override fun onCheckedCountChanged(checkedCount: Int) {
        if (!rangeShown) {
            trackCustomizeClick()
        }
        rangeShown = false
        tv_words_range.text = getString(
            R.string.dictationtool_words_range,
            checkedCount,
            presenter.subjectNo
        )
        if (checkedCount == presenter.subjectNo) {
            iv_select_all.setImageResource(R.drawable.dictationtool_text_checked)
        } else {
            iv_select_all.setImageResource(R.drawable.dictationtool_text_unchecked_big)
        }
        fb_next.isEnabled = checkedCount != 0
    }

    private fun onNextClicked() {
        if (isListenJob()) createListenJobToChild() else finishWithSelection()
    }

    /**
     * Does nothing when no word is checked. The send event is logged before the nickname lookup; a
     * missing nickname is reported to the presenter as a failed result, and otherwise a
     * confirmation dialog sends the job only on its right button.
     */
    private fun createListenJobToChild() {
        val checkedWords = selectAdapter.getCheckedWords()
        if (checkedWords.isEmpty()) {
            return
        }

        trackCenter.logAssignmentSend(subject)
        val childName = presenter.getChildNickName(childId)
        if (childName == null) {
            presenter.onListenJobResult(false, null)
            return
        }
        HAlert.show(this) {
            closeIconShown = false
            titleId = R.string.dictationtool_create_listen_job_to_child_dialog_title
            message = (
                NCAppContext.getAppContext().getString(
                    R.string.dictationtool_create_listen_job_to_child_dialog_msg,
                    childName
                )
            )
            buttonLeftId = R.string.dictationtool_create_listen_job_to_child_dialog_cancel
            buttonRightId = R.string.dictationtool_create_listen_job_to_child_dialog_send
            actionRight {
                presenter.sendListenJob(checkedWords, childId, parentId, subject)
            }
        }
    }

    /**
     * Mode 1 returns the checked words and the word count to the caller, and modes 2 and 3 start a
     * dictation. Every mode finishes the screen, so any other mode simply closes.
     */
    private fun finishWithSelection() {
        when (pageFrom) {
            1 ->
                Intent().let {
                    it.putExtra("checkedWords", selectAdapter.getCheckedWords() as Serializable)
                    it.putExtra(
                        "key_word_count",
                        presenter.wordCount as Parcelable
                    )
                    setResult(Activity.RESULT_OK, it)
                }
            2 ->
                DictationActivity.DictationLauncher.launchWithWords(
                    this,
                    selectAdapter.getCheckedWords() as ArrayList<WordWrap>,
                    subject
                )
            3 -> {
                textSelectInfo.wordCount = presenter.wordCount
                DictationActivity.DictationLauncher.launch(
                    this,
                    selectAdapter.getCheckedWords(),
                    subject,
                    textSelectInfo
                )
            }
        }
        finish()
    }

    /**
     * After the base class shows the list, the total and checked counts are both set to subjectNo
     * so everything starts checked. The count callback is then invoked by hand, and rangeShown
     * keeps this first call out of the customization tracking.
     */
    override fun showData(refresh: Boolean, result: List<UnitItem>, hasMore: Boolean) {
        super.showData(refresh, result, hasMore)
        selectAdapter.totalCount = presenter.subjectNo
        selectAdapter.checkedCount = presenter.subjectNo
        onCheckedCountChanged(presenter.subjectNo)
    }

    /**
     * Replaces the data and marks everything checked. Only mode 2 refreshes the bar here, and it
     * uses the size of the passed-in words rather than subjectNo.
     */
    override fun showUnits(result: List<UnitItem>) {
        selectAdapter.setNewData(result)
        selectAdapter.totalCount = presenter.subjectNo
        selectAdapter.checkedCount = presenter.subjectNo
        if (2 == pageFrom) {
            onCheckedCountChanged(words?.size ?: 0)
        }
    }

    /**
     * Runs after a listen job is sent. It logs success and reopens the words read-only in mode 5,
     * titled with the current time, then returns RESULT_OK and finishes. A null list becomes
     * empty.
     */
    override fun showSelectedWords(selectWords: List<WordWrap>?) {
        trackCenter.logAssignmentSuccess(subject)
        WordsSelectLauncher.launchWordsWithTitle(
            this, DateUtil.formatTimeStyle1(System.currentTimeMillis()),
            ArrayList(selectWords.orEmpty()), subject
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Modes 4 and 5 map to null, so they add no source; otherwise the source goes into both the
     * page params and the page extras.
     */
    private fun trackSource(from: Int) {
        val source = when (from) {
            1 -> "dictation"
            3 -> "point_reading"
            2 -> "new_word_list"
            else -> null
        }
        source?.let {
            pageInfo?.addParams("source", it)
            pageInfo?.extras?.put("source", it)
        }
    }

    /**
     * Built once and cached in curPageInfo, so it keeps the pageFrom and subject held at the first
     * call. initData assigns both before trackSource first reads pageInfo.
     */
    override fun getPageInfo(): PageInfo? {
        // The page id is dict_assign_record_detail for read-only modes 4 and 5 and
        // dict_word_select for every other mode.
        if (curPageInfo == null) {
            val pageId =
                if (pageFrom == 4 || pageFrom == 5) {
                    "dict_assign_record_detail"
                } else {
                    "dict_word_select"
                }
            val pageInfo = PageInfo.create(pageId)
            // Copies extras from the previous page's info onto the new page info, if the previous
            // page has any.
            pageInfo.extras.putAllIfNotExit(fromPageInfo?.extras)
            pageInfo.addParams(
                "subject",
                SubjectNameProvider.subjectName(
                    subject
                )
            )
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    private fun trackSettingClick() {
        val event = Event.create("dict_click")
        event.params.put(
            "position",
            "dict_setting"
        )
        EventLogger.log(this, event)
    }

    private fun trackCustomizeClick() {
        // Subjects other than 1 and 3 are logged with an empty name.
        val subjectStr = when (subject) {
            3 -> "english"
            1 -> "chinese"
            else -> ""
        }
        val event = Event.create("dict_customize_click")
        event.addParams("subject", subjectStr)
        EventLogger.log(this, event)
    }

    private fun trackSettingEnter() {
        val event = Event.create("dict_setting_enter")
        // The dictation id is taken from the presenter when the event is built.
        event.addParams("dict_id", presenter.dictationId)
        EventLogger.log(this, event)
    }
}
