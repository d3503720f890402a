/*
 * Binds one payment method into a row. bind first lets the base holder bind, then decides whether
 * the method can pay, and that one flag drives the icon's mask, the mark's and title's colours,
 * whether the check box is enabled, and whether clicks are wired. The views are looked up once,
 * when the holder is built, so each bind must set every view's state again, because a holder bound
 * a second time still shows the previous method. Subclasses can supply the title colour of a row
 * that can pay through getTextColor, and can read useSubTitle after a bind.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.welsato.android.h.parent.R

/**
 * The row of a bank card or of adding a card: icon, title, subtitle, the mark (a voucher), and a
 * check box, or an arrow for adding a card. A row that can pay takes clicks (the adapter's
 * clickListener); one that can't is greyed and takes none.
 */
open class GroupTypeBaseViewHolder(itemView: View) : PaymentMethodHolderBase(itemView) {
    protected val context: Context = itemView.context
    protected val mainLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_payment_method_main_layout)
    protected val iconLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_icon_layout)
    protected val icon: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon)
    protected val unableMask: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon_unable_mask)
    protected val detailLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_detail_layout)
    protected val titleLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_title_layout)
    protected val titleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_title)
    protected val subTitleLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_sub_title_layout)
    protected val subTitleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title)
    protected val markLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_payment_method_mark_layout)
    protected val markView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_recommend_icon)
    protected val markBottomView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_mark_bottom)
    protected val checkBoxLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_checkbox_layout)
    protected val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.cj_pay_payment_method_checkbox)
    protected val arrowView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_arrow)

    /** Whether the bound method has a subtitle line. */
    protected var useSubTitle = false

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        // A row can pay only when the card is available and PayMethodHelper.isBlank rejects its
        // card_no. An available card with a blank number is therefore greyed out and takes no
        // clicks.
        val available = info.isCardAvailable() && !PayMethodHelper.isBlank(info.card_no)
        IconBinder.loadIcon(icon, unableMask, info.icon_url, available)
        titleView.text = info.title
        useSubTitle = !TextUtils.isEmpty(info.sub_title)
        subTitleView.text = info.sub_title
        subTitleLayout.visibility = if (useSubTitle) View.VISIBLE else View.GONE
        // A non-empty voucher label wins over the method's own mark. For example, a label "A" with
        // a mark "B" shows "A". When both are empty, the whole mark layout is hidden.
        val mark = if (TextUtils.isEmpty(info.voucher_info.vouchers_label)) info.mark else info.voucher_info.vouchers_label
        markView.text = mark
        markLayout.visibility = if (TextUtils.isEmpty(mark)) View.GONE else View.VISIBLE
        PaymentTextColorUtils.applyTextColor(markView, context, available, 5)
        // The bottom mark is hidden on every bind, so a subclass that shows it must do so after
        // calling super.bind.
        markBottomView.visibility = View.GONE
        // Only the exact string "addcard" makes an add-card row, which shows the arrow in place of
        // the check box.
        val isAddCard = "addcard" == info.paymentType
        arrowView.visibility = if (isAddCard) View.VISIBLE else View.GONE
        checkBox.visibility = if (isAddCard) View.GONE else View.VISIBLE
        checkBox.setWithCircleWhenUnchecked(true)
        // The checked state comes from the method on each bind rather than from the box's last
        // state.
        checkBox.isChecked = info.isChecked
        checkBox.isEnabled = available
        titleView.setTextColor(if (available) getTextColor() else context.resources.getColor(R.color.cj_pay_color_gray_202))
        // The row and the box share one listener, so tapping either reports the same method.
        // clickListener is read only at click time, so nothing is called while it is null. When
        // the row can't pay, null is set on both views, which removes any listener that an earlier
        // bind left.
        val listener = if (available) View.OnClickListener { clickListener?.onItemClick(info) } else null
        itemView.setOnClickListener(listener)
        checkBox.setOnClickListener(listener)
    }

    protected fun isCompact(): Boolean = CardCheckUtils.isCompact(null, context)

    /**
     * This is the title colour of a row that can pay. A row that can't pay always uses the grey
     * colour set in bind.
     */
    open fun getTextColor(): Int = context.resources.getColor(R.color.cj_pay_color_black_34)
}
