/*
 * Lays out an icon above a message in a vertical LinearLayout that serves as a toast's content.
 * update() resolves the request's icon and text from direct values or resource ids. It then
 * applies icon, text and window styles, taking the request's own styles or else HToastStyle
 * defaults, and sets a background. Attaching to or detaching from a window is passed to the
 * constructor callback with this view and true or false.
 */
package com.welsato.parent.module.commonui.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welsato.parent.module.commonui.uibase.drawable.OvalRoundRectDrawable
import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle
import com.welsato.parent.module.commonui.uibase.util.UIUtils

class ToastLayoutView(
    context: Context,
    private val attachChangCallback: (View, Boolean) -> Unit
) : LinearLayout(context) {

    private var request: ToastRequest? = null
    /**
     * These widths start in dp and are converted to px once in init. The width limit without an
     * icon is wider than with one.
     */
    private var noIconWidth = 180
    private var hasIconWidth = 120

    private val iconView: ImageView = ImageView(context)
    private val contentView: TextView = TextView(context)

    init {
        // The standard message id lets other code find the text view by android.R.id.message.
        contentView.id = android.R.id.message
        initIconView(context)
        initTextView(context)
        noIconWidth = UIUtils.dp2px(context, noIconWidth.toFloat())
        hasIconWidth = UIUtils.dp2px(context, hasIconWidth.toFloat())
        gravity = Gravity.CENTER
        addView(iconView)
        addView(contentView)
        // The icon is added first, so with VERTICAL orientation it sits above the text, and
        // gravity centres both.
        orientation = VERTICAL
    }

    fun getRequest(): ToastRequest? {
        return request
    }

    fun update(request: ToastRequest) {
        this.request = request
        // A direct drawable wins over iconId. An id of 0 means no icon, which hides the icon view.
        val iconDrawable = request.icon ?: if (request.iconId != 0) {
            resources.getDrawable(request.iconId)
        } else {
            null
        }
        // A non-zero msgId wins over msg. A null msg becomes an empty string, which hides the text
        // view.
        val message = if (request.msgId != 0) {
            resources.getText(request.msgId)
        } else {
            request.msg
        } ?: ""
        val iconStyle = request.style?.icon ?: HToastStyle.defaultIconStyle
        updateIcon(iconDrawable, iconStyle)
        // This writes into the shared default style, so the values carry over to every later
        // request using it. A later request with an icon sets the 6f and 16f margins of
        // initTextView back.
        if (iconDrawable != null) {
            HToastStyle.defaultContentStyle.maxWidth = hasIconWidth
            HToastStyle.defaultContentStyle.topMargin = 6f
            HToastStyle.defaultContentStyle.bottomMargin = 16f
        } else {
            HToastStyle.defaultContentStyle.maxWidth = noIconWidth
            HToastStyle.defaultContentStyle.topMargin = 12f
            HToastStyle.defaultContentStyle.bottomMargin = 12f
        }
        // A request with its own message style skips the width and margin values written just
        // above.
        val contentStyle = request.style?.message ?: HToastStyle.defaultContentStyle
        updateContent(message, contentStyle)
        val toastStyle = request.style?.window ?: HToastStyle.defaultWindowStyle
        updateWindow(toastStyle)
    }

    private fun initIconView(context: Context) {
        val layoutParams = LayoutParams(
            UIUtils.dp2px(context, 64f),
            UIUtils.dp2px(context, 64f)
        )
        // The icon has a 16 dp top margin and no bottom margin, so the gap between icon and text
        // comes from the text's top margin.
        layoutParams.setMargins(0, UIUtils.dp2px(context, 16f),
            0, UIUtils.dp2px(context, 0f))
        iconView.layoutParams = layoutParams
        iconView.visibility = GONE
    }

    private fun initTextView(context: Context) {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        // The initial 24/6/24/16 dp margins match the icon case. updateContent replaces these
        // params whenever the style has a non-zero top or bottom margin.
        layoutParams.setMargins(UIUtils.dp2px(context, 24f),
            UIUtils.dp2px(context, 6f),
            UIUtils.dp2px(context, 24f),
            UIUtils.dp2px(context, 16f))
        contentView.layoutParams = layoutParams
        // This is the same 180 dp as noIconWidth.
        contentView.setMaxWidth(UIUtils.dp2px(context, 180f))
        contentView.setLineSpacing(0f, 1.2f)
        contentView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun updateIcon(iconDrawable: Drawable?, iconStyle: IconStyle) {
        val visibility = if (iconDrawable == null) {
            GONE
        } else {
            VISIBLE
        }
        iconView.setImageDrawable(iconDrawable)
        iconView.visibility = visibility
        iconStyle.apply(iconView, false)
    }

    private fun updateContent(content: CharSequence, contentStyle: TextStyle) {
        contentView.text = content
        // Empty text hides the view, so an icon-only toast leaves no text gap.
        contentView.visibility = if (content.isEmpty()) GONE else VISIBLE
        contentStyle.apply(contentView, false)
        // New params are built only when the top or bottom margin is non-zero; otherwise the
        // previous params, left and right included, stay. Example: with no icon the defaults are
        // 12 and 12, so new params with those margins converted from dp replace the old ones.
        if (contentStyle.topMargin != 0.0f || contentStyle.bottomMargin != 0f) {
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                UIUtils.dp2px(context, contentStyle.leftMargin),
                UIUtils.dp2px(context, contentStyle.topMargin),
                UIUtils.dp2px(context, contentStyle.rightMargin),
                UIUtils.dp2px(context, contentStyle.bottomMargin)
            )
            contentView.layoutParams = layoutParams
        }
    }

    private fun updateText(textView: TextView, text: CharSequence, style: TextStyle) {
    }

    private fun updateWindow(toastStyle: HToastStyle.ToastStyle) {
        var background = toastStyle.background
        var backgroundColor = toastStyle.backgroundColor
        // A backgroundId of 0 counts as unset.
        val backgroundId = toastStyle.backgroundId.takeIf {
            it != 0
        }
        // The resource type decides the id's use. A drawable fills background only if none was
        // given, and a color fills backgroundColor only if it is 0.
        if (backgroundId != null) {
            val resourceType = resources.getResourceTypeName(backgroundId)
            if (background == null && "drawable" == resourceType) {
                background = resources.getDrawable(backgroundId)
            }
            if (backgroundColor == 0 && "color" == resourceType) {
                backgroundColor = resources.getColor(backgroundId)
            }
        }
        // Without a drawable, a rounded shape is built from the colour and the style's radius.
        val drawable = background ?:
        OvalRoundRectDrawable(backgroundColor, radius = toastStyle.radius)
        setBackground(drawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HToast.pf("ToastLayoutView:onAttached")
        attachChangCallback(this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HToast.pf("ToastLayoutView:onDetached")
        attachChangCallback(this, false)
    }
}
