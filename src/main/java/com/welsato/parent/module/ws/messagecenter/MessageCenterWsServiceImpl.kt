/*
 * Splits the shared inbox-message subject by sub-type into new, updated and read streams, each
 * unwrapping matches to their value.
 */
package com.welsato.parent.module.ws.messagecenter

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.message.InboxMessageValue
import com.welsato.parent.module.ws.api.MessageWsService

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

@ClaymoreImpl
class MessageCenterWsServiceImpl : MessageWsService {

    override fun getNewMessageObsevable(): Observable<InboxMessageValue> {
        // Filtering comes first so other sub-types never open the throttle window; the first new
        // message passes, then others are dropped for one second, so payloads at 0 s, 0.4 s and
        // 1.2 s yield those at 0 s and 1.2 s.
        return MessageCenterPayloadSubject.payloadSubject
                .filter(NewMessageFilter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(NewMessageMapper)
    }

    fun getMessageUpdatedObservable(): Observable<InboxMessageValue> {
        return MessageCenterPayloadSubject.payloadSubject
                .filter(MessageUpdatedFilter)
                .map(MessageUpdatedMapper)
    }

    override fun getReadMessageObservable(): Observable<InboxMessageValue> {
        return MessageCenterPayloadSubject.payloadSubject
                .filter(ReadMessageFilter)
                .map(ReadMessageMapper)
    }
}
