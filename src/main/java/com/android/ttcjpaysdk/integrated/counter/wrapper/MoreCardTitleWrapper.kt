/*
 * Sets up a title bar with a close icon on the left and the more-card title, and exposes its
 * payment-method list view to the base class. Unlike the wrapper with the FragmentStack hook, its
 * back button goes straight to the Activity's back handling.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.welsato.android.h.parent.R

class MoreCardTitleWrapper(contentView: View, resId: Int) : CounterTitleWrapper(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val middleTitleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)

    override fun setupListeners() {
        // When the context is not an Activity, the tap does nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    override fun bindData(response: CheckoutResponseBean?) {
        setBackCloseIcon()
        updateTitle()
    }

    override fun getRecyclerView(): ExtendRecyclerView = recyclerView

    private fun setBackCloseIcon() {
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close)
    }

    private fun updateTitle() {
        // A missing context or missing resources give an empty title rather than an exception.
        val title = context?.resources?.getString(R.string.cj_pay_title_more_card) ?: ""
        middleTitleView.text = title
    }
}
