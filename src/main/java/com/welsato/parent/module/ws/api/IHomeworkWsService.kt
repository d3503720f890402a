package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.homework.HomeworkValue
import com.welsato.common.homework.model.ws.homework.TapReadValue
import io.reactivex.Observable

/**
 * All homework events share HomeworkValue, while tap-read data uses its own TapReadValue type.
 */
interface IHomeworkWsService {
  fun getHomeworkCheckTask(): Observable<HomeworkValue>

  fun getHomeworkRefreshList(): Observable<HomeworkValue>

  fun getHomeworkCorrected(): Observable<HomeworkValue>

  fun getHomeworkSendBack(): Observable<HomeworkValue>

  fun getTapReadData(): Observable<TapReadValue>
}
