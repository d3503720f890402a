/*
 * Holds one app-wide RxJava PublishSubject that fans account inbox payloads out to subscribers.
 * publish logs each payload and then emits it, and EHAccountWsServiceImpl builds its filtered
 * profile streams on this subject.
 */
package com.welsato.parent.module.ws.account

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import io.reactivex.subjects.PublishSubject

object AccountInboxPayloadSubject {

    /**
     * A PublishSubject does not replay, so a subscriber sees only the payloads published after it
     * subscribes.
     */
    val subject: PublishSubject<AccountInboxPayload> = PublishSubject.create()

    fun publish(payload: AccountInboxPayload) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(payload),
            this,
            changeQuickRedirect,
            false,
            26038,
        )
        if (patchProxyResult.isSupported) {
            return
        }
        HLogger.tag("module-ws").d("AccountInboxPayLoadSubject onNext: $payload")
        subject.onNext(payload)
    }

    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}
