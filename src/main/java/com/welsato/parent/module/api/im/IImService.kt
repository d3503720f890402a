/*
 * Declares the IM entry points: init, login and logout, the Ws switch, the unread count, the chat
 * and media screens, and sharing through shareToIM or getShare.
 */
package com.welsato.parent.module.api.im

import android.app.Activity
import android.content.Context
import com.welsato.parent.module.api.im.share.IMShareCallBack
import com.welsato.parent.module.api.im.share.IMShareConfig
import com.welsato.parent.module.api.im.share.IMShareData

interface IImService {
    fun init()
    fun login()
    fun logout()
    fun isEnableWs(): Boolean
    fun enableWs(enable:Boolean)
    fun getUnreadMessageCnt(): Int
    /**
     * convId defaults to null, so callers may leave it out and pass source by name.
     */
    fun startChatPage(activity: Activity, convId: String? = null, source: String)
    fun shareToIM(config: IMShareConfig, shareData: IMShareData, callback: IMShareCallBack)
    fun startMediaSelector(context: Context)
    fun getShare(): IImShare
}
