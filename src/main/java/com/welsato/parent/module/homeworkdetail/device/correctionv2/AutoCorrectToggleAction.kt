/*
 * Handles a tap on the auto-correction switch. It tracks the status click at once and defers the
 * rest to the activity's doOnAutoCorrectionSwtichClick callback. Once that callback runs, it
 * tracks the confirm, may consume the one-time guide flag, pushes the new state into the
 * AnsSettingController held by updater, and refreshes the pages. The updater reference is shared
 * with its creator and may still be null when the callback fires.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.homeworkdetail.device.textanno.AnsSettingController
import com.welsato.parent.module.homeworkdetail.device.track.GuideTracker
import kotlin.jvm.internal.Ref

/**
 * Click action for the auto-correction switch. It tracks the click, and once
 * doOnAutoCorrectionSwtichClick runs its callback, it tracks the confirm and refreshes.
 */
internal class AutoCorrectToggleAction(
    private val activity: CorrectionResultV2Activity,
    private val updater: Ref.ObjectRef<Any?>
) : () -> Unit {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        toggleAutoCorrection()
    }

    private fun toggleAutoCorrection() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19816).isSupported) return
        // The status is captured before any toggle, so both tracking events report the same value.
        // If auto-correction is on, both report "close".
        val status = if (activity.isAutoCorrectionOn) "close" else "open"
        GuideTracker.trackStatusClick(
            activity as ITrackHandler,
            activity.homeworkResult?.homework?.homeworkId.toString(),
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_ans_setting_item_anno_title),
            status
        )
        activity.doOnAutoCorrectionSwtichClick {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19815).isSupported) return@doOnAutoCorrectionSwtichClick
            GuideTracker.trackStatusConfirm(
                activity as ITrackHandler,
                activity.homeworkResult?.homework?.homeworkId.toString(),
                NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_device_ans_setting_item_anno_title),
                status
            )
            // The guide event fires only when the switch has ended up off and the guide flag is
            // still set. Clearing the flag here stops a second confirm from sending it again.
            if (!activity.isAutoCorrectionOn && activity.canShowGuide) {
                activity.canShowGuide = false
                GuideTracker.trackStatusConfirm(
                    activity as ITrackHandler,
                    activity.homeworkResult?.homework?.homeworkId.toString(),
                    NCAppContext.getAppContext()
                        .getString(R.string.homeworkdetail_device_ans_setting_item_correct_title),
                    status
                )
            }
            (updater.element as AnsSettingController?)?.apply(activity.isAutoCorrectionOn, activity.canShowGuide)
            // The pages refresh only after the setting controller has received the new on/off and
            // guide values.
            activity.refreshPages()
        }
    }
}
