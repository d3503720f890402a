/*
 * Handles picking a resolution option. It schedules the controls to hide, returns early if the
 * option's index is already the session's index, and otherwise asks the view model to change the
 * room's resolution. On success it shows a toast, tracks the change and stores the new resolution
 * and index; on failure it shows a failure toast and tracks that.
 */
package com.welsato.parent.module.rtc.fragment

import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.h.model_rtc.proto.Model_Rtc.RtcResolution
import com.welsato.parent.module.commonui.toast.HToast

class ResolutionOptionAction(
    private val index: Int,
    private val resolution: RtcResolution,
    private val resolutionList: List<RtcResolution>,
    private val fragment: CallControlFragment
) : () -> Unit {
    override fun invoke() {
        fragment.callControlViewModel.scheduleHideControls()
        val currentResolutionType = fragment.rtcSession.getResolutionIndex()
        // A null session index never matches, so the change is still requested.
        if (currentResolutionType != null && currentResolutionType == index) {
            return
        }
        fragment.callControlViewModel.changeResolution(fragment.rtcSession.getRoomId(), index, {
            HToast.show { request ->
                request.apply {
                    msg = fragment.getString(R.string.plugin_rtc_resolution_change_success, resolution.name)
                    yOffset = dp2px(152f)
                }
            }
            // Tracking runs before the session is updated, so it still reads the previous
            // resolution.
            fragment.rtcSession.getCurrentResolution()?.let {
                fragment.tracker.trackResolutionChange(resolution.name, resolution, it, true)
            }
            fragment.rtcSession.setCurrentResolution(resolution)
            fragment.rtcSession.setResolutionIndex(index)
        }, {
            HToast.show(ResolutionSwitchFailedToast)
            fragment.rtcSession.getCurrentResolution()?.let {
                fragment.tracker.trackResolutionChange(resolution.name, resolution, it, false)
            }
        })
    }
}
