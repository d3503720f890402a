/*
 * Exposes refresh-list events from the shared wrong item subject: payloads are first filtered by
 * subType, and only the matching ones are unwrapped to their wrongItemValue.
 */
package com.welsato.parent.module.ws.wrongitem

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.wrongitem.WrongItemPayload
import com.welsato.common.homework.model.ws.wrongitem.WrongItemSubType
import com.welsato.common.homework.model.ws.wrongitem.WrongItemValue
import com.welsato.parent.module.ws.api.IWrongItemWsService

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

@ClaymoreImpl
class WrongItemWsServiceImpl : IWrongItemWsService {
    /**
     * Filtering comes before mapping, so wrongItemValue is read only from REFERESH_LIST payloads;
     * each call builds a new chain over the same subject.
     */
    override fun getHomeworkRefreshList(): Observable<WrongItemValue> {
        return WrongItemPayloadSubject.subject
            .filter(RefreshListFilter)
            .map(WrongItemValueMapper)
    }

    private object RefreshListFilter : Predicate<WrongItemPayload> {

        override fun test(t: WrongItemPayload): Boolean {
            // Compared with ==, so equals decides the match, and any other subType is dropped.
            return t.subType == WrongItemSubType.REFERESH_LIST
        }
    }

    private object WrongItemValueMapper : Function<WrongItemPayload, WrongItemValue> {

        override fun apply(t: WrongItemPayload): WrongItemValue {
            return t.wrongItemValue
        }
    }
}
