/*
 * Turns a LifecycleOwner's lifecycle into an RxJava event stream that other streams can be cut off
 * by. getInstance keeps one bridge per live owner in a shared map. Each bridge registers itself as
 * an observer when built. On ON_DESTROY it emits that event to its BehaviorSubject, completes the
 * subject, removes itself from the map and stops observing. untilDestroy wraps the subject,
 * filtered to ON_DESTROY, in a LifecycleTransformer, so composed streams end at that point.
 */
package com.welsato.common.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

public class LifecycleBridge(owner: LifecycleOwner) : LifecycleObserver {
    /**
     * While not completed, the BehaviorSubject hands its latest event to each new subscriber, so a
     * bridge built for an already destroyed owner still reports ON_DESTROY to transformers
     * subscribed later.
     */
    private val lifecycleEvents: BehaviorSubject<Lifecycle.Event>
    private val owner: LifecycleOwner

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // One bridge per owner; entries are removed when the owner is destroyed.
        @JvmField
        val instances: HashMap<LifecycleOwner, LifecycleBridge>

        /**
         * Returns the mapped bridge for owner, or builds one. The constructor has already added
         * the bridge as an observer, which is why the destroyed branch must remove it again.
         */
        public fun getInstance(owner: LifecycleOwner): LifecycleBridge {
            val result = PatchProxy.proxy(arrayOf<Any?>(owner), this, changeQuickRedirect, false, 2832)
            return if (result.isSupported) (result.result as LifecycleBridge) else {
                var instance = instances[owner]
                if (instance == null) {
                    instance = LifecycleBridge(owner)
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        // A destroyed owner never dispatches ON_DESTROY again, so push it here
                        // and keep the bridge out of the map.
                        instance.lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY)
                        // This branch does not complete the subject, so the ON_DESTROY just
                        // emitted stays as its latest value for later subscribers.
                        owner.getLifecycle().removeObserver(instance as LifecycleObserver)
                    } else {
                        instances.put(owner, instance)
                    }
                }

                instance
            }
        }

        init {
            instances = HashMap()
        }
    }

    /**
     * The subject must exist before addObserver, because registering can dispatch lifecycle events
     * to this observer immediately.
     */
    init {
        this.owner = owner
        this.lifecycleEvents = BehaviorSubject.create<Lifecycle.Event>()
        this.owner.getLifecycle().addObserver(this as LifecycleObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2836).isSupported) {
            // ON_DESTROY is emitted before unbind completes the subject, so takeUntil subscribers
            // see the event itself.
            this.lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY)
            this.unbind()
        }

    }

    /**
     * Completes the subject, then removes this bridge from the map and the owner's observers, so
     * the owner is no longer held by the map once destroyed.
     */
    private fun unbind() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2838).isSupported) {
            this.lifecycleEvents.onComplete()
            instances.remove(this.owner)
            this.owner.getLifecycle().removeObserver(this as LifecycleObserver)
        }

    }

    /**
     * The transformer's stop signal is the first ON_DESTROY from this bridge; other lifecycle
     * events are filtered out.
     */
    public fun <T> untilDestroy(): LifecycleTransformer<T> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2834)
        return if (result.isSupported) (result.result as LifecycleTransformer<T>) else this.createTransformer<T, Lifecycle.Event>(this.filterByEvent(this.lifecycleEvents, Lifecycle.Event.ON_DESTROY))
    }

    private fun <T, E> createTransformer(observable: Observable<E>): LifecycleTransformer<T> {
        val result = PatchProxy.proxy(arrayOf<Any?>(observable), this, changeQuickRedirect, false, 2837)
        return if (result.isSupported) (result.result as LifecycleTransformer<T>) else LifecycleTransformer(observable)
    }

    private fun <E> filterByEvent(observable: Observable<E>, event: E): Observable<E> {
        val result = PatchProxy.proxy(arrayOf<Any?>(observable, event), this, changeQuickRedirect, false, 2835)
        // Matching uses ==, which calls equals on the enum events.
        return if (result.isSupported) (result.result as Observable<E>) else observable.filter { lifecycleEvent -> lifecycleEvent == event }
    }

}
