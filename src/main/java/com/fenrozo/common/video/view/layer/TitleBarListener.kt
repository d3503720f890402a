package com.fenrozo.common.video.view.layer

import com.ss.ttvideoengine.Resolution

/** The title bar's back button and its switch of definition. */
interface TitleBarListener {
    fun onSettingChanged(speed: String, quality: Resolution, position: Long)

    fun onBackClick()
}
