/*
 * Binds a payment row that lists its sub methods as checkable child rows under an icon, a title
 * and a "more" entry. bind first resets and recomputes three voucher flags from the sub methods.
 * It then builds the child rows and the row-level voucher message, and both read those flags, so
 * updateVoucherFlags must run first. selectedInfo tracks the checked sub method: it is set while
 * the children are built and again on each child tap, and the "more" entry reports it through
 * iconListener.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.android.ttcjpaysdk.integrated.counter.provider.CounterDataHolder
import com.welsato.android.h.parent.R

open class DouyinSubPayHolder(itemView: View) : PaymentMethodHolderBase(itemView) {
    private val context: Context = itemView.context
    private val subPayLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_item_douyin_subpay_layout)
    private val payIcon: ImageView = itemView.findViewById(R.id.cj_pay_douyin_pay_icon)
    private val payIconMask: ImageView = itemView.findViewById(R.id.cj_pay_douyin_pay_icon_unable_mask)
    private val payTitle: TextView = itemView.findViewById(R.id.cj_pay_douyin_pay_title)
    private val moreLayout: ViewGroup = itemView.findViewById(R.id.cj_pay_item_douyin_more_layout)
    private val moreText: TextView = itemView.findViewById(R.id.cj_pay_item_douyin_more_text)
    private val markTextRight: TextView = itemView.findViewById(R.id.cj_pay_item_more_mark_text_right)
    private val markTextBottom: TextView = itemView.findViewById(R.id.cj_pay_item_more_mark_text_bottom)
    /**
     * True when more than one sub method has a voucher label; it forces every child label below
     * its title.
     */
    private var multiVoucher = false
    private var hasVoucherLabel = false
    private var hasAddCard = false
    /**
     * Reset to an empty PaymentMethodInfo on each bind, then replaced by the checked sub method,
     * if there is one.
     */
    var selectedInfo: PaymentMethodInfo = PaymentMethodInfo()

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        // Must run before bindSubMethods and showVoucherMessage, which read the flags set here.
        updateVoucherFlags(info)
        IconBinder.load(this.payIcon, this.payIconMask, info.icon_url, true)
        this.payTitle.setText(info.title)
        this.payTitle.getPaint().setFakeBoldText(true)
        bindSubMethods(this.subPayLayout, info)
        showVoucherMessage()
        this.moreLayout.setOnClickListener(moreClickListener())
    }

    // Scans the sub methods for voucher labels and an "add card" entry.
    private fun updateVoucherFlags(info: PaymentMethodInfo) {
        // The flags are cleared first so a recycled holder does not keep the values from its
        // previous item.
        this.hasVoucherLabel = false
        this.hasAddCard = false
        this.multiVoucher = false
        val subMethodInfo = info.subMethodInfo
        var count = 0
        for (subInfo in subMethodInfo) {
            if (!TextUtils.isEmpty(subInfo.voucher_info.vouchers_label)) {
                this.hasVoucherLabel = true
                count++
            }
            if (subInfo.paymentType == "addcard") {
                this.hasAddCard = true
            }
        }
        // Example: labels on two of three sub methods give count 2 and set multiVoucher, while a
        // single label leaves it false.
        if (count > 1) {
            this.multiVoucher = true
        }
    }

    private fun showVoucherMessage() {
        val vouchAddedText = CounterDataHolder.getInstance().paytype_info.sub_pay_type_sum_info.voucher_msg_list
        // The message comes from the shared CounterDataHolder, not from the bound item, and only
        // its first entry is used. A null or empty list, or a blank first entry, hides both
        // row-level marks.
        if (vouchAddedText != null && !vouchAddedText.isEmpty() && !TextUtils.isEmpty(vouchAddedText.get(0))) {
            // With an add-card entry the summary is shown here, and bindVoucherLabel hides every
            // child label, so the two never appear together.
            if (this.hasAddCard) {
                showVoucherText(this.moreText, this.markTextRight, this.markTextBottom, vouchAddedText.get(0), DensityUtils.dp2px(this.context, 104.0f), false)
                return
            } else {
                // Without add card, the summary shows only when no sub method has its own label,
                // because the child labels take its place otherwise.
                if (!this.hasVoucherLabel) {
                    showVoucherText(this.moreText, this.markTextRight, this.markTextBottom, vouchAddedText.get(0), DensityUtils.dp2px(this.context, 104.0f), false)
                    return
                }
                this.markTextRight.setVisibility(View.GONE)
                this.markTextBottom.setVisibility(View.GONE)
                return
            }
        }
        this.markTextRight.setVisibility(View.GONE)
        this.markTextBottom.setVisibility(View.GONE)
    }

    // Shows the text beside the title when it fits in the line, otherwise below it.
    private fun showVoucherText(title: TextView, markRight: TextView, markBottom: TextView, text: String, reservedWidth: Int, useBottom: Boolean) {
        markRight.setText(text)
        // useBottom puts the label below the title without measuring; bindVoucherLabel passes
        // multiVoucher here.
        if (useBottom) {
            markRight.setVisibility(View.GONE)
            markBottom.setVisibility(View.VISIBLE)
            markBottom.setText(text)
            PaymentTextColorUtils.applyTextColor(markBottom, this.context, true, 5)
            return
        }
        // markBottom receives the text in every branch, even when it stays hidden.
        if (fitsInLine(title, markRight, text, reservedWidth)) {
            markRight.setVisibility(View.VISIBLE)
            markBottom.setVisibility(View.GONE)
            markBottom.setText(text)
            PaymentTextColorUtils.applyTextColor(markRight, this.context, true, 5)
            return
        }
        markRight.setVisibility(View.GONE)
        markBottom.setVisibility(View.VISIBLE)
        markBottom.setText(text)
        PaymentTextColorUtils.applyTextColor(markBottom, this.context, true, 5)
    }

    private fun fitsInLine(title: TextView, markRight: TextView, text: String, reservedWidth: Int): Boolean {
        title.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The title is measured unconstrained, so its full one-line width is used. Example: on a
        // 1080px screen at density 3, the 104dp reserve is 312px; with a 400px title, the label
        // fits only if it is narrower than 368px.
        return markRight.getPaint().measureText(text).toInt() < (DensityUtils.screenWidth(this.context) - reservedWidth) - title.getMeasuredWidth()
    }

    private fun bindSubMethods(layout: LinearLayout, info: PaymentMethodInfo) {
        // Children are rebuilt from scratch on each bind, so the rows of a previous item never
        // remain.
        layout.removeAllViews()
        this.selectedInfo = PaymentMethodInfo()
        val subMethods = info.subMethodInfo
        for (subInfo in subMethods) {
            // Inflating without a parent drops the root's XML layout attributes, and addView
            // supplies default ones.
            val view = LayoutInflater.from(this.context).inflate(R.layout.cj_pay_item_confirm_douyin_subpay_layout, null)
            layout.addView(view)
            val titleView = view.findViewById<TextView>(R.id.cj_pay_douyin_sub_pay_title)
            val checkBox = view.findViewById<CJPayCircleCheckBox>(R.id.cj_pay_douyin_sub_pay_checkbox)
            val markRight = view.findViewById<TextView>(R.id.cj_pay_douyin_sub_pay_mark_text_right)
            val markBottom = view.findViewById<TextView>(R.id.cj_pay_douyin_sub_pay_mark_text_bottom)
            titleView.setText(subInfo.title)
            checkBox.setWithCircleWhenUnchecked(true)
            checkBox.setIESNewStyle(true)
            checkBox.setChecked(subInfo.isChecked)
            // If several sub methods are checked, the last one wins. If none is checked,
            // selectedInfo stays empty.
            if (subInfo.isChecked) {
                this.selectedInfo = subInfo
            }
            val voucherLabel = subInfo.voucher_info.vouchers_label
            bindVoucherLabel(voucherLabel, titleView, markRight, markBottom)
            val pmInfo = subInfo
            // The checkbox and the whole child row get the same listener, and each listener
            // captures its own sub method. The listener only records that sub method and reports
            // it; it does not change any checkbox.
            checkBox.setOnClickListener(subItemClickListener(pmInfo))
            view.setOnClickListener(subItemClickListener(pmInfo))
        }
    }

    /**
     * An empty label hides both marks. With an add-card entry, the label is hidden whenever the
     * row-level summary exists. In every other case showVoucherText places it, always below the
     * title when multiVoucher is set.
     */
    private fun bindVoucherLabel(label: String, title: TextView, markRight: TextView, markBottom: TextView) {
        if (TextUtils.isEmpty(label)) {
            markRight.setVisibility(View.GONE)
            markBottom.setVisibility(View.GONE)
        } else if (this.hasAddCard) {
            val vouchAddedText = CounterDataHolder.getInstance().paytype_info.sub_pay_type_sum_info.voucher_msg_list
            if (vouchAddedText != null && !vouchAddedText.isEmpty() && !TextUtils.isEmpty(vouchAddedText.get(0))) {
                markRight.setVisibility(View.GONE)
                markBottom.setVisibility(View.GONE)
            } else {
                showVoucherText(title, markRight, markBottom, label, DensityUtils.dp2px(this.context, 104.0f), this.multiVoucher)
            }
        } else {
            showVoucherText(title, markRight, markBottom, label, DensityUtils.dp2px(this.context, 104.0f), this.multiVoucher)
        }
    }

    private fun subItemClickListener(info: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener {
            this.selectedInfo = info
            iconListener?.onItemSelected(info)
        }
    }

    /**
     * Reports the recorded selection as unselected; nothing is reported when iconListener is null.
     */
    private fun moreClickListener(): View.OnClickListener {
        return View.OnClickListener {
            iconListener?.onItemUnselected(this.selectedInfo)
        }
    }
}
