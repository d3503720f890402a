/*
 * Sends analytics events for the tap-read screen, each logged with the ITrackHandler given at
 * construction. Most methods build one named event with a few params and log it at once, through
 * either EventLogger or the log extension. logDictationStatus and logReadingIds instead write
 * params into the page on top of PageStack2. logCheckDuration ends the TimeTracker entry keyed by
 * the uu_id found in the source page extras, so its duration depends on a track started under that
 * same id.
 */
package com.welsato.parent.module.tapread

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData
import com.welsato.parent.module.tapread.item.paragraph.ParagraphItem

class TapReadTracker(private val handler: ITrackHandler) {

    /**
     * 左指右读判断是否命中
     */
    fun logCheckHit(isHit: Boolean) {
        val event = Event.create("point_reading_check").apply {
            addParams("result", if (isHit) "hit" else "not_hit")
        }
        EventLogger.log(handler, event)
    }

    /**
     * @param pageData 页面
     */
    fun logDetailEnter(pageData: LabelPageData) {
        val labelItems = pageData.labelItems as MutableList<ParagraphItem>
        // The original count includes every paragraph, while the sent count includes only those
        // with isShoot set; for example, 10 items with 7 shot give 10 and 7.
        val originCount = labelItems.size
        val clientCount = labelItems
            .filter { it.paragraph.paragraph.isShoot }.size
        val event = Event.create("point_reading_detail_enter").apply {
            addParams("image_uri", pageData.getImageUri())
            addParams("paragraph_origin_num", originCount)
            addParams("paragraph_num", clientCount)
            addParams("enter_way", "click")
        }
        EventLogger.log(handler, event)
    }

    /**
     * @param paragraphItem 输出对应整段item点击播放内容
     * @param isAutoMode 当前为自动模式
     * @param isAutoPlay 自动开播的
     */
    fun logPlay(paragraphItem: ParagraphItem, isAutoMode: Boolean, isAutoPlay: Boolean) {
        val event = Event.create("point_reading_play").apply {
            // The paragraph id is sent as a string, while the count params in logDetailEnter keep
            // their numeric types.
            addParams("paragraph_id", paragraphItem.paragraph.paragraph.paragraphId.toString())
            addParams("current_mode", if (isAutoMode) "auto" else "normal")
            addParams("play_mode", if (isAutoPlay) "auto" else "manual")
        }
        EventLogger.log(handler, event)
    }

    /**
     * @param isStart 输出对应开始播放状态
     */
    fun logAutoPlayStatus(isStart: Boolean) {
        val event = Event.create("point_reading_auto_play_status").apply {
            addParams("status", if (isStart) "start" else "end")
        }
        EventLogger.log(handler, event)
    }

    fun logScale(scaleOld: Float, scaleNew: Float) {
        // Equal old and new scales send no event, so neither enlarge nor shrink is ever reported
        // for an unchanged zoom.
        if (scaleOld == scaleNew) return
        // The status describes the scale before the change and the action compares new with old.
        // So 1.0 to 2.0 logs origin and enlarge, and 2.0 to 1.5 logs large and shrink.
        val status = if (scaleOld > 1f) "large" else "origin"
        val action = if (scaleNew > scaleOld) "enlarge" else "shrink"
        val event = Event.create("point_reading_scale").apply {
            addParams("status", status)
            addParams("action", action)
        }
        EventLogger.log(handler, event)
    }

    /**
     * 点击查词点击事件
     */
    fun logNotHitAction(action: String){
        Event.create("point_reading_not_hit_action")
            .addParams("action", action)
            .log(handler)
    }

    fun logFeedback(feedbackContent: String) {
        Event.create("point_reading_feedback")
            .addParams("content", feedbackContent)
            .log(handler)
    }

    fun logTranslationSetting(isOpen: Boolean) {
        Event.create("point_reading_setting")
            .addParams("result", if (isOpen)  "open_translation" else "close_translation" )
            .log(handler)
    }

    /**
     * @param readingDuration 用户本次点读时长
     */
    fun logReadDuration(readingDuration: Long) {
        Event.create("point_reading_read")
            .addParams("duration", readingDuration)
            .log(handler)
    }

    /**
     * 查词交互时长
     */
    fun logCheckDuration() {
        // This returns silently if there is no top page, no source page info, no extras or no
        // uu_id, and then no event is sent.
        val uuId = PageStack2.peekPage()?.fromPageInfo?.extras?.get("uu_id")?.toString() ?: return
        // The duration is sent as a string together with the uu_id that was used to end the timer.
        val duration = TimeTracker.endTrack(uuId)
        log("point_reading_check_result", handler,
            "duration" to duration.toString(),
            "uu_id" to uuId
        )
    }

    /**
     * 点击听写点击事件
     */
    fun logDictationClick() {
        Event.create("point_reading_dictation_click")
            .log(handler)
    }

    /**
     * @param dictationCount 当前图片下的听写词量
     */
    fun logDictationStatus(dictationCount: Long) {
        // Any positive count marks has_dictation as yes, while zero or a negative count marks it
        // as no. Nothing is written when PageStack2 has no top page.
        if (dictationCount > 0L) {
            PageStack2.peekPage()?.pageInfo?.addParams("has_dictation", "yes")
        } else {
            PageStack2.peekPage()?.pageInfo?.addParams("has_dictation", "no")
        }
    }

    /**
     * @param pageId 页面Id
     * @param readingId 图片Id
     */
    fun logReadingIds(pageId:Long, readingId:Long) {
        // Both ids are stored as strings in the top page extras. Nothing happens when there is no
        // top page or when its extras are null.
        PageStack2.peekPage()?.pageInfo?.extras?.let {
            it.put("page_id", pageId.toString())
            it.put("reading_id", readingId.toString())
        }
    }
}
