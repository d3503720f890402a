/*
 * This is the base of the confirm page. Callers set the listener and the checkout bean here, and
 * subclasses build, filter and select the method list, show loading states and react to lifecycle
 * calls. responseBean is only stored: setting it does not rebind the page, and bindData takes its
 * bean as a separate argument. getItem ignores responseBean and reads the shared holder, so the
 * paying method is whatever setCheckedPaymentMethod or a write to checkedInfo last stored.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder

/**
 * The confirm page of the counter: its layout (resId) goes into the fragment's content view. It
 * shows the trade and its payment methods, marks the chosen one, and tells its listener when the
 * user confirms.
 */
abstract class BaseConfirmWrapper(val contentView: View, val resId: Int) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    val context: Context
        get() = contentView.context

    /**
     * Passing null to setListener clears the listener, so callers must check for null before
     * calling onConfirm.
     */
    private var listener: OnConfirmListener? = null

    private var responseBean: CheckoutResponseBean? = null

    init {
        // attachToRoot is true, so the layout becomes a child of contentView. A contentView that
        // is not a ViewGroup throws ClassCastException while the page is being built.
        LayoutInflater.from(contentView.context).inflate(resId, contentView as ViewGroup, true)
    }

    fun setListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    fun getListener(): OnConfirmListener? = listener

    fun getResponseBean(): CheckoutResponseBean? = responseBean

    fun setResponseBean(bean: CheckoutResponseBean?) {
        responseBean = bean
    }

    /** The method that pays: the one checked last (CounterDataHolder). */
    fun getItem(): PaymentMethodInfo? = CounterDataHolder.checkedInfo

    abstract fun initListeners()

    abstract fun bindData(bean: CheckoutResponseBean?)

    abstract fun setTitleText(time: String)

    abstract fun setLoadingVisible(visible: Boolean)

    abstract fun setConfirmLoadingVisible(visible: Boolean)

    abstract fun setBackVisible(visible: Boolean)

    abstract fun resetLoadingState()

    abstract fun setConfirmEnabled(enabled: Boolean)

    abstract fun getPaymentListView(): RecyclerView

    abstract fun updateConfirmButton(isAlignSpreadVertical: Boolean)

    abstract fun updateMiddleTitle()

    abstract fun onConfigurationChanged(newConfig: Configuration?)

    abstract fun isPaymentAvailable(paymentMethods: List<PaymentMethodInfo>): Boolean

    /**
     * dataHolder is the shared holder object itself, so subclasses read and write the same checked
     * method as getItem.
     */
    abstract fun syncCheckedMethod(list: ArrayList<PaymentMethodInfo>?, dataHolder: CounterDataHolder?)

    abstract fun buildPaymentMethods(bean: CheckoutResponseBean?): ArrayList<PaymentMethodInfo>

    abstract fun filterPaymentMethods(context: Context?, bean: CheckoutResponseBean?, dataHolder: CounterDataHolder?,
                                      paymentList: ArrayList<PaymentMethodInfo>?): ArrayList<PaymentMethodInfo>

    abstract fun selectPaymentMethod(paymentMethods: ArrayList<PaymentMethodInfo>, info: PaymentMethodInfo, adapter: PaymentMethodAdapter)

    abstract fun getFrontBankCode(method: PaymentMethodInfo?): String

    abstract fun onResume()

    abstract fun onPause()
}
