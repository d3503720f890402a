/*
 * Drives a RecyclerView list of payment methods for the counter screen. setItems copies the
 * caller's list, works out whether more than one active item carries a voucher label, and
 * refreshes the whole list. getItemViewType turns each row into a code of 0, 1 or 3 from the
 * global style and the item's payment type. onCreateViewHolder turns that code plus layoutStyle
 * into a concrete holder through ViewHolderFactory, and onBindViewHolder fills it and sets its top
 * margin. The listener is copied into holders only when they are created, so set it before the
 * list first lays out.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.CounterConfig
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.item.AddCardViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.CardPaymentMethodViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodHolderBase
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodViewHolder2
import com.android.ttcjpaysdk.integrated.counter.item.QuickPayMethodViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.QuickPayViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.SimplePaymentMethodViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.TitleColorHolder
import com.welsato.android.h.parent.R

/**
 * layoutStyle is fixed for the adapter's lifetime and only chooses holder classes and layouts,
 * never which rows appear.
 */
class PaymentMethodAdapter2(private val context: Context, private val layoutStyle: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each holder keeps the value it got at creation, so a listener assigned later does not reach
     * holders that already exist.
     */
    var listener: OnPaymentMethodListener? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The adapter holds its own copy, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private var items: ArrayList<PaymentMethodInfo> = ArrayList()
    /**
     * Recomputed on every setItems and passed only to PaymentMethodViewHolder rows, before they
     * bind.
     */
    private var multiVoucher = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // In this style every row gets code 3 whatever its payment type, so the type switch below
        // is skipped.
        if (CounterConfig.PaymentTextColorUtils.isDyPayStyle()) {
            return 3
        }
        // Only "addnormalcard" maps to 1; "quickpay", "addspecificcard" and every other type map
        // to 0.
        return when (items[position].paymentType) {
            "quickpay", "addspecificcard" -> 0
            "addnormalcard" -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: PaymentMethodHolderBase =
            when (viewType) {
                0 -> ViewHolderFactory.createViewHolder(inflater, parent, layoutStyle, context)
                1 -> ViewHolderFactory.createSimpleViewHolder(inflater, parent, layoutStyle)
                // Code 3 ignores layoutStyle and always uses the dypay layout.
                3 -> PaymentMethodViewHolder(inflater.inflate(R.layout.cj_pay_item_method_dypayl_style_layout, parent, false))
                else -> ViewHolderFactory.createViewHolder(inflater, parent, layoutStyle, context)
            }
        holder.checkListener = listener
        return holder
    }

    /**
     * The id is just the position, so an item that moves to another row also gets another id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        when (holder) {
            is PaymentMethodHolderBase -> {
                // The subtitle flag must be set before bind so that bind can use it.
                if (holder is PaymentMethodViewHolder) {
                    holder.setUseSubTitle(multiVoucher)
                }
                holder.bind(info)
                // Margins change only in the new and dypay styles; in other styles the layout's
                // own margins stay.
                if (CounterConfig.PaymentTextColorUtils.isNewStyle() || CounterConfig.PaymentTextColorUtils.isDyPayStyle()) {
                    val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    // The first row gets 8 dip of top margin, converted to pixels for the screen.
                    // Every other row is reset to 0, because a recycled view may still carry the
                    // margin it had at position 0.
                    if (position == 0) {
                        params.topMargin = DensityUtils.dipToPx(context, 8.0f)
                    } else
                        (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
                }
            }
        }
    }

    fun setItems(items: ArrayList<PaymentMethodInfo>) {
        this.items.clear()
        this.items.addAll(items)
        // Computed on the copied list. For example, with two items of status "1" that have labels
        // the count is 2, which gives true; with only one it gives false.
        multiVoucher = checkMultipleVouchers(this.items)
        notifyDataSetChanged()
    }

    private fun checkMultipleVouchers(items: ArrayList<PaymentMethodInfo>): Boolean {
        var voucherCount = 0
        items.forEach {
            // Items whose status is not "1" never count, even if they have a label.
            if (it.status == "1" && !TextUtils.isEmpty(it.voucher_info.vouchers_label)) {
                voucherCount++
            }
        }
        return voucherCount > 1
    }

    interface OnPaymentMethodListener {
        fun onMethodSelected(info: PaymentMethodInfo)
        fun onMethodConfirmed(info: PaymentMethodInfo)
    }

    class ViewHolderFactory {
        companion object {
            /**
             * Builds holders for code 1. Style 5 gets QuickPayViewHolder on the style-5 layout,
             * and every other style gets AddCardViewHolder on the normal layout.
             */
            fun createSimpleViewHolder(
                inflate: LayoutInflater,
                parent: ViewGroup,
                layoutStyle: Int
            ): PaymentMethodHolderBase {
                val holder: PaymentMethodHolderBase
                when (layoutStyle) {
                    in intArrayOf(5) -> {
                        holder = QuickPayViewHolder(
                            inflate.inflate(
                                R.layout.cj_pay_item_method_normal_style_5_layout, parent, false
                            )
                        )
                    }
                    else -> {
                        holder = AddCardViewHolder(
                            inflate.inflate(
                                R.layout.cj_pay_item_method_normal_layout,
                                parent,
                                false
                            )
                        )
                    }
                }
                return holder
            }

            /**
             * Builds holders for code 0, and for any code other than 1 and 3, by matching
             * layoutStyle against the cases below in order.
             */
            fun createViewHolder(
                inflate: LayoutInflater,
                parent: ViewGroup,
                layoutStyle: Int,
                context: Context
            ): PaymentMethodHolderBase {
                val holder: PaymentMethodHolderBase
                when (layoutStyle) {
                    in intArrayOf(1) -> {
                        holder =
                            SimplePaymentMethodViewHolder(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_normal_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                    in intArrayOf(2, 0) -> {
                        // Styles 2 and 0 build the same holder as the else branch, so unknown
                        // styles look like style 2.
                        holder =
                            PaymentMethodViewHolder2(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_normal_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                    in intArrayOf(3) -> {
                        // Styles 3 and 4 inflate the same layout and differ only in the holder
                        // class that fills it.
                        holder =
                            CardPaymentMethodViewHolder(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_other_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                    in intArrayOf(4) -> {
                        holder =
                            TitleColorHolder(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_other_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                    in intArrayOf(5) -> {
                        // Style 5 uses the same layout here as in createSimpleViewHolder, but a
                        // different holder class.
                        holder =
                            QuickPayMethodViewHolder(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_normal_style_5_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                    else -> {
                        // Any layoutStyle not matched above falls back to PaymentMethodViewHolder2
                        // on the normal layout.
                        holder =
                            PaymentMethodViewHolder2(
                                inflate.inflate(
                                    R.layout.cj_pay_item_method_normal_layout,
                                    parent,
                                    false
                                )
                            )
                    }
                }
                return holder
            }
        }
    }
}
