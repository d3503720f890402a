/*
 * Exposes a single print-task stream from the shared print-task subject, keeping only finished
 * tasks and unwrapping each payload's PrintTaskValue.
 */
package com.welsato.parent.module.ws.printtask

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.printtask.PrintTaskValue
import com.welsato.parent.module.ws.api.IPrintTaskWsService
import io.reactivex.Observable

@ClaymoreImpl
class PrintTaskWsServiceImpl : IPrintTaskWsService {

    /**
     * Each subscriber sees only payloads published after it subscribes.
     */
    override fun getPrintTaskReadyObservable(): Observable<PrintTaskValue> = PrintTaskPayloadSubject.subject
            .filter(
                PrintTaskFinishedPredicate
            )
            .map(
                PrintTaskValueMapper
            )
}
