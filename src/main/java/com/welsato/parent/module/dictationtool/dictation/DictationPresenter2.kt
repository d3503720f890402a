/*
 * Runs one dictation session for a DictationView. It loads words either from the in-memory
 * initWords list or by re-fetching the saved texts from the server, keeps or shuffles their order,
 * and turns them into play items whose audio it may pre-download. It then hands the words to the
 * view. The mutable lists textIds, initWords, selectWords and playItems, plus wordCount, are
 * shared across these steps: startDictation fills them, and restartDictation, getPlayList,
 * fillFragments and saveDictationInfo read them afterwards. The file also persists the last
 * dictation as JSON in DictationToolPreferences and runs the countdown, the completion sound,
 * error reports and the settings-guide prompt.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.content.Context
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.basebiz.util.VolumeUtil2
import com.welsato.parent.module.dictationtool.DictationConstants
import com.welsato.parent.module.dictationtool.DictationInfo
import com.welsato.parent.module.dictationtool.WordCount
import com.welsato.parent.module.dictationtool.WordInfo
import com.welsato.parent.module.dictationtool.play.PlayMode
import com.welsato.parent.module.dictationtool.play.PlaySetting
import com.welsato.parent.module.dictationtool.play.PlayUrlModel
import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.rtc.api.IRtcService
import com.ss.android.socialbase.downloader.downloader.Downloader
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Every Rx chain here except reportNewbieAction goes through bindObservableLifeCycle before
 * subscribing, and all view callbacks run after observeOn(mainThread) or ioMain.
 */
class DictationPresenter2 : BaseParentPresenter<DictationView>() {

    /**
     * Despite its name, this holds a dictationId: the first selected word's dictationId, or the
     * dictationId of the server response.
     */
    var startTime = 0L
    var playOrder = 0
    /**
     * Chooses the data source in startDictation: true re-fetches the saved texts from the server,
     * false uses initWords as already set by the caller.
     */
    var autoPlay = false
    var loopCount = 0
    /**
     * Counts the calls to checkRatingPrompt made with isAllListened true; it is never reset, so
     * the guide can only trigger on the fourth such call.
     */
    private var repeatCount = 0

    private val logTag = "module-dictationtool"

    /**
     * Number of ticks beginCountDown emits by default: 4 gives values 4,3,2,1, and the view is
     * shown 3,2,1,0.
     */
    private val countDownTime = 4L
    /**
     * Default delay in milliseconds before loaded words reach the view; both loading paths wait at
     * least this long.
     */
    private val countDownTimeLong = 1500L

    /**
     * Threshold handed to VolumeUtil2.warnIfVolumeLow by applyVolume.
     */
    private val volumeLevel = 0.2f

    /**
     * Asset path that copyCompleteAudio copies from; the copy lands in dictationPath under
     * completeAudioName, which playCompleteAudio then plays.
     */
    private val completeAudioPath = "audio/dictationComplete.mp3"
    private val completeAudioName = "dictationComplete.mp3"

    /**
     * Distinct text ids in first-seen order. They are rebuilt from the loaded words and serialized
     * into DictationInfo by saveDictationInfo.
     */
    var textIds = ArrayList<Long>()
    /**
     * Full word list before any shuffling; restartDictation and selectWordDictation both start
     * from it, so it must be filled before either runs.
     */
    var initWords = ArrayList<WordWrap>()
    /**
     * Kept in step with playItems: both are rebuilt from the same list in the same order, so index
     * i in each refers to the same word.
     */
    val selectWords = ArrayList<WordWrap>() //选择的内容
    val playItems = ArrayList<PlayUrlModel>()

    /**
     * Combines playItems with the current PlaySetting in getPlayList.
     */
    private val player = DictationPlayListBuilder()

    /**
     * Mode 3 is spelling; it changes how play items are built, how counts are grouped, and whether
     * fragments are told they are in spell mode.
     */
    val isSpellMode: Boolean
        get() {
            return dictationMode == 3
        }

    /**
     * Any dictationMode other than 1 or 3 makes both isSpellMode and isListenMode false.
     */
    val isListenMode: Boolean
        get() {
            return dictationMode == 1
        }

    var dictationMode = 1

    var wordCount = WordCount()

    /**
     * mkdir creates only the last directory level. The ringing subscription starts as soon as the
     * presenter is built.
     */
    init {
        if (!File(DictationConstants.dictationPath).exists()) {
            File(DictationConstants.dictationPath).mkdir()
        }
        subscribeRingState()
    }

    /**
     * Each ringing event from the RTC service calls onRinging on the main thread; errors are only
     * logged.
     */
    private fun subscribeRingState() {
        bindObservableLifeCycle(IRtcService::class.java.load()
            .getRingingStatePublisher()
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(Consumer {
                HLogger.tag(logTag).d {
                    "DictationPresenter subscribeRTCRingRing 收到响铃通知"
                }
                getView().onRinging()
            }, Consumer {
                HLogger.tag(logTag).e(it) { "DictationPresenter subscribeRTCRingRing" }
            })
    }


    /**
     * Waits countDown milliseconds, then emits initWords itself; the word list is read when the
     * timer fires, not when this method is called.
     */
    private fun selectWordDictation(countDown: Long) {
        val selectDataObject = Observable.timer(countDown, TimeUnit.MILLISECONDS)
            .map {
                return@map initWords
            }
        bindObservableLifeCycle(selectDataObject
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(object : LoadRetryObserver<Any?>(getView()) {
                override fun onNext(responseObject: Any) {
                    // The map step always emits initWords, so this cast matches what was emitted.
                    val wordWraps = responseObject as List<WordWrap>
                    val selectWordList = handleWordDictation(wordWraps)

                    // An empty result shows the empty state and returns, leaving the previous
                    // selectWords, playItems and counts untouched.
                    if (selectWordList.isEmpty()) {
                        val emptyText =
                            NCAppContext.getAppContext().getString(R.string.dictationtool_no_word)
                        getView().showRetryEmpty(emptyText)
                        return
                    }

                    // textIds are taken from the unshuffled list; the set of ids is the same
                    // either way.
                    updateTextIds(wordWraps)
                    getView().beginDictation()
                    getView().showRetryContent()
                    val urls = buildPlayItems(selectWordList)
                    playItems.clear()
                    playItems.addAll(urls)
                    // Downloads start before selectWords is replaced. Only each item's defaultUrl
                    // is fetched.
                    downloadAudios(playItems)
                    selectWords.clear()
                    selectWords.addAll(selectWordList)
                    updateCounts(selectWordList)
                    // first() cannot fail here because the empty case returned above.
                    startTime = selectWordList.first().dictationId

                    getView().showWords()
                }

                override fun onError(msg: String, e: Throwable) {
                    super.onError(msg, e)
                    HLogger.tag(logTag)
                        .e(e) { "DictationPresenter selectWordDictation onError msg:$msg" }
                }

            })
    }

    /**
     * When isPlayOrder is true, the same list instance is returned, not a copy. Otherwise a
     * shuffled copy is returned that still holds the same WordWrap objects.
     */
    private fun handleWordDictation(responseObject: List<WordWrap>): List<WordWrap> {
        if (isPlayOrder()) {
            return responseObject
        }
        val selectWordList = mutableListOf<WordWrap>()
        if (!isPlayOrder()) {
            selectWordList.addAll(responseObject)
            selectWordList.shuffle()
            return selectWordList
        }
        return responseObject
    }

    /**
     * De-duplicates while keeping first-seen order; for example, text ids 5,5,7,5 give textIds
     * [5,7].
     */
    private fun updateTextIds(wordWraps: List<WordWrap>) {
        textIds.clear()
        for (wrap in wordWraps) {
            if (!textIds.contains(wrap.textId)) {
                textIds.add(wrap.textId)
            }
        }
    }

    /**
     * zip emits only once both the timer and the server response have arrived, so the words never
     * appear sooner than countDown milliseconds; an error from either stream goes to onError.
     */
    private fun continueLastDictation(countDown: Long) {
        val dataObject =
            Observable.zip(
                Observable.timer(countDown, TimeUnit.MILLISECONDS),
                getMGetTextsDataObject(textIds),
                BiFunction<Long, PB_Dictation.MGetTextsResp, PB_Dictation.MGetTextsResp> { _, resp ->
                    return@BiFunction resp
                })

        bindObservableLifeCycle(dataObject
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(object : LoadRetryObserver<Any?>(getView()) {
                override fun onNext(responseObject: Any) {
                    responseObject as PB_Dictation.MGetTextsResp
                    val logId = responseObject.baseResp.logId
                    val texts = responseObject.texts
                    HLogger.tag(logTag).i { "DictationPresenter onNext logId:$logId" }
                    if (texts.isEmpty()) {
                        val emptyText =
                            NCAppContext.getAppContext().getString(R.string.dictationtool_no_word)
                        getView().showRetryEmpty(emptyText)
                        return
                    }
                    val dictationId = responseObject.dictationId
                    // Keeps only the words whose ids were saved in lastDictationInfo, in the order
                    // buildSavedWordWrapList produces.
                    val words = buildSavedWordWrapList(dictationId, texts)
                    initWords.clear()
                    initWords.addAll(words)
                    val selectWordList = handleWordDictation(words)

                    if (selectWordList.isEmpty()) {
                        val emptyText =
                            NCAppContext.getAppContext().getString(R.string.dictationtool_no_word)
                        getView().showRetryEmpty(emptyText)
                        return
                    }

                    getView().beginDictation()
                    getView().showRetryContent()

                    val playItems = buildPlayItems(selectWordList)
                    this@DictationPresenter2.playItems.clear()
                    this@DictationPresenter2.playItems.addAll(playItems)
                    downloadAudios(this@DictationPresenter2.playItems)

                    selectWords.clear()
                    selectWords.addAll(selectWordList)
                    // isAll true also fills the total and the strange or familiar counts from this
                    // list.
                    updateCounts(selectWordList, true)
                    startTime = responseObject.dictationId

                    getView().showWords()
                }

                override fun onError(msg: String, e: Throwable) {
                    super.onError(msg, e)
                    HLogger.tag(logTag)
                        .e(e) { "DictationPresenter continueLastDictation onError msg:$msg" }
                }

            })
    }

    /**
     * Reuses initWords without touching the server, textIds or wordCount, and starts no audio
     * download.
     */
    fun restartDictation() {
        if (initWords.size <= 0) {
            HLogger.tag(logTag).e { "DictationPresenter restartDictation initWords size is 0" }
            return
        }
        val words = handleWordDictation(initWords)

        // map is used only for its side effect. Because the WordWrap objects are shared with
        // initWords, the bookmark flags are cleared there as well.
        words.map { it.isAddWordbook = false }

        val playItems2 = buildPlayItems(words)
        selectWords.clear()
        selectWords.addAll(words)
        playItems.clear()
        playItems.addAll(playItems2)
        getView().onDictationRestarted()
    }

    /**
     * Does nothing unless the common setting openDictationDownload is on. A file is skipped when
     * one with the same name already exists in dictationPath, so two URLs ending in the same file
     * name share one download.
     */
    private fun downloadAudios(playItems: List<PlayUrlModel>) {
        if (!HSettings.commonSetting().openDictationDownload) {
            return
        }
        for (item in playItems) {
            val audioName = getAudioName(item.defaultUrl)
            val audioPath = DictationConstants.dictationPath + File.separator + audioName
            if (!File(audioPath).exists()) {
                Downloader.with(NCAppContext.getAppContext())
                    .url(item.defaultUrl)
                    .name(getAudioName(item.defaultUrl))
                    .savePath(DictationConstants.dictationPath)
                    .retryCount(3)
                    .download()
            }
        }
    }

    /**
     * Returns the part after the last slash; for example, a/b/c.mp3 gives c.mp3. A URL with no
     * slash is returned whole, since lastIndexOf gives -1.
     */
    private fun getAudioName(url: String): String {
        if (url.isEmpty()) {
            HLogger.tag(logTag).e { "DictationPresenter getAudioName url is null" }
            return ""
        }
        return url.substring(url.lastIndexOf("/") + 1)
    }

    /**
     * The request is subscribed on the io scheduler; callers switch to the main thread themselves.
     */
    private fun getMGetTextsDataObject(
        textIds: List<Long>
    ): Observable<PB_Dictation.MGetTextsResp> {
        val req = PB_Dictation.MGetTextsReq().apply { this.textIds = textIds }
        return Pb_Service.mGetTextsV2RxJava(req)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Replaces the list contents with one fragment per word, passing each word's index, the total
     * count and the current spell mode.
     */
    fun fillFragments(
        fragments: MutableList<Fragment>,
        words: List<WordWrap>
    ) {
        fragments.clear()
        words.forEachIndexed { index, it ->
            fragments.add(
                DictationFragment.newInstance(
                    it,
                    index,
                    words.size,
                    isSpellMode
                )
            )
        }
    }

    fun applyVolume(context: Context) {
        VolumeUtil2.warnIfVolumeLow(context, volumeLevel)
    }

    /**
     * Only a stored value of 1 keeps the original order; every other value makes
     * handleWordDictation shuffle.
     */
    fun isPlayOrder(): Boolean {
        val order = DictationToolPreferences.playOrder
        HLogger.tag(logTag).i { "DictationPresenter isPlayOrder isPlayOrder:$order" }
        return order == 1
    }

    /**
     * Reads the preferences on every call. An unknown stored play mode falls back to DEFAULT, and
     * every mode other than spelling forces the default play mode.
     */
    fun buildPlayConfig(): PlaySetting {
        val waitInterval = DictationToolPreferences.playWaitInterval
        val repeatTimes = DictationToolPreferences.repeatCount
        val screenLight = DictationToolPreferences.screenLight
        val playModeType = DictationToolPreferences.enPlayMode

        val mode = if (playModeType == PlayMode.EN.type) {
            PlayMode.EN
        } else if (playModeType == PlayMode.ZH.type) {
            PlayMode.ZH
        } else if (playModeType == PlayMode.EN_ZH.type) {
            PlayMode.EN_ZH
        } else if (playModeType == PlayMode.DEFAULT.type) {
            PlayMode.DEFAULT
        } else {
            PlayMode.DEFAULT
        }

        return PlaySetting(
            playWaitInterval = waitInterval,
            repeatCount = repeatTimes,
            screenAlwaysOn = isOn(screenLight),
            playMode = mode,
            forceDefaultPlayMode = !isSpellMode
        )
    }

    private fun isOn(value: Int): Boolean {
        return value == 1
    }

    /**
     * Rebuilt on each call from the current playItems and settings, so it reflects any restart or
     * settings change since the last call.
     */
    fun getPlayList(): List<PlayPacket> {
        return player.buildPlayList(playItems, buildPlayConfig())
    }

    /**
     * Returns true only on the call where the guide is shown. For example, with the flag unset,
     * the fourth call with true shows it and sets the flag; calls three and five return false.
     */
    fun checkRatingPrompt(isAllListened: Boolean): Boolean {
        if (!isAllListened) return false
        repeatCount++

        val hasShown = DictationToolPreferences.showSettingGuideDialog
        if (hasShown) {
            return false
        }
        if (repeatCount == 4) {
            getView().showSettingGuide()
            DictationToolPreferences.showSettingGuideDialog = true
            return true
        } else {
            return false
        }
    }

    //保存当前默任写词
    fun saveDictationInfo(itemSize: Int) {
        // Stored order 2 clears the saved dictation instead of writing it.
        if (2 == DictationToolPreferences.playOrder) {
            DictationToolPreferences.lastDictationInfo = ""
        } else {
            // ArrayList.toString gives "[12, 34]", and removing the spaces stores "[12,34]".
            val ids = textIds.toString().trim().replace(" ", "")
            val now = System.currentTimeMillis()
            val wordInfoList = mutableListOf<WordInfo>()
            selectWords.forEach {
                // Records each selected word's id with its bookmark flag in display order;
                // buildSavedWordWrapList reads these back as wordIsOpen.
                wordInfoList.add(WordInfo(it.word.wordId, it.isAddWordbook))
            }
            val dictationInfo = DictationInfo(ids, itemSize, now, wordInfoList)
            HLogger.tag(logTag).d { "DictationPresenter saveDictationInfo ids:$ids" }
            val json = GsonUtils.toJson(dictationInfo)
            DictationToolPreferences.lastDictationInfo = json
        }
    }

    fun clearDictationInfo() {
        DictationToolPreferences.lastDictationInfo = ""
    }

    /**
     * Returns at once if the file is already there. Otherwise the copy runs asynchronously on an
     * io executor, so a playCompleteAudio call made right after may find no file yet.
     */
    fun copyCompleteAudio(context: Context) {
        val dictationPath = DictationConstants.dictationPath
        val savePath = dictationPath + File.separator + completeAudioName
        HLogger.tag(logTag)
            .d { "DictationPresenter copyDictationCompleteAudio2SDCard savePath:$savePath" }
        val file = File(savePath)
        if (file.exists()) {
            HLogger.tag(logTag).d { "DictationPresenter copyDictationCompleteAudio2SDCard savePath exists" }
            return
        }
        HExecutors.io().execute("copyDictationCompleteAudio") {
            PathUtils.copyFileFormAssets(context, completeAudioPath, savePath)
        }
    }

    /**
     * Plays the copied local file through the player registered under tag_complete, replacing that
     * player's playlist first.
     */
    fun playCompleteAudio() {
        val dictationPath = DictationConstants.dictationPath
        val savePath = dictationPath + File.separator + completeAudioName
        val playerControl = PlayerRegistry.getPlayer("tag_complete")
        playerControl.setPlayPackageList(
            MultiPlaylistBuilder.FACTORY.create().setUrls(listOf(savePath)).build()
        )
        playerControl.play()
    }

    /**
     * The parameter shadows the field of the same name. interval starts at 0, so with 4 the values
     * 4,3,2,1 come one second apart, the first at once, and the view is shown one less; with 0,
     * nothing is emitted.
     */
    fun beginCountDown(countDownTime: Long = this.countDownTime) {
        HLogger.tag(logTag).d { "DictationPresenter beginCountDown " }
        val dataObject =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownTime)
                .map { countDownTime - it }

        bindObservableLifeCycle(dataObject
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(object : HObserver<Any?>() {
                override fun onNext(responseObject: Any) {
                    val count = (responseObject as Number).toLong()
                    HLogger.tag(logTag).d { "DictationPresenter beginCountDown onNext count:$count" }
                    getView().showCountDownNumber(count - 1)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e(e) { "DictationPresenter beginCountDown onError " }
                }

            })
    }

    /**
     * The source depends on autoPlay, so set it, and initWords or lastDictationInfo and textIds,
     * before calling this method.
     */
    fun startDictation(countDown: Long = countDownTimeLong) {
        if (autoPlay) { //从服务器取数据
            continueLastDictation(countDown)
        } else {//从本地取数据
            selectWordDictation(countDown)
        }
    }

    /**
     * itemId2 is the first parameter but is assigned to the second id field. The report always
     * uses item type 10 and a single option.
     */
    fun reportError(
        itemId2: Long,
        itemId: Long,
        itemId3: Long,
        option: Int,
        reportContent: String = ""
    ) {
        val req = PB_Feedback.ErrorReportReq().apply {
            this.itemType = 10
            this.itemId = itemId
            this.itemId2 = itemId2
            this.itemId3 = itemId3
            this.options = listOf(option)
            this.feedbackComment = reportContent
        }

        val feedbackErrorReportRxJava = Pb_Service.feedbackErrorReportRxJava(req)
        bindObservableLifeCycle(
            feedbackErrorReportRxJava.ioMain()
        )
            .subscribe(object : LoadingObserver<Any?>(getView()) {
                // Success shows a fixed feedback toast. Failure logs the error and shows the
                // observer's message as the toast.
                override fun onNext(responseObject: Any) {
                    responseObject as PB_Feedback.ErrorReportResp
                    getView().showToast(
                        NCAppContext.getAppContext().getString(R.string.basebiz_feedback_success)
                    )
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e(e) { "DictationPresenter onError msg:$msg" }
                    getView().showToast(msg)
                }
            })
    }

    /**
     * Rebuilds the saved session from lastDictationInfo. Only words whose ids were saved are kept,
     * and each word's saved flag becomes its isAddWordbook.
     */
    private fun buildSavedWordWrapList(
        dictationId: Long,
        texts: List<Model_Dictation.Text>
    ): List<WordWrap> {
        val origin = GsonUtils.from(
            DictationToolPreferences.lastDictationInfo,
            DictationInfo::class.java
        )
        val wordIds = origin.wordInfoList

        val wordWrapList = mutableListOf<WordWrap>()
        // Maps a saved word id to its flag; if a word id is saved twice, the later entry wins.
        val idmap = HashMap<Long, Boolean>()
        wordIds.map {
            idmap.put(it.wordId, it.wordIsOpen)
        }
        // words of type 11 come first, all other words after them
        texts.forEach { text ->
            val filterWords = text.words.filter { word ->
                idmap.containsKey(word.wordId)
            }
            // Within each pass, words follow text order and then their order inside the text. A
            // word that appears in two texts is added once for each.
            filterWords.forEach { word ->
                if (word.wordType == 11) {
                    wordWrapList.add(
                        WordWrap(
                            textId = text.textId,
                            textName = text.textName,
                            dictationId = dictationId,
                            word = word,
                            isAddWordbook = idmap.get(word.wordId) ?: false
                        )
                    )
                }
            }
        }

        texts.forEach { text ->
            val filterWords = text.words.filter { word ->
                idmap.containsKey(word.wordId)
            }
            filterWords.forEach { word ->
                if (word.wordType != 11) {
                    wordWrapList.add(
                        WordWrap(
                            textId = text.textId,
                            textName = text.textName,
                            dictationId = dictationId,
                            word = word,
                            isAddWordbook = idmap.get(word.wordId) ?: false
                        )
                    )
                }
            }
        }

        return wordWrapList
    }

    /**
     * Spell mode counts word types 3 and 4; otherwise it counts types 1, 5 and 2. For example,
     * types 1,1,2,5 outside spell mode give 2 characters, 1 familiar character and 1 word.
     */
    private fun updateCounts(wordWrapList: List<WordWrap>, isAll: Boolean = false) {
        if (isSpellMode) {
            wordCount.selectCharactersSize =
                wordWrapList.filter { it.word.wordType == 3 }.size
            wordCount.selectWordsSize =
                wordWrapList.filter { it.word.wordType == 4 }.size
        } else {
            wordCount.selectCharactersSize = wordWrapList.count { it.word.wordType == 1 }
            wordCount.selectFamiliarCharactersSize =
                wordWrapList.count { it.word.wordType == 5 }
            wordCount.selectWordsSize =
                wordWrapList.filter { it.word.wordType == 2 }.size
        }
        // Only the continue path sets isAll, so the totals reflect that list; the other paths
        // update only the selected counts.
        if (isAll) {
            wordCount.totalWordSize = wordWrapList.size
            wordCount.strangeCharactersSize = wordCount.selectCharactersSize
            wordCount.familiarCharactersSize = wordCount.selectFamiliarCharactersSize
            wordCount.strangeWordsSize = wordCount.selectWordsSize
        }
    }

    /**
     * Produces one play item per word in the same order, keeping playItems aligned with
     * selectWords.
     */
    private fun buildPlayItems(selectWords: List<WordWrap>): MutableList<PlayUrlModel> {
        val url = mutableListOf<PlayUrlModel>()
        selectWords.forEach { w ->
            url.add(toPlayItem(w.word))
        }
        return url
    }

    /**
     * Spell mode carries separate English and meaning URLs, with enZhUrl set to the word's own
     * pronunciation. Other modes carry only the dictation pronunciation.
     */
    private fun toPlayItem(word: Model_Dictation.Word): PlayUrlModel {
        return if (isSpellMode) {
            PlayUrlModel(
                enUrl = word.wordPronFile,
                zhUrl = word.meaningPronFile,
                enZhUrl = word.wordPronFile,
                defaultUrl = word.dictationPronFile
            )
        } else {
            PlayUrlModel(word.dictationPronFile)
        }
    }

    /**
     * Reports newbie mission type 3 for the activity id stored in NewUserTaskSp. This chain is not
     * passed through bindObservableLifeCycle, and the response is only logged.
     */
    fun reportNewbieAction() {
        val req = PB_Ehp_Activity.ReportNewbieActionReq()
        req.newbieMissionType = 3
        req.activityId = NewUserTaskSp.newUserTaskActivityId
        val recitationObservable = Pb_Ehp_Api_Service.reportNewbieActionRxJava(req)
        recitationObservable
            .ioMain()
            .subscribe(object : HObserver<Any?>() {
                override fun onNext(responseObject: Any) {
                    responseObject as PB_Ehp_Activity.ReportNewbieActionResp
                    HLogger.tag(logTag).i(responseObject.toString())
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e("%s %s", msg, e.toString())
                }
            })
    }
}
