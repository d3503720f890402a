/*
 * Declares the parent and child AccountInboxPayload streams, which EHAccountWsServiceImpl fills by
 * filtering one shared subject.
 */
package com.welsato.parent.module.ws.api

import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import io.reactivex.Observable

public interface ProfileInboxWsService {
    public val parentProfileInboxObservable: Observable<AccountInboxPayload>
    public val childProfileInboxObservable: Observable<AccountInboxPayload>
}
