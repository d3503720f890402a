/*
 * Declares five read-only RxJava streams for implementers to supply: four emit HomeworkValue under
 * separate names, and tapReadData emits TapReadValue instead.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.homework.HomeworkValue
import com.welsato.common.homework.model.ws.homework.TapReadValue
import io.reactivex.Observable

interface IHomeworkWsService {
  val homeworkCheckTask: Observable<HomeworkValue>

  val homeworkRefreshList: Observable<HomeworkValue>

  val homeworkCorrected: Observable<HomeworkValue>

  val homeworkSendBack: Observable<HomeworkValue>

  val tapReadData: Observable<TapReadValue>
}
