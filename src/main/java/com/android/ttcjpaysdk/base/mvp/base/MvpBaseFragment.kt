/*
 * Base fragment that builds its presenter by reflection from the subclass's first type argument.
 * It attaches that presenter to the subclass-supplied model and to itself as the view, then
 * detaches and drops it when the view is destroyed. onAttach always creates a presenter, while
 * onCreateView creates one only if none exists, so a view rebuilt after onDestroyView gets a fresh
 * presenter. In onCreateView an event-bus observer that forwards to onEvent is built. It is
 * registered only when observerableEvents returns a non-empty array, and the same check decides
 * unregistration in onDestroyView.
 */
package com.android.ttcjpaysdk.base.mvp.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.eventbus.EventSubscriber as EventObserver
import com.android.ttcjpaysdk.base.framework.BaseFragment
import com.android.ttcjpaysdk.base.presenter.MvpView
import com.android.ttcjpaysdk.base.presenter.PresenterHolder as MvpPresenter
import com.android.ttcjpaysdk.base.presenter.RequestTracker as MvpModel
import java.lang.reflect.ParameterizedType

abstract class MvpBaseFragment<P : MvpPresenter<out MvpModel, out MvpView>>: BaseFragment(), MvpView
{
    private var mPresenter: P? = null
    private lateinit var mObserver: EventObserver

    // The context comes from the host activity, so it is null while the fragment is not attached.
    override fun getContext(): Context? {
        return activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerEventBus()
        if (mPresenter == null)
        {
            mPresenter = initPresenter()
            @Suppress("UNCHECKED_CAST")
            (mPresenter as MvpPresenter<MvpModel, MvpView>?)?.attach(getModel(), this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(activity: Activity)
    {
        super.onAttach(activity)
        mPresenter = initPresenter()
        @Suppress("UNCHECKED_CAST")
        (mPresenter as MvpPresenter<MvpModel, MvpView>?)?.attach(getModel(), this)
    }

    fun getPresenter(): P?
    {
        return mPresenter
    }

    override fun onDestroyView()
    {
        mPresenter?.run {
            detach()
            mPresenter = null
        }
        unRegisterEventBus()
        super.onDestroyView()
    }

    // Instantiates the presenter from the first generic type argument of the subclass
    private fun<T> initPresenter(): T?
    {
        try
        {
            val type = javaClass.genericSuperclass
            // A superclass without type arguments gives null here, and a failing newInstance is
            // caught below and also gives null, which leaves the presenter unset.
            return (type as? ParameterizedType)?.actualTypeArguments?.get(0)?.let {
                (it as? Class<*>)?.newInstance() as? T
            }
        }
        catch(e: Exception)
        {

        }
        return null
    }

    private fun registerEventBus()
    {
        mObserver = object : EventObserver {
            override fun onEvent(event: BaseEvent) {
                this@MvpBaseFragment.onEvent(event)
            }

            override fun subscribedEvents(): Array<Class<out BaseEvent>> {
                return observerableEvents()!!
            }
        }
        if (observerableEvents()?.isNotEmpty() == true)
        {
            EventBus.register(mObserver)
        }
    }

    private fun unRegisterEventBus() {
        // observerableEvents must answer the same way here as it did at registration, and
        // mObserver is lateinit, so this relies on onCreateView having run first.
        if (observerableEvents()?.isNotEmpty() == true) {
            EventBus.unregister(mObserver)
        }
    }

    open fun observerableEvents():Array<Class<out BaseEvent>>?{
        return null
    }

    protected abstract fun getModel(): MvpModel

    open fun onEvent(event: BaseEvent) {

    }
}
