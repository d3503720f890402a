/*
 * Decides how a recommended practice is started. When needLastPractice is set, it shows a
 * two-button alert offering to continue the unfinished practice or generate a new one; otherwise
 * it generates a new one straight away. Generating opens LoadPracticeActivity with the stored
 * request and grade, while continuing opens OnlinePracticeActivity with the unfinished practice
 * id. Both paths record a click event whose type ("new" or "continue") is also written into the
 * extras of the page on top of PageStack2. Each method body runs only when PatchProxy.proxy
 * reports isSupported as false.
 */
package com.welsato.parent.module.practicerecommend.online

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity

/**
 * Generate recommend practice.
 */
internal class PracticeRecommendGenerator(
    private val activity: Activity,
    private val genPracticeReq: PB_Practice.GenPracticeReq,
    private val lastUnfinishedSyncPracticeId: Long,
    private val needLastPractice: Boolean,
    private val grade: Int
) {
    companion object {
        /**
         * Starts as null and is passed to every PatchProxy.proxy check in this class.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun generatePractice() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24035).isSupported) {
            // The dialog is shown only when the caller asked for it; nothing here checks whether
            // lastUnfinishedSyncPracticeId is valid.
            if (needLastPractice) {
                // Ask whether to continue the unfinished practice or generate a new one
                HAlert.show(
                    activity
                ) {
                    titleId = com.welsato.android.h.parent.R.string.practicerecommend_prompt
                    messageId = com.welsato.android.h.parent.R.string.practicerecommend_confirm_continue_last
                    buttonLeftId = com.welsato.android.h.parent.R.string.practicerecommend_generate_new_practice
                    buttonRightId = com.welsato.android.h.parent.R.string.practicerecommend_continue_last
                    // The left button generates a new practice: the dialog is dismissed first,
                    // then the loader is opened, and the click is logged with id 0, so exercise_id
                    // is sent as "0".
                    actionLeft {
                        it.dismiss()
                        loadPractice()
                        logGenerateClick(0L, "new")
                    }
                    actionRight {
                        // Sets "num" to 0 in both the params and the extras of the top page's
                        // info. This step is skipped without error when there is no page or no
                        // page info.
                        var pageTrackable: PageTrackable? = PageStack2.peekPage()
                        if (pageTrackable != null) {
                            var pageInfo: PageInfo? = pageTrackable.getPageInfo()
                            if (pageInfo != null) {
                                pageInfo.getParams().put("num", 0)
                            }
                            if (pageInfo != null) {
                                pageInfo.getExtras().put("num", 0)
                            }
                        }
                        it.dismiss()
                        // The grade is passed as lmGrade so the continued practice opens with the
                        // same grade used for generation.
                        OnlinePracticeActivity.Launcher.startWithId(
                            this@PracticeRecommendGenerator.activity,
                            lastUnfinishedSyncPracticeId,
                            lmGrade = grade
                        )
                        logGenerateClick(lastUnfinishedSyncPracticeId, "continue")
                    }
                }
            } else {
                // No dialog on this path: it behaves exactly like the left button.
                loadPractice()
                logGenerateClick(0L, "new")
            }
        }
    }

    private fun loadPractice() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24037).isSupported) {
            LoadPracticeActivity.Launcher.openSyncPractice(
                activity,
                genPracticeReq,
                true,
                null,
                grade
            )
        }
    }

    /**
     * Writes the type into the page extras before logging. exercise_id is sent as a string, for
     * example 0L becomes "0". The handler is null when the activity does not implement
     * ITrackHandler.
     */
    fun logGenerateClick(practiceId: Long = 0L, type: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(practiceId, type), this, changeQuickRedirect, false, 24038).isSupported) {
            setTrackType(type)
            log(
                "question_generate_click",
                activity as? ITrackHandler,
                "exercise_id" to practiceId.toString(),
                "type" to type
            )
        }
    }

    private fun setTrackType(type: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 24040).isSupported) {
            // A null page, page info or extras at any step leaves the extras unchanged.
            var pageTrackable: PageTrackable? = PageStack2.peekPage()
            if (pageTrackable != null) {
                var pageInfo: PageInfo? = pageTrackable.getPageInfo()
                if (pageInfo != null) {
                    var extras: LogParams? = pageInfo.getExtras()
                    if (extras != null) {
                        extras.put("type", type)
                    }
                }
            }
        }
    }
}
