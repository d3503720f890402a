/*
 * Hides the capture guide bar if it exists, then reports a resolution entry click for the
 * session's current resolution, skipping the report when there is none.
 */
package com.welsato.parent.module.rtc.fragment

import com.welsato.h.model_rtc.proto.Model_Rtc.RtcResolution

class ResolutionGuideCallback(
    private val resolutionList: List<RtcResolution>,
    private val fragment: CallControlFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mCaptureNewUserGuideBar?.hide()
        val resolution = fragment.rtcSession.getCurrentResolution()
        resolution?.let {
            fragment.tracker.trackResolutionEntryClick(it)
        }
    }
}
