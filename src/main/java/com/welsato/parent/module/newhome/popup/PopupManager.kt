/*
 * Holds one host activity and a queue of popup states in a single shared instance. show queues a
 * state when there is no host. Otherwise it maps the state to an alert, a study room alert or the
 * push service's notification request. setHost, which PopupHelper calls on resume and pause,
 * replays the queue through show in the order it was filled.
 */
package com.welsato.parent.module.newhome.popup

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.iconStyle
import com.welsato.parent.module.newhome.popup.items.commonStudyRoomDialog.CommonStudyRoomDialogSize
import com.welsato.parent.module.newhome.popup.items.commonStudyRoomDialog.CommonStudyRoomPushAction
import com.welsato.parent.module.newhome.popup.items.sittingPose.SittingPoseCancelAction
import com.welsato.parent.module.newhome.popup.items.sittingPose.SittingPosePeerSelfLearningAction
import com.welsato.parent.module.newhome.popup.items.sittingPose.SittingPosePrompt
import com.welsato.parent.module.newhome.popup.state.PopupState
import com.welsato.parent.module.push.api.IPushService

/**
 * The new home's popups. A popup asked for while a page that shows them (see [PopupHelper]) is
 * resumed goes up at once as an alert on it; one asked for otherwise waits in [pending] until
 * such a page resumes. Each popup's buttons run the actions of its items.
 */
class PopupManager private constructor() {

    /**
     * Duplicates are not merged: the same state asked for twice while there is no host is queued
     * twice and shown twice.
     */
    private val pending = mutableListOf<PopupState>()
    private var host: Activity? = null

    fun show(state: PopupState) {
        // host is read once into a local, so the null check and the smart cast hold for the rest
        // of the call.
        val activity = host
        if (activity == null) {
            pending += state
            return
        }
        when (state) {
            // When the prompt is off, the state is consumed: nothing is shown and nothing is
            // queued.
            PopupState.SITTING_POSE -> if (SittingPosePrompt.isPromptEnabled()) HAlert.show(activity) {
                titleId = R.string.home_popup_sitting_pose_title
                messageId = R.string.home_popup_sitting_pose_message
                buttonLeftId = R.string.home_popup_sitting_pose_cancel
                buttonRightId = R.string.home_popup_sitting_pose_peer
                actionLeft(SittingPoseCancelAction)
                actionRight(SittingPosePeerSelfLearningAction)
            }
            // The three self-learning states share one alert and differ only in its title.
            PopupState.PEER_SELF_LEARNING -> studyRoom(activity, R.string.home_popup_peer_self_learning_title)
            PopupState.NORMAL_SELF_LEARNING -> studyRoom(activity, R.string.home_popup_normal_self_learning_title)
            PopupState.VIDEO_SELF_LEARNING -> studyRoom(activity, R.string.home_popup_video_self_learning_title)
            // PUSH shows no alert of its own; it hands the activity to the push service's
            // acquireNotificationAuth.
            PopupState.PUSH -> load(IPushService::class.java).acquireNotificationAuth(activity)
            // This alert has only a right button and sets no action on it.
            PopupState.CHILD_PERMISSION -> HAlert.show(activity) {
                titleId = R.string.home_popup_child_permission_title
                buttonRightId = R.string.home_i_got_it
            }
        }
    }

    /**
     * The close button gets no action; the remind button runs CommonStudyRoomPushAction.
     */
    private fun studyRoom(activity: Activity, title: Int) {
        HAlert.show(activity) {
            titleId = title
            iconId = R.drawable.home_popup_study_room
            iconStyle(CommonStudyRoomDialogSize)
            buttonLeftId = R.string.home_dialog_close
            buttonRightId = R.string.home_popup_study_room_remind
            actionRight(CommonStudyRoomPushAction)
        }
    }

    /** [activity] shows the popups from now on, the waiting ones first; null: none does. */
    internal fun setHost(activity: Activity?) {
        host = activity
        // Clearing the host leaves the waiting popups queued for the next host.
        if (activity == null) return
        // Copying and clearing first means anything show adds to pending during the replay does
        // not change the list being walked.
        val waiting = pending.toList()
        pending.clear()
        waiting.forEach { show(it) }
    }

    companion object {
        private val instance = PopupManager()

        @JvmStatic
        fun get(): PopupManager = instance
    }
}
