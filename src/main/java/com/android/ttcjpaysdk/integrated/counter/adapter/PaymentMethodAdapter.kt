/*
 * Feeds a list of payment methods into a RecyclerView and chooses a row layout and holder class
 * for each one, based on the adapter's layout style and on each item's payment type. Each view
 * type packs two numbers into one: the layout style times three, plus an item kind from 0 to 2.
 * getItemViewType builds that number and onCreateViewHolder takes it apart again. When layout
 * style 5 has more items than showNum, the list shows only its first showNum rows and one extra
 * row. Loading and expanded flags live in the companion, so every instance of this adapter shares
 * them.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.item.BalanceItemHolder
import com.android.ttcjpaysdk.integrated.counter.item.BankCardViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.ClickableViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.CompactPaymentHolder
import com.android.ttcjpaysdk.integrated.counter.item.DouyinSubPayHolder
import com.android.ttcjpaysdk.integrated.counter.item.EmptyViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.GroupTypeBaseViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.HiddenMarkHolder
import com.android.ttcjpaysdk.integrated.counter.item.IconItemHolder
import com.android.ttcjpaysdk.integrated.counter.item.MergedContentHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentItemHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodBankHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodCardHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodHolderBase
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodItemHolder
import com.android.ttcjpaysdk.integrated.counter.item.PaymentMethodSimpleHolder
import com.android.ttcjpaysdk.integrated.counter.item.PlainPaymentHolder
import com.android.ttcjpaysdk.integrated.counter.item.SimpleItemHolder
import com.android.ttcjpaysdk.integrated.counter.item.SingleTypeAlt2ViewHolder
import com.android.ttcjpaysdk.integrated.counter.item.SpacedPaymentHolder
import com.android.ttcjpaysdk.integrated.counter.utils.OrientationUtils
import com.welsato.android.h.parent.R

/**
 * layoutType picks one of the holder families in onCreateViewHolder, and values outside 0 to 6
 * fall back to the same holders as 0. showNum is the number of rows shown before the extra row,
 * and only layout style 5 uses it.
 */
class PaymentMethodAdapter(private val context: Context, private val layoutType: Int, private var showNum: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the constructor's context and reused for every row this adapter inflates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Passed to each holder as its clickListener when the holder is created.
     */
    private var itemListener: PaymentItemListener? = null
    /**
     * Passed to each holder as its iconListener when the holder is created.
     */
    private var selectListener: PaymentItemSelectListener? = null
    /**
     * The adapter's own backing list. setData refills it in place, and getItemCount and
     * removeMoreItem can delete "morepaymethod" entries from it.
     */
    private var dataList = ArrayList<PaymentMethodInfo>()

    interface PaymentItemListener {
        fun onItemClick(item: PaymentMethodInfo)

        fun onItemChecked(item: PaymentMethodInfo)

        fun onItemRemoved(item: PaymentMethodInfo)

        fun onMoreClick()
    }

    interface PaymentItemSelectListener {
        fun onItemSelected(item: PaymentMethodInfo)

        fun onItemUnselected(item: PaymentMethodInfo)
    }

    /**
     * Holders pick up the listener only in onCreateViewHolder, so holders created before this call
     * keep the listener they were given.
     */
    fun setItemListener(listener: PaymentItemListener?) {
        this.itemListener = listener
    }

    fun setSelectListener(listener: PaymentItemSelectListener?) {
        this.selectListener = listener
    }

    /**
     * When the list is not collapsed, this count has a side effect: the "morepaymethod" rows are
     * removed from dataList itself, not just left out of the count.
     */
    override fun getItemCount(): Int {
        // Collapsed list shows showNum items plus the "more" entry; otherwise any "more" entries are dropped
        if (isMoreItemShown()) {
            // With showNum 3 and five items, this returns 4, so positions 0 to 3 are bound from
            // dataList[0] to dataList[3].
            return showNum + 1
        }
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val paymentInfo = iterator.next()
            if (paymentInfo.paymentType == "morepaymethod") {
                iterator.remove()
            }
        }
        return dataList.size
    }

    /**
     * Returns layoutType*3 plus an item kind: 0 for the grouped row, 1 for an ordinary row, 2 for
     * a "morepaymethod" row.
     */
    override fun getItemViewType(position: Int): Int {
        val baseType = layoutType * 3
        // In style 6, only "bytepay" gets kind 0 and every other type gets kind 1. So style 6
        // returns 18 or 19 and never produces kind 2.
        if (layoutType == 6) {
            if (dataList[position].paymentType == "bytepay") {
                return baseType
            }
        } else if (dataList[position].paymentType == "quickpay" || dataList[position].paymentType == "addcard") {
            return baseType
        } else if (dataList[position].paymentType == "morepaymethod") {
            return baseType + 2
        }
        return baseType + 1
    }

    /**
     * Every branch must produce a PaymentMethodHolderBase so that the listeners can be attached
     * after the when and bind can be called later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // This local hides the layoutType field. It is read back from viewType, so 17 gives 17/3 =
        // 5 here.
        val layoutType = viewType / 3

        // 17 % 3 = 2, the kind used for the "more" row.
        val itemType = viewType % 3

        val itemHolder: PaymentMethodHolderBase = when (layoutType) {
            0 -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        GroupTypeBaseViewHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        PaymentMethodItemHolder(itemView)
                    }

                    else -> {
                        // Kind 2 gets the same holder as kind 1 in this style. In styles 0 to 4
                        // this happens only when getItemViewType sees "morepaymethod".
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        PaymentMethodItemHolder(itemView)
                    }
                }
            }

            1 -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        SpacedPaymentHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        SimpleItemHolder(itemView)
                    }

                    else -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        SimpleItemHolder(itemView)
                    }
                }
            }

            2 -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        PlainPaymentHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        SingleTypeAlt2ViewHolder(itemView)
                    }

                    else -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        SingleTypeAlt2ViewHolder(itemView)
                    }
                }
            }

            3 -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        HiddenMarkHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                        IconItemHolder(itemView)
                    }

                    else -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                        IconItemHolder(itemView)
                    }
                }
            }

            4 -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        PaymentMethodCardHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                        BankCardViewHolder(itemView)
                    }

                    else -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                        BankCardViewHolder(itemView)
                    }
                }
            }

            5 -> {
                when (itemType) {
                    0 -> {
                        // Orientation is checked when the holder is created, not when it is bound.
                        // A holder that is recycled keeps the layout chosen for the orientation in
                        // effect when it was made.
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                            CompactPaymentHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_group_type_portrait_layout, parent, false)
                            MergedContentHolder(itemView)
                        }
                    }

                    1 -> {
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                            PaymentMethodSimpleHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_portrait_layout, parent, false)
                            BalanceItemHolder(itemView)
                        }
                    }

                    // Only style 5 has its own holder and layout for kind 2. In every other style,
                    // kind 2 gets the same holder as kind 1.
                    2 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_more_type_layout, parent, false)
                        ClickableViewHolder(itemView)
                    }

                    else -> {
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                            PaymentMethodSimpleHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_portrait_layout, parent, false)
                            BalanceItemHolder(itemView)
                        }
                    }
                }
            }

            // Style 6 uses its own grouped layouts, one for landscape and one for portrait. Its
            // else branch only repeats kind 1, because getItemViewType never returns kind 2 for
            // this style.
            6 -> {
                when (itemType) {
                    0 -> {
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_group_type_dy_pay_land_layout, parent, false)
                            PaymentMethodBankHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_group_type_dy_pay_layout, parent, false)
                            DouyinSubPayHolder(itemView)
                        }
                    }
                    1 -> {
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                            EmptyViewHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_portrait_layout, parent, false)
                            PaymentItemHolder(itemView)
                        }
                    }
                    else -> {
                        if (OrientationUtils.isLandscape(null, parent.context)) {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_two_layout, parent, false)
                            EmptyViewHolder(itemView)
                        } else {
                            val itemView: View =
                                inflater.inflate(R.layout.cj_pay_item_confirm_single_type_portrait_layout, parent, false)
                            PaymentItemHolder(itemView)
                        }
                    }
                }
            }

            else -> {
                when (itemType) {
                    0 -> {
                        val itemView: View = inflater.inflate(R.layout.cj_pay_item_confirm_group_type_layout, parent, false)
                        GroupTypeBaseViewHolder(itemView)
                    }

                    1 -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        PaymentMethodItemHolder(itemView)
                    }

                    else -> {
                        val itemView: View =
                            inflater.inflate(R.layout.cj_pay_item_confirm_single_type_layout, parent, false)
                        PaymentMethodItemHolder(itemView)
                    }
                }
            }
        }
        // These are copied onto the holder once, here. Later calls to the setters do not reach
        // holders that already exist.
        itemHolder.clickListener = this.itemListener
        itemHolder.iconListener = this.selectListener
        return itemHolder
    }

    /**
     * Only holders of type PaymentMethodHolderBase are bound. In the collapsed list, position
     * indexes dataList directly, so the extra row shows the item at index showNum.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detailModel = dataList[position]
        if (holder is PaymentMethodHolderBase) {
            holder.bind(detailModel)
            // In style 5, the first row gets an 8dp top margin and all other rows are set back to
            // 0. The reset is needed because a recycled holder that was once at position 0 would
            // otherwise keep its margin.
            if (layoutType == 5) {
                if (position == 0) {
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = DensityUtils.dipToPx(
                        context,
                        8f
                    )
                } else {
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
                }
            }
        }
    }

    /**
     * Copies the elements into the existing list instead of keeping a reference to the caller's
     * list, then redraws every row.
     */
    fun setData(data: ArrayList<PaymentMethodInfo>) {
        dataList.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the shared loading flag, which other adapters and StateAccessor can also see, and then
     * redraws this adapter.
     */
    fun showLoading() {
        loading = true
        notifyDataSetChanged()
    }

    fun hideLoading() {
        loading = false
        notifyDataSetChanged()
    }

    /**
     * expanded is shared through the companion just like loading. This only redraws this adapter
     * and does not change showNum.
     */
    fun showExpanded() {
        expanded = true
        notifyDataSetChanged()
    }

    fun hideExpanded() {
        expanded = false
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked item in list order, or null if the list is empty or nothing is
     * checked.
     */
    fun getCheckedItem(): PaymentMethodInfo? {
        for (item in dataList) {
            if (item.isChecked) {
                return item
            }
        }
        return null
    }

    /**
     * Clears the flag on every item and then redraws, so no row stays shown as checked.
     */
    fun clearChecked() {
        for (item in dataList) {
            item.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show up on the next
     * notify.
     */
    fun getData(): ArrayList<PaymentMethodInfo> {
        return this.dataList
    }

    /**
     * True only for style 5 with a positive showNum smaller than the list size. For example,
     * showNum 3 with four items is true, and with three items it is false.
     */
    fun isMoreItemShown(): Boolean {
        return this.showNum > 0 && this.showNum < dataList.size && this.layoutType == 5
    }

    /**
     * Setting showNum to 0 makes isMoreItemShown false from now on, so getItemCount returns the
     * full list. Any "morepaymethod" rows are dropped first.
     */
    fun removeMoreItem() {
        showNum = 0
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val paymentType = iterator.next().paymentType
            if (paymentType == "morepaymethod") {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * These flags are held by the class itself, not by one adapter, so every PaymentMethodAdapter
     * and every reader of StateAccessor sees the same values.
     */
    companion object {
        @Volatile
        @JvmField
        var loading = false

        @JvmField
        var expanded = false

        @JvmField
        val stateAccessor: StateAccessor = StateAccessor()
    }

    /**
     * Read-only view of the two shared flags. Each getter reads the companion field every time it
     * is called, so it always shows the current value.
     */
    @Suppress("unused")
    class StateAccessor {
        val loading: Boolean
            get() = Companion.loading

        val expanded: Boolean
            get() = Companion.expanded
    }
}
