/*
 * Implements the IM service interface by delegating to conversation, helper, config and chat-page
 * classes. init sets up ConversationManager before the availability, init and lifecycle helpers,
 * and login and logout go straight to ConversationManager. shareToIM validates the share step by
 * step and reports exactly one outcome to its callback. startChatPage checks child membership and
 * IM availability before opening ChatActivity. Every override except getShare first calls
 * PatchProxy.proxy with changeQuickRedirect; when the result isSupported, it returns that result
 * instead of running its own body.
 */
package com.welsato.parent.module.im

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.im.core.client.e
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.model.g
import com.bytedance.im.core.model.h
import com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper
import com.h.edu.android.dali_im_sdk.model.TextMsgModel
import com.welsato.android.h.parent.R
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.api.im.IImShare
import com.welsato.parent.module.api.im.share.IMShareCallBack
import com.welsato.parent.module.api.im.share.IMShareConfig
import com.welsato.parent.module.api.im.share.IMShareData
import com.welsato.parent.module.api.im.share.impl.TextShareModel
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.core.ConversationManager
import com.welsato.parent.module.im.core.ImWebSocketConfig
import com.welsato.parent.module.im.fileselector.FileSelectorActivity
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.helper.ImAvailabilityHelper
import com.welsato.parent.module.im.ui.helper.ImInitHelper
import com.welsato.parent.module.im.ui.helper.ImLifecycleHelper

@ClaymoreImpl
class DaliImService : IImService {

    /**
     * One ImShare instance is created with the service and returned by every getShare call.
     */
    private val share: IImShare = ImShare()

    override fun getShare(): IImShare = share

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21671).isSupported) return
        ConversationManager.init()

        ImAvailabilityHelper.init()
        ImInitHelper.init()
        ImLifecycleHelper.init()
    }

    override fun login() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21675).isSupported) return
        ConversationManager.login()
    }

    override fun logout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21673).isSupported) return
        ConversationManager.logout()
    }

    override fun getUnreadMessageCnt(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21670)
        if (result.isSupported) return result.result as Int

        return ChatSessionCleaner.getUnreadCount()
    }

    override fun enableWs(enable: Boolean) {
        // the flag is passed to the patch proxy boxed as a byte
        if (PatchProxy.proxy(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, 21677).isSupported) return
        // The flag is stored first; only turning it off also calls e.a().u().
        ImWebSocketConfig.setWsEnabled(enable)
        if (!enable) {
            e.a().u()
        }
    }

    override fun isEnableWs(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21674)
        if (result.isSupported) return result.result as Boolean
        return ImWebSocketConfig.isWsEnabled()
    }

    override fun startMediaSelector(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21676).isSupported) return
        FileSelectorActivity.start(context, "123")
    }

    override fun shareToIM(config: IMShareConfig, shareData: IMShareData, callback: IMShareCallBack) {
        if (PatchProxy.proxy(arrayOf<Any?>(config, shareData, callback), this, changeQuickRedirect, false, 21672).isSupported) return
        // Only text shares are sent; any other default model fails at once.
        val model = shareData.defaultModel
        if (model !is TextShareModel) {
            callback.onIMShareFailed(Exception("only for text"))
            return
        }
        val convId = h.a(config.uid)
        if (convId == null) {
            callback.onIMShareFailed(Exception("cant find convId"))
            return
        }
        // The looked-up conversation serves only as an existence check; the message is built from
        // convId alone.
        val conversation = g.a().a(convId)
        if (conversation == null) {
            callback.onIMShareFailed(Exception("cant find conv by uid ${config.uid}"))
            return
        }
        val textModel = TextMsgModel(convId, model.text)
        val msg: Message? = MsgBuildHelper.buildTextMsg(textModel)
        if (msg == null) {
            callback.onIMShareFailed(Exception("cant create msg ${textModel.textContent}"))
            return
        }
        // Success is reported as soon as ad.c returns.
        ad.c(msg)
        callback.onIMShareSuccess()
    }

    override fun startChatPage(activity: Activity, convId: String?, source: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, convId, source), this, changeQuickRedirect, false, 21669).isSupported) {
            return
        }
        // Only the exact source string "notification" is tracked as an entry from a notification.
        if (source == "notification") {
            ImTracker.onEnterFromNotification(null)
        }

        // The membership check runs only for a non-empty convId and only blocks when the
        // conversation is found; an unknown conversation passes. Example: members [1, 2] with
        // selected child "3" shows the not-current-child toast and opens nothing.
        if (!convId.isNullOrEmpty()) {
            val conversation: Conversation? = ConversationManager.getConversation(convId)
            val messageSvc = IEHAccountService::class.java.load()
            val curUserId = messageSvc.getSelectedChildUserId()
            // parseLong throws NumberFormatException if the selected child id is not a decimal
            // long, so this path needs a numeric id.
            val curUid = java.lang.Long.parseLong(curUserId)
            if (conversation != null && !conversation.memberIds.contains(curUid)) {
                HToast.show(R.string.dali_im_not_cur_selected_child)
                return
            }
        }

        // Availability is checked after membership, so the wrong-child toast takes precedence over
        // the unavailable toast.
        if (!ImAvailabilityHelper.isAvailable()) {
            HToast.show(R.string.dali_im_not_available)
            return
        }
        // A null convId is passed on as an empty string, so a null or empty id reaches
        // ChatActivity the same way.
        ChatActivity.start(activity, convId ?: "", source)
    }

    companion object {

        /**
         * Shared by all instances; every proxied method passes it to PatchProxy.proxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
