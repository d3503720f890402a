/*
 * Builds filtered streams from the shared user counter subject. Each getter maps every payload to
 * its userCountValue, then keeps only values whose countType parses to one particular integer. All
 * three streams hang off the same upstream subject, so one published payload reaches every
 * subscribed stream, and because the tested integers differ, it passes at most one filter.
 */
package com.welsato.parent.module.ws.usercounter

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.usercounter.UserCounterPayload
import com.welsato.common.homework.model.ws.usercounter.UserCounterValue
import com.welsato.parent.module.ws.api.WrongSetWsService

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

@ClaymoreImpl
class UserCounterWsServiceImpl : WrongSetWsService {

    /**
     * Keeps countType 8: for example "8" passes here, "7" reaches only
     * getHomeworkAllRightObservable, and "abc" is dropped by every stream.
     */
    override fun getAddInWrongSetObservable(): Observable<UserCounterValue> = UserCounterPayloadSubject.subject
        .map(AddedWrongSetMapper)
        .filter(AddedWrongSetFilter)

    fun getHomeworkAllRightObservable(): Observable<UserCounterValue> = UserCounterPayloadSubject.subject
        .map(HomeworkAllRightMapper)
        .filter(HomeworkAllRightFilter)

    /**
     * Stateless object, so one instance serves every subscription to this stream.
     */
    private object AddedWrongSetMapper : Function<UserCounterPayload, UserCounterValue> {

        override fun apply(t: UserCounterPayload): UserCounterValue {
            return t.userCountValue
        }
    }

    private object AddedWrongSetFilter : Predicate<UserCounterValue> {

        override fun test(t: UserCounterValue): Boolean {
            // toIntOrNull gives null for non-numeric or out-of-range text, and null never equals
            // 8, so such values are dropped instead of throwing inside the stream.
            val value = t.countType.toIntOrNull()

            return value == 8
        }
    }

    private object HomeworkAllRightMapper : Function<UserCounterPayload, UserCounterValue> {

        override fun apply(t: UserCounterPayload): UserCounterValue {
            return t.userCountValue
        }
    }

    private object HomeworkAllRightFilter : Predicate<UserCounterValue> {

        override fun test(t: UserCounterValue): Boolean {
            val value = t.countType.toIntOrNull()

            return value == 7
        }
    }

    /**
     * Same shape as the other two streams and differs only in the countType 9 test; each call
     * builds a new chain over the shared subject.
     */
    fun getFeedbackReplyObservable(): Observable<UserCounterValue> = UserCounterPayloadSubject.subject
        .map(FeedbackReplyMapper)
        .filter(FeedbackReplyFilter)

    private object FeedbackReplyMapper : Function<UserCounterPayload, UserCounterValue> {

        override fun apply(t: UserCounterPayload): UserCounterValue {
            return t.userCountValue
        }
    }

    private object FeedbackReplyFilter : Predicate<UserCounterValue> {

        override fun test(t: UserCounterValue): Boolean {
            val value = t.countType.toIntOrNull()

            return value == 9
        }
    }

}
