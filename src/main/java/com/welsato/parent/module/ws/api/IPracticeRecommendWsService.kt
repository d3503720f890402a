/*
 * Declares two getters, each returning a separate RxJava stream of PracticeValue items.
 */
package com.welsato.parent.module.ws.api

import com.welsato.common.homework.model.ws.practice.PracticeValue
import io.reactivex.Observable

interface IPracticeRecommendWsService {
  fun getGenratePracticeReadyObservable(): Observable<PracticeValue>
  fun getPrintPracticeReadyObservable(): Observable<PracticeValue>
}
