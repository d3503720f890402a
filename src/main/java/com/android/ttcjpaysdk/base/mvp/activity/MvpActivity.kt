/*
 * Base activity that sets up a presenter, an optional event-bus subscription and a title-bar
 * layout around a content layout the subclass supplies. onCreate pushes the activity on
 * ActivityStack and subscribes to events. It then builds the presenter by reflection from the
 * class's generic argument, attaches it to the model from createModel, inflates the content and
 * calls initData and initListeners. onDestroy removes the subscription and detaches the presenter.
 * finish pops the stack entry that onResume checks before calling onCurrentResume.
 */
package com.android.ttcjpaysdk.base.mvp.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.eventbus.EventSubscriber
import com.android.ttcjpaysdk.base.framework.ActivityStack
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.android.ttcjpaysdk.base.presenter.MvpView
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.base.ui.widget.LabelTextLayout
import com.welsato.android.h.parent.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MvpActivity<P : PresenterHolder<out RequestTracker, out MvpView>> : BaseActivity(), MvpView, LabelTextLayout.OnClickListener {

    private lateinit var rootLayout: RelativeLayout
    private lateinit var mainContent: FrameLayout
    private lateinit var titleBar: LabelTextLayout
    private lateinit var titleLayout: LinearLayout
    private lateinit var mObserver: EventSubscriber
    private var presenter: P? = null
    protected fun getPresenter(): P? {
        return presenter
    }

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initListeners()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.push(this)
        registerEventObserver()
        // The presenter is attached before the views are inflated, and initData runs after both,
        // so subclasses can use the presenter and the views there.
        presenter = this.createPresenter()
        @Suppress("UNCHECKED_CAST")
        (presenter as PresenterHolder<RequestTracker, MvpView>?)?.attach(createModel(), this)
        initViews(getLayoutId())
        initData()
        initListeners()
    }
    protected abstract fun createModel(): RequestTracker?
    override fun getBaseLayoutId(): Int {
        return R.layout.cj_pay_mvp_base_activity
    }

    private fun initViews(layoutId: Int) {
        rootLayout = findViewById<View>(R.id.root_linearLayout) as RelativeLayout
        titleLayout = findViewById<View>(R.id.base_title_layout) as LinearLayout
        titleBar = findViewById<View>(R.id.base_title_bar) as LabelTextLayout
        mainContent = findViewById<View>(R.id.base_main_content) as FrameLayout
        // The subclass layout is inflated without a parent and then added into the base content
        // frame.
        val content = View.inflate(this, layoutId, null)
        mainContent.addView(content)
        titleBar!!.setOnClickListener(this)
    }

    override fun onClickListener(rootView: View?) {
        // Only a tap on the title bar's left image closes the activity; other clicks on the title
        // bar do nothing here.
        if (rootView === titleBar!!.getLeftImageView()) {
            finish()
        }
    }

    open fun onCurrentResume() {}
    open fun onEvent(event: BaseEvent) {}
    /**
     * Returning null or an empty array means no event-bus subscription is made.
     */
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
            var actualType: Type? = null
            // 获得 Presenter 的类型
            val presenter = findParameterizedSuperclass(this.javaClass)

            // 获得 Presenter 的实例
            if (presenter != null) {
                // Example: for PayActivity : MvpActivity<PayPresenter>(), the first parameterized
                // superclass is MvpActivity<PayPresenter>, so this yields PayPresenter.
                actualType = presenter.actualTypeArguments[0]
                if (actualType is Class<*>) {
                    // newInstance needs a public no-argument constructor; if the argument is not a
                    // plain class, or construction throws, p stays null and the activity runs
                    // without a presenter.
                    p = actualType.newInstance() as P
                }
            }
        } catch (e: Exception) {
            Log.e("MvpActivity", "createPresenter failed", e)
        }

        return p
    }

    // Walks up the class hierarchy until a parameterized superclass is found
    private fun findParameterizedSuperclass(clazz: Class<*>?): ParameterizedType? {
        if (clazz == null) {
            return null
        }
        val type = clazz.genericSuperclass
        if (type != null) {
            if (type is ParameterizedType) {
                return type
            }
            // When a superclass is not parameterized, the search moves one level up and repeats
            // until a class has no generic superclass.
            return findParameterizedSuperclass(clazz.superclass)
        }
        return null
    }

    private fun registerEventObserver() {
        mObserver = object : EventSubscriber {
            override fun onEvent(event: BaseEvent) {
                this@MvpActivity.onEvent(event)
            }

            override fun subscribedEvents(): Array<Class<out BaseEvent>> {
                // The assertion holds because this subscriber is registered only when eventClasses
                // is non-empty.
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
        // This repeats the registration check, so eventClasses must give the same answer at
        // destroy time as at creation for the subscriber to be removed.
        if (eventClasses != null && eventClasses.isNotEmpty()) {
            EventBus.unregister(mObserver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventObserver()
        if (null != presenter) {
            presenter?.detach()
            presenter = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (ActivityStack.top() === this) {
            onCurrentResume()
        }
    }

    override fun finish() {
        super.finish()
        ActivityStack.remove(this)
    }

}
