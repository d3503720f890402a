package com.android.ttcjpaysdk.integrated.counter.device

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.imageloader.ImageLoader
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * Binds a payment-method row's icon and texts: the icon's size and image (a mask over a method
 * that can't pay), the title (a quick-pay title's bracketed voucher text goes to the subtitle),
 * the recommendation mark and the subtitle.
 */
object IconBinder {
    private val BRACKETS = "[（|）|(|)]".toRegex()

    @JvmStatic
    fun layoutIcon(iconLayout: View?, icon: View?, unableMask: View?, size: Int) {
        for (view in listOf(icon, unableMask)) {
            val params = view?.layoutParams ?: continue
            params.width = size
            params.height = size
            view.layoutParams = params
        }
        iconLayout?.requestLayout()
    }

    @JvmStatic
    fun setIconSize(iconLayout: View?, icon: View?, unableMask: View?, size: Int) = layoutIcon(iconLayout, icon, unableMask, size)

    @JvmStatic
    fun applyIconLayout(iconLayout: View?, icon: View?, unableMask: View?, size: Int) = layoutIcon(iconLayout, icon, unableMask, size)

    /** Centres the icon vertically in its row. */
    @JvmStatic
    fun adjustIconLayout(context: Context?, iconLayout: View?) {
        (iconLayout?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_VERTICAL)
    }

    /** Margins as the rows have them: 16dp, 18dp above and below when there is a subtitle. */
    @JvmStatic
    fun updateIconLayout(context: Context?, info: PaymentMethodInfo, iconLayout: View?) {
        val params = iconLayout?.layoutParams as? RelativeLayout.LayoutParams ?: return
        val vertical = if (TextUtils.isEmpty(info.sub_title) && TextUtils.isEmpty(info.sub_title_icon)) 16f else 18f
        params.setMargins(DensityUtils.dp2px(context, 16f), DensityUtils.dp2px(context, vertical),
            DensityUtils.dp2px(context, 16f), DensityUtils.dp2px(context, vertical))
    }

    /** Sizes and loads the icon: 32dp beside a subtitle, else 24dp. */
    @JvmStatic
    fun bindIcons(context: Context?, info: PaymentMethodInfo, iconLayout: View?, icon: ImageView?, unableMask: ImageView?, subTitle: TextView?) {
        val size = if (subTitle?.visibility == View.VISIBLE) 32f else 24f
        layoutIcon(iconLayout, icon, unableMask, DensityUtils.dp2px(context, size))
        loadIcon(icon, unableMask, info.icon_url, info.isCardAvailable())
    }

    @JvmStatic
    fun loadIcon(icon: ImageView?, unableMask: ImageView?, url: String?, available: Boolean) {
        unableMask?.visibility = if (available) View.GONE else View.VISIBLE
        if (icon == null) return
        if (url.isNullOrEmpty()) {
            icon.tag = null
            icon.setImageDrawable(null)
            return
        }
        icon.tag = url
        ImageLoader.instance.load(url, object : ImageLoader.BitmapCallback2 {
            override fun onLoaded(bitmap: Bitmap?) {
                // A recycled row may show another method by now.
                if (bitmap != null && icon.tag == url) icon.setImageBitmap(bitmap)
            }
        })
    }

    @JvmStatic
    fun load(icon: ImageView?, unableMask: ImageView?, url: String?, available: Boolean) = loadIcon(icon, unableMask, url, available)

    @JvmStatic
    fun bindIcon(icon: ImageView?, unableMask: ImageView?, url: String?, available: Boolean) = loadIcon(icon, unableMask, url, available)

    /**
     * Shows the title, at most the screen's width less maxWidthDp wide. A quick-pay title with a
     * bracketed part ("Card (save 5)") shows the part before it and returns true: the bracketed
     * text is the subtitle's then.
     */
    @JvmStatic
    fun setTitleText(context: Context?, titleView: TextView, recommendView: TextView?, title: String?, mark: String?,
                     maxWidthDp: Float, isQuickPay: Boolean): Boolean {
        val text = title ?: ""
        titleView.maxWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, maxWidthDp)
        val parts = text.split(BRACKETS)
        val split = isQuickPay && parts.size > 1 && parts[1].isNotEmpty()
        titleView.text = if (split) parts[0].trim() else text
        return split
    }

    @JvmStatic
    fun bindTitle(context: Context?, titleView: TextView, recommendView: TextView?, title: String?, mark: String?,
                  maxWidthDp: Float, isQuickPay: Boolean): Boolean =
        setTitleText(context, titleView, recommendView, title, mark, maxWidthDp, isQuickPay)

    @JvmStatic
    fun setRecommendText(context: Context?, recommendView: TextView?, mark: String?) {
        recommendView ?: return
        recommendView.text = mark ?: ""
        recommendView.visibility = if (mark.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun bindMark(context: Context?, recommendView: TextView?, mark: String?) = setRecommendText(context, recommendView, mark)

    /**
     * Shows the subtitle (the title's voucher text when there is one) at most maxWidth wide, and
     * its icon text; a method without a card number shows no icon text.
     */
    @JvmStatic
    fun setSubTitleText(context: Context?, subTitleView: TextView, subTitleIconView: TextView?, subTitleIcon: String?,
                        subTitle: String?, maxWidth: Int, isCardNoBlank: Boolean, voucherText: String?) {
        val text = voucherText ?: subTitle ?: ""
        if (maxWidth > 0) subTitleView.maxWidth = maxWidth
        subTitleView.text = text
        subTitleView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        subTitleIconView ?: return
        val iconText = if (isCardNoBlank) "" else subTitleIcon ?: ""
        subTitleIconView.text = iconText
        subTitleIconView.visibility = if (iconText.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun bindSubTitle(context: Context?, subTitleView: TextView, subTitleIconView: TextView?, subTitleIcon: String?,
                     subTitle: String?, maxWidth: Int, isCardNoBlank: Boolean, voucherText: String?) =
        setSubTitleText(context, subTitleView, subTitleIconView, subTitleIcon, subTitle, maxWidth, isCardNoBlank, voucherText)
}
