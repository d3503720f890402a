/*
 * Lets subscribers observe the shared GoGoKid stream and lets callers push into it.
 */
package com.welsato.parent.module.ws.gogokid

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.ws.api.IGoGoKidWsService
import io.reactivex.Observable

@ClaymoreImpl
class GoGoKidWsServiceImpl : IGoGoKidWsService {
    override fun getGoGoKidAuthObservable(): Observable<Int> {
        return GoGoKidSubject.getSubject()
    }

    /**
     * Pushes 0 into the same subject, as GoGoKidSubject.emitAuthSignal does.
     */
    override fun onNext() {
        GoGoKidSubject.getSubject().onNext(0)
    }

}
