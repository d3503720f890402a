package com.welsato.parent.module.rtc.manager

import com.meituan.robust.ChangeQuickRedirect

/**
 * Both ringing filters match only RINGING, so renaming or removing it changes both ringing
 * publishers.
 */
enum class CallState {
    IDLE,//待命
    CALLINFO,//请求信息
    RINGING,//振铃
    CALLING,//拨打中
    ROOM_PREPARED,
    ANSWERED,//已接听
    CONNECTING,//连接rtc
    INCALL,//通话中
    TERMINATED;//结束

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
