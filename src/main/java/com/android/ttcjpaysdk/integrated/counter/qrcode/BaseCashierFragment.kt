package com.android.ttcjpaysdk.integrated.counter.qrcode

import com.android.ttcjpaysdk.base.mvp.activity.MvpFragment
import com.android.ttcjpaysdk.base.presenter.MvpView
import com.android.ttcjpaysdk.base.presenter.PresenterHolder
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder

/**
 * Base for cashier fragments. It adds an optional holder reference to MvpFragment, which stays
 * null until assigned.
 */
abstract class BaseCashierFragment<P : PresenterHolder<out RequestTracker, out MvpView>> : MvpFragment<P>() {
    var cashierConfig: CounterDataHolder? = null

    /** The result that the fragment hands back when it closes; -1 for none. */
    open fun getResultCode(): Int = -1

}
