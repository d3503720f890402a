/*
 * Exposes homework events as typed streams: tap-read values come straight from
 * TapReadPayloadSubject, while the four homework streams each filter the shared
 * HomeworkPayloadSubject by one subType and then unwrap its HomeworkValue.
 */
package com.welsato.parent.module.ws.homework

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.homework.HomeworkValue
import com.welsato.common.homework.model.ws.homework.TapReadValue
import com.welsato.parent.module.ws.api.IHomeworkWsService

import io.reactivex.Observable

@ClaymoreImpl
class HomeworkWsServiceImpl : IHomeworkWsService {
    /**
     * Each getter call builds a new chain over the shared subject; only payloads published after
     * subscribing arrive.
     */
    override val tapReadData: Observable<TapReadValue>
        get() {
            return TapReadPayloadSubject.subject.map(TapReadMapper)
        }

    override val homeworkCorrected: Observable<HomeworkValue>
        get() {
            // Filter must come before map, since the mappers do not check subType.
            return HomeworkPayloadSubject.subject.filter(CorrectedPredicate).map(CorrectedMapper)
        }

    override val homeworkRefreshList: Observable<HomeworkValue>
        get() {
            return HomeworkPayloadSubject.subject.filter(RefreshListPredicate).map(RefreshListMapper)
        }

    override val homeworkCheckTask: Observable<HomeworkValue>
        get() {
            return HomeworkPayloadSubject.subject.filter(CheckTaskPredicate).map(CheckTaskMapper)
        }

    override val homeworkSendBack: Observable<HomeworkValue>
        get() {
            return HomeworkPayloadSubject.subject.filter(SendBackPredicate).map(SendBackMapper)
        }
}
