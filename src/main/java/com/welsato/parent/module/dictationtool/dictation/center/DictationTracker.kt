/*
 * Builds analytics events for a dictation session and logs them through EventLogger with the
 * supplied ITrackHandler. bind must run before any report method, because nearly all of them read
 * the lateinit presenter. The presenter's startTime is sent as dict_id to tie the events of one
 * session together. Book details come from the optional selectInfo and are added only when it is
 * present. The public duration fields are read together only in reportFinish, which also takes the
 * total elapsed time from TimeTracker.
 */
package com.welsato.parent.module.dictationtool.dictation.center

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.dictation.DictationPresenter2
import com.welsato.parent.module.dictationtool.play.PlayMode

/**
 * 听写工具 埋点管理类
 */
class DictationTracker(private val handler: ITrackHandler) {
    //无暂停时间，活跃总时长
    var activeDuration = 0L
    //手动暂停区间总时长
    var manualPauseDuration = 0L
    //上一个自动暂停与已上报手动暂停区间时长之差
    var autoPauseBase = 0L
    //自动暂停
    var autoPauseStart = 0L
    //暂停状态
    var isPaused = false
    //字词默写是否展示
    var isSpellShown = false

    /**
     * Reading this before bind throws UninitializedPropertyAccessException. createPageInfo is the
     * only public method that does not touch it.
     */
    private lateinit var presenter: DictationPresenter2
    /**
     * When null, every parameter taken from it is skipped: the book fields on the page and
     * start_type on the start and finish events.
     */
    private var selectInfo: TextSelectInfo? = null

    //是否展示引导弹窗
    var isGuideShown = true

    //是否展示反馈弹窗
    var isFeedbackShown = true

    fun bind(presenter: DictationPresenter2, selectInfo: TextSelectInfo?) {
        this.presenter = presenter
        this.selectInfo = selectInfo
    }

    //听写中页
    fun createPageInfo(): PageInfo {
        val page = PageInfo.create("dict_progressing")
        // With no selectInfo, the page carries only its name.
        selectInfo?.let {
            page.addParams("book_id", it.bookId.toString())
                .addParams("subject", it.subject)
                .addParams("grade", it.grade.toString())
                .addParams("term", it.term)
                .addParams("edition", it.edition)
        }
        return page
    }

    //听写开始
    fun reportStart() {
        // Text ids are joined with commas, for example ids 3 and 7 become "3,7".
        val textIds = presenter.textIds.joinToString(",")
        val config = presenter.buildPlayConfig()
        val dateOrder = if (presenter.isPlayOrder()) "order" else "disorder" //听写顺序
        val alwaysOn = if (config.screenAlwaysOn) "yes" else "no" //是否常亮
        val event = Event.create("dict_start")
        // dict_id and text_id sit inside this block, so with no selectInfo the start event carries
        // no session id, unlike every other event here.
        selectInfo?.let {
            event.addParams("dict_id", presenter.startTime.toString())
                .addParams("text_id", textIds)
                .addParams("start_type", it.startType)
        }
        event.addParams("customized_words_num", presenter.playOrder)
            .addParams("interval", (config.playWaitInterval / 1000).toString())
            .addParams("repeat_time", config.repeatCount.toString())
            .addParams("dict_order", dateOrder)
            .addParams("screen_always_on", alwaysOn)
            .addParams("words_num", presenter.selectWords.size.toString()) //本次听写字词数
            .addParams("words_origin_num", presenter.wordCount.totalWordSize.toString())
            .addParams("short_word_num", presenter.wordCount.selectCharactersSize.toString()) //最终选择字数
            .addParams("short_word_origin_num", presenter.wordCount.strangeCharactersSize.toString()) //陌生字数
        // Literacy counts are added only in listen mode; in other modes both keys are absent.
        if (presenter.isListenMode) { //识字听力模式
            event.addParams("literacy_list_origin_num", presenter.wordCount.familiarCharactersSize.toString())  //识字量文本字词数
                .addParams("literacy_list_num", presenter.wordCount.selectFamiliarCharactersSize.toString()) //识字量最终选择字数
        }
        event.addParams("long_word_num", presenter.wordCount.selectWordsSize.toString()) //最终选择词数
            .addParams("long_word_origin_num", presenter.wordCount.strangeWordsSize.toString()) //陌生词数
            .addParams("growth_deepevent", "1")//深度用户
        EventLogger.log(handler, event)
    }

    //听写设定项变更
    fun reportSettingChange() {
        // The event reports the config as buildPlayConfig returns it at the moment of the call.
        val config = presenter.buildPlayConfig()
        val dateOrder = if (presenter.isPlayOrder()) "order" else "disorder" //听写顺序
        val alwaysOn = if (config.screenAlwaysOn) "yes" else "no" //是否常亮
        val event = Event.create("dict_setting_change")
            .addParams("dict_id", presenter.startTime.toString())

        event.addParams("interval", (config.playWaitInterval / 1000).toString())
            .addParams("repeat_time", config.repeatCount.toString())
            .addParams("dict_order", dateOrder)
            .addParams("screen_always_on", alwaysOn)
        EventLogger.log(handler, event)
    }

    //听写设定
    fun reportSettingEnter() {
        val event = Event.create("dict_setting_enter")
            .addParams("dict_id", presenter.startTime.toString())
        EventLogger.log(handler, event)
    }

    //听写设定引导弹窗展示
    fun reportGuideWindowShow() {
        val event = Event.create("dict_set_guide_window_show")
            .addParams("dict_id", presenter.startTime.toString())
        EventLogger.log(handler, event)
    }

    //听写设定引导弹窗点击
    fun reportGuideWindowClick(isOpen: Boolean) {
        // A boolean choice maps to "open" or "close"; the feedback click below uses the same
        // mapping.
        val result = if (isOpen) "open" else "close"

        val event = Event.create("dict_set_guide_window_click")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("result", result)
        EventLogger.log(handler, event)
    }

    //听写反馈弹窗展示
    fun reportFeedbackWindowShow() {
        val event = Event.create("dict_feedback_window_show")
            .addParams("dict_id", presenter.startTime.toString())
        EventLogger.log(handler, event)
    }

    //听写反馈弹窗点击
    fun reportFeedbackWindowClick(isOpen: Boolean) {
        val result = if (isOpen) "open" else "close"

        val event = Event.create("dict_feedback_window_click")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("result", result)
        EventLogger.log(handler, event)
    }

    /**
     * 听写模式切换
     * 参数:
     *  - 听写模式
     */
    fun reportModeChange(mode: String) {
        // The mode string is passed through exactly as the caller gives it.
        val event = Event.create("dict_mode_change")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("mode", mode)
        EventLogger.log(handler, event)
    }

    //答案展示
    fun reportAnswerShow(textId: Long, wordId: Long, wordType: Int) {
        // The ids and the word type are passed as raw numbers, while most other events convert
        // their values to strings first.
        val event = Event.create("dict_answer_show")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("text_id", textId)
            .addParams("word_id", wordId)
            .addParams("word_type", wordType)
        EventLogger.log(handler, event)
    }

    /**
     * 滑动
     * 参数:
     * - 滑动张数 (当前只支持单张滑动)
     * - 滑动方向 forward 向前 back_up 向后
     */
    fun reportSlide(forward: Boolean, position: Int) {
        val direction = if (forward) "forward" else "back_up"
        // position must be a valid index into selectWords; the word at that index supplies
        // word_id. slide_num is always "1".
        val curWord = presenter.selectWords[position]
        val event = Event.create("dict_slide")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("slide_num", "1")
            .addParams("direction", direction)
            .addParams("word_id", curWord.word.wordId.toString())
        EventLogger.log(handler, event)
    }

    /**
     * 手动暂停
     * 参数:
     * - 暂停位置
     */
    fun reportPause(position: String) {
        val event = Event.create("dict_pause")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("position", position)
        EventLogger.log(handler, event)
    }

    //听写中页生词本自动添加
    fun reportWordsAdd(wordId: Long) {
        // add_way is fixed at "automatic", so this method only reports words that were added
        // automatically.
        val event = Event.create("dict_words_add")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("word_id", wordId.toString())
            .addParams("add_way", "automatic") //自动添加
        EventLogger.log(handler, event)
    }

    /**
     * 问题反馈
     */
    fun reportFeedback(content: String, textId: Long, wordId: Long, type: Int) {
        // Codes 1 to 3 map to named categories. Any other code is sent as a single space.
        val typeStr = when (type) {
            1 -> "video_wrong" //音视频同步问题
            2 -> "pinyin_wrong" //听写拼音问题
            3 -> "word_wrong" //听写文本问题
            else -> " "
        }
        val event = Event.create("dict_feedback")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("content", content)
            .addParams("text_id", textId.toString())
            .addParams("word_id", wordId.toString())
            .addParams("type", typeStr)
        EventLogger.log(handler, event)
    }

    /**
     * 听写结束原因
     * 参数:
     * - 听写状态 complete 完成 drop_out 退出
     * - 听写结束时长
     */
    fun reportFinish(isComplete: Boolean, leftWords: Int) {
        val progress = if (isComplete) "complete" else "drop_out"
        // The result of ending the TimeTracker entry named "dict_finish" is reported as the total
        // duration, pauses included.
        val duration = TimeTracker.endTrack("dict_finish")
        // Auto pause is autoPauseBase + autoPauseStart - manualPauseDuration, clamped at zero. For
        // example, base 2000, start 5000 and manual 3000 give 4000. Base 0, start 1000 and manual
        // 3000 give -2000, which is sent as 0.
        val autoPause = (autoPauseBase + (autoPauseStart - manualPauseDuration)).run {
            if (this > 0) this else 0
        }
        val event = Event.create("dict_finish")
            .addParams("dict_id", presenter.startTime.toString())
            .addParams("finish_progress", progress)
            .addParams("words_num", presenter.selectWords.size.toString())  //本次听写字词数
            .addParams("left_words_num", leftWords.toString()) //剩余未听字词数
            .addParams("duration", duration.toString()) //总时长 包含手动自动暂停
            .addParams("duration_no_pause", activeDuration.toString()) //无暂停时间，活跃总时长
            .addParams("manual_pause_duration", manualPauseDuration.toString()) //手动暂停时长
            .addParams("auto_pause_duration", autoPause.toString()) //自动暂停时长
            .addParams("dict_mode", resolveDictMode())
        // start_type is added only when a selectInfo was bound.
        selectInfo?.let {
            event.addParams("start_type", it.startType)
        }
        EventLogger.log(handler, event)
    }

    /**
     * In spell mode the result comes from enPlayMode: DEFAULT counts as "english" and an unknown
     * value gives an empty string. Otherwise it reports whether Chinese content is shown, as
     * "pinyin_show" or "pinyin_off".
     */
    private fun resolveDictMode(): String {
        return if (presenter.isSpellMode) {
            when (DictationToolPreferences.enPlayMode) {
                PlayMode.EN.type,
                PlayMode.DEFAULT.type -> "english"
                PlayMode.ZH.type -> "chinese"
                PlayMode.EN_ZH.type -> "both"
                else -> ""
            }
        } else {
            if (DictationToolPreferences.showZhDictationContent) {
                "pinyin_show"
            } else {
                "pinyin_off"
            }
        }
    }
}
