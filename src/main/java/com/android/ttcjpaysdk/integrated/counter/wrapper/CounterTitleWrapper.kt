package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * A method page of the counter (choosing a card, more cards): its layout (resId) goes into the
 * fragment's content view; the page has a title bar and a list of methods.
 */
abstract class CounterTitleWrapper(val contentView: View, val resId: Int) {

    val context: Context
        get() = contentView.context

    init {
        LayoutInflater.from(contentView.context).inflate(resId, contentView as ViewGroup, true)
    }

    abstract fun setupListeners()

    abstract fun bindData(response: CheckoutResponseBean?)

    abstract fun getRecyclerView(): ExtendRecyclerView

    /** Whether income pay may be offered with the method; not on a plain page. */
    open fun isIncomePayAvailable(info: PaymentMethodInfo): Boolean = false

    /** The page's methods; none on a plain page. */
    open fun collectPaymentMethods(response: CheckoutResponseBean?, selectCardInfo: PaymentMethodInfo): ArrayList<PaymentMethodInfo> = ArrayList()

    open fun reportMethodImpression(cardMethods: ArrayList<PaymentMethodInfo>) {}

    open fun getFrontBankCode(info: PaymentMethodInfo?): String = info?.front_bank_code ?: ""

    /** Whether the back button goes back through the fragment stack first; not on a plain page. */
    open fun shouldHandleBackEvent(): Boolean = false

    open fun handleBackEvent(position: Int) {}
}
