/*
 * Splits the shared account inbox stream into a parent stream and a child stream by payload type
 * and subtype. Both getters wrap AccountInboxPayloadSubject.subject in a filter, so each call
 * returns a new Observable over the same hot subject. A payload reaches a subscriber only if it is
 * published after subscription and passes that stream's filter. Every method and filter lambda
 * first calls PatchProxy.proxy, and when the result isSupported, that result is returned instead
 * of the normal logic.
 */
package com.welsato.parent.module.ws.account

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import com.welsato.parent.module.ws.api.ProfileInboxWsService
import io.reactivex.Observable

@ClaymoreImpl
class EHAccountWsServiceImpl : ProfileInboxWsService {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override val parentProfileInboxObservable: Observable<AccountInboxPayload> get() {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            26041,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Observable<AccountInboxPayload>
        }
        // Inside the lambda, this is the service instance, so the proxy check and
        // parentPayLoadFilter run against it for each emitted payload.
        return AccountInboxPayloadSubject.subject.filter { payload ->
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(payload),
                this,
                changeQuickRedirect,
                false,
                26040,
            )
            if (patchProxyResult.isSupported) {
                return@filter patchProxyResult.result as Boolean
            }
            parentPayLoadFilter(payload)
        }
    }

    override val childProfileInboxObservable: Observable<AccountInboxPayload> get() {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            26042,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Observable<AccountInboxPayload>
        }
        return AccountInboxPayloadSubject.subject.filter { payload ->
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(payload),
                this,
                changeQuickRedirect,
                false,
                26039,
            )
            if (patchProxyResult.isSupported) {
                return@filter patchProxyResult.result as Boolean
            }
            childPayLoadFilter(payload)
        }
    }

    /**
     * Accepts only type 83 with subtype 1: for example, (83, 1) passes, (83, 2) goes to the child
     * stream instead, and any other type is dropped here.
     */
    private fun parentPayLoadFilter(payload: AccountInboxPayload): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(payload),
            this,
            changeQuickRedirect,
            false,
            26043,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        val type = payload.payLoadType
        val subtype = payload.payLoadSubtype
        return when (type) {
            83 -> (subtype == 1)
            else -> false
        }
    }

    /**
     * No type and subtype pair passes both this and parentPayLoadFilter, because type 83 is split
     * by subtype 1 versus 2. Pairs that match neither filter, such as (12, 7), are dropped by both
     * streams.
     */
    private fun childPayLoadFilter(payload: AccountInboxPayload): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(payload),
            this,
            changeQuickRedirect,
            false,
            26044,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        val type = payload.payLoadType
        val subtype = payload.payLoadSubtype
        // Payload types relevant to the child profile, each with its accepted subtypes
        return when (type) {
            12 -> (subtype == 6 || subtype == 9)

            25 -> (subtype == 6)

            77 -> (subtype == 1)

            83 -> (subtype == 2)

            else -> false
        }
    }
}
