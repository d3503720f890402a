/*
 * Runs a dictation session: loads the word list from the intent or a cache, shows one word page
 * per pager item, and drives a shared service player while tracking play, pause and finish events.
 * Data flows from initData into the presenter, then fetchData starts loading, and the presenter
 * calls back showWords or onDictationRestarted to build the fragments and the player's play list.
 * Page index, player position and selectWords index are kept equal, so every handler reads the
 * pager's currentItem to find the current word. Player callbacks and local toggles share the
 * isPlaying flag, which updatePlayButton turns into button images and play/pause timers. A session
 * ends through launchCheckList after the last word or saveAndExit, and onDestroy detaches the
 * player.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.TimedValueCache
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.ScalePageTransformer
import com.welsato.parent.module.dictationtool.checklist.CheckListActivity
import com.welsato.parent.module.dictationtool.dictation.center.DictationFeedbackController
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingDialog
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingsListener
import com.welsato.parent.module.dictationtool.dictation.center.DictationTracker
import com.welsato.parent.module.dictationtool.dictation.listener.DictationActionListener
import com.welsato.parent.module.dictationtool.dictation.listener.DictationBaseView
import com.welsato.parent.module.dictationtool.dictation.listener.DictationController
import com.welsato.parent.module.dictationtool.dictation.status.ErrorStatus
import com.welsato.parent.module.dictationtool.dictation.status.LoadingStatus
import com.welsato.parent.module.dictationtool.dictation.status.NetErrorStatus
import com.welsato.parent.module.dictationtool.play.PlaySetting
import com.welsato.parent.module.dictationtool.widget.PlayProgressBar
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.control.AttachablePlayControl

import java.io.Serializable
import java.util.ArrayList

/**
 * Acts as the view for DictationPresenter2 and as the listener for the pager, the settings dialog,
 * the feedback controller and the service player, so most state changes arrive here as callbacks.
 */
class DictationActivity : BaseMVPParentActivity<DictationView, DictationPresenter2>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, DictationView,
    DictationController, DictationBaseView, DictationActionListener, PlaybackStateListener,
    PlayerListener {

    /**
     * Obtained from PlayerRegistry in setupServicePlayer during initViews; every player call
     * assumes initViews has already run.
     */
    private lateinit var servicePlayer: AttachablePlayControl
    /**
     * Created in initViews from the two radio groups; showWords and onDictationRestarted use it to
     * show the mode group that matches isSpellMode.
     */
    private lateinit var playModeCenter: DictationSettingsListener
    /**
     * Rebuilt by setupViewPager each time showWords or onDictationRestarted refills the fragments
     * list.
     */
    private lateinit var dictationAdapter: DictationPagerAdapter

    /**
     * Mirrors the pager's scroll state via onPageScrollStateChanged; clicks and menu items are
     * ignored unless it is idle.
     */
    private var scrollState = ViewPager.SCROLL_STATE_IDLE
    /**
     * Index of the last page handled by autoPlay, compared with each newly selected page to tell a
     * forward swipe from a backward one; it starts at the restored loop position for text-based
     * launches.
     */
    private var lastSelectPosition = 0
    /**
     * True only inside slideTo while a click moves the pager, so the onPageSelected raised by that
     * move does not play again.
     */
    private var isClickSlide = false
    /**
     * Gate for navigation and play clicks and for back-press handling; set when the countdown ends
     * or at once in auto-play, cleared by onReplay.
     */
    private var isShowAnswer = false
    /**
     * Taken from TextSelectInfo for text-based launches and sent with word error reports; stays 0
     * otherwise.
     */
    private var bookId = 0L
    private var isTextPageFrom = false
    private var textSelectInfo: TextSelectInfo? = null
    /**
     * Passed to the check list screen; initData sets it only for a new user whose Chinese task was
     * not yet finished.
     */
    private var hasAddedWords = false

    private var dictationTracker = DictationTracker(this)
    private val feedbackController = DictationFeedbackController(this, this)
    private val settingDialog = DictationSettingDialog(this, this)

    /**
     * One fragment per selected word, filled by the presenter; spell-mode handlers cast each entry
     * to DictationFragment.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * 是否是第一次加载数据
     */
    private var isFirstLoad = true
    /**
     * 1 for the launch and launchForResult entry points and the default, 2 for launchWithWords; it
     * picks which extras are read, the toast and status text, and which check list launcher is
     * used.
     */
    private var pageFrom: Int = 1

    /**
     * Records whether pauseForOverlay found playback running; only pauseForOverlay rewrites it, so
     * resumeForOverlay resumes after every later call until the next pause.
     */
    private var shouldResumeAfterReset = false
    /**
     * Local view of whether audio is playing, written by the player callbacks, togglePlay, slideTo
     * and the overlay helpers.
     */
    private var isPlaying = false

    override fun onCreatePresenter(): DictationPresenter2 {
        return DictationPresenter2()
    }

    /**
     * Creates the page info lazily from the tracker on first request and returns the same instance
     * afterwards.
     */
    override fun getPageInfo(): PageInfo {
        if (curPageInfo == null) {
            curPageInfo = dictationTracker.createPageInfo()
        }
        return curPageInfo!!
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_dictation
    }

    /**
     * Reads all launch extras into the presenter before any view exists; words come straight from
     * EXTRA_WORDS or, for large lists, from TimedValueCache by key.
     */
    override fun initData() {
        var needLoadTexts = true
        if (intent.hasExtra(EXTRA_WORDS)) {
            val wordWrap: ArrayList<WordWrap> = intent.getParcelableArrayListExtra(EXTRA_WORDS)
            presenter.initWords = wordWrap
            needLoadTexts = false
        } else if (intent.hasExtra(EXTRA_WORDS_CACHE_KEY)) {
            val key = intent.getLongExtra(EXTRA_WORDS_CACHE_KEY, 0L)
            // take is keyed by the long stored in putWordsExtra; if it returns null, needLoadTexts
            // stays true and the presenter works from the other extras alone.
            val wordWraps = TimedValueCache.take(key)
            if (wordWraps != null) {
                presenter.initWords = wordWraps as ArrayList<WordWrap>
                needLoadTexts = false
            }
        }

        // playOrder is set to the number of supplied words whose wordType is 11; for example, 3
        // such words among 20 give 3.
        if (!needLoadTexts) {
            presenter.playOrder = presenter.initWords.filter {
                it.word.wordType == 11
            }.size
        }

        presenter.dictationMode = intent.getIntExtra(EXTRA_SUBJECT_ID, 1)

        pageFrom = intent.getIntExtra(EXTRA_PAGE_FROM, 1)
        // Text ids, auto-play and the restored position are read only for text-based launches; a
        // word-list launch keeps the presenter defaults.
        if (pageFrom == 1) {
            if (intent.hasExtra(EXTRA_TEXT_IDS)) {
                val textIds = intent.getSerializableExtra(EXTRA_TEXT_IDS) as ArrayList<Long>
                presenter.textIds = textIds
            }
    
            presenter.autoPlay = intent.getBooleanExtra(EXTRA_IS_CONTINUE_LAST_DICATION, false)
    
            // The restored position seeds both the presenter's loop count and lastSelectPosition,
            // so the first swipe is compared against it rather than 0.
            presenter.loopCount = intent.getIntExtra(EXTRA_LAST_DICTATION_POSITION, 0)
            lastSelectPosition = presenter.loopCount
            textSelectInfo = intent.getParcelableExtra(EXTRA_TEXT_SELECTINFO)
    
            textSelectInfo?.let {
                bookId = it.bookId
                presenter.wordCount = it.wordCount
            }
        }
        
        isTextPageFrom = pageFrom == 1
        dictationTracker.bind(presenter, textSelectInfo)
        feedbackController.setEnglishMode(presenter.isSpellMode)

        val isNewUser = NewUserTaskSp.newUserTaskBannerShowed
        // The debug flag forces the task to count as unfinished.
        val isTaskFinished = !DebugPanelSharedPs.isNewUserTaskFinishedDisabled &&
                NewUserTaskSp.chineseTaskFinished

        if (isNewUser) {
            presenter.reportNewbieAction()
        }

        // Runs only for a new user with the task unfinished, so hasAddedWords becomes true;
        // writing chineseTaskFinished makes later launches read the task as finished unless the
        // debug flag is set.
        if (!isTaskFinished && isNewUser) {
            hasAddedWords = !isTaskFinished
            NewUserTaskSp.chineseTaskFinished = true
        }
    }

    /**
     * Builds the toolbar, player binding, click handling and load states before fetchData can
     * trigger showWords, which needs playModeCenter and servicePlayer.
     */
    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        setSlideable(false)
        setupServicePlayer()
        setupClickListeners()
        setupLoadStatus()

        playModeCenter = DictationSettingsListener(
            findViewById(R.id.rg_en_play_mode), findViewById(R.id.rg_show_spell), this
        )

        TimeTracker.startTrack("dict_finish")
    }

    override fun obtainLoadTargetView(): View? {
        return findViewById<LinearLayout>(R.id.ll_container)
    }

    private fun setupLoadStatus() {
        load?.let {
            it.replaceLoadingStatus(LoadingStatus())
            it.replaceErrorLoadStatus(ErrorStatus(this))
            it.replaceNetErrorLoadStatus(NetErrorStatus(this))
        }
    }

    /**
     * attach and setDictationPlayListener are undone by detach in onDestroy; the player callbacks
     * below only arrive while attached.
     */
    private fun setupServicePlayer() {
        servicePlayer = PlayerRegistry.getServicePlayer()
        servicePlayer.attach(this)
        servicePlayer.setDictationPlayListener(this)
    }

    override fun initMenu() {
        toolbar?.addMenuItem(R.id.dictationtool_menu_feedback, R.drawable.basebiz_icon_menu_feedback_black)
        toolbar?.addMenuItem(R.id.dictationtool_menu_setting, R.drawable.dictationtool_icon_setting)
    }
    
    /**
     * Keeps up to three pages on each side alive and uses a negative margin of 10dp so
     * neighbouring cards overlap; passing true draws pages in reverse order under
     * ScalePageTransformer.
     */
    private fun setupViewPager() {
        val fragmentManager = supportFragmentManager
        dictationAdapter = DictationPagerAdapter(fragmentManager, fragments)
        findViewById<ViewPager>(R.id.vp_dictation).adapter = dictationAdapter
        findViewById<ViewPager>(R.id.vp_dictation).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.vp_dictation).pageMargin = UIUtils.dp2px(this, -10f)
        findViewById<ViewPager>(R.id.vp_dictation).setPageTransformer(true, ScalePageTransformer())
    }

    /**
     * Both the frame and the button of each arrow share one AntiShakeClickListener, which wraps
     * this activity's onClick.
     */
    private fun setupClickListeners() {
        val listener = AntiShakeClickListener(this)
        clickListeners(
            listener,
            findViewById(R.id.fl_pre),
            findViewById(R.id.bt_pre),
            findViewById(R.id.bt_play),
            findViewById(R.id.fl_next),
            findViewById(R.id.bt_next)
        )
        findViewById<ViewPager>(R.id.vp_dictation).addOnPageChangeListener(this)
    }
    
    /**
     * The completion audio is prepared before the dictation data is requested.
     */
    override fun fetchData() {
        presenter.copyCompleteAudio(this)
        presenter.startDictation()
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // Navigation and play clicks are ignored until answers are shown. That happens when the
        // countdown reaches 0 (showCountDownNumber) or immediately in auto-play (beginDictation).
        // Clicks are also ignored while the pager is dragging or settling, so currentItem is never
        // read mid-scroll.
        if (!isShowAnswer) {
            return
        }
        if (!isScrollIdle()) {
            return
        }
        // reportSlide receives the index before the move, because playPrevious and playNext change
        // the pager only afterwards.
        when (v.id) {
            R.id.fl_pre,
            R.id.bt_pre -> {
                dictationTracker.reportSlide(false, findViewById<ViewPager>(R.id.vp_dictation).currentItem)
                playPrevious(true /* isClick */)
            }
            R.id.bt_play -> togglePlay(true /* isClick */)
            R.id.fl_next,
            R.id.bt_next -> {
                dictationTracker.reportSlide(true, findViewById<ViewPager>(R.id.vp_dictation).currentItem)
                // The next step is skipped when checkRatingPrompt returns true.
                if (!presenter.checkRatingPrompt(true)) {
                    playNext(true /* isClick */)
                }
            }
            else -> return
        }
    }
    
    /**
     * Returns false while the pager is scrolling, so neither feedback nor settings can open
     * mid-slide.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!isScrollIdle()) {
            return false
        }
        if (item.itemId == R.id.dictationtool_menu_feedback) {
            feedbackController.showFeedbackSheet()
            return true
        }
        if (item.itemId == R.id.dictationtool_menu_setting) {
            dictationTracker.reportSettingEnter()
            settingDialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    private fun isScrollIdle(): Boolean {
        return scrollState == ViewPager.SCROLL_STATE_IDLE
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    
    /**
     * For every other selection the title and arrows are refreshed, playback follows a swipe and
     * the word book status is updated.
     */
    override fun onPageSelected(position: Int) {
        // In auto-play, showWords moves the pager to the restored position before clearing
        // isFirstLoad. The selection caused by that move is skipped here, so it neither advances
        // playback nor reports a slide.
        if (isFirstLoad && presenter.autoPlay) {
            return
        }
        updateUI(position)
        autoPlay(position)
        updateOpenStatus()
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onReload() {
        presenter.startDictation()
    }

    /**
     * All three play-mode handlers pause, reapply the play list and resume through
     * prepareModeSwitch; only the reported mode name differs.
     */
    override fun onEnModeSelected() {
        prepareModeSwitch()
        dictationTracker.reportModeChange("english")
    }

    override fun onZhModeSelected() {
        prepareModeSwitch()
        dictationTracker.reportModeChange("chinese")
    }

    override fun onEnZhModeSelected() {
        prepareModeSwitch()
        dictationTracker.reportModeChange("both")
    }

    /**
     * Both spell handlers bold the chosen radio button and ask every fragment to redraw its hint.
     */
    override fun onShowSpellSelected() {
        findViewById<RadioButton>(R.id.rb_show_spell).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        findViewById<RadioButton>(R.id.rb_not_show_spell).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        fragments.forEach {
            (it as DictationFragment).updateHintView()
        }
        dictationTracker.reportModeChange("pinyin_show")
    }

    override fun onHideSpellSelected() {
        findViewById<RadioButton>(R.id.rb_show_spell).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<RadioButton>(R.id.rb_not_show_spell).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        fragments.forEach {
            (it as DictationFragment).updateHintView()
        }
        dictationTracker.reportModeChange("pinyin_off")
    }

    /**
     * A pause is reported only if audio was playing; pauseForOverlay then records that state so
     * the dismiss callback can resume it.
     */
    override fun onDialogOpened(openDialogType: String) {
        if (isPlaying) {
            dictationTracker.reportPause(openDialogType)
        }
        pauseForOverlay()
    }

    /**
     * The play list is reapplied at the current word before anything else. When the order is
     * unchanged, the progress bar resets and playback resumes only if an earlier pauseForOverlay
     * found it playing.
     */
    override fun onSettingsSaved(playOrderChanged: Boolean) {
        applyPlaySetting(presenter.buildPlayConfig())
        if (playOrderChanged) {
            settingDialog.showResetAlert()
        } else {
            findViewById<PlayProgressBar>(R.id.ppb_play).reset()
            resumeForOverlay()
        }
        dictationTracker.reportSettingChange()
    }

    /**
     * Clearing isShowAnswer blocks clicks again until the new countdown reaches 0.
     */
    override fun onReplay() {
        isShowAnswer = false
        presenter.restartDictation()
        feedbackController.showCountDown()
    }

    override fun onRestartCancelled() {
        resumeForOverlay()
    }

    override fun onDialogDismissed() {
        HLogger.tag("module-dictationtool").d { "DictationActivity onDialogDismiss " }
        resumeForOverlay()
    }

    /**
     * Saves the current index and reports a 1-based count, so leaving on the fifth word saves 4
     * and reports 5.
     */
    override fun saveAndExit() {
        presenter.saveDictationInfo(findViewById<ViewPager>(R.id.vp_dictation).currentItem)
        dictationTracker.reportFinish(false, findViewById<ViewPager>(R.id.vp_dictation).currentItem + 1)
        finish()
    }

    override fun startCountDown() {
        presenter.beginCountDown()
    }

    /**
     * Relies on pager index and selectWords index being equal; the error is reported with a
     * two-space content string.
     */
    override fun reportWordError(errorCode: Int) {
        val words = presenter.selectWords
        val word = words[findViewById<ViewPager>(R.id.vp_dictation).currentItem]
        presenter.reportError(word.textId, word.word.wordId, bookId, errorCode)
        dictationTracker.reportFeedback("  ", word.textId, word.word.wordId, errorCode)
    }

    /**
     * Returns true after showing a toast when the content is blank, and false once the report has
     * been sent.
     */
    override fun submitWordFeedback(errorCode: Int, content: String): Boolean {
        if(content.isBlank()) {
            showToast(getString(R.string.dictationtool_please_enter_feedback_info))
            return true
        }

        val words = presenter.selectWords
        val word = words[findViewById<ViewPager>(R.id.vp_dictation).currentItem]
        presenter.reportError(word.textId, word.word.wordId, bookId, errorCode, content)
        dictationTracker.reportFeedback(content, word.textId, word.word.wordId, errorCode)
        return false
    }

    /**
     * Chooses the English or Chinese feedback entry from isSpellMode.
     */
    override fun openFeedbackPage() {
        val onlineServer = load(FeedbackService::class.java)
        if (presenter.isSpellMode) {
            onlineServer.openSubmitFeedbackPage(this, QrID.DICTATION_ENGLISH, "english_dict")
        } else {
            onlineServer.openSubmitFeedbackPage(this, QrID.DICTATION_CHINESE, "chinese_dict")
        }
    }

    override fun reportSettingGuideClick(isAutoPlay: Boolean) {
        dictationTracker.reportGuideWindowClick(isAutoPlay)
    }

    override fun reportFeedbackAlert(isShow: Boolean, isIgnore: Boolean) {
        if (isShow) {
            dictationTracker.reportFeedbackWindowShow()
        } else {
            dictationTracker.reportFeedbackWindowClick(isIgnore)
        }
    }

    /**
     * Unlike an overlay pause, this one does not record a resume, so playback stays paused
     * afterwards.
     */
    override fun onRinging() {
        pauseOnOther()
    }

    override fun showSettingGuide() {
        feedbackController.showSettingGuide()
        pauseForOverlay()
        dictationTracker.reportGuideWindowShow()
    }

    /**
     * In auto-play answers are shown at once; otherwise the countdown runs and showCountDownNumber
     * enables them at 0.
     */
    override fun beginDictation() {
        if (presenter.autoPlay) {
            isShowAnswer = true
        } else {
            feedbackController.showCountDown()
        }
    }

    /**
     * The pager adapter is rebuilt from freshly filled fragments before the title is set from the
     * restored loop position.
     */
    override fun showWords() {
        val words = presenter.selectWords
        presenter.fillFragments(fragments, words)
        setupViewPager()

        updateUI(presenter.loopCount)
        playModeCenter.showPlayModeGroup(presenter.isSpellMode)

        // In auto-play the player starts at loopCount and the pager is moved there while
        // isFirstLoad is still true, so onPageSelected ignores that move; isFirstLoad is cleared
        // only afterwards.
        if (presenter.autoPlay) {
            servicePlayer.setPlayPackageList(presenter.getPlayList(), presenter.loopCount)
            findViewById<ViewPager>(R.id.vp_dictation).currentItem = presenter.loopCount
            isFirstLoad = false
            resetPlayback()
            dictationTracker.reportStart()
        } else {
            servicePlayer.setPlayPackageList(presenter.getPlayList())
        }
    }

    /**
     * Rebuilds pages and the play list from index 0 and resets lastSelectPosition so the next
     * swipe is measured from the first word.
     */
    override fun onDictationRestarted() {
        val words = presenter.selectWords
        presenter.fillFragments(fragments, words)
        setupViewPager()

        updateUI(0)
        findViewById<PlayProgressBar>(R.id.ppb_play).reset()
        lastSelectPosition = 0

        playModeCenter.showPlayModeGroup(presenter.isSpellMode)

        servicePlayer.setPlayPackageList(presenter.getPlayList())
        updateOpenStatus()
    }

    /**
     * Called for each countdown tick; the tick with count 0 shows the answers, closes the
     * countdown and starts playback through resetPlayback.
     */
    override fun showCountDownNumber(count: Long) {
        feedbackController.animateCountDownNumber(count)
        if (count == 0L) {
            isShowAnswer = true
            feedbackController.dismissCountDown()
            resetPlayback()
        }

        // 只上报一次开始
        if (!dictationTracker.isSpellShown) {
            dictationTracker.isSpellShown = true
            dictationTracker.reportStart()
        }
    }

    /**
     * Stores the new state on the word, refreshes the status text and, if audio was playing, calls
     * replay and then resume on the player.
     */
    override fun markWordAdded(position: Int, isOpen: Boolean) {
        val word = presenter.selectWords[position]
        word.isAddWordbook = isOpen
        updateOpenStatus()
        pauseForOverlay()
        resumeForOverlay()
        dictationTracker.reportAnswerShow(word.textId, word.word.wordId, word.word.wordType)
    }

    /**
     * The toast is skipped for word-list launches, matching the empty status text updateOpenStatus
     * shows there.
     */
    override fun onWordAddSucceeded(position: Int, isOpen: Boolean) {
        HLogger.tag("module-dictationtool").d { "DictationActivity onCardOpen position:$position isAddWordbook:$isOpen" }
        val word = presenter.selectWords[position]
        dictationTracker.reportWordsAdd(word.textId)
        if (pageFrom != 2) {
            showToast(getString(R.string.dictationtool_already_add_vocabulary_book))
        }
    }

    override fun isAnswerShown(): Boolean {
        return isShowAnswer
    }
    
    /**
     * Each packet start hands the current play configuration to the progress bar.
     */
    override fun onPacketStart(position: Int) {
        isPlaying = true
        HLogger.tag("module-dictationtool").i { "DictationActivity onPlayStart position:$position" }
        findViewById<PlayProgressBar>(R.id.ppb_play).setPlaySetting(presenter.buildPlayConfig())
    }

    /**
     * Marks playback as running; for a real play the progress bar is first set to the player's
     * current position before its state is toggled.
     */
    override fun onLoading(isRealPlay: Boolean) {
        isPlaying = true
        updatePlayButton()

        val ppbPlay = findViewById<PlayProgressBar>(R.id.ppb_play)
        val flPre = findViewById<FrameLayout>(R.id.fl_pre)

        // Only logs extra details when the progress bar view cannot be found; the calls below
        // still run.
        if (findViewById<PlayProgressBar>(R.id.ppb_play) == null) {
            HLogger.tag("module-dictationtool").e {
                "DictationActivity onPlayResume ppbPlay:$ppbPlay fl_pre:${findViewById<FrameLayout>(R.id.fl_pre)} flPre:$flPre " +
                        " activity status isFinishing:$isFinishing" +
                        " isRealPlay:$isRealPlay"
            }
        }

        if (isRealPlay) {
            findViewById<PlayProgressBar>(R.id.ppb_play).setPlayData(servicePlayer.getPlayPosition().toLong())
        }
        findViewById<PlayProgressBar>(R.id.ppb_play).togglePlay()

        HLogger.tag("module-dictationtool").i { "DictationActivity onPlayResume isRealPlay:$isRealPlay" }
        // Time spent stopped by a playback error, started in onPlayFailed, is added to the auto-pause
        // base on the first resume afterwards.
        if (dictationTracker.isPaused) {
            val duration = TimeTracker.endTrack("other_pause_duration")
            dictationTracker.autoPauseBase = dictationTracker.autoPauseBase + duration
            dictationTracker.isPaused = false
        }
    }

    override fun onPacketPause() {
        isPlaying = false
        findViewById<PlayProgressBar>(R.id.ppb_play).pause()
        HLogger.tag("module-dictationtool").i { "DictationActivity onPlayPause" }
    }

    override fun onPacketStop() {
        isPlaying = false
        findViewById<PlayProgressBar>(R.id.ppb_play).pause()
        HLogger.tag("module-dictationtool").i { "DictationActivity onPlayStop" }
    }

    /**
     * Starts the other_pause_duration timer and sets isPaused; the next onLoading ends that timer
     * and adds it to autoPauseBase.
     */
    override fun onPlayFailed() {
        isPlaying = false
        dictationTracker.isPaused = true
        findViewById<PlayProgressBar>(R.id.ppb_play).pause()
        TimeTracker.startTrack("other_pause_duration")
        showToast(getString(R.string.dictationtool_play_error))
        updatePlayButton()
        dictationTracker.reportPause("other")
        HLogger.tag("module-dictationtool").e { "DictationActivity onPlayError" }
    }

    /**
     * Passes true so that finishing the last word opens the check list, and any other word moves
     * the pager forward.
     */
    override fun onPacketComplete(position: Int) {
        isPlaying = false
        HLogger.tag("module-dictationtool").i { "DictationActivity onCompletion" }
        updatePlayButton()
        playNext(true)
    }

    /**
     * Pausing first lets resumeForOverlay restore playback only if it was running; the play list
     * is reapplied at the current pager index.
     */
    private fun prepareModeSwitch() {
        pauseForOverlay()
        applyPlaySetting(presenter.buildPlayConfig())
        findViewById<PlayProgressBar>(R.id.ppb_play).reset()
        resumeForOverlay()
    }

    /**
     * Flips isPlaying, which is false when a session first starts, and then applies the
     * presenter's volume.
     */
    private fun resetPlayback() {
        togglePlay(false)
        presenter.applyVolume(this)
    }

    /**
     * Sends the whole play list again, starting at the current page, so new settings apply from
     * the word on screen.
     */
    private fun applyPlaySetting(config: PlaySetting) {
        val playList = presenter.getPlayList()
        servicePlayer.setPlayPackageList(playList, findViewById<ViewPager>(R.id.vp_dictation).currentItem)
        setScreenOn(config.screenAlwaysOn)
    }

    private fun setScreenOn(keepOn: Boolean) {
        if (keepOn) {
            // 设置屏幕常亮
            UIUtils.keepScreenOn(this)
        } else {
            UIUtils.keepScreenOn(this)
            UIUtils.clearScreenOn(this)
        }
    }

    /**
     * Guards against a pager index past the word list, which logs and leaves the text unchanged.
     */
    private fun updateOpenStatus() {
        if (findViewById<ViewPager>(R.id.vp_dictation).currentItem >= presenter.selectWords.size) {
            HLogger.tag("module-dictationtool").e { "DictationActivity updateOpenStatusText currentItem:${findViewById<ViewPager>(R.id.vp_dictation).currentItem} size:${presenter.selectWords.size}" }
            return
        }
        if (presenter.selectWords[findViewById<ViewPager>(R.id.vp_dictation).currentItem].isAddWordbook) {
            findViewById<TextView>(R.id.tv_open_status).text =
                if (pageFrom == 2) "" else getString(R.string.dictationtool_card_opened)
        } else {
            findViewById<TextView>(R.id.tv_open_status).text = getString(R.string.dictationtool_card_not_open)
        }
    }

    /**
     * Positions past the end of the list are logged and ignored, so the title and arrows keep
     * their old state.
     */
    private fun updateUI(position: Int) {
        val words = presenter.selectWords
        if (position >= words.size) {
            HLogger.tag("module-dictationtool").e { "DictationActivity updateUI position is large size" }
            return
        }
        updateTitle(position)
        updateNavButtons(position, words)
    }

    private fun updateTitle(position: Int) {
        val words = presenter.selectWords
        val word = words[position]
        toolbar?.setToolbarTitle(word.textName)
    }

    /**
     * For 5 words, position 0 disables only previous, 4 disables only next, and 2 enables both; a
     * single word disables both.
     */
    private fun updateNavButtons(position: Int, words: List<WordWrap>) {
        when {
            words.size == 1 -> {
                setPreEnabled(false)
                setNextEnabled(false)
            }
            position == 0 -> {
                setPreEnabled(false)
                setNextEnabled(true)
            }
            position == words.size - 1 -> {
                setPreEnabled(true)
                setNextEnabled(false)
            }
            else -> {
                setPreEnabled(true)
                setNextEnabled(true)
            }
        }
    }

    private fun setNextEnabled(enabled: Boolean) {
        findViewById<FrameLayout>(R.id.fl_next).isEnabled = enabled
        findViewById<ImageButton>(R.id.bt_next).isEnabled = enabled
    }

    private fun setPreEnabled(enabled: Boolean) {
        findViewById<FrameLayout>(R.id.fl_pre).isEnabled = enabled
        findViewById<ImageButton>(R.id.bt_pre).isEnabled = enabled
    }

    /**
     * Only swipes reach the play calls here; click-driven moves set isClickSlide first. A swipe
     * from 2 to 3 calls playNext and reports a forward slide, while reselecting the same page does
     * neither.
     */
    private fun autoPlay(position: Int) {
        if (!isClickSlide) {
            if (lastSelectPosition < position) {
                playNext(isClickSlide)
                dictationTracker.reportSlide(true, position)
            } else if (lastSelectPosition > position) {
                playPrevious(isClickSlide)
                dictationTracker.reportSlide(false, position)
            }
        }
        HLogger.tag("module-dictationtool").i { "DictationActivity autoPlay isClickSlide:$isClickSlide lastSelectPosition:$lastSelectPosition position:$position" }
        lastSelectPosition = position
    }

    /**
     * A click on the first word does nothing; for a swipe the pager has already moved, and
     * setPlayPosition reads the pager's current index.
     */
    private fun playPrevious(isClick: Boolean) {
        val currentItem = findViewById<ViewPager>(R.id.vp_dictation).currentItem
        HLogger.tag("module-dictationtool").d { "DictationActivity playPre currentItem:$currentItem" }
        if (currentItem == 0 && isClick) {
            return
        }
        slideTo(isClick, currentItem - 1)
        servicePlayer.setPlayPosition(findViewById<ViewPager>(R.id.vp_dictation).currentItem)
    }

    /**
     * Flips isPlaying first and then picks the branch from the new value. The
     * manual_pause_duration timer is started when it becomes false and ended, and added to
     * manualPauseDuration, when it becomes true, unless the tracker marks a guide as shown.
     */
    private fun togglePlay(isClick: Boolean) {
        isPlaying = !isPlaying
        HLogger.tag("module-dictationtool").d { "DictationActivity play isPlay:$isPlaying" }
        if (isPlaying) {
            servicePlayer.pause()
            if (!dictationTracker.isGuideShown) {
                val duration = TimeTracker.endTrack("manual_pause_duration")
                dictationTracker.manualPauseDuration = dictationTracker.manualPauseDuration + duration
            }
        } else {
            presenter.checkRatingPrompt(isClick)
            servicePlayer.previous()
            dictationTracker.reportPause("pause")
            TimeTracker.startTrack("manual_pause_duration")
        }
        dictationTracker.isGuideShown = false
        updatePlayButton()
    }

    /**
     * Acts only while playing and reports the pause with the reason "other".
     */
    private fun pauseOnOther() {
        if (isPlaying) {
            isPlaying = false
            servicePlayer.previous()
            updatePlayButton()
            dictationTracker.reportPause("other")
        }
    }

    /**
     * 播放暂停机制，
     * 当有下面的弹框接入时，
     * 暂停播放，当弹框dismiss的时候，
     * 如果之前是播放的，那么就播放
     * 如果之前也是暂停的，那么不操作，还是暂停的
     */
    private fun pauseForOverlay() {
        shouldResumeAfterReset = isPlaying
        if (!shouldResumeAfterReset) {
            return
        }
        isPlaying = false
        updatePlayButton()
        servicePlayer.replay()
    }

    private fun resumeForOverlay() {
        if (!shouldResumeAfterReset) {
            return
        }
        isPlaying = true
        updatePlayButton()
        servicePlayer.resume()
    }

    /**
     * isFeedbackShown ends up holding the previous isPlaying value, so total_pause_time is ended
     * and added to autoPauseStart only on a change from not playing to playing. play_time runs
     * while playing and is added to activeDuration whenever the button switches to the pause
     * image.
     */
    private fun updatePlayButton() {
        if (isPlaying) {
            TimeTracker.startTrack("play_time")

            if (isPlaying != dictationTracker.isFeedbackShown && !dictationTracker.isFeedbackShown) {
                val duration = TimeTracker.endTrack("total_pause_time")
                dictationTracker.autoPauseStart = dictationTracker.autoPauseStart + duration
            }

            findViewById<ImageButton>(R.id.bt_play).setBackgroundResource(R.drawable.dictationtool_audio_play)
        } else {
            findViewById<ImageButton>(R.id.bt_play).setBackgroundResource(R.drawable.dictationtool_audio_pause)

            val duration = TimeTracker.endTrack("play_time")
            TimeTracker.startTrack("total_pause_time")
            dictationTracker.activeDuration = dictationTracker.activeDuration + duration
        }
        dictationTracker.isFeedbackShown = isPlaying
    }

    /**
     * A click on the last word, or any packet completion there, opens the check list instead of
     * moving; swipes are never blocked here.
     */
    private fun playNext(isClick: Boolean) {
        val currentItem = findViewById<ViewPager>(R.id.vp_dictation).currentItem
        
        HLogger.tag("module-dictationtool").d { "DictationActivity playNext currentItem:$currentItem isClick:$isClick" }
        if (currentItem >= presenter.selectWords.size - 1 && isClick) {
            launchCheckList()
            return
        }

        slideTo(isClick, currentItem + 1)
        servicePlayer.setPlayPosition(findViewById<ViewPager>(R.id.vp_dictation).currentItem)
    }

    /**
     * setCurrentItem raises onPageSelected while isClickSlide is still true, so autoPlay records
     * the position without playing again; the flag is cleared right after.
     */
    private fun slideTo(isClick: Boolean, position: Int) {
        isClickSlide = isClick
        if (isClickSlide) {
            findViewById<ViewPager>(R.id.vp_dictation).setCurrentItem(position, true)
        }
        isClickSlide = false
        isPlaying = true
        updatePlayButton()
    }

    /**
     * Text-based launches pass the session start time to the check list, while word-list launches
     * do not. The saved dictation state is then cleared and a finished run is reported with a
     * 1-based word count.
     */
    private fun launchCheckList() {
        val presenter = presenter
        if (pageFrom == 1) {
            CheckListActivity.launchForDictation(
                this,
                presenter.selectWords,
                presenter.startTime,
                presenter.isSpellMode,
                hasAddedWords
            )
        } else {
            CheckListActivity.launchForWords(
                this,
                presenter.selectWords,
                presenter.isSpellMode,
                hasAddedWords
            )
        }
        presenter.playCompleteAudio()
        presenter.clearDictationInfo()
        dictationTracker.reportFinish(true, findViewById<ViewPager>(R.id.vp_dictation).currentItem + 1)
        finish()
    }

    /**
     * Once answers are shown, back goes to the feedback controller with the current index and word
     * count instead of closing at once.
     */
    override fun onBackPressed() {
        if (isShowAnswer && !isFinishing) {
            feedbackController.handleAnswerResult(
                findViewById<ViewPager>(R.id.vp_dictation).currentItem,
                presenter.selectWords.size
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The player receives play and then detach, so callbacks stop reaching this activity; the
     * fragment references are dropped last.
     */
    override fun onDestroy() {
        super.onDestroy()
        servicePlayer.play()
        servicePlayer.detach(this)
        feedbackController.release()
        fragments.clear()
    }

    companion object DictationLauncher {

        /**
         * Extra keys shared by the launch helpers and initData; a value written under one key must
         * be read under the same key.
         */
        private const val EXTRA_WORDS = "extra_words"
        private const val EXTRA_WORDS_CACHE_KEY = "extra_words_cache_key"
        private const val EXTRA_SUBJECT_ID = "extra_subject_id"
        private const val EXTRA_PAGE_FROM = "extra_page_from"
        private const val EXTRA_TEXT_IDS = "EXTRA_TEXT_IDS"
        private const val EXTRA_IS_CONTINUE_LAST_DICATION = "extra_is_continue_last_dictation"
        private const val EXTRA_LAST_DICTATION_POSITION = "extra_last_dictation_position"
        private const val EXTRA_TEXT_SELECTINFO = "extra_text_selectinfo"

        /**
         * Text-based entry without a result; the word list goes through putWordsExtra, so large
         * lists use the cache.
         */
        fun launch(
            context: Context, words: List<WordWrap>, subjectId: Int, textSelectInfo: TextSelectInfo
        ) {
            val intent = Intent(context, DictationActivity::class.java).apply {
                putWordsExtra(words)
                putExtra(EXTRA_TEXT_SELECTINFO, textSelectInfo)
                putExtra(EXTRA_SUBJECT_ID, subjectId)
                putExtra(EXTRA_PAGE_FROM, 1)
            }
            context.startActivity(intent)
        }

        /**
         * Text-based entry that returns a result and may continue a saved session at
         * lastDictationPos.
         */
        fun launchForResult(
            activity: Activity,
            textIds: List<Long>,
            subjectId: Int,
            textSelectInfo: TextSelectInfo,
            isContinueLastDictation: Boolean,
            lastDictationPos: Int,
            requestCode: Int
        ) {
            val intent = Intent(activity, DictationActivity::class.java).apply {
                putExtra(EXTRA_TEXT_IDS, textIds as ArrayList<Long>)
                putExtra(EXTRA_TEXT_SELECTINFO, textSelectInfo)
                putExtra(EXTRA_IS_CONTINUE_LAST_DICATION, isContinueLastDictation)
                putExtra(EXTRA_LAST_DICTATION_POSITION, lastDictationPos)
                putExtra(EXTRA_SUBJECT_ID, subjectId)
                putExtra(EXTRA_PAGE_FROM, 1)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Word-list entry with pageFrom 2; the list is always put directly into the intent,
         * whatever its size.
         */
        fun launchWithWords(
            context: Context, words: ArrayList<WordWrap>, subjectId: Int
        ) {
            val intent = Intent(context, DictationActivity::class.java).apply {
                putExtra(EXTRA_WORDS, words)
                putExtra(EXTRA_SUBJECT_ID, subjectId)
                putExtra(EXTRA_PAGE_FROM, 2)
            }
            context.startActivity(intent)
        }

        /**
         * Lists of up to 300 words go directly into the intent; larger ones are stored in
         * TimedValueCache and only the returned key is passed, for initData to take.
         */
        private fun Intent.putWordsExtra(words: List<WordWrap>): Intent {
            if (words.size <= 300) {
                putExtra(EXTRA_WORDS, words as ArrayList<WordWrap>)
            } else {
                // 大于300就用缓存机制
                putExtra(EXTRA_WORDS_CACHE_KEY, TimedValueCache.store(words as Serializable))
            }
            return this
        }
    }
}
