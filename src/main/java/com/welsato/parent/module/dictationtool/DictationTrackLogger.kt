/*
 * Sends dictation-tool analytics events through the injected ITrackHandler, one method per event,
 * each pairing a fixed event name with key/value parameters and handing them to the imported log
 * extension. Every method first asks PatchProxy whether a hotfix redirect handles the call, and
 * returns early when it does, so in that case this code sends no event of its own. Integer
 * subjects are turned into names by SubjectNameProvider before logging. The class holds no state
 * besides the handler, so its methods can be called in any order.
 */
package com.welsato.parent.module.dictationtool

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.SubjectNameProvider

class DictationTrackLogger(private val trackHandler: ITrackHandler) {

    fun logAssignToLampClick() {
        // Arguments are packed into an array along with a number that differs for each method;
        // when the redirect reports isSupported, the patched code has taken over and nothing is
        // logged here.
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15739).isSupported) {
            return
        }
        "dict_click".log(trackHandler, "position" to "assign_to_lamp")
    }

    fun logAssignmentSend(subject: Int) {
        // The raw subject Int goes to the proxy, but only its mapped name reaches the event.
        if(PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 15740).isSupported) {
            return
        }
        "dict_assignment_send".log(
            trackHandler,
            "subject" to SubjectNameProvider.subjectName(subject)
        )
    }

    fun logAssignmentShow(subject: Int) {
        if(PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 15746).isSupported) {
            return
        }
        "dict_assignment_show".log(
            trackHandler,
            "subject" to SubjectNameProvider.subjectName(subject)
        )
    }

    fun logAssignmentSuccess(subject: Int) {
        if(PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 15744).isSupported) {
            return
        }
        "dict_assignment_success".log(
            trackHandler,
            "subject" to SubjectNameProvider.subjectName(subject)
        )
    }

    /**
     * The three arguments are logged with different types: position is turned into a String, while
     * dict_time stays a Long.
     */
    fun logAssignmentRecordDetailClick(dictTime: Long, position: Int, subject: Int){
        if(PatchProxy.proxy(arrayOf(dictTime,position,subject), this, changeQuickRedirect, false, 15745).isSupported) {
            return
        }
        "dict_assignment_record_detail_click".log(
            trackHandler,
            "subject" to SubjectNameProvider.subjectName(subject),
            "dict_time" to dictTime,
            "position" to position.toString()
        )
    }

    /**
     * The three strings are logged exactly as given, and none is checked for emptiness here.
     */
    fun logCustomizationClick(textId: String, dictId: String, grade: String) {
        if(PatchProxy.proxy(arrayOf(textId,dictId,grade), this, changeQuickRedirect, false, 15742).isSupported) {
            return
        }
        "dict_customization_click".log(
            trackHandler,
            "text_id" to textId,
            "dict_id" to dictId,
            "grade" to grade
        )
    }

    fun logCustomizationPageClick(actionType: String) {
        if(PatchProxy.proxy(arrayOf(actionType), this, changeQuickRedirect, false, 15743).isSupported) {
            return
        }
        "dict_customization_page_click".log(
            trackHandler,
            "action_type" to actionType
        )
    }

    /**
     * Both counts are logged as raw Ints, unlike position in the record-detail event, which is
     * sent as text.
     */
    fun logCustomizationFinish(finishType: String, originalCnt: Int, finishCnt: Int) {
        if(PatchProxy.proxy(arrayOf(finishType,originalCnt,finishCnt), this, changeQuickRedirect, false, 15747).isSupported) {
            return
        }
        "dict_customization_finish".log(
            trackHandler,
            "finish_type" to finishType,
            "original_cnt" to originalCnt,
            "finish_cnt" to finishCnt
        )
    }

    fun logLampLowVersionShow(subject: Int) {
        if(PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 15741).isSupported) {
            return
        }
        "lamp_low_version_show".log(
            trackHandler,
            "subject" to SubjectNameProvider.subjectName(subject)
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
