/*
 * Receives parent profile inbox payloads relayed by AccountEventCenter.
 */
package com.welsato.parent.module.account.event

import com.welsato.parent.module.basebiz.f.AccountInboxPayload

interface ParentInboxListener {

    fun onParentInboxReceived(payload: AccountInboxPayload)

}
