/*
 * Shows a checkable list of dictation words whose source and bottom actions depend on the launch
 * mode in the "extra_page_from" extra. initData reads the extras, loadData asks
 * WordsSelectPresenter for text words, preset words or AI text words by mode, and the presenter
 * answers through showData, showUnits or showSelectedWords. The adapter reports checked-count
 * changes back through onCheckedCountChanged, which updates the range label, the select-all icon
 * and the next button. On next, a listen job is sent to a child when a child id above zero was
 * passed; otherwise the checked words are returned as a result or handed to DictationActivity.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.store.TimedValueCache
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.track.SubjectNameProvider
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.dictationtool.DictationTrackLogger
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.dictation.DictationActivity
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingDialog
import com.welsato.parent.module.dictationtool.searchwords.SearchWordsActivity
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem
import com.welsato.uikit.module.toast.HToast
import com.welsato.uikit.widget.listener.AntiShakeClickListener

import java.io.Serializable

class WordsSelectChineseActivity : BaseListActivity<UnitItem, WordsSelectView, WordsSelectPresenter>(),
    View.OnClickListener,
    WordsSelectAdapter.CheckedCountListener,
    WordsSelectView {
    /**
     * IDs of the texts whose words are loaded in modes 1 and 3; filled in initData from the
     * "textIds" extra and left empty if that extra is missing.
     */
    private var textIds: ArrayList<Long> = ArrayList()
    /**
     * Subject code from the "subject" extra, defaulting to 1; trackCustomizeClick maps only 1 and
     * 3 to names.
     */
    var subject: Int = 1

    // Which launcher opened the page (1 to 5, see the companion object)
    private var page_from = 1
    /**
     * Words passed in by modes 2 and 5; stays null in other modes or when the extra is absent, and
     * then loadData asks the presenter for nothing.
     */
    private var preset_words: ArrayList<WordWrap>? = null
    /**
     * Replaced by the parceled extra only in mode 3, where confirmSelection stores the word count
     * on it before passing it to DictationActivity.
     */
    private var textSelectInfo: TextSelectInfo = TextSelectInfo()
    /**
     * Any value above zero puts the page in listen-job mode through isListenJob; -1 is the default
     * when no child id was passed.
     */
    var child_id: Long = -1
    var parent_id: Long = -1
    /**
     * Set from the adapter callback when the user opens the search page for a unit.
     */
    var selected_words: ArrayList<WordWrap> = ArrayList()
    var grade: Int = -1

    /**
     * Cast of the base class adapter, so it depends on createAdapter returning a
     * WordsSelectAdapter.
     */
    private val selectAdapter: WordsSelectAdapter = adapter as WordsSelectAdapter
    private val dictationCenter: DictationSettingDialog = DictationSettingDialog(this)
    /**
     * Keeps the first onCheckedCountChanged from logging a customize event, since showData calls
     * it itself once data arrives.
     */
    private var mIsFirstChange = true

    private val trackCenter: DictationTrackLogger by lazy {
        DictationTrackLogger(this)
    }

    override fun createLoadMoreView(): BaseLoadMoreView? {
        return null
    }

    override fun onCreatePresenter(): WordsSelectPresenter {
        return createPresenter()
    }

    /**
     * Listen-job mode relabels the next button, hides the settings menu item and routes the next
     * click to sendListenJobToChild.
     */
    private val isListenJob: Boolean
        get() = child_id > 0

    fun createPresenter(): WordsSelectPresenter {
        return WordsSelectPresenter()
    }

    /**
     * The activity registers as the checked-count listener, and the diff callback lets the adapter
     * work out item changes when new data is set.
     */
    override fun createAdapter(): BaseQuickAdapter<UnitItem, BaseViewHolder> {
        return WordsSelectAdapter(this).apply {
            checkedCountListener = this@WordsSelectChineseActivity
            setDiffCallback(WordChooseDiffCallback())
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return findViewById(R.id.recyclerView)
    }

    /**
     * Picks the presenter call by launch mode and ignores isRefresh: modes 1 and 3 load by text
     * ids, mode 2 uses showMyWords, mode 4 reads AI text words straight from the intent, and mode
     * 5 uses showWords. A null source in modes 2, 4 or 5 leaves the list unloaded.
     */
    override fun loadData(isRefresh: Boolean) {
        when (page_from) {
            1 -> {
                presenter.loadTexts(textIds, subject)
            }
            2 -> {
                preset_words?.let {
                    presenter.showMyWords(it, subject)
                }
            }
            3 -> {
                presenter.loadTexts(textIds, subject)
            }
            4 -> {
                (intent.getSerializableExtra(
                    "extra_textwords"
                ) as? ArrayList<Model_AI_Dictation.TextWords>)?.let {
                    presenter.showAiWords(
                        it,
                        subject
                    )
                }
            }
            5 -> {
                preset_words?.let {
                    presenter.showWords(it, subject)
                }
            }
        }
    }

    override fun getNavigationBarTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    /**
     * Reads the launch extras that the other methods branch on; missing ids and grade default to
     * -1, while subject and mode default to 1.
     */
    override fun initData() {
        super.initData()
        subject = intent.getIntExtra("subject", 1)
        page_from = intent.getIntExtra("extra_page_from", 1)
        child_id = intent.getLongExtra("child_id_of_listen_job", -1)
        parent_id = intent.getLongExtra("parent_id_of_listen_job", -1)
        grade = intent.getIntExtra("extra_grade", -1)

        // page_from is read before this call, because trackPageSource goes through getPageInfo,
        // which chooses the page name by mode and caches it.
        trackPageSource(page_from)
        when (page_from) {
            1, 3 -> {
                // Only mode 3 carries a TextSelectInfo, and the !! throws if a mode-3 launch omits
                // it.
                if (page_from == 3) {
                    textSelectInfo =
                        intent.getParcelableExtra("extra_text_select_info")!!
                }
                textIds.addAll(intent.getSerializableExtra("textIds") as? ArrayList<Long>
                    ?: emptyList())
            }
            2 -> {
                preset_words =
                    intent.getParcelableArrayListExtra<WordWrap>("extra_words")
            }
            5 -> {
                preset_words =
                    intent.getParcelableArrayListExtra<WordWrap>("extra_words")
            }
        }
    }

    override fun initViews() {
        super.initViews()
        toolbar?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            activateNavigationBack(this@WordsSelectChineseActivity)
        }
        // The anti-shake wrapper filters rapid repeated taps on the next button and the select-all
        // bar; both end up in onClick.
        clickListeners(AntiShakeClickListener(this), R.id.fb_next, R.id.ll_bar)
        // Customizing a unit stores its checked words and starts SearchWordsActivity, whose result
        // comes back through onActivityResult.
        selectAdapter.callback = { unitItem, checkedWords ->
            selected_words = checkedWords
            trackCenter.logCustomizationClick(
                unitItem.itemId.toString(), presenter.dictationId.toString(), grade.toString()
            )
            SearchWordsActivity.start(this, checkedWords, unitItem.itemId, presenter.dictationId)
        }
        (createRecyclerView() as RecyclerView).setItemViewCacheSize(15)
        updateBottomBar()
    }

    /**
     * Modes 4 and 5 turn off checking and hide the next button and select-all bar; other modes
     * show them, labeling the button by whether this is a listen job.
     */
    private fun updateBottomBar() {
        if (page_from == 4 || page_from == 5) {
            selectAdapter.selectable = false
            findViewById<FlatButton>(R.id.fb_next).visibility = View.GONE

            findViewById<LinearLayout>(R.id.ll_bar).visibility = View.GONE
        } else {
            selectAdapter.selectable = true
            findViewById<FlatButton>(R.id.fb_next).visibility = View.VISIBLE
            findViewById<FlatButton>(R.id.fb_next)
                .setText(if (isListenJob) R.string.dictationtool_send_to_child else R.string.dictationtool_listening_start)

            findViewById<LinearLayout>(R.id.ll_bar).visibility = View.VISIBLE
        }
    }

    override fun obtainLoadTargetView(): View? {
        return findViewById<FlatButton>(R.id.fb_next)
    }

    /**
     * The settings item is added every time but shown only outside listen-job mode and outside
     * modes 4 and 5.
     */
    override fun initMenu() {
        super.initMenu()
        toolbar?.apply {
            addMenuItem(R.id.dictationtool_menu_setting, "", R.drawable.dictationtool_icon_setting)
            showMenu(
                R.id.dictationtool_menu_setting,
                !isListenJob && 4 != page_from && 5 != page_from
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dictationtool_menu_setting) {
            onSettingClicked()
            trackSettingEnter()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_next -> onNextClick()
            R.id.ll_bar -> toggleSelectAll()
        }
    }

    private fun onSettingClicked() {
        dictationCenter.show()
        trackSettingClick()
    }

    /**
     * When the checked count equals subjectNo everything is cleared, otherwise everything is
     * checked; for example, 8 of 10 checked becomes 10 of 10, and 10 of 10 becomes 0.
     */
    private fun toggleSelectAll() {
        if (selectAdapter.checkedCount == presenter.subjectNo) {
            selectAdapter.deselectAll()
        } else {
            selectAdapter.selectAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Custom density is applied again on every resume, not only at creation.
        DensityHelper.setCustomDensity(this, application, 375f)
    }

    /**
     * Handles the SearchWordsActivity result: only an OK result with data is merged. The
     * presenter's selection is reset first, then the returned custom words and text id, 0 when
     * absent, are passed to mergeCustomWords with the adapter, presenter and subject, and a toast
     * confirms the update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && null != data) {
            presenter.resetSelection()
            val customWords =
                data.getSerializableExtra("key_custom_words") as java.util.ArrayList<Model_Dictation.Word>
            val textId: Long =
                data.getLongExtra("key_custom_words_textid", 0)
            mergeCustomWords(customWords, textId, selectAdapter, presenter, subject)
            HToast.show(R.string.dictationtool_custom_words_update)
        }
    }

    /**
     * Called by the adapter as well as by showData and showUnits. The label shows count out of
     * subjectNo, the select-all icon is checked only when both are equal, and next is disabled at
     * zero; for example, 0 of 12 shows the unchecked icon and disables next.
     */
    override fun onCheckedCountChanged(count: Int) {
        if (!mIsFirstChange) {
            trackCustomizeClick()
        }
        mIsFirstChange = false
        val tv_words_range = findViewById<TextView>(R.id.tv_words_range)
        tv_words_range.text =
            getString(R.string.dictationtool_words_range, count, presenter.subjectNo)
        if (count == presenter.subjectNo) {
            findViewById<ImageView>(R.id.iv_select_all)
                .setImageResource(R.drawable.dictationtool_text_checked)
        } else {
            findViewById<ImageView>(R.id.iv_select_all)
                .setImageResource(R.drawable.dictationtool_text_unchecked_big)
        }
        findViewById<FlatButton>(R.id.fb_next).isEnabled = count != 0
    }

    private fun onNextClick() {
        if (isListenJob) {
            sendListenJobToChild()
        } else {
            confirmSelection()
        }
    }

    /**
     * Sends nothing when no word is checked. When the presenter has no nickname for the child, a
     * failed result is reported through onListenJobResult instead of showing the dialog; otherwise
     * the job is sent only after the user confirms in the alert.
     */
    private fun sendListenJobToChild() {
        val chineseWords: List<WordWrap> = selectAdapter.getCheckedChineseWords()
        if (chineseWords.isEmpty()) {
            return
        }

        trackCenter.logAssignmentSend(subject)

        val nick_name = presenter.getChildNickName(child_id)
        if (nick_name == null) {
            presenter.onListenJobResult(false, null)
            return
        }
        HAlert.show(this) {
            closeIconShown = false
            titleId = R.string.dictationtool_create_listen_job_to_child_dialog_title
            val string =
                NCAppContext.getAppContext()
                    .getString(
                        R.string.dictationtool_create_listen_job_to_child_dialog_msg,
                        nick_name
                    )
            message = string
            buttonLeftId = R.string.dictationtool_create_listen_job_to_child_dialog_cancel
            buttonRightId = R.string.dictationtool_create_listen_job_to_child_dialog_send
            actionRight {
                presenter.sendListenJob(chineseWords, child_id, parent_id, subject)
            }
        }
    }

    /**
     * Mode 1 returns the checked words as this page's result, while modes 2 and 3 open
     * DictationActivity; the page finishes after every mode, even one with no branch here.
     */
    private fun confirmSelection() {
        when (page_from) {
            1 -> {
                val intent = Intent()
                val checkedChineseWords: List<WordWrap> =
                    selectAdapter.getCheckedChineseWords()
                // Large selections are handed over through a cache key instead of the extras
                if (checkedChineseWords.size > 300) {
                    // With 301 or more words only a cache key goes into the intent, while 300 or
                    // fewer are put directly under "checkedWords", so the caller must read
                    // whichever key is present.
                    val cacheKey = TimedValueCache.store(checkedChineseWords as Serializable)
                    intent.putExtra("checkedWordsCacheKey", cacheKey)
                } else {
                    intent.putExtra(
                        "checkedWords",
                        checkedChineseWords as Serializable
                    )
                }
                // The word count is added on both paths.
                intent.putExtra(
                    "key_word_count",
                    presenter.wordCount as Parcelable
                )
                setResult(RESULT_OK, intent)
            }
            2 -> {
                DictationActivity.launchWithWords(
                    this,
                    selectAdapter.getCheckedChineseWords() as ArrayList<WordWrap>,
                    subject
                )
            }
            3 -> {
                // Mode 3 copies the presenter's word count into textSelectInfo before launching,
                // so DictationActivity receives it with the text info.
                textSelectInfo.wordCount = presenter.wordCount
                DictationActivity.launch(
                    this,
                    selectAdapter.getCheckedChineseWords(),
                    subject,
                    textSelectInfo
                )
            }
        }
        finish()
    }

    /**
     * After a load everything counts as checked: total and checked are both set to subjectNo and
     * the count callback runs with that number, so with 12 words the label reads 12 of 12 and next
     * is enabled. The dictation id is also added to the page info.
     */
    override fun showData(isRefresh: Boolean, result: List<UnitItem>, hasMore: Boolean) {
        super.showData(isRefresh, result, hasMore)
        selectAdapter.totalCount = presenter.subjectNo
        selectAdapter.checkedCount = presenter.subjectNo
        onCheckedCountChanged(presenter.subjectNo)
        pageInfo?.apply {
            addParams("dict_id", presenter.dictationId)
        }
    }

    /**
     * Sets the items and marks all of them as checked, but only mode 2 refreshes the label, and it
     * uses the preset word count instead of subjectNo.
     */
    override fun showUnits(result: List<UnitItem>) {
        selectAdapter.setNewData(result)
        selectAdapter.totalCount = presenter.subjectNo
        selectAdapter.checkedCount = presenter.subjectNo
        if (2 == page_from) {
            onCheckedCountChanged(preset_words?.size ?: 0)
        }
    }

    /**
     * After a listen job is sent, opens a new read-only instance of this page in mode 5, titled
     * with the current time as formatted by DateUtil, then returns OK and closes. A null result
     * makes the !! throw.
     */
    override fun showSelectedWords(result: List<WordWrap>?) {
        trackCenter.logAssignmentSuccess(subject)
        WordsSelectChineseActivity.launchWithTitledWords(
            this,
            DateUtil.formatTimeStyle1(System.currentTimeMillis()),
            ArrayList(result!!),
            subject
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only modes 1, 2 and 3 tag a source, and it is written to both the params and the extras;
     * modes 4 and 5 get none.
     */
    private fun trackPageSource(page: Int) {
        val source = when (page) {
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
     * Created once and cached in curPageInfo. Modes 4 and 5 are named as the record detail page
     * and all other modes as the word select page, and the previous page's extras are copied in
     * with the subject name added.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            val pageName = if (4 == page_from || 5 == page_from) {
                "dict_assign_record_detail"
            } else {
                "dict_word_select"
            }
            PageInfo.create(pageName).apply {
                extras.putAllIfNotExit(fromPageInfo?.extras)
                addParams("subject", SubjectNameProvider.subjectName(subject))
                curPageInfo = this
            }
        }
        return curPageInfo
    }

    override fun onStop() {
        super.onStop()
        // Marks the custom-word tips as shown each time the page stops.
        DictationToolPreferences.hasShowAddCustomCNTips = true
    }

    private fun trackSettingClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "dict_setting")
        EventLogger.log(this, event)
    }

    private fun trackCustomizeClick() {
        // Subjects other than 1 and 3 are logged with an empty name.
        val subjectName: String = when (subject) {
            1 -> "chinese"
            3 -> "english"
            else -> ""
        }
        val event = Event.create("dict_customize_click")
        event.addParams("subject", subjectName)
        EventLogger.log(this, event)
    }

    private fun trackSettingEnter() {
        val event = Event.create("dict_setting_enter")
        event.addParams("dict_id", presenter.dictationId)
        EventLogger.log(this, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_words_select
    }

    /**
     * Each launcher fixes the mode. Only launchForResult uses startActivityForResult and passes
     * the listen-job ids and grade, so only mode 1 can return a result or act as a listen job.
     */
    companion object {
        /**
         * Mode 3 also passes a TextSelectInfo, which initData requires.
         */
        fun launchForTextSelect(
            context: Context,
            textIds: List<Long>,
            subject: Int,
            textSelectInfo: TextSelectInfo
        ) {
            val intent = Intent(context, WordsSelectChineseActivity::class.java)
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_text_select_info", textSelectInfo as Parcelable)
            intent.putExtra("extra_page_from", 3)
            context.startActivity(intent)
        }

        fun launchForResult(
            activity: Activity,
            textIds: List<Long>,
            subject: Int,
            requestCode: Int,
            childIdOfListenJob: Long = -1L,
            parentIdOfListenJob: Long = -1L,
            grade: Int
        ) {
            val intent = Intent(activity, WordsSelectChineseActivity::class.java)
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_page_from", 1)
            intent.putExtra("child_id_of_listen_job", childIdOfListenJob)
            intent.putExtra("parent_id_of_listen_job", parentIdOfListenJob)
            intent.putExtra("extra_grade", grade)
            activity.startActivityForResult(intent, requestCode)
        }

        fun launchWithWords(context: Context, words: ArrayList<WordWrap>, subject: Int) {
            val intent = Intent(context, WordsSelectChineseActivity::class.java)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_words", words as Serializable)
            intent.putExtra("extra_page_from", 2)
            context.startActivity(intent)
        }

        /**
         * Mode 4 shows AI text words under the given title, and loadData reads them again from the
         * intent.
         */
        fun launchWithTextWords(
            context: Context,
            title: String,
            textWords: ArrayList<Model_AI_Dictation.TextWords>,
            subject: Int
        ) {
            val intent = Intent(context, WordsSelectChineseActivity::class.java)
            intent.putExtra("subject", subject)
            intent.putExtra("title", title)
            intent.putExtra("extra_textwords", textWords as Serializable)
            intent.putExtra("extra_page_from", 4)
            context.startActivity(intent)
        }

        /**
         * Mode 5 is the read-only view that showSelectedWords opens after a listen job is sent.
         */
        fun launchWithTitledWords(
            context: Context,
            title: String,
            words: ArrayList<WordWrap>,
            subject: Int
        ) {
            val intent = Intent(context, WordsSelectChineseActivity::class.java)
            intent.putExtra("subject", subject)
            intent.putExtra("title", title)
            intent.putExtra("extra_words", words as Serializable)
            intent.putExtra("extra_page_from", 5)
            context.startActivity(intent)
        }
    }
}
