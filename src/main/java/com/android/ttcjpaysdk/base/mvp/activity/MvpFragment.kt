/*
 * Fragment version of the MVP base: it builds a presenter by reflection from its own generic
 * argument and attaches it to the model from createModel. It also subscribes an event-bus observer
 * when eventClasses is non-empty. onAttach always creates and attaches a new presenter, while
 * onCreateView creates one only if none exists. onDestroyView detaches and clears the presenter
 * and drops the subscription, so a view created again later gets a new presenter.
 */
package com.android.ttcjpaysdk.base.mvp.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.eventbus.EventSubscriber
import com.android.ttcjpaysdk.base.framework.BaseFragment
import com.android.ttcjpaysdk.base.presenter.MvpView
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MvpFragment<P : PresenterHolder<out RequestTracker, out MvpView>> : BaseFragment(), MvpView {

    private lateinit var mObserver: EventSubscriber

    private var presenter: P? = null
    fun getPresenter(): P? {
        return presenter
    }

    override fun getContext(): Context? {
        // The context comes from the hosting activity, so this gives null while the fragment is
        // detached.
        return if (activity == null) null else activity as Context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerEventObserver()
        // This check keeps the presenter already attached in onAttach; a new one is built only
        // after onDestroyView has cleared it.
        if (presenter == null) {
            presenter = this.createPresenter()
            @Suppress("UNCHECKED_CAST")
            (presenter as PresenterHolder<RequestTracker, MvpView>?)?.attach(createModel(), this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        presenter = this.createPresenter()
        @Suppress("UNCHECKED_CAST")
        (presenter as PresenterHolder<RequestTracker, MvpView>?)?.attach(createModel(), this)
    }

    override fun onDestroyView() {
        if (null != presenter) {
            presenter?.detach()
            presenter = null
        }
        unregisterEventObserver()
        super.onDestroyView()
    }

    open fun onEvent(event: BaseEvent) {}
    open val eventClasses: Array<Class<out BaseEvent>>?
        get() {
            return null
        }

    /**
     * @return the presenter created by the generic arguments
     */
    private fun createPresenter(): P? {
        var p: P? = null
        try {
            var type: Type? = javaClass.genericSuperclass
            if (type != null) {
                // Unlike the activity version, only the direct superclass is read; if it is not
                // parameterized with a concrete class, the cast throws and the result is null.
                val presenter = (type as ParameterizedType).actualTypeArguments[0] as Class<P>
                if (presenter != null) {
                    p = presenter.newInstance()
                }
            }
        } catch (e: Exception) { // we ignore create presenter exception.
        }

        return p
    }

    private fun registerEventObserver() {
        mObserver = object : EventSubscriber {
            override fun onEvent(event: BaseEvent) {
                this@MvpFragment.onEvent(event)
            }

            override fun subscribedEvents(): Array<Class<out BaseEvent>> {
                // The assertion holds because registration happens only when eventClasses is
                // non-empty.
                return eventClasses!!
            }
        }
        val eventClasses: Array<Class<out BaseEvent>>? = eventClasses
        if (eventClasses != null && eventClasses.isNotEmpty()) {
            EventBus.register(mObserver)
        }
    }

    private fun unregisterEventObserver() {
        val eventClasses: Array<Class<out BaseEvent>>? = eventClasses
        if (eventClasses != null && eventClasses.isNotEmpty()) {
            EventBus.unregister(mObserver)
        }
    }

    protected abstract fun createModel(): RequestTracker?
}
