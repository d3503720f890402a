/*
 * Builds a QR-code payment page that shows a title, an amount and a product name, then loads a QR
 * image in the background and lets the user go back or retry. bindData turns the spinner on and
 * stores the response before anything else. It fills the header views from the shared
 * CounterDataHolder rather than from the passed response. It keeps the image URL and logo in
 * fields so that the reload listener repeats the same loadQrCode call with the same inputs.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.base.ui.TypefaceUtils
import com.android.ttcjpaysdk.integrated.counter.store.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.welsato.android.h.parent.R

class QrCodeCounterView(contentView: View, resId: Int) :
        CounterPageBase(contentView, resId) {
    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val titleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val totalValueView: TextView = contentView.findViewById(R.id.cj_pay_total_value)
    private val unitView: TextView = contentView.findViewById(R.id.cj_pay_unit)
    private val productNameView: TextView = contentView.findViewById(R.id.cj_pay_product_name)
    val qrCodeView: ImageView = contentView.findViewById(R.id.cj_pay_qrcode_view)
    private val loadingView: ProgressBar = contentView.findViewById(R.id.cj_pay_qrcode_loading_view)
    private val errorTipView: TextView = contentView.findViewById(R.id.cj_pay_qrcode_error_tip)
    private val reloadButton: Button = contentView.findViewById(R.id.cj_pay_qrcode_reload_btn)
    private val tipLayout: LinearLayout = contentView.findViewById(R.id.cj_pay_qrcode_tip_layout)

    /**
     * Both fields hold the values from the last bindData and fall back to an empty string when the
     * response has no QR data.
     */
    var imageUrl = ""
    var logo = ""

    override fun bindClickListeners() {
        // onBackClicked runs first. The back press is forwarded only when the context is an
        // Activity; any other context gets the hook alone.
        backView.setOnClickListener {
            onBackClicked()
            val activity = context as? Activity
            activity?.onBackPressed()
        }
        reloadButton.setOnClickListener(ReloadClickListener())
    }

    override fun bindData(response: CounterResponse?) {
        setLoadingVisible(true)
        this.data = response
        updateTitle()
        updateAmount()
        updateProductName()
        // A null anywhere along the pay_params chain gives an empty URL instead of a null.
        imageUrl = response?.data?.pay_params?.qrcode_data?.image_url ?: ""
        logo = response?.data?.pay_params?.qrcode_data?.logo ?: ""
        // The callback only sets the bitmap and leaves the spinner as it is, so hiding it falls to
        // hideLoading or setLoadingVisible(false).
        loadQrCode(payParams, imageUrl, logo) {
            qrCodeView.setImageBitmap(it)
        }
    }

    /**
     * GONE collapses the spinner's space, and setLoadingVisible(false) has the same effect as
     * hideLoading.
     */
    override fun setLoadingVisible(show: Boolean) {
        if (show) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    fun updateTitle() {
        // titleView水平垂直居中
        val titleParam = titleView.layoutParams as FrameLayout.LayoutParams
        // Clearing the margins and centring the title assumes its parent is a FrameLayout; with
        // any other parent the cast above throws a ClassCastException.
        titleParam.setMargins(0, 0, 0, 0)
        titleParam.gravity = Gravity.CENTER
        titleView.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_black_34))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        // TextUtils.isEmpty treats null as empty, so both a missing title and a blank title fall
        // back to the string resource.
        if (!TextUtils.isEmpty(CounterDataHolder.title)) {
            titleView.text = CounterDataHolder.title
        } else {
            titleView.text = context.resources.getString(R.string.cj_pay_payment)
        }
    }

    fun updateAmount() {
        // 设置金额颜色
        if (CounterDataHolder.checkoutResponse == null) {
            // With no checkout response the method returns here, so colors, typeface and amount
            // keep their layout defaults. This check also guards the later !! on trade_info.
            return
        }
        // A malformed color such as "ff5500" without a '#' makes Color.parseColor throw, and a
        // null in the theme chain throws too. Both cases land in the catch, which applies #222222.
        try {
            val cashdesk_show_conf = CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf
            if (!TextUtils.isEmpty(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color)) {
                totalValueView.setTextColor(Color.parseColor(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValueView.setTextColor(Color.parseColor("#222222"))
                unitView.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: java.lang.Exception) {
            totalValueView.setTextColor(Color.parseColor("#222222"))
            unitView.setTextColor(Color.parseColor("#222222"))
        }
        //设置字体
        val typeface = TypefaceUtils.getTypeface(context)
        if (typeface != null) {
            unitView.typeface = typeface
        }
        //填写金额展示
        val trade_info = CounterDataHolder.checkoutResponse!!.data.trade_info
        // An amount above zero shows both the value and the unit; an amount of 0 or less, or
        // missing trade_info, hides both.
        if (trade_info != null && trade_info.amount > 0) {
            totalValueView.text = DensityUtils.formatAmount(trade_info.amount)
            totalValueView.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValueView.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    fun updateProductName() {
        if (CounterDataHolder.checkoutResponse != null && !TextUtils.isEmpty(CounterDataHolder.checkoutResponse!!.data.trade_info.trade_name)) {
            val screenWidth = DensityUtils.getScreenWidthPx(context)

            // The text may span the screen minus 32dp, for example 1080px minus 96px if dip2px
            // gives 96px for 32dp. When the screen width is reported as 0 or less, getDisplayWidth
            // is used instead.
            if (screenWidth > 0) {
                productNameView.maxWidth = screenWidth - DensityUtils.dip2px(context, 32f)
            } else {
                productNameView.maxWidth = DensityUtils.getDisplayWidth(context) - DensityUtils.dip2px(context, 32f)
            }
            productNameView.text = CounterDataHolder.checkoutResponse!!.data.trade_info.trade_name
            try {
                // This follows the same fallback as the amount color: an empty or unparsable
                // trade_name_color gives #b0b0b0.
                if (CounterDataHolder.checkoutResponse != null && !TextUtils.isEmpty(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.trade_name_color)) {
                    productNameView.setTextColor(Color.parseColor(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.trade_name_color))
                } else {
                    productNameView.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (e: java.lang.Exception) {
                productNameView.setTextColor(Color.parseColor("#b0b0b0"))
            }
            productNameView.visibility = View.VISIBLE
        } else {
            productNameView.visibility = View.GONE
        }
    }

    /**
     * The error tip and the reload button are always shown or hidden together.
     */
    override fun setErrorVisible(show: Boolean) {
        if (show) {
            errorTipView.visibility = View.VISIBLE
            reloadButton.visibility = View.VISIBLE
        } else {
            errorTipView.visibility = View.GONE
            reloadButton.visibility = View.GONE
        }
    }

    /**
     * A reload hides the error, shows the spinner, and calls loadQrCode again with the saved URL
     * and logo. It does not refresh the title, amount or product name.
     */
    inner class ReloadClickListener :
            View.OnClickListener {
        override fun onClick(v: View?) {
            setErrorVisible(false)
            setLoadingVisible(true)
            loadQrCode(payParams, imageUrl, logo) {
                qrCodeView.setImageBitmap(it)
            }
        }
    }
}
