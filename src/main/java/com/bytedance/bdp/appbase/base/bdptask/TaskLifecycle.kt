package com.bytedance.bdp.appbase.base.bdptask

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a task to a lifecycle owner: the owner's pause event holds the task, its start event
 * lets it run again and its destroy event cancels it. An event set to None never moves the
 * state, so a task built with lifecycleOnlyDestroy is only ever cancelled.
 */
class TaskLifecycle {
    enum class State { Start, Pause, Destroy }

    enum class Event(val lifecycleEvent: Lifecycle.Event?) {
        None(null),
        OnCreate(Lifecycle.Event.ON_CREATE),
        OnStart(Lifecycle.Event.ON_START),
        OnResume(Lifecycle.Event.ON_RESUME),
        OnPause(Lifecycle.Event.ON_PAUSE),
        OnStop(Lifecycle.Event.ON_STOP),
        OnDestroy(Lifecycle.Event.ON_DESTROY)
    }

    private var owner: LifecycleOwner? = null
    private var startEvent: Event = Event.OnStart
    private var pauseEvent: Event = Event.OnStop
    private var destroyEvent: Event = Event.OnDestroy

    @Volatile
    private var curState: State = State.Start

    var stateChanged: ((LifecycleOwner, Lifecycle.Event, State) -> Unit)? = null

    private val observer = object : ILifecycleObserver {
        override fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val state = when (event) {
                destroyEvent.lifecycleEvent -> State.Destroy
                pauseEvent.lifecycleEvent -> State.Pause
                startEvent.lifecycleEvent -> State.Start
                else -> return
            }
            if (curState == State.Destroy || state == curState) {
                return
            }
            curState = state
            stateChanged?.invoke(source, event, state)
        }
    }

    fun with(owner: LifecycleOwner): TaskLifecycle {
        this.owner = owner
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            curState = State.Destroy
        }
        return this
    }

    fun start(event: Event): TaskLifecycle {
        startEvent = event
        return this
    }

    fun pause(event: Event): TaskLifecycle {
        pauseEvent = event
        return this
    }

    fun getCurState(): State = curState

    /**
     * Reads the owner's present state, for a task about to run before an event was observed:
     * destroyed, below the start event's state (held), or started.
     */
    fun refreshState() {
        val lifecycleOwner = owner ?: return
        if (curState == State.Destroy) {
            return
        }
        val state = lifecycleOwner.lifecycle.currentState
        val startState = startEvent.lifecycleEvent?.targetState
        curState = when {
            state == Lifecycle.State.DESTROYED && destroyEvent != Event.None -> State.Destroy
            pauseEvent != Event.None && startState != null && !state.isAtLeast(startState) -> State.Pause
            else -> State.Start
        }
    }

    /**
     * Starts watching the owner, on the main thread as the lifecycle requires.
     */
    fun startObserver() {
        val lifecycleOwner = owner ?: return
        BdpPool.runOnMain {
            lifecycleOwner.lifecycle.addObserver(observer)
        }
    }

    fun release() {
        val lifecycleOwner = owner ?: return
        BdpPool.runOnMain {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    fun copy(): TaskLifecycle {
        val copy = TaskLifecycle()
        copy.owner = owner
        copy.startEvent = startEvent
        copy.pauseEvent = pauseEvent
        copy.destroyEvent = destroyEvent
        copy.curState = curState
        return copy
    }
}
