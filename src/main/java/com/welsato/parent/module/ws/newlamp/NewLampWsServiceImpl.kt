/*
 * Supplies WsEventService's two message streams by returning the subjects held by
 * LearningEventHandler and ControlCenterChangeHandler. Each getter first asks PatchProxy, and a
 * supported result replaces the handler's subject.
 */
package com.welsato.parent.module.ws.newlamp

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.ws.api.WsEventService
import com.welsato.parent.module.ws.api.model.WsMessage
import com.welsato.parent.module.ws.newlamp.controlcenter.ControlCenterChangeHandler
import com.welsato.parent.module.ws.newlamp.learning.LearningEventHandler
import io.reactivex.Observable

@ClaymoreImpl
class NewLampWsServiceImpl : WsEventService {
    override val learningEventSubject: Observable<WsMessage>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29894
            )
            if (result.isSupported) {
                // Unchecked cast: whatever object the patch returns is treated as an Observable of
                // WsMessage.
                return result.result as Observable<WsMessage>
            }
            // Nothing is cached here; each read of the property fetches the handler's current
            // subject again.
            return LearningEventHandler.getSubject() as Observable<WsMessage>
        }

    override val controlCenterChangeSubject: Observable<WsMessage>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29893
            )
            if (result.isSupported) {
                return result.result as Observable<WsMessage>
            }
            // Same pattern as the learning stream, backed by the control-center handler's subject.
            return ControlCenterChangeHandler.getSubject() as Observable<WsMessage>
        }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
