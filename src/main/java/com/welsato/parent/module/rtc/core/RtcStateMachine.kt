package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.state.CallStateEvent
import com.welsato.parent.module.rtc.core.state.RtcState
import com.welsato.parent.module.rtc.core.state.RtcStateListener
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * The call's state machine. Transitions by code: 1001 installs a call (Idle to Other), 1002 a
 * placed call and 1003 a fetched incoming call ring (Other to Calling), 1004 joins the room
 * (Calling or Answered to Joining), 1005 connects (Joining to InCall), 1006 ends (any to Idle).
 * A code that doesn't fit the current state, or comes before start(), changes nothing.
 */
object RtcStateMachine {

    var currentState: RtcState = RtcState.Idle
        private set
    var lastState: RtcState? = null
        private set
    var rtcIsCallActivity: Boolean? = false

    private var started = false
    private var listener: RtcStateListener? = null
    private val events = PublishSubject.create<CallStateEvent>()

    private val transitions = mapOf(
        1001 to (setOf(RtcState.Idle) to RtcState.Other),
        1002 to (setOf(RtcState.Other) to RtcState.Calling),
        1003 to (setOf(RtcState.Other) to RtcState.Calling),
        1004 to (setOf(RtcState.Calling, RtcState.Answered) to RtcState.Joining),
        1005 to (setOf(RtcState.Joining) to RtcState.InCall),
        1006 to (RtcState.values().toSet() to RtcState.Idle)
    )

    fun start() {
        started = true
    }

    fun isStarted(): Boolean? = started

    fun setListener(listener: RtcStateListener) {
        this.listener = listener
    }

    @Synchronized
    fun transition(code: Int) {
        val (from, to) = transitions[code] ?: return
        val state = currentState
        if (!started || state !in from) {
            return
        }
        lastState = state
        currentState = to
        events.onNext(CallStateEvent(code, state, to))
        if (to == RtcState.Idle) {
            listener?.onIdle()
        }
    }

    fun subscribeEvent(
        scheduler: Scheduler?,
        filter: ((CallStateEvent) -> Boolean)?
    ): Observable<CallStateEvent> {
        var observable: Observable<CallStateEvent> = events
        if (filter != null) {
            observable = observable.filter { filter(it) }
        }
        return if (scheduler != null) observable.observeOn(scheduler) else observable
    }

    fun isInIdle(): Boolean = currentState == RtcState.Idle

    fun isInOther(): Boolean = currentState == RtcState.Other

    fun isInCalling(): Boolean = currentState == RtcState.Calling

    fun isInAnswered(): Boolean = currentState == RtcState.Answered

    fun isInJoining(): Boolean = currentState == RtcState.Joining

    fun isInCall(): Boolean = currentState == RtcState.InCall
}
