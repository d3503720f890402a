/*
 * Runs a QR-code payment page. bindData fills the title, amount and product name from
 * CounterDataHolder, sets theme colors, and stores the image and logo URLs before loading the QR
 * bitmap. The reload button reuses those stored URLs, so it only works after bindData has run.
 * Saving follows one chain: a tap on the save-tip span checks the storage permission,
 * saveQrcodeImage moves to the executor, createShareImage draws a poster through drawShareCanvas
 * and writes a JPEG, and a toast is then posted back to the main looper. The poster copies the
 * amount text and the QR and tip views as they currently appear on screen.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.ttcjpaysdk.base.graphics.DensityUtils
import com.android.ttcjpaysdk.base.graphics.drawCenteredText
import com.android.ttcjpaysdk.base.graphics.drawStaticLayoutText
import com.android.ttcjpaysdk.base.graphics.drawViewBitmap
import com.android.ttcjpaysdk.base.graphics.withAntiAlias
import com.android.ttcjpaysdk.base.graphics.withColor
import com.android.ttcjpaysdk.base.graphics.withFakeBold
import com.android.ttcjpaysdk.base.graphics.withStyle
import com.android.ttcjpaysdk.base.graphics.withTextSize
import com.android.ttcjpaysdk.base.theme.CJPayThemeManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayFlexibleRoundCornerImageView
import com.android.ttcjpaysdk.base.ui.DebouncedClickSpan
import com.android.ttcjpaysdk.base.ui.TypefaceUtils
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.welsato.android.h.parent.R
import com.ss.android.caijing.stock.env.permission.PermissionHelper

class QrCodePayWrapper(contentView: View, resId: Int) : CounterPageBase(contentView, resId) {

    private val rootView: RelativeLayout = contentView.findViewById(R.id.cj_pay_payment_qrcode_root_view)

    private val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val middleTitle: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)

    private val totalValue: TextView = contentView.findViewById(R.id.cj_pay_total_value)
    private val unitView: TextView = contentView.findViewById(R.id.cj_pay_unit)
    private val productNameView: TextView = contentView.findViewById(R.id.cj_pay_product_name)

    val qrcodeView: ImageView = contentView.findViewById(R.id.cj_pay_qrcode_view)
    private val qrcodeLoadingView: ProgressBar = contentView.findViewById(R.id.cj_pay_qrcode_loading_view)
    private val qrcodeErrorTip: TextView = contentView.findViewById(R.id.cj_pay_qrcode_error_tip)
    private val qrcodeReloadBtn: Button = contentView.findViewById(R.id.cj_pay_qrcode_reload_btn)
    private val qrcodeTipLayout: FrameLayout = contentView.findViewById(R.id.cj_pay_qrcode_tip_layout)
    private val qrcodeTip: CJPayFlexibleRoundCornerImageView = contentView.findViewById(R.id.cj_pay_qrcode_tip)
    val qrcodeSaveTip: TextView = contentView.findViewById(R.id.cj_pay_qrcode_save_tip)

    /**
     * Controls whether setupSaveTip builds the clickable save text. bindData overwrites it, and a
     * missing flag becomes false.
     */
    private var shareImageSwitch: Boolean = true

    /**
     * Kept so a reload can retry with the same image and logo URLs. Both stay empty until bindData
     * has run.
     */
    var imageUrl: String = ""
    var logoUrl: String = ""

    override fun bindListeners() {
        backView.setOnClickListener {
            (context as? Activity)?.onBackPressed()
        }

        // Hides the error row, shows the spinner and retries the load with the stored URLs. On
        // success it shows the bitmap and reveals the save tip.
        qrcodeReloadBtn.setOnClickListener {
            setErrorVisible(false)
            showQrcodeLoading(0)
            loadQrcodeImage(executor, imageUrl, logoUrl) {
                qrcodeView.setImageBitmap(it)
                qrcodeSaveTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Title, amount and product name are read from CounterDataHolder, not from the response
     * argument. Only the theme color, the save tip and the URLs use qrcode_data from the response.
     */
    override fun bindData(response: CounterResponse?) {
        showQrcodeLoading(0)
        updateResponse(response)
        setupTitle()
        setupAmount()
        setupProductName()
        setupThemeColor()
        // A null response or any null step in the chain gives false, so no save link is built.
        shareImageSwitch = response?.data?.pay_params?.qrcode_data?.share_image_switch ?: false
        if (shareImageSwitch) {
            setupSaveTip(response?.data?.pay_params?.qrcode_data?.share_desc ?: "")
        }
        imageUrl = response?.data?.pay_params?.qrcode_data?.image_url ?: ""
        logoUrl = response?.data?.pay_params?.qrcode_data?.logo ?: ""
        loadQrcodeImage(executor, imageUrl, logoUrl) {
            qrcodeView.setImageBitmap(it)
            qrcodeSaveTip.visibility = View.VISIBLE
        }
    }

    // Only 0 shows the loading indicator
    fun showQrcodeLoading(i: Int) {
        // Any other value leaves the visibility unchanged. Hiding goes only through
        // hideQrcodeLoading.
        if (i == 0) {
            qrcodeLoadingView.visibility = View.VISIBLE
        }
    }

    override fun hideQrcodeLoading() {
        qrcodeLoadingView.visibility = View.GONE
    }

    /**
     * Clears the title's margins and centers it. A null or empty holder title falls back to the
     * payment string resource.
     */
    override fun setupTitle() {
        val params = middleTitle.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.gravity = Gravity.CENTER
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_black_34))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        if (!TextUtils.isEmpty(CounterDataHolder.getTitle())) {
            middleTitle.text = CounterDataHolder.getTitle()
        } else {
            middleTitle.text = context.resources.getString(R.string.cj_pay_payment)
        }
    }

    /**
     * Returns early when there is no checkout response, leaving the amount views untouched.
     */
    override fun setupAmount() {
        if (CounterDataHolder.checkoutResponse == null) {
            return
        }
        try {
            // Color.parseColor throws on a malformed string such as "12345", and the catch then
            // applies the fixed fallback color. Any exception in the field chain lands in the same
            // catch.
            if (!TextUtils.isEmpty(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color)) {
                totalValue.setTextColor(Color.parseColor(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(CounterDataHolder.checkoutResponse!!.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValue.setTextColor(Color.parseColor("#222222"))
                unitView.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: Exception) {
            totalValue.setTextColor(Color.parseColor("#222222"))
            unitView.setTextColor(Color.parseColor("#222222"))
        }
        // The custom typeface goes only on the unit view, and only when one is returned.
        TypefaceUtils.getTypeface(context)?.let {
            unitView.typeface = it
        }
        // An amount above zero is formatted and shown with its unit. A null trade_info, zero or a
        // negative amount hides both views.
        if (CounterDataHolder.checkoutResponse!!.data.trade_info != null && CounterDataHolder.checkoutResponse!!.data.trade_info.amount > 0) {
            totalValue.text = com.android.ttcjpaysdk.base.ui.DensityUtils.formatAmount(CounterDataHolder.checkoutResponse!!.data.trade_info.amount)
            totalValue.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValue.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    override fun setupProductName() {
        // Any missing link in the chain shows an empty product name.
        productNameView.text = CounterDataHolder.checkoutResponse?.data?.trade_info?.trade_name ?: ""
    }

    /**
     * The error tip and the reload button are always shown or hidden together.
     */
    override fun setErrorVisible(show: Boolean) {
        if (show) {
            qrcodeErrorTip.visibility = View.VISIBLE
            qrcodeReloadBtn.visibility = View.VISIBLE
        } else {
            qrcodeErrorTip.visibility = View.GONE
            qrcodeReloadBtn.visibility = View.GONE
        }
    }

    /**
     * The tip color comes from qrcode_data.theme_color if it is non-empty. Otherwise it uses the
     * theme manager's color, and a fixed hex is used when that is null.
     */
    private fun setupThemeColor() {
        if (!TextUtils.isEmpty(counterResponse?.data?.pay_params?.qrcode_data?.theme_color)) {
            qrcodeTip.setImageDrawable(ColorDrawable(Color.parseColor(counterResponse!!.data.pay_params.qrcode_data.theme_color)))
        } else {
            qrcodeTip.setImageDrawable(ColorDrawable(Color.parseColor(CJPayThemeManager.getInstance().getThemeConfig()?.themeColor?.color ?: "#4BA1F8")))
        }
    }

    /**
     * Builds the text as the save label followed by desc, with the click span covering only the
     * label. For a 4-character label and desc "abc", the span covers 0 to 4 and "abc" stays plain.
     */
    private fun setupSaveTip(desc: String) {
        val linkStr = context.resources.getString(R.string.cj_pay_qrcode_save_pic)
        val ssb = SpannableString(linkStr + desc)
        ssb.setSpan(object : NoUnderlineSpan() {
            override fun onDebouncedClick(widget: View) {
                onSaveQrcodeClick()
                // From API 23 storage access needs a runtime grant. Below that, the code saves at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionHelper.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        saveQrcodeImage()
                    } else {
                        // Requests with code 1. The callback walks the permissions and results by
                        // index, reacts only to WRITE_EXTERNAL_STORAGE, and saves or shows a toast
                        // depending on the grant result.
                        PermissionHelper.getInstance().requestPermissions(context, 1,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), arrayOf("")
                        ) { requestCode, permissions, grantResults ->
                            for (i in permissions.indices) {
                                val grantResult = grantResults[i]
                                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) {
                                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                        saveQrcodeImage()
                                    } else {
                                        com.android.ttcjpaysdk.base.ui.DensityUtils.showToast(context, context.resources.getString(R.string.cj_pay_permission_storage_title))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    saveQrcodeImage()
                }
            }
        }, 0, linkStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        qrcodeSaveTip.text = ssb
        // Span clicks only fire with LinkMovementMethod, and the transparent highlight color hides
        // the pressed-state background.
        qrcodeSaveTip.movementMethod = LinkMovementMethod.getInstance()
        qrcodeSaveTip.highlightColor = context.resources.getColor(R.color.cj_pay_color_trans)
    }

    /**
     * The drawing and file write run on the executor. The success toast is posted to the main
     * looper because toasts must be shown from the UI thread.
     */
    fun saveQrcodeImage() {
        executor.execute {
            createShareImage {
                Handler(Looper.getMainLooper()).post {
                    com.android.ttcjpaysdk.base.ui.DensityUtils.showToast(context, context.resources.getString(R.string.cj_pay_qrcode_save_success))
                }
            }
        }
    }

    /**
     * Allocates a 375×560 dp ARGB_8888 bitmap. At density 3 this is 1125×1680 px, or 7,560,000
     * bytes.
     */
    fun createShareImage(function: () -> Unit) {
        val image = Bitmap.createBitmap(DensityUtils.dp2px(375f, context),
            DensityUtils.dp2px(560f, context), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        val theme = if (!TextUtils.isEmpty(counterResponse?.data?.pay_params?.qrcode_data?.theme_color)) {
            Color.parseColor(counterResponse!!.data.pay_params.qrcode_data.theme_color)
        } else {
            Color.parseColor(CJPayThemeManager.instance.getThemeConfig()?.themeColor?.color ?: "#4BA1F8")
        }
        // Missing share_image fields become empty strings and are drawn as empty text.
        val payeeName = counterResponse?.data?.pay_params?.qrcode_data?.share_image?.payee_name ?: ""
        val validityDesc = counterResponse?.data?.pay_params?.qrcode_data?.share_image?.validity_desc ?: ""
        val usernameDesc = counterResponse?.data?.pay_params?.qrcode_data?.share_image?.username_desc ?: ""
        // The amount is read from the on-screen text, so the poster matches the formatted value
        // shown.
        val amount = totalValue.text.toString()
        val unit = context.resources.getString(R.string.cj_pay_currency_unit)
        val productName = CounterDataHolder.checkoutResponse?.data?.trade_info?.trade_name ?: ""

        drawShareCanvas(canvas, theme, payeeName, validityDesc, usernameDesc, amount, unit, productName, qrcodeView, qrcodeTipLayout)
        // The current time in milliseconds goes into the file name, so repeated saves produce
        // different names.
        com.android.ttcjpaysdk.base.ui.DensityUtils.saveImage(context, image, "qrcode" + System.currentTimeMillis() + ".jpg", "image/jpeg", Bitmap.CompressFormat.JPEG)
        // The bitmap is recycled after saving and before the callback runs, so it must not be used
        // afterwards.
        image.recycle()
        function()
    }

    // Sizes and positions are given in dp
    private fun drawShareCanvas(
        canvas: Canvas,
        themeColor: Int,
        payeeName: String,
        shareReminderText: String,
        userName: String,
        amount: String,
        currency: String,
        productName: String,
        qrCode: View,
        tipLayout: View
    ) {
        // Fills the whole canvas with the theme color as the poster background.
        val colorBackground = Paint()
            .withAntiAlias()
            .withColor(themeColor)
            .withStyle(Paint.Style.FILL)
        canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), colorBackground)

        val colorAndStyleStroke = Paint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_white))
        // Draws the payee name centered at 31 dp in white, bold, at 34 dp size.
        canvas.drawCenteredText(payeeName, colorAndStyleStroke.withTextSize(DensityUtils.dp2pxFloat(34f, context)).withFakeBold(true), DensityUtils.dp2pxFloat(31f, context))

        val shareReminderTextStroke = Paint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_white))
        // The validity text sits at 521 dp, below the white card, which ends at 504 dp.
        canvas.drawCenteredText(shareReminderText, shareReminderTextStroke.withTextSize(DensityUtils.dp2pxFloat(14f, context)), DensityUtils.dp2pxFloat(521f, context))

        val contentBackgroundStroke = Paint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_white))
            .withStyle(Paint.Style.FILL)

        // Draws a white card from x 38 to 338 dp (300 dp wide) and y 89 to 504 dp, with 8 dp
        // corner radii.
        canvas.drawRoundRect(RectF(
            DensityUtils.dp2pxFloat(38f, context),
            DensityUtils.dp2pxFloat(89f, context),
            DensityUtils.dp2pxFloat(338f, context),
            DensityUtils.dp2pxFloat(504f, context)
        ), DensityUtils.dp2pxFloat(8f, context),
            DensityUtils.dp2pxFloat(8f, context),
            contentBackgroundStroke)


        val colorBlack34AndStyleStroke = Paint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_black_34))
        val userNameStroke = colorBlack34AndStyleStroke.withTextSize(DensityUtils.dp2pxFloat(12f, context))
        // Draws the user description at 12 dp size at the top of the card.
        canvas.drawCenteredText(userName, userNameStroke, DensityUtils.dp2pxFloat(110f, context))

        val colorBlackAndFontSize42Stroke = Paint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_black))
            .withTextSize(DensityUtils.dp2pxFloat(42f, context))
            .withFakeBold(true)

        // The bounds returned for the amount are used to place the currency unit.
        val amountStroke = canvas.drawCenteredText(amount, colorBlackAndFontSize42Stroke, DensityUtils.dp2pxFloat(136f, context));
        val colorBlackAndFontSize22Stroke =
            Paint()
                .withAntiAlias()
                .withColor(context.resources.getColor(R.color.cj_pay_color_black))
                .withTextSize(DensityUtils.dp2pxFloat(22f, context)).withFakeBold(true);
        val bounds: Rect = Rect()
        // Measures the currency width at 22 dp size so its right edge lands 4 dp left of the
        // amount. If the amount's left is 120 px, 4 dp is 12 px and the width is 40 px, then x is
        // 68.
        colorBlackAndFontSize22Stroke.getTextBounds(currency, 0, currency.length, bounds)
        // Currency unit sits just left of the amount, on its baseline
        canvas.drawText(currency, amountStroke.left - DensityUtils.dp2pxFloat(4f, context) - bounds.width(), amountStroke.bottom, colorBlackAndFontSize22Stroke)

        val bannerStroke = TextPaint()
            .withAntiAlias()
            .withColor(context.resources.getColor(R.color.cj_pay_color_black_34))
            .withTextSize(DensityUtils.dp2pxFloat(12f, context))
        // Wraps the product name into a 220 dp wide block starting at 183 dp.
        canvas.drawStaticLayoutText(productName, bannerStroke as TextPaint, DensityUtils.dp2pxFloat(220f, context), DensityUtils.dp2pxFloat(183f, context))

        val subTitleDrawHeight = DensityUtils.dp2pxFloat(244f, context)
        // The tip layout is drawn directly under the QR view, offset by the QR view's current
        // pixel height.
        canvas.drawViewBitmap(qrCode, subTitleDrawHeight)
        canvas.drawViewBitmap(tipLayout, subTitleDrawHeight + qrCode.height)
        canvas.save()
        canvas.restore()
    }

    /**
     * Removes the underline and sets a fixed link color. It is abstract, so each use must supply
     * onDebouncedClick.
     */
    abstract class NoUnderlineSpan : DebouncedClickSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#4BA1F8")
        }
    }

    companion object
}
