package com.welsato.parent.module.rtc.activity

import com.welsato.parent.module.basebiz.components.view.BaseParentView

/** The call photo's preview page as its presenter drives it. */
interface PhotoPreviewView : BaseParentView {
    /** The high-definition photo of the capture task is at [photoUrl]. */
    fun onPhotoReady(photoUrl: String)

    /** The photo could not be had; [msg] says why. */
    fun onLoadError(msg: String)

    /** Shows the call's time so far. */
    fun updateDuration()
}
