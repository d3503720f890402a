/*
 * Binds a counter title bar that shows a left-arrow back icon and the more-card title, and hands
 * its payment-method list view to the base class through getRecyclerView. Views are looked up once
 * at construction, so the content view must already hold every id used here. bindData ignores its
 * response and only restyles the bar.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.framework.stack.FragmentStack
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.welsato.android.h.parent.R

class BackWithExitTitleWrapper(contentView: View, resId: Int) : CounterTitleWrapper(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val middleTitleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)

    override fun setupListeners() {
        // A tap first lets the base class act on the top FragmentStack entry when
        // shouldHandleBackEvent allows it. It then always asks the hosting Activity to go back,
        // and that step does nothing when context is not an Activity.
        backView.setOnClickListener {
            if (shouldHandleBackEvent()) {
                handleBackEvent(FragmentStack.peekEntry())
            }
            (context as? Activity)?.onBackPressed()
        }
    }

    override fun bindData(response: CheckoutResponseBean?) {
        setBackArrowIcon()
        updateTitle()
    }

    override fun getRecyclerView(): ExtendRecyclerView = recyclerView

    private fun setBackArrowIcon() {
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_arrow)
    }

    private fun updateTitle() {
        val title = context?.resources?.getString(R.string.cj_pay_title_more_card) ?: ""
        middleTitleView.text = title
    }
}
