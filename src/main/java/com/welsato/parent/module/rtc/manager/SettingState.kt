/*
 * Lists the media-setting changes a call can signal: remote or local video turning on or off, a
 * change of video window, and a change of audio output route.
 */
package com.welsato.parent.module.rtc.manager

import com.meituan.robust.ChangeQuickRedirect

enum class SettingState {
    REMOTE_VIDEO_ON,       //远端视频开启
    REMOTE_VIDEO_OFF,      //远端视频关闭
    VIDEO_WINDOW_CHANGE,   //视频窗口变化
    LOCAL_VIDEO_ON,        //本地视频开启
    LOCAL_VIDEO_OFF,       //本地视频关闭
    AUDIO_ROUTE_CHANGED;   //音频输出路由变化

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
