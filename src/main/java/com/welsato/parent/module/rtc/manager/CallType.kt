/*
 * Lists the two call kinds, each with an integer value: 1 for audio and 2 for video.
 */
package com.welsato.parent.module.rtc.manager

import com.meituan.robust.ChangeQuickRedirect

enum class CallType(val value: Int) {
    AUDIO(1),//音频通话
    VIDEO(2);//视频通话

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
