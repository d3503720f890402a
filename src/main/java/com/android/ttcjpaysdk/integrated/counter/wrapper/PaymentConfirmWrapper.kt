/*
 * Shows the checkout response on a confirm-payment dialog and builds the list of payment methods
 * the user can pick from. bindData stores the bean with setResponseBean, and each update method
 * then reads it back through getResponseBean to fill in the title, amount, trade name and
 * confirm-button text. initListeners wires both back icons and the confirm button, and sizes the
 * dialog once through updateDialogLayout, which picks a landscape or portrait arrangement from
 * CardCheckUtils.isLandscape. buildPaymentMethods and filterPaymentMethods turn paytype_items into
 * PaymentMethodInfo trees, with the bytepay children nested under one entry, and order them by
 * sorted_ptcodes. selectPaymentMethod and syncCheckedMethod keep the checked flag, the adapter and
 * CounterDataHolder in step.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.CJPayContext
import com.android.ttcjpaysdk.base.framework.listener.OnClickListenerAdapter
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.base.ui.TypefaceUtils
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItem
import com.android.ttcjpaysdk.integrated.counter.data.SubPayTypeInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CardCheckUtils
import com.android.ttcjpaysdk.integrated.counter.device.PayMethodHelper
import com.android.ttcjpaysdk.integrated.counter.device.PaymentMethodFactory
import com.welsato.android.h.parent.R

/**
 * 确认支付页 Wrapper，持有确认页的 View 引用，并负责构建、选中支付方式列表。
 */
class PaymentConfirmWrapper(
    contentView: View,
    resId: Int
) : BaseConfirmWrapper(contentView, resId) {

    // ── View 引用 ──
    private val rootView: RelativeLayout = contentView.findViewById(R.id.cj_pay_payment_confirm_root_view)
    /**
     * Container that updateDialogLayout resizes, re-margins and re-skins. Its tag is set to 1 by
     * the landscape branch and to 0 by the portrait branch, so the tag shows which arrangement was
     * applied last.
     */
    private val dialogTwoRootView: RelativeLayout = contentView.findViewById(R.id.cj_pay_view_payment_confirm_dialog_two_root_view)
    private val productName: TextView = contentView.findViewById(R.id.cj_pay_product_name)
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.cj_pay_activity_loading_view)
    /**
     * setLoadingVisible and resetLoadingState show and hide this outer frame rather than
     * loadingView itself.
     */
    private val loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.cj_pay_loading_outer_layout)
    private val titleBarRootView: ViewGroup = contentView.findViewById(R.id.cj_pay_titlebar_root_view)
    /**
     * Landscape back icon. Its portrait counterpart is douyinBackView, and every visibility change
     * picks one of the two from CardCheckUtils.isLandscape at the moment of the call.
     */
    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val douyinBackView: ImageView = contentView.findViewById(R.id.cj_pay_douyin_back_view)
    /**
     * Landscape title. setTitleText writes to this view in landscape and to douyinMiddleTitle
     * otherwise.
     */
    private val middleTitle: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val douyinMiddleTitle: TextView = contentView.findViewById(R.id.cj_pay_douyin_middle_title)
    /**
     * totalValue and unitView always get the same color, visibility and layout treatment as a
     * pair.
     */
    private val totalValue: TextView = contentView.findViewById(R.id.cj_pay_total_value)
    private val unitView: TextView = contentView.findViewById(R.id.cj_pay_unit)
    private val totalValueLayout: RelativeLayout = contentView.findViewById(R.id.cj_pay_total_value_layout)
    private val confirmButton: CJPayCustomButton = contentView.findViewById(R.id.cj_pay_confirm)
    private val paymentListView: RecyclerView = contentView.findViewById(R.id.cj_pay_payment_list_view)
    private val totalOriginalValueLayout: RelativeLayout = contentView.findViewById(R.id.cj_pay_total_original_value_layout)
    private val totalOriginalValue: TextView = contentView.findViewById(R.id.cj_pay_total_original_value)
    /**
     * Spinner inside the confirm area, toggled by setConfirmLoadingVisible and hidden again by
     * resetLoadingState.
     */
    private val confirmLoading: ProgressBar = contentView.findViewById(R.id.cj_pay_confirm_loading)
    private val confirmLayout: FrameLayout = contentView.findViewById(R.id.cj_pay_confirm_layout)
    /**
     * Only the portrait branch of updateDialogLayout restyles this divider, setting its color and
     * margins.
     */
    private val middleDivider: View = contentView.findViewById(R.id.cj_pay_middle_divider)

    // ── 初始化监听器 ──

    override fun initListeners() {
        // Both back icons close the page through Activity.onBackPressed. When context is not null
        // it must be an Activity, or the cast fails.
        backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (context != null) {
                    (context as Activity).onBackPressed()
                }
            }
        })
        douyinBackView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (context != null) {
                    (context as Activity).onBackPressed()
                }
            }
        })
        // The listener comes from the base class and may be null, in which case a tap does
        // nothing.
        confirmButton.setOnClickListener(object : OnClickListenerAdapter() {
            override fun doClick(view: View?) {
                val litener = getListener()
                if (litener != null) {
                    litener.onConfirm()
                }
            }
        })
        // The dialog layout is computed once, here at listener setup, with no Configuration.
        // onConfigurationChanged is empty, so a later rotation does not run this layout again.
        updateDialogLayout(null)
    }

    // ── 数据绑定 ──

    override fun bindData(bean: CheckoutResponseBean?) {
        // Must run first, because every update call below reads the bean back with
        // getResponseBean. With a null bean, updateAmount and updateConfirmButton return early and
        // updateTradeName hides the product name.
        setResponseBean(bean)
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close)
        updateMiddleTitle()
        updateAmount()
        updateTradeName()
        // Passing false picks the text from the server's confirm_btn_desc or from the currently
        // checked item, not the empty text.
        updateConfirmButton(false)
    }

    // ── UI 操作 ──

    override fun setTitleText(time: String) {
        // The text to show arrives as time. In landscape it goes to the manually centered
        // middleTitle, in portrait to douyinMiddleTitle at 13dp.
        if (CardCheckUtils.isLandscape(null, context)) {
            applyCenteredTitle(time)
        } else {
            applyDouyinTitle(time)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingOuterLayout.visibility = View.VISIBLE
        } else {
            loadingOuterLayout.visibility = View.GONE
        }
    }

    override fun setConfirmLoadingVisible(visible: Boolean) {
        if (visible) {
            confirmLoading.visibility = View.VISIBLE
        } else {
            confirmLoading.visibility = View.GONE
        }
    }

    /**
     * Only the back icon for the current orientation changes; the other icon keeps whatever
     * visibility it already had.
     */
    override fun setBackVisible(visible: Boolean) {
        if (visible) {
            if (CardCheckUtils.isLandscape(null, context)) {
                backView.visibility = View.VISIBLE
            } else {
                douyinBackView.visibility = View.VISIBLE
            }
        } else {
            if (CardCheckUtils.isLandscape(null, context)) {
                backView.visibility = View.GONE
            } else {
                douyinBackView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the page to its idle state: the loading frame and the button spinner are hidden, the
     * back icon for the current orientation is shown, and the button text is computed again.
     */
    override fun resetLoadingState() {
        loadingOuterLayout.visibility = View.GONE
        if (CardCheckUtils.isLandscape(null, context)) {
            backView.visibility = View.VISIBLE
        } else {
            douyinBackView.visibility = View.VISIBLE
        }
        confirmLoading.visibility = View.GONE
        updateConfirmButton(false)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    /**
     * Lets the caller attach an adapter to the list this wrapper positions.
     */
    override fun getPaymentListView(): RecyclerView = paymentListView

    // ── 内部方法 ──

    private fun updateAmount() {
        // With no bean the amount views keep their previous color, text and visibility.
        if (getResponseBean() == null) return
        // Color.parseColor throws on a malformed string. The catch, like the empty case, falls
        // back to the same fixed color, and it also covers any exception from reading the nested
        // theme fields.
        try {
            if (!getResponseBean()!!.data.cashdesk_show_conf.theme.amount_color.isNullOrEmpty()) {
                totalValue.setTextColor(
                    Color.parseColor(getResponseBean()!!.data.cashdesk_show_conf.theme.amount_color)
                )
                unitView.setTextColor(
                    Color.parseColor(getResponseBean()!!.data.cashdesk_show_conf.theme.amount_color)
                )
            } else {
                totalValue.setTextColor(Color.parseColor("#ff2200"))
                unitView.setTextColor(Color.parseColor("#ff2200"))
            }
        } catch (exception: Exception) {
            totalValue.setTextColor(Color.parseColor("#ff2200"))
            unitView.setTextColor(Color.parseColor("#ff2200"))
        }
        // The custom typeface is applied only to the unit label, and only when one is available.
        val typeface = TypefaceUtils.getTypeface(context)
        if (typeface != null) {
            unitView.setTypeface(typeface)
        }
        // A positive amount is formatted by DensityUtils.formatAmount and shown together with the
        // unit. Zero, a negative amount or a null trade_info hides both views.
        if (getResponseBean()!!.data.trade_info != null && getResponseBean()!!.data.trade_info.amount > 0) {
            totalValue.text = DensityUtils.formatAmount(getResponseBean()!!.data.trade_info.amount)
            totalValue.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValue.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    private fun updateTradeName() {
        if (getResponseBean() != null
            && !getResponseBean()!!.data.trade_info.trade_name.isNullOrEmpty()
        ) {
            // The name is capped at the window width minus 32dp. For example, a 1080px window at
            // density 3 gives 1080 − 96 = 984px. When the window width is not positive, the screen
            // width is used instead.
            val windowWidth = DensityUtils.getWindowWidth(context)
            if (windowWidth > 0) {
                productName.maxWidth = windowWidth - DensityUtils.dipToPx(context, 32.0f)
            } else {
                productName.maxWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 32.0f)
            }
            productName.text = getResponseBean()!!.data.trade_info.trade_name
            try {
                // Whether the bean is missing, the color is empty or parsing throws, all three
                // paths use the same fallback color.
                if (getResponseBean() != null) {
                    if (!getResponseBean()!!.data.cashdesk_show_conf.theme.trade_name_color.isNullOrEmpty()) {
                        productName.setTextColor(
                            Color.parseColor(getResponseBean()!!.data.cashdesk_show_conf.theme.trade_name_color)
                        )
                    } else {
                        productName.setTextColor(Color.parseColor("#b0b0b0"))
                    }
                } else {
                    productName.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (exception: Exception) {
                productName.setTextColor(Color.parseColor("#b0b0b0"))
            }
            productName.visibility = View.VISIBLE
        } else {
            productName.visibility = View.GONE
        }
    }

    /**
     * Returns without changing anything when either context or bean is null, so this only has an
     * effect after bindData. Passing true clears the label; otherwise a non-empty confirm_btn_desc
     * from the server wins.
     */
    override fun updateConfirmButton(isAlignSpreadVertical: Boolean) {
        if (context == null || getResponseBean() == null) return
        if (isAlignSpreadVertical) {
            confirmButton.text = ""
        } else {
            if (TextUtils.isEmpty(getResponseBean()!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                // getItem is the item the base class currently holds as chosen. When it is null or
                // its paymentType is not "addcard", the plain confirm string is used.
                val checkedPtcode = getItem()
                if (checkedPtcode?.paymentType == "addcard") {
                    confirmButton.text = context!!.resources.getString(R.string.cj_pay_add_bank_card)
                } else {
                    confirmButton.text = context!!.resources.getString(R.string.cj_pay_confirm)
                }
            } else {
                confirmButton.text = getResponseBean()!!.data.cashdesk_show_conf.confirm_btn_desc
            }
        }
    }

    // ── 标题居中方法 ──

    private fun applyCenteredTitle(time: String) {
        // Centers the title by hand: the gravity is set to LEFT and the left margin to (shorter
        // screen side − text width) / 2. For a 1080px shorter side and 200px of text, the margin
        // is 440px.
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_cashdesk_text_black))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        // Empty text measures as 0, so the margin becomes half of the shorter side.
        val titleWidth = if (!TextUtils.isEmpty(time)) middleTitle.paint.measureText(time) else 0F
        val screenWidth =
            if (DensityUtils.getScreenWidth(context) > DensityUtils.getScreenHeight(context))
                DensityUtils.getScreenHeight(context)
            else
                DensityUtils.getScreenWidth(context)
        val margin = (screenWidth.toFloat() - titleWidth) / 2
        // Requires the title's parent to be a FrameLayout. The params are changed in place and
        // take effect the next time the view is laid out.
        val params = middleTitle.layoutParams as FrameLayout.LayoutParams
        params.setMargins(margin.toInt(), 0, 0, 0)
        params.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        middleTitle.text = time
    }

    /**
     * The portrait title gets only its color, a 13dp size and the text, with no margin work.
     */
    private fun applyDouyinTitle(time: String) {
        douyinMiddleTitle.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_cashdesk_text_black))
        douyinMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        douyinMiddleTitle.text = time
    }

    /**
     * Undoes what applyCenteredTitle sets (margins back to zero, gravity back to CENTER, size
     * 17dp) and shows the PayConfig payment title, or the default string when that title is empty.
     * A later setTitleText call overwrites this.
     */
    override fun updateMiddleTitle() {
        val params = middleTitle.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.gravity = Gravity.CENTER
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_black_34))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
        if (!TextUtils.isEmpty(PayConfig.getInstance().getPaymentTitle())) {
            middleTitle.text = PayConfig.getInstance().getPaymentTitle()
        } else {
            middleTitle.text = context.resources.getString(R.string.cj_pay_payment)
        }
    }

    // ── 弹窗布局 ──

    override fun onConfigurationChanged(newConfig: Configuration?) {}

    /**
     * The width is the window width when it is positive, otherwise the shorter screen side. In
     * landscape the height is the usable short side minus 8dp top and bottom. The portrait height
     * is a fixed 470dp.
     */
    private fun updateDialogLayout(newConfig: Configuration?) {
        var dialogWidth =
            if (DensityUtils.getWindowWidth(context) > 0) {
                DensityUtils.getWindowWidth(context)
            } else if (DensityUtils.getScreenWidth(context) > DensityUtils.getScreenHeight(context)) {
                DensityUtils.getScreenHeight(context)
            } else {
                DensityUtils.getScreenWidth(context)
            }

        val dialogTwoRootViewLayoutParams =
            dialogTwoRootView.layoutParams as RelativeLayout.LayoutParams

        // Passing newConfig lets CardCheckUtils judge the orientation from it; the only caller
        // here passes null.
        if (CardCheckUtils.isLandscape(newConfig, context)) {
            // 横屏布局
            titleBarRootView.visibility = View.VISIBLE
            douyinBackView.visibility = View.GONE
            douyinMiddleTitle.visibility = View.GONE
            val cjPayContext = CJPayContext.getInstance()
            // In landscape the vertical space is taken from the shorter screen side, minus the
            // status bar unless CJPayContext reports full screen.
            val shortSide = minOf(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context))
            val screenHeight =
                if (cjPayContext.isFullScreen()) {
                    shortSide
                } else {
                    shortSide - DensityUtils.getStatusBarHeight(context)
                }
            // The threshold is 329 + 8 + 8 = 345dp. At density 2, with a 700px short side and a
            // 50px status bar, screenHeight is 650px, which is below 690px, so the compact branch
            // is taken and the amount block gets a fixed 96dp.
            if (screenHeight < DensityUtils.dipToPx(context, 329.0f) + DensityUtils.dipToPx(
                    context,
                    8.0F
                ) + DensityUtils.dipToPx(
                    context,
                    8.0F
                )
            ) {
                // Both branches set the same width and height; they differ only in how tall
                // totalValueLayout is.
                dialogTwoRootViewLayoutParams.width = dialogWidth
                dialogTwoRootViewLayoutParams.height =
                    screenHeight - DensityUtils.dipToPx(context, 8.0F) - DensityUtils.dipToPx(context, 8.0F)
                val totalValueLayoutParams =
                    totalValueLayout.layoutParams as RelativeLayout.LayoutParams
                totalValueLayoutParams.height = DensityUtils.dipToPx(context, 96.0F)
                totalValueLayout.setPadding(0, DensityUtils.dipToPx(context, 12.0F), 0, 0)
            } else {
                dialogTwoRootViewLayoutParams.width = dialogWidth
                dialogTwoRootViewLayoutParams.height =
                    screenHeight - DensityUtils.dipToPx(context, 8.0F) - DensityUtils.dipToPx(context, 8.0F)
                val totalValueLayoutParams =
                    totalValueLayout.layoutParams as RelativeLayout.LayoutParams
                // The amount block takes whatever space is left after 185dp and 48dp. At density 2
                // with screenHeight 800px, the dialog is 800 − 32 = 768px tall and the amount
                // block is 768 − 370 − 96 = 302px.
                totalValueLayoutParams.height =
                    dialogTwoRootViewLayoutParams.height - DensityUtils.dipToPx(context, 185.0F) - DensityUtils.dipToPx(
                        context,
                        48.0f
                    )
                totalValueLayout.setPadding(0, DensityUtils.dipToPx(context, 12.0F), 0, 0)
            }
            // Leaves an 8dp gap on the right and bottom of the dialog in landscape; the portrait
            // branch sets all margins to zero.
            dialogTwoRootViewLayoutParams.setMargins(
                0,
                0,
                DensityUtils.dipToPx(context, 8.0F),
                DensityUtils.dipToPx(context, 8.0F)
            )

            // This local, looked up inside dialogTwoRootView, shadows the field of the same name.
            // The field's visibility was set above, and this view gets the 48dp height.
            val titleBarRootView =
                dialogTwoRootView.findViewById<FrameLayout>(R.id.cj_pay_titlebar_root_view)
            val titleBarRootViewLayoutParams =
                titleBarRootView.layoutParams as RelativeLayout.LayoutParams
            titleBarRootViewLayoutParams.height = DensityUtils.dipToPx(context, 48.0f)
            // The bottom divider under the title bar is hidden in both orientations.
            dialogTwoRootView.findViewById<View>(R.id.cj_pay_bottom_divider_line).visibility =
                View.GONE

            // Another local that shadows a field: the title found inside dialogTwoRootView is made
            // visible and gets the 64-black color.
            val middleTitle =
                dialogTwoRootView.findViewById<TextView>(R.id.cj_pay_middle_title)
            middleTitle.visibility = View.VISIBLE
            middleTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_black_64))

            // Landscape uses larger amount text (34dp unit, 36dp value) than portrait (22dp and
            // 32dp).
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34.0F)
            totalValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0F)
            unitView.setPadding(
                0, 0, DensityUtils.dipToPx(context, 2.0F),
                0
            )

            // This looks up cj_pay_money_value_layout, a different view from the totalValueLayout
            // field, and centers its children horizontally.
            val totalValueLayout =
                dialogTwoRootView.findViewById<RelativeLayout>(R.id.cj_pay_money_value_layout)
            totalValueLayout.gravity = Gravity.CENTER_HORIZONTAL

            dialogTwoRootView.findViewById<View>(R.id.cj_pay_middle_divider).visibility =
                View.VISIBLE

            val listLayoutParams =
                paymentListView.layoutParams as RelativeLayout.LayoutParams
            // Reserves 72dp below the list in landscape, compared with 76dp in portrait.
            listLayoutParams.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 72.0F))

            val confirmLayoutParams =
                confirmLayout.layoutParams as RelativeLayout.LayoutParams
            confirmLayoutParams.setMargins(
                DensityUtils.dipToPx(context, 22.0F),
                0,
                DensityUtils.dipToPx(context, 22.0F),
                DensityUtils.dipToPx(context, 16.0F)
            )
            // The tag 1 marks that the landscape arrangement was applied last.
            dialogTwoRootView.tag = 1
            dialogTwoRootView.setBackgroundResource(R.drawable.cj_pay_integrated_bg_dialog_two)

        } else {
            // 竖屏布局，使用抖音样式的返回键和标题
            titleBarRootView.visibility = View.GONE
            douyinBackView.visibility = View.VISIBLE
            douyinMiddleTitle.visibility = View.VISIBLE
            dialogTwoRootViewLayoutParams.width = dialogWidth
            // The portrait dialog has a fixed 470dp height and no margins, and its width comes
            // from the same dialogWidth as in landscape.
            dialogTwoRootViewLayoutParams.height = DensityUtils.dipToPx(context, 470.0f)
            dialogTwoRootViewLayoutParams.setMargins(0, 0, 0, 0)
            val titleBarRootView =
                dialogTwoRootView.findViewById<FrameLayout>(R.id.cj_pay_titlebar_root_view)
            val titleBarRootViewLayoutParams =
                titleBarRootView.layoutParams as RelativeLayout.LayoutParams
            // The portrait title bar is 50dp tall, compared with 48dp in landscape.
            titleBarRootViewLayoutParams.height = DensityUtils.dipToPx(context, 50.0f)
            dialogTwoRootView.findViewById<View>(R.id.cj_pay_bottom_divider_line).visibility =
                View.GONE

            dialogTwoRootView.findViewById<View>(R.id.cj_pay_middle_title).visibility = View.VISIBLE
            val middleTitle = dialogTwoRootView.findViewById<TextView>(R.id.cj_pay_middle_title)
            middleTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_black_64))

            val totalValueLayoutParams =
                totalValueLayout.layoutParams as RelativeLayout.LayoutParams
            // In portrait the amount block is a fixed 65dp with no padding, unlike the computed
            // height and 12dp top padding in landscape.
            totalValueLayoutParams.height = DensityUtils.dipToPx(context, 65.0F)
            totalValueLayout.setPadding(0, 0, 0, 0)

            unitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F)
            totalValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0F)
            unitView.setPadding(
                0,
                0,
                DensityUtils.dipToPx(context, 2.0F),
                DensityUtils.dipToPx(context, 4.0F)
            )

            val totalValueLayoutParams2 =
                totalValue.layoutParams as RelativeLayout.LayoutParams
            // Portrait centers the amount text with a RelativeLayout rule on totalValue, whereas
            // landscape centers the money layout through its gravity.
            totalValueLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)

            dialogTwoRootView.findViewById<View>(R.id.cj_pay_middle_divider).visibility =
                View.VISIBLE

            val listLayoutParams =
                paymentListView.layoutParams as RelativeLayout.LayoutParams
            // The same params object gets a 76dp bottom margin a few steps later, and that later
            // value is the one that remains.
            listLayoutParams.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 84.0F))

            val confirmLayoutParams =
                confirmLayout.layoutParams as RelativeLayout.LayoutParams
            confirmLayoutParams.setMargins(
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 16.0F)
            )
            // The tag 0 marks that the portrait arrangement was applied last; the background
            // drawable switches along with it.
            dialogTwoRootView.tag = 0
            dialogTwoRootView.setBackgroundResource(R.drawable.cj_pay_integrated_bg_dialog_two_half_corner)

            // The trade-name text is set to 13dp only in this branch.
            productName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F)

            middleDivider.setBackgroundColor(
                context.resources.getColor(R.color.cj_pay_color_cashdesk_divider)
            )
            val middleDividerLayoutParams =
                middleDivider.layoutParams as RelativeLayout.LayoutParams
            middleDividerLayoutParams.setMargins(
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 16.0F),
                DensityUtils.dipToPx(context, 9.0F)
            )

            val listLp2 = paymentListView.layoutParams as RelativeLayout.LayoutParams
            listLp2.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 76.0F))

            // Requires the confirm button's parent to be a FrameLayout; in portrait the button
            // height is fixed at 44dp.
            val confirmButtonLayoutParams =
                confirmButton.layoutParams as FrameLayout.LayoutParams
            confirmButtonLayoutParams.height =
                DensityUtils.dipToPx(context, 44.0F)

            // Portrait uses its own close icon; the landscape icon is set separately by bindData.
            douyinBackView.setImageResource(R.drawable.cj_pay_icon_titlebar_ies_2_left_close)
        }
    }

    // ── 辅助方法: 业务逻辑 ──

    override fun isPaymentAvailable(paymentMethods: List<PaymentMethodInfo>): Boolean {
        // Returns false without a context or when no entry, top-level or nested one level down, is
        // checked, which includes an empty list. Otherwise availability comes from getItem having
        // status "1", not from the list.
        if (context == null) return false
        var isSelected = false
        for (paymentMethodInfo: PaymentMethodInfo in paymentMethods) {
            if (paymentMethodInfo.isChecked) isSelected = true
            for (subMethodInfo: PaymentMethodInfo in paymentMethodInfo.subMethodInfo) {
                if (subMethodInfo.isChecked) isSelected = true
            }
        }
        return if (!isSelected) false
        else getItem() != null && getItem()!!.status == "1"
    }

    /**
     * The last checked entry in iteration order wins, and a checked child is visited after its
     * parent, so it overrides that parent. When nothing is checked or the list is null, the holder
     * is left untouched.
     */
    override fun syncCheckedMethod(
        list: ArrayList<PaymentMethodInfo>?,
        dataHolder: CounterDataHolder?
    ) {
        var checkedMethod: PaymentMethodInfo? = null
        list?.forEach { info ->
            if (info.isChecked) checkedMethod = info
            info.subMethodInfo.forEach { sub ->
                if (sub.isChecked) checkedMethod = sub
            }
        }
        // The same instance goes into both holder fields and into CounterDataHolder's shared
        // checked method.
        checkedMethod?.let {
            dataHolder?.checkedInfo = it
            dataHolder?.selectedInfo = it
            CounterDataHolder.setCheckedPaymentMethod(it)
        }
    }

    /**
     * 根据收银台返回数据构建支付方式列表，并按 sorted_ptcodes 排序。
     */
    override fun buildPaymentMethods(bean: CheckoutResponseBean?): ArrayList<PaymentMethodInfo> {
        var paymentMethods = ArrayList<PaymentMethodInfo>()
        // A null bean or an empty paytype_items gives an empty list.
        if (bean == null || bean.data.paytype_items.size == 0) return paymentMethods

        // An empty default_ptcode falls back to the first item with status 1, or to "" when there
        // is none. Entries built from that value start checked only if their code matches it.
        var defaultPaymentType = bean.data.default_ptcode
        if (defaultPaymentType == "") {
            defaultPaymentType = bean.data.paytype_items.firstOrNull { it.status == 1 }.let { if (it == null) "" else it.ptcode }
        }
        // Only the five ptcodes listed below produce entries; any other ptcode is skipped.
        for (item: PayTypeItem in bean.data.paytype_items) {
            when (item.ptcode) {
                "wx" -> paymentMethods.add(PayMethodHelper.createWxInfo(item, defaultPaymentType))
                "alipay" -> paymentMethods.add(PayMethodHelper.createAlipayInfo(item, defaultPaymentType))
                "qrcode" -> paymentMethods.add(PayMethodHelper.createQrCodeInfo(item, defaultPaymentType))
                "cmb_net" -> paymentMethods.add(PayMethodHelper.createCmbNetInfo(item, defaultPaymentType))
                "bytepay" -> {
                    // The bytepay entry and its children are added only when CardCheckUtils does
                    // not report bytepay as hidden.
                    if (!CardCheckUtils.isBytepayHidden(context)) {
                        val bytepayInfo = PayMethodHelper.createBytePayInfo(item, defaultPaymentType)
                        paymentMethods.add(bytepayInfo)
                        var subList = ArrayList<PaymentMethodInfo>()
                        // Replaces the item's paytype_item with the one in CounterDataHolder, so
                        // the children below come from the holder, and the bean's item is changed
                        // too.
                        item.paytype_item = CounterDataHolder.getPayTypeItem()
                        for (sub: SubPayTypeInfo in item.paytype_item.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list) {
                            // Children not marked home_page_show are left out. A child keeps its
                            // server choose flag only when the raw default_ptcode is "bytepay";
                            // for example, if default_ptcode is empty and bytepay is the first
                            // status-1 item, every child starts unchecked.
                            if (!sub.home_page_show) continue
                            val isChecked = if (bean.data.default_ptcode == "bytepay") sub.choose else false
                            // Sub types other than the four listed are dropped.
                            when (sub.sub_pay_type) {
                                "bank_card" -> subList.add(PaymentMethodFactory.createQuickPayInfo(sub, isChecked))
                                "credit_pay" -> subList.add(PaymentMethodFactory.createCreditPayInfo(sub, isChecked))
                                "balance" -> subList.add(PaymentMethodFactory.createBalanceInfo(sub, isChecked))
                                "new_bank_card" -> subList.add(PaymentMethodFactory.createAddCardInfo(sub, isChecked))
                            }
                        }
                        bytepayInfo.subMethodInfo.addAll(subList)
                    }
                }
            }
        }
        // When sorted_ptcodes is present, the output follows its order, and methods whose code is
        // not listed are removed. For example, sorted ["alipay","wx"] applied to built [wx,
        // alipay, qrcode] gives [alipay, wx]. A code listed twice adds its method twice.
        if (bean.data.sorted_ptcodes.size > 0) {
            var sortedList = ArrayList<PaymentMethodInfo>()
            for (sortedType: String in bean.data.sorted_ptcodes) {
                for (method: PaymentMethodInfo in paymentMethods) {
                    if (sortedType == method.paymentType) sortedList.add(method)
                }
            }
            paymentMethods = sortedList
        }
        // If nothing ended up checked and a default code exists, the first entry is checked. With
        // an empty default, nothing is checked.
        if (paymentMethods.size > 0) {
            var isSelected = false
            for (info: PaymentMethodInfo in paymentMethods) {
                if (info.isChecked) isSelected = true
                for (sub: PaymentMethodInfo in info.subMethodInfo) {
                    if (sub.isChecked) isSelected = true
                }
            }
            if (!isSelected && !TextUtils.isEmpty(defaultPaymentType)) {
                paymentMethods[0].isChecked = true
            }
        }
        return paymentMethods
    }

    /**
     * 以当前选中的支付方式为默认值重新构建支付方式列表；
     * 传入的列表会挂到 bytepay 下作为子支付方式，首项为选中项。
     */
    override fun filterPaymentMethods(
        context: Context?,
        bean: CheckoutResponseBean?,
        dataHolder: CounterDataHolder?,
        paymentList: ArrayList<PaymentMethodInfo>?
    ): ArrayList<PaymentMethodInfo> {
        // Returns an empty list when the holder or bean is null or there are no items. The context
        // parameter shadows the wrapper's own context for the hidden check.
        var paymentMethods = ArrayList<PaymentMethodInfo>()
        if (dataHolder == null || bean == null || bean.data.paytype_items.size == 0) return paymentMethods

        // The holder's current selection decides which top-level entry starts checked; there is no
        // fallback to a status-1 item here.
        var defaultPaymentType = dataHolder.selectedInfo.paymentType
        for (item: PayTypeItem in bean.data.paytype_items) {
            when (item.ptcode) {
                "wx" -> paymentMethods.add(PayMethodHelper.createWxInfo(item, defaultPaymentType))
                "alipay" -> paymentMethods.add(PayMethodHelper.createAlipayInfo(item, defaultPaymentType))
                "qrcode" -> paymentMethods.add(PayMethodHelper.createQrCodeInfo(item, defaultPaymentType))
                "cmb_net" -> paymentMethods.add(PayMethodHelper.createCmbNetInfo(item, defaultPaymentType))
                "bytepay" -> {
                    if (!CardCheckUtils.isBytepayHidden(context)) {
                        val bytepayInfo = PayMethodHelper.createBytePayInfo(item, defaultPaymentType)
                        paymentMethods.add(bytepayInfo)
                        // When the first entry's index differs from the selection's index, the
                        // selection is put at the front and the last entry is removed, so the size
                        // stays the same. For example, [A, B, C] with selection D becomes [D, A,
                        // B]. This changes the caller's list.
                        if (paymentList != null && paymentList.isNotEmpty()) {
                            val methodType = paymentList[0].index
                            if (methodType != dataHolder.selectedInfo.index) {
                                paymentList.add(0, dataHolder.selectedInfo)
                                paymentList.removeAt(paymentList.size - 1)
                            }
                        }
                        // Only position 0 stays checked. The same objects are appended as bytepay
                        // children, so their new flags can be seen through the caller's list.
                        paymentList?.forEachIndexed { index, methodItem ->
                            methodItem.isChecked = index == 0
                            bytepayInfo.subMethodInfo.add(methodItem)
                        }
                    }
                }
            }
        }
        // Same ordering and filtering by sorted_ptcodes as in buildPaymentMethods.
        if (bean.data.sorted_ptcodes.size > 0) {
            var sortedList = ArrayList<PaymentMethodInfo>()
            for (sortedType: String in bean.data.sorted_ptcodes) {
                for (method: PaymentMethodInfo in paymentMethods) {
                    if (sortedType == method.paymentType) sortedList.add(method)
                }
            }
            paymentMethods = sortedList
        }
        // Same first-entry fallback, but it is based on the selected info's paymentType.
        if (paymentMethods.size > 0) {
            var isSelected = false
            for (info: PaymentMethodInfo in paymentMethods) {
                if (info.isChecked) isSelected = true
                for (sub: PaymentMethodInfo in info.subMethodInfo) {
                    if (sub.isChecked) isSelected = true
                }
            }
            if (!isSelected && !TextUtils.isEmpty(defaultPaymentType)) {
                paymentMethods[0].isChecked = true
            }
        }
        return paymentMethods
    }

    /**
     * 选中单个支付方式 — 清除同列表其他选中状态后，标记新选中方式为 checked
     */
    override fun selectPaymentMethod(
        paymentMethods: ArrayList<PaymentMethodInfo>,
        info: PaymentMethodInfo,
        adapter: PaymentMethodAdapter
    ) {
        // Entries are matched with ==, so PaymentMethodInfo equality decides which one gets
        // checked. Only one level of children is visited before the adapter receives the updated
        // list.
        paymentMethods.forEach {
            it.isChecked = false
            if (it == info) it.isChecked = true
            it.subMethodInfo.forEach {
                it.isChecked = false
                if (it == info) it.isChecked = true
            }
        }
        adapter.setData(paymentMethods)
    }

    /**
     * 返回支付方式的 front_bank_code，为空时返回空串
     */
    override fun getFrontBankCode(method: PaymentMethodInfo?): String {
        return method?.front_bank_code ?: ""
    }

    /**
     * Both lifecycle hooks do nothing in this wrapper.
     */
    override fun onResume() {}

    override fun onPause() {}
}
