/*
 * Lets the user pick one or more textbook units for one subject and start a dictation from them,
 * and, when the lamp feature is on, hand the selection to a child as a listening task. Book,
 * subject, knowledge tree and user status live in the shared status from BookChooseStatusHolder,
 * which the presenter reads, saves and reloads from. The presenter reports back through the
 * UnitChooseView callbacks, and each book reload clears the selection. The adapter's check
 * listener turns the dictation buttons on and off. The guide bubble on the my-words entry is
 * driven by two flags in DictationToolPreferences, set on the first dictation start and cleared
 * when my-words is opened.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.track.SubjectNameProvider
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseDialog
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.button.ButtonType
import com.welsato.common.ui.widget.roundview.RoundLinearLayout
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.DictationTrackLogger
import com.welsato.parent.module.dictationtool.WordCount
import com.welsato.parent.module.dictationtool.center.DictationGuideBubble
import com.welsato.parent.module.dictationtool.childtask.ChildListenTaskHistoryActivity
import com.welsato.parent.module.dictationtool.dictation.DictationActivity
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingDialog
import com.welsato.parent.module.dictationtool.mywords.MyWordsActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import kotlinx.android.synthetic.main.dictationtool_activity_textchoose.*

class TextChooseActivity : BaseListActivity<UnitItem, UnitChooseView, TextChoosePresenter>(), View.OnClickListener,
    BookChooseDialog.OnBookChangeListener, TextsAdapter.CheckStateListener, UnitChooseView {

    private var editionText: TextView? = null
    private lateinit var headerBar: View
    private var bookChooseDialog: BookChooseDialog? = null
    private var myWordsGuide: DictationGuideBubble? = null
    // Built while the activity object is constructed; openSettings only shows it.
    private var dictationCenter = DictationSettingDialog(this)
    // Set only by restartDictation and cleared by onListenClick's no-cache path, so startDictation
    // can tag the new session as "restart" or "new".
    private var restartRequested = false
    // Starts as null rather than false, so the first setChildListenEnabled call, true or false,
    // always differs from it and runs updateChildListenUi once.
    private var childListenEnabled: Boolean? = null

    // Lazy so the logger is built only when a child-listen event is first logged.
    private val trackCenterLazy = lazy {
        DictationTrackLogger(this)
    }
    private val textsAdapter = adapter as TextsAdapter

    // Defaults to 1 until initData reads the intent extra; it picks the title, feedback target,
    // book dialog flag and tracking subject name.
    private var subject: Int = 1

    override fun createLoadMoreView(): BaseLoadMoreView? = null

    override fun onCreatePresenter(): TextChoosePresenter {
        return createPresenter()
    }

    // Null counts as disabled, so the history menu stays hidden before the first state is set.
    private fun isChildListenEnabled(): Boolean = childListenEnabled == true

    private fun setChildListenEnabled(enabled: Boolean) {
        // Skips repeated values, which also keeps logAssignmentShow from firing again when the
        // state has not changed.
        if (enabled == childListenEnabled) return
        childListenEnabled = enabled
        updateChildListenUi()
    }

    // With child listen on, the child-task button and its spacer appear and the normal button
    // drops to SECONDARY with the online-listen label. With it off, those views are GONE and the
    // button goes back to PRIMARY with the begin-listen label.
    private fun updateChildListenUi() {
        val enabled = isChildListenEnabled()
        if (enabled) {
            bottom_space.visibility = View.VISIBLE
            btn_open_child_job.visibility = View.VISIBLE
            btn_normal_listen.buttonType = ButtonType.SECONDARY
            btn_normal_listen.setText(R.string.dictationtool_online_listen)
            trackCenterLazy.value.logAssignmentShow(subject)
        } else {
            bottom_space.visibility = View.GONE
            btn_open_child_job.visibility = View.GONE
            btn_normal_listen.buttonType = ButtonType.PRIMARY
            btn_normal_listen.setText(R.string.dictationtool_begin_listen)
        }
        // The toolbar may be null here, so the history menu is toggled only when it exists.
        toolbar?.showMenu(R.id.dictationtool_menu_child_listen_history, isChildListenEnabled())
    }

    override fun onLogin() {
        super.onLogin()
        // Re-reads the lamp flag after login; logout always forces the feature off.
        setChildListenEnabled(DictationWordUtils.isAiLampEnabled())
    }

    override fun onLogout() {
        super.onLogout()
        setChildListenEnabled(false)
    }

    fun createPresenter(): TextChoosePresenter {
        return TextChoosePresenter()
    }

    override fun obtainLoadTargetView(): View {
        return findViewById(R.id.ll_texts)
    }

    override fun createAdapter(): BaseQuickAdapter<UnitItem, BaseViewHolder> {
        return TextsAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return rvTexts
    }

    override fun initData() {
        super.initData()
        // A missing extra gives subject 1; the value is copied into the shared status so the
        // presenter, the feedback menu and the launches all see the same subject.
        subject = this.intent.getIntExtra("extra_subject", 1)
        BookChooseStatusHolder.getBookChooseStatus().currentSubject = subject
    }

    override fun fetchData() {
        super.fetchData()
        // Every fetch starts with nothing selected, so the listen button stays disabled until the
        // adapter reports a checked unit.
        btn_normal_listen.isEnabled = false
        textsAdapter.clearSelection()
    }

    // A pull to refresh goes through the knowledge tree first, loading it only when the shared
    // status has none cached. Any other load asks for the current book directly.
    override fun loadData(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            if (BookChooseStatusHolder.getBookChooseStatus().knowledgeTree == null) {
                presenter.loadKnowledgeTree()
            } else {
                // With the tree already cached, the ready callback runs at once, which refreshes
                // the guide bubble and then loads the book.
                onKnowledgeTreeReady()
            }
        } else {
            presenter.loadBook(BookChooseStatusHolder.getBookChooseStatus().getBookId())
        }
    }

    override fun initViews() {
        super.initViews()
        headerBar = findViewById(R.id.clHeaderBar)
        editionText = headerBar.findViewById(R.id.tvEdition)
        toolbar?.let { toolbar ->
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            toolbar.activateNavigationBack(this)
        }
        updateSubjectTitle()
        // Runs before bindClickListeners, so the buttons already have their child-listen look
        // before they are wired.
        setChildListenEnabled(DictationWordUtils.isAiLampEnabled())
        bindClickListeners()
    }

    private fun updateSubjectTitle() {
        // Subject 1 shows the Chinese string, 3 the English string, and any other value an empty
        // title.
        findViewById<TextView>(R.id.tv_subject).text = when (subject) {
            1 -> getString(R.string.dictationtool_chinese)
            3 -> getString(R.string.dictationtool_english)
            else -> ""
        }
    }

    override fun initMenu() {
        toolbar?.let { toolbar ->
            toolbar.addMenuItem(R.id.dictationtool_menu_feedback_all, "", R.drawable.basebiz_icon_menu_feedback_black)
            toolbar.addMenuItem(R.id.dictationtool_menu_setting, "", R.drawable.dictationtool_icon_setting)
            toolbar.addMenuItem(
                R.id.dictationtool_menu_child_listen_history,
                "",
                R.drawable.dictationtool_icon_child_listen_history_black
            )
            // The menu may be built before or after the lamp state is known, so its visibility is
            // synced here as well as in updateChildListenUi.
            toolbar.showMenu(R.id.dictationtool_menu_child_listen_history, isChildListenEnabled())
        }
    }

    private fun bindClickListeners() {
        // One anti-shake listener is shared by the my-words entry and both dictation buttons; the
        // edition row uses the plain onClick path.
        clickListeners(
            AntiShakeClickListener(this, isGlobal = true),
            ll_mywords,
            btn_normal_listen,
            btn_open_child_job
        )
        textsAdapter.setCheckListener(this)
        headerBar.findViewById<LinearLayout>(R.id.llEdition).setOnClickListener(this)
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatus(this, toolbar)
    }

    override fun onStop() {
        super.onStop()
        // Saves the current book choice whenever the page stops, with isSilent set so no failure
        // toast is expected.
        presenter.saveUserStatus(
            BookChooseStatusHolder.getBookChooseStatus().getUserStatus(),
            isSilent = true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.dictationtool_menu_feedback_all -> {
                val service = load(FeedbackService::class.java)
                // Picks the feedback target from the subject in the shared status, not from the
                // local field; anything but 1 goes to the English target.
                if (BookChooseStatusHolder.getBookChooseStatus().currentSubject == 1) {
                    service.openSubmitFeedbackPage(this, QrID.DICTATION_CHINESE, "chinese_dict")
                } else {
                    service.openSubmitFeedbackPage(this, QrID.DICTATION_ENGLISH, "english_dict")
                }
                true
            }
            R.id.dictationtool_menu_setting -> {
                logDictSettingEnter()
                openSettings()
                true
            }
            // Passes the child and parent ids the presenter holds for the listen task.
            R.id.dictationtool_menu_child_listen_history -> {
                ChildListenTaskHistoryActivity.start(
                    this,
                    subject,
                    presenter.childIdWithListenTask,
                    presenter.parentIdWithListenTask
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showSaveFailed() {
        showToast(getString(R.string.dictationtool_save_userstatus_failed))
    }

    // Save-success callback: it closes the book dialog, disables the buttons and clears the
    // selection before loading the newly chosen book, so no stale unit ids carry over.
    override fun onUserStatusSaved() {
        bookChooseDialog?.dismiss()
        setDictationButtonsEnabled(false)
        textsAdapter.clearSelection()
        presenter.loadBook(BookChooseStatusHolder.getBookChooseStatus().getBookId())
    }

    // A row tap toggles its check state; the adapter then reports through onSelectionStateChanged.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        logTextClick()
        textsAdapter.toggleItem(position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llEdition -> {
                // A new dialog is built on every tap from the shared status; the third argument is
                // true for any subject other than 1.
                bookChooseDialog = BookChooseDialog(
                    this, BookChooseStatusHolder.getBookChooseStatus(),
                    subject != 1
                )
                bookChooseDialog?.onBookChangeListener = this
                bookChooseDialog?.show()
                logBookInfoClick()
            }

            R.id.btn_normal_listen -> {
                logGoDictClick()
                onListenClick()
            }

            R.id.ll_mywords -> {
                logNewWordListClick()
                endDictationMode()
                MyWordsActivity.launch(this, subject)
            }

            R.id.btn_open_child_job -> {
                trackCenterLazy.value.logAssignToLampClick()
                presenter.checkLampVersion()
            }
        }
    }

    // Both dictation buttons always share one enabled state, driven by whether any unit is
    // checked.
    private fun setDictationButtonsEnabled(enabled: Boolean) {
        btn_normal_listen.isEnabled = enabled
        btn_open_child_job.isEnabled = enabled // 与主按钮联动
    }

    // Reached from loadData or after the presenter has loaded the tree; it refreshes the bubble,
    // then requests the current book's units.
    override fun onKnowledgeTreeReady() {
        refreshMyWordsGuide()
        presenter.loadBook(BookChooseStatusHolder.getBookChooseStatus().getBookId())
    }

    // Fills the edition row with the presenter's current book name each time data is shown.
    fun showEditionView() {
        findViewById<LinearLayout>(R.id.llEdition).visibility = View.VISIBLE
        editionText?.text = presenter.getBookName()
    }

    // After the base class shows the units, the list jumps back to the top and the edition label
    // is refreshed.
    override fun showData(isReload: Boolean, result: List<UnitItem>, hasMore: Boolean) {
        super.showData(isReload, result, hasMore)
        scrollToTopAndRefresh()
    }

    override fun onSelectionStateChanged(hasSelection: Boolean) {
        setDictationButtonsEnabled(hasSelection)
    }

    // Selecting the same book id with a status equal to the presenter's default only closes the
    // dialog. Any real change is saved, and success continues in onUserStatusSaved, failure in
    // showSaveFailed.
    override fun onBookChanged(edition: Model_Common.CommonEditionTree, userStatus: UserStatus) {
        if (BookChooseStatusHolder.getBookChooseStatus().getBookId() == edition.bookId
                && userStatus == presenter.getDefaultUserStatus()) {
            bookChooseDialog?.dismiss()
            HLogger.tag("module-dictationtool").i { "TextChooseActivity onBookChanged " }
            return
        }
        presenter.saveUserStatus(userStatus)
    }

    private fun openSettings() {
        dictationCenter.show()
        logDictSettingClick()
    }

    private fun scrollToTopAndRefresh() {
        findViewById<RecyclerView>(R.id.rvTexts).scrollToPosition(0)
        showEditionView()
    }

    private fun onListenClick() {
        // If the presenter reports cached progress for the selected ids, the user chooses between
        // restart and continue. Otherwise a fresh selection starts at stage 1 with no child or
        // parent id (-1).
        if (presenter.checkCachedTexts(textsAdapter.getSelectedIds())) {
            showContinueConfirmDialog()
        } else {
            restartRequested = false
            openWordsSelect(1, -1, -1)
        }
    }

    // The selected ids, subject and grade are passed through, along with the stage and ids from
    // the caller: 1, -1, -1 for a normal listen, or 3 with the presenter's ids for a child task.
    private fun openWordsSelect(stage: Int, childId: Long, parentId: Long) {
        WordsSelectActivity.launchForListenJob(
            this,
            textsAdapter.getSelectedIds(),
            BookChooseStatusHolder.getBookChooseStatus().currentSubject,
            stage,
            childId,
            parentId,
            presenter.getDefaultUserStatus().grade
        )
    }

    // Skips word selection and resumes the cached session, passing the presenter's cached index
    // and tagging the start type as "continue".
    private fun continueDictation() {
        markDictationStarted()
        val textSelectInfo = presenter.createTextSelectInfo(BookChooseStatusHolder.getBookChooseStatus().getBookId())
        textSelectInfo.startType = "continue"
        val index = presenter.getCachedIndex()
        DictationActivity.launchForResult(
            this,
            ArrayList(textsAdapter.getSelectedIds()),
            BookChooseStatusHolder.getBookChooseStatus().currentSubject,
            textSelectInfo,
            true,
            index,
            2
        )
    }

    // Clears the presenter cache before word selection and flags the restart, so startDictation
    // tags the session "restart".
    private fun restartDictation() {
        restartRequested = true
        presenter.clearCache()
        openWordsSelect(1, -1, -1)
    }

    // Called with words returned from word selection; the start type comes from restartRequested
    // and the word count is attached before launch.
    private fun startDictation(wordList: List<WordWrap>, wordCount: WordCount) {
        val textSelectInfo = presenter.createTextSelectInfo(BookChooseStatusHolder.getBookChooseStatus().getBookId())
        if (restartRequested) {
            textSelectInfo.startType = "restart"
        } else {
            textSelectInfo.startType = "new"
        }
        textSelectInfo.wordCount = wordCount
        markDictationStarted()
        DictationActivity.launch(
            this,
            wordList,
            BookChooseStatusHolder.getBookChooseStatus().currentSubject,
            textSelectInfo
        )
    }

    // Only RESULT_OK results are acted on. Apart from code 3, every path ends in
    // refreshMyWordsEntry, so the guide bubble can appear after the first dictation.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 3 disables the buttons, resets the adapter and returns early, skipping the
                // bubble refresh.
                3 -> {
                    setDictationButtonsEnabled(false)
                    textsAdapter.reset()
                    return
                }
                // Code 1 carries the checked words and word count; an empty word list starts
                // nothing.
                1 -> {
                    val checkedWords = (data?.getSerializableExtra("checkedWords") as List<WordWrap>)
                    val wordCount = data?.getParcelableExtra("key_word_count") as WordCount?
                    if (checkedWords.isNotEmpty()) {
                        startDictation(checkedWords, wordCount!!)
                    }
                }
            }
        }
        refreshMyWordsEntry()
    }

    // A left button choice restarts and a right button choice continues. The action checks which
    // for 1 and 4, and any other value does nothing.
    private fun showContinueConfirmDialog() {
        HAlert.show(this) {
            closeIconShown = true
            titleId = R.string.dictationtool_dialog_title_hint
            messageId = R.string.dictationtool_continue_or_not
            buttonLeftId = R.string.dictationtool_restart
            buttonRightId = R.string.dictationtool_continue_last_dictation
            closeIconShown = false
            contentStyle {
                gravity = Gravity.CENTER
            }
            action { _, which ->
                if (which == 1) {
                    restartDictation()
                } else if (which == 4) {
                    continueDictation()
                }
                false
            }
        }
    }

    private fun createMyWordsGuide() {
        // A bubble is built only before the first dictation or while its flag is set. Any old
        // bubble is hidden first so two never stack on the my-words anchor.
        if (!DictationToolPreferences.hasUsedDictation
            || DictationToolPreferences.isShowingDictationGuideBubble) {
            myWordsGuide?.hide()
            myWordsGuide = DictationGuideBubble(this)
            myWordsGuide?.let {
                val view: LinearLayout = findViewById(R.id.ll_mywords)
                it.setAnchorView(view)
            }
        }
    }

    private fun refreshMyWordsGuide() {
        createMyWordsGuide()
        refreshMyWordsEntry()
    }

    // The bubble shows only while the preference flag is set, and slide is turned off while it is
    // up.
    private fun refreshMyWordsEntry() {
        if (DictationToolPreferences.isShowingDictationGuideBubble) {
            myWordsGuide?.show()
            setSlideable(false)
        }
    }

    // Only the very first dictation start sets both flags; later starts leave the bubble flag
    // alone, so once cleared it stays cleared.
    private fun markDictationStarted() {
        if (!DictationToolPreferences.hasUsedDictation) {
            DictationToolPreferences.hasUsedDictation = true
            DictationToolPreferences.isShowingDictationGuideBubble = true
        }
    }


    // Opening my-words clears the bubble flag, restores sliding and drops the bubble. When the
    // flag is already clear, nothing changes.
    private fun endDictationMode() {
        if (DictationToolPreferences.isShowingDictationGuideBubble) {
            DictationToolPreferences.isShowingDictationGuideBubble = false
            setSlideable(true)
            myWordsGuide?.hide()
            myWordsGuide = null
        }
    }

    // Built once and cached in curPageInfo, so the subject name is fixed at the first call.
    override fun getPageInfo(): PageInfo {
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("dict_preparing")
            pageInfo.addParams("subject", SubjectNameProvider.subjectName(subject))
            curPageInfo = pageInfo
        }
        return curPageInfo!!
    }

    // Each click logger sends a dict_click event that differs only in its position value.
    private fun logNewWordListClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "new_word_list")
        EventLogger.log(this, event)
    }

    private fun logBookInfoClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "book_info")
        EventLogger.log(this, event)
    }

    private fun logDictSettingClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "dict_setting")
        EventLogger.log(this, event)
    }

    private fun logTextClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "text")
        EventLogger.log(this, event)
    }

    private fun logGoDictClick() {
        val event = Event.create("dict_click")
        event.params.put("position", "go_dict")
        EventLogger.log(this, event)
    }

    // Logged when the settings menu is picked, before openSettings also logs a dict_setting click.
    private fun logDictSettingEnter() {
        val event = Event.create("dict_setting_enter")
        event.addParams("dict_id", 0)
        EventLogger.log(this, event)
    }

    // Subject 1 is routed to TextChooseChineseActivity. Other subjects start this activity, and
    // clear drops the cached knowledge tree so the next refresh loads it again.
    companion object Launcher {
        fun start(context: Context, clear: Boolean, subject: Int) {
            if (subject == 1) {
                TextChooseChineseActivity.start(context, clear, subject)
            } else {
                if (clear) {
                    BookChooseStatusHolder.getBookChooseStatus().knowledgeTree = null
                }
                context.startActivity(
                    Intent(context, TextChooseActivity::class.java).apply {
                        putExtra("extra_subject", subject)
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies a 375-wide custom density on every resume.
        DensityHelper.setCustomDensity(this, application, 375F)
    }

    // Lamp check passed: word selection opens at stage 3 with the presenter's child and parent
    // ids.
    override fun onNextClicked() {
        openWordsSelect(3, presenter.childIdWithListenTask, presenter.parentIdWithListenTask)
    }

    // Lamp check failed: a version dialog with only a confirm button is shown and the low-version
    // event is logged.
    override fun onBackClicked() {
        trackCenterLazy.value.logLampLowVersionShow(subject)
        HAlert.show(this) {
            closeIconShown = false
            titleId = R.string.dictationtool_lamp_version_invalid_dialog_title
            messageId = R.string.dictationtool_lamp_version_invalid_dialog_msg
            buttonRightId = R.string.dictationtool_lamp_version_invalid_dialog_confirm
        }
    }

    // Recolors the unit list's rounded container through its delegate.
    override fun showPage(color: Int) {
        findViewById<RoundLinearLayout>(R.id.ll_texts).delegate.setBackgroundColor(color)
    }

    override fun getLayoutId(): Int = R.layout.dictationtool_activity_textchoose
}
