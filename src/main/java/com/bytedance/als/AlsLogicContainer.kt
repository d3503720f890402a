/*
 * Drives a fixed set of logic components through lifecycle states by observing a host lifecycle
 * and mapping each host event to a target state for every component. Each event handler loops over
 * the set and calls dispatchState. dispatchState compares the component's own current state with
 * the target and calls the create, start, resume, pause, stop and destroy steps in order, so no
 * step is skipped. On destruction, each component that had been created is destroyed and its API
 * object is dropped from the shared ApiCenter.
 */
package com.bytedance.als

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

//自动化LifeCycle管理
class AlsLogicContainer(
    private val components: Set<LogicComponent<*>>,
    private val apiCenter: ApiCenter
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        components.forEach {
            dispatchState(it, Lifecycle.State.CREATED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        components.forEach {
            dispatchState(it, Lifecycle.State.STARTED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        components.forEach {
            dispatchState(it, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Lifecycle.State has no paused value, so ON_PAUSE targets STARTED. dispatchState then calls
     * pause only on components that are currently RESUMED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        components.forEach {
            dispatchState(it, Lifecycle.State.STARTED)
        }
    }

    /**
     * ON_STOP targets CREATED, which pauses and then stops a resumed component, or only stops a
     * started one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        components.forEach {
            dispatchState(it, Lifecycle.State.CREATED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        components.forEach {
            dispatchState(it, Lifecycle.State.DESTROYED)
        }
    }

    /**
     * Every comparison re-reads the component's state after the previous step, because each step
     * moves its registry at once. For example, a component at INITIALIZED that is sent RESUMED
     * goes through create, then start, then resume.
     */
    private fun dispatchState(
        component: LogicComponent<*>,
        state: Lifecycle.State
    ) {
        when (state) {
            // Example: a component at RESUMED is paused to STARTED and then stopped to CREATED. A
            // component below CREATED is only created. A component already at CREATED gets no
            // call.
            Lifecycle.State.CREATED -> {
                if (component.lifecycle.currentState < Lifecycle.State.CREATED) {
                    component.create()
                } else {
                    if (component.lifecycle.currentState > Lifecycle.State.STARTED) {
                        component.pause()
                    }
                    if (component.lifecycle.currentState > Lifecycle.State.CREATED) {
                        component.stop()
                    }
                }
            }

            // Going up from below STARTED creates the component first if needed. Coming down from
            // RESUMED only pauses it. A component already at STARTED is left alone.
            Lifecycle.State.STARTED -> {
                if (component.lifecycle.currentState < Lifecycle.State.STARTED) {
                    if (component.lifecycle.currentState < Lifecycle.State.CREATED) {
                        component.create()
                    }
                    component.start()
                } else {
                    if (component.lifecycle.currentState > Lifecycle.State.STARTED) {
                        component.pause()
                    }
                }
            }

            // A component that is already RESUMED gets no call. There is no downward branch
            // because RESUMED is the highest state.
            Lifecycle.State.RESUMED -> {
                if (component.lifecycle.currentState < Lifecycle.State.RESUMED) {
                    if (component.lifecycle.currentState < Lifecycle.State.CREATED) {
                        component.create()
                    }
                    if (component.lifecycle.currentState < Lifecycle.State.STARTED) {
                        component.start()
                    }
                    component.resume()
                }
            }

            // Tears down with as many steps as the current state needs. A RESUMED component gets
            // pause, stop and destroy, while a CREATED one gets only destroy.
            Lifecycle.State.DESTROYED -> {
                if (component.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    component.pause()
                }
                if (component.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    component.stop()
                }
                if (component.lifecycle.currentState >= Lifecycle.State.CREATED) {
                    // The API object is fetched before destroy() so that the same instance can be
                    // removed from the ApiCenter afterwards.
                    val apiObject = component.getApiObject()

                    component.destroy()
                    apiCenter.removeInstance(apiObject)
                }
            }

            else -> {
            }
        }
    }

}
