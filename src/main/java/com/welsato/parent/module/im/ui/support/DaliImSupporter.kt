/*
 * Supplies the IM core with host values and a send path: user id, application context, login
 * state, device id, socket connection state and outgoing messages. Each method first calls
 * PatchProxy.proxy with its own index. If the result is marked supported, that result is returned,
 * or for sendMessage the call simply ends. Otherwise the value comes from the account service,
 * NCAppContext, TeaAgent or the WebSocket service, with services looked up through load on every
 * call. The class keeps no state beyond the shared patch hook.
 */
package com.welsato.parent.module.im.ui.support

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.im.core.ImWebSocketConfig
import com.welsato.parent.module.im.core.api.ImDependencies
import com.welsato.parent.module.ws.api.IWSService
import com.welsato.parent.module.ws.api.WsMessage
import com.ss.android.common.applog.TeaAgent

@ClaymoreImpl
class DaliImSupporter : ImDependencies {
    companion object {
        // Hotfix hook: when a patch is installed, PatchProxy may supply the method's result instead.
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun getUid(): Long {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 23181)
        // The proxy result is typed Any, so it is cast to Long; the fallback reads userId from the
        // account service's parent profile.
        return if (patchProxyResult.isSupported) patchProxyResult.result as Long
        else load(IEHAccountService::class.java).getParentProfile().userId
    }

    override fun getContext(): Context {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 23182)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Context
        else NCAppContext.getAppContext()
    }

    override fun isLogin(): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 23183)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean
        else load(IEHAccountService::class.java).isLogin()
    }

    override fun getDeviceId(): String {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 23180)
        return if (patchProxyResult.isSupported) patchProxyResult.result as String
        else TeaAgent.getServerDeviceId()
    }

    /**
     * Connection state comes from the same IWSService that sendMessage hands messages to.
     */
    override fun isWsConnect(): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 23179)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean
        else load(IWSService::class.java).isConnected()
    }

    override fun sendMessage(seqId: Long, logid: Long, service: Int, method: Int, payloadType: String, payloadEncoding: String, payload: ByteArray, cmd: Int) {
        // Every argument is boxed into the array in declaration order for the patch; a supported
        // result means nothing is sent from here.
        if (com.bytedance.hotfix.PatchProxy.proxy(arrayOf(java.lang.Long.valueOf(seqId), java.lang.Long.valueOf(logid), java.lang.Integer.valueOf(service), java.lang.Integer.valueOf(method), payloadType, payloadEncoding, payload, java.lang.Integer.valueOf(cmd)), this, changeQuickRedirect, false, 23178).isSupported) {
            return
        }
        // seqId, payloadType, payloadEncoding, payload and cmd pass through from the caller; the
        // other fields are fixed here or read from ImWebSocketConfig.
        val wsMessage = WsMessage(
                seqId,
                16911314L,
                ImWebSocketConfig.INSTANCE.getServiceId(),
                1,
                payloadType,
                payloadEncoding,
                payload,
                cmd
        )
        // Delivery is left to the WebSocket service, and no outcome is reported back to the
        // caller.
        load<IWSService>(IWSService::class.java).sendMessage(wsMessage)
    }
}
