/*
 * Turns an AlertRequest into a ready Dialog by setting the request's layout under its theme, then
 * filling the icon, title, message and close views, wiring up to three buttons, inflating optional
 * top and bottom stub layouts, and finally applying height caps and background from the window
 * style. The button, close and icon click handlers each pass an action code to alert.callback. A
 * result of true keeps the dialog open; otherwise button and close clicks dismiss it, while icon
 * clicks never do. Any style missing from alert.style falls back to a Style default, and HTML
 * links in texts are rewritten so taps go to the request's link action.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle
import com.welsato.uikit.module.style.ViewStyle
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout
import com.welsato.uikit.widget.layout.WidgetLayout

class AlertBuilder {

    fun build(activity: Activity, alert: AlertRequest): Dialog {
        val dialog = Dialog(activity, alert.theme)
        dialog.setContentView(alert.layoutId)
        alert.exactResource(activity)

        applyIconTexts(dialog, alert)
        applyButtons(dialog, alert)

        applyStubView(dialog, alert, alert.viewStubItemMargin)

        val windowStyle = alert.style?.window ?: Style.defaultWindowStyle
        applyWindowStyle(dialog, windowStyle)

        return dialog
    }

    private fun applyWindowStyle(dialog: Dialog, windowStyle: AlertStyle) {
        val contentView = dialog.findViewById<WidgetLayout>(R.id.contentView)
        val contentCore = dialog.findViewById<WidgetLayout>(R.id.alert_content)
        val resources = contentView.resources
        // A value from 0 to 1 is a fraction of the screen height, so 0.6 on a 2000 px tall screen
        // gives 1200 px. Any other value is taken as pixels. A result of zero or below leaves the
        // view uncapped.
        val maxHeight = if (windowStyle.maxHeight in 0f..1f) {
            resources.displayMetrics.heightPixels * windowStyle.maxHeight
        } else {
            windowStyle.maxHeight
        }
        val coreMaxHeight = if (windowStyle.contentMaxHeight in 0f..1f) {
            resources.displayMetrics.heightPixels * windowStyle.contentMaxHeight
        } else {
            windowStyle.contentMaxHeight
        }
        if (maxHeight > 0f) {
            contentView.setMaxHeight(maxHeight.toInt())
        }
        if (coreMaxHeight > 0f) {
            contentCore.setMaxHeight(coreMaxHeight.toInt())
        }
        // The background goes on the content view's parent, not on the content view itself.
        if (windowStyle.background != null) {
            (contentView.parent as? View)?.background = windowStyle.background
        }
        // A non-zero inset becomes the bottom margin of the title view.
        if (windowStyle.messageInsetTop != 0) {
            val view = contentView.findViewById<View>(R.id.alert_title)
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                ViewStyle.transferToPixels(windowStyle.messageInsetTop)
        }
    }

    private fun applyIconTexts(dialog: Dialog, alert: AlertRequest) {
        val close = dialog.findViewById<View>(R.id.alert_close)
        val image = dialog.findViewById<ImageView>(R.id.alert_image)
        val title = dialog.findViewById<TextView>(R.id.alert_title)
        val message = dialog.findViewById<TextView>(R.id.alert_message)
        val content = dialog.findViewById<View>(R.id.alert_content)

        val icon = alert.icon
        val iconResId = alert.iconId
        val iconStyle = alert.style?.icon ?: Style.defaultIconStyle
        applyIcon(image, icon, iconResId, iconStyle, alert)

        val titleText = alert.title
        val titleStyle = alert.style?.title ?: Style.defaultTitleStyle
        applyText(title, titleText, titleStyle, alert)

        val messageText = alert.message
        val messageStyle = alert.style?.message ?: Style.defaultContentStyle
        applyText(message, messageText, messageStyle, alert)

        val gravity = alert.style?.message?.gravity ?: 0

        // default gravity : 单行居中,多行左对齐
        if (gravity == 0) {
            // lineCount is only meaningful after the text has been laid out, so the check is
            // queued with post instead of running immediately.
            message.post {
                if (message.lineCount > 1) {
                    message.gravity = Gravity.START
                } else {
                    message.gravity = Gravity.CENTER
                }
            }
        }

        // A blank message hides the whole content block. Otherwise the block gets an 8 dp top
        // margin only when it is the first item of its WidgetLayout (16 px at density 2), and 0 in
        // every other case.
        if (content.parent is WidgetLayout) {
            if (message.text.isBlank()) {
                content.visibility = View.GONE
            } else {
                (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    val margin = if ((content.parent as WidgetLayout).indexOfItemView(content) == 0) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8F,
                            content.resources.displayMetrics
                        ).toInt()
                    } else {
                        0
                    }
                    it.topMargin = margin
                }
            }
        }

        if (alert.closeIconShown) {
            close.visibility = View.VISIBLE
            close.setOnClickListener {
                // action code 8: close icon
                if (true != alert.callback(8)) {
                    alert.dismiss()
                }
            }
        } else {
            close.visibility = View.GONE
        }
    }

    private fun applyButtons(dialog: Dialog, alert: AlertRequest) {
        val left = dialog.findViewById<TextView>(R.id.alert_button_left)
        val middle = dialog.findViewById<TextView>(R.id.alert_button_middle)
        val right = dialog.findViewById<TextView>(R.id.alert_button_right)
        val layout = dialog.findViewById<ColumnLayout>(R.id.alert_buttons)

        val leftStyle = alert.style?.buttonLeft ?: Style.defaultButtonStyleLeft
        val middleStyle = alert.style?.buttonMiddle ?: Style.defaultButtonStyleRight
        val rightStyle = alert.style?.buttonRight ?: Style.defaultButtonStyleRight

        // applyText must run before applyButton, because applyButton decides from the visibility
        // that applyText has just set.
        applyText(left, alert.buttonLeft, leftStyle, alert)
        applyText(middle, alert.buttonMiddle, middleStyle, alert)
        applyText(right, alert.buttonRight, rightStyle, alert)

        // action codes passed to the callback: 1 left, 2 middle, 4 right
        val exactNumber = applyButton(left, alert, 1) +
                applyButton(middle, alert, 2) +
                applyButton(right, alert, 4)

        if (exactNumber > 0) {
            layout.columnNumber = if (alert.buttonVertical) 1 else exactNumber
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
            // With no buttons and neither stub layout requested, both dismiss flags on the request
            // are forced on.
            if (alert.viewStubTopId == 0 && alert.viewStubBottomId == 0) {
                alert.dismissBackPress = true
                alert.dismissTouchOutside = true
            }
        }
    }

    /**
     * Hidden buttons get no listener and count as 0. A visible button dismisses the dialog unless
     * the callback returns true.
     */
    private fun applyButton(textView: TextView, alert: AlertRequest, which: Int): Int {
        if (textView.visibility != View.VISIBLE) {
            return 0
        }

        textView.setOnClickListener {
            if (true != alert.callback(which)) {
                alert.dismiss()
            }
        }
        return 1
    }

    private fun applyText(textView: TextView, text: CharSequence, style: TextStyle, alert: AlertRequest) {
        // Blank text hides the view. style.apply still runs in both branches.
        if (text.isBlank()) {
            textView.visibility = View.GONE
        } else {
            // Text is only parsed as HTML when it holds both a closing anchor tag and an href
            // attribute. LinkMovementMethod is needed for the link spans to receive taps.
            if (text.contains("</a>").and(text.contains("href=")) ) {
                textView.text = getClickableHtml(text.toString(), alert)
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = text
            }
            textView.visibility = View.VISIBLE
        }
        style.apply(textView, false)
    }

    private fun applyIcon(image: ImageView, icon: Drawable?, iconId: Int, style: IconStyle, alert: AlertRequest) {
        // A drawable takes precedence over a resource id, and an id of 0 with no drawable hides
        // the image.
        val visible = when {
            icon != null -> {
                image.setImageDrawable(icon)
                View.VISIBLE
            }
            iconId == 0 -> View.GONE
            else -> {
                image.setImageResource(iconId)
                View.VISIBLE
            }
        }
        image.visibility = visible
        if (visible == View.VISIBLE) {
            image.setOnClickListener {
                // action code 128: icon
                alert.callback(128)
            }
        }

        style.apply(image, false)
    }

    private fun applyStubView(dialog: Dialog, alert: AlertRequest, spaceMargin: Int) {
        val top = dialog.findViewById<ViewStub>(R.id.alert_stub_top)
        val bottom = dialog.findViewById<ViewStub>(R.id.alert_stub_bottom)
        val contentCore = dialog.findViewById<WidgetLayout>(R.id.alert_content_core)
        // A resource id of 0 leaves that stub uninflated. After inflation, the request's stub
        // callback receives the new view and whether it is the top one.
        fun inflate(stub: ViewStub, resId: Int, isTop: Boolean) {
            if (resId != 0) {
                stub.layoutResource = resId
                stub.inflate().also {
                    alert?.stubViewCallback_?.invoke(alert, it, isTop)
                }
                // A negative spaceMargin leaves the divider margins untouched. With a spaceMargin
                // of 24, the top divider margin is converted from 8 and the bottom one from 24.
                if (spaceMargin >= 0) {
                    if (isTop) {
                        contentCore?.borderDivider?.setTopMargin(ViewStyle.transferToPixels(spaceMargin - 16, 1))
                    } else {
                        contentCore?.borderDivider?.setBottomMargin(ViewStyle.transferToPixels(spaceMargin, 1))
                    }
                }
            }
        }
        inflate(top, alert.viewStubTopId, true)
        inflate(bottom, alert.viewStubBottomId, false)
    }

    private fun getClickableHtml(html: String, alert: AlertRequest): CharSequence {
        val sequence = Html.fromHtml(html)
        val spannable = SpannableStringBuilder(sequence)
        // Start, end and flags are read before removeSpan, because a detached span no longer
        // reports its range. The replacement covers the same range with the same flags, so the
        // text looks unchanged but taps no longer reach URLSpan's default handling.
        spannable.getSpans(0, sequence.length, URLSpan::class.java)
            .forEach {
                val start = spannable.getSpanStart(it)
                val end = spannable.getSpanEnd(it)
                val flags = spannable.getSpanFlags(it)
                spannable.removeSpan(it)
                spannable.setSpan(
                    PolicyClickable(spannable.subSequence(start, end), it.url, alert),
                    start,
                    end,
                    flags
                )
            }
        return spannable
    }

    /**
     * name holds the link's visible text, and url holds its href value.
     */
    private class PolicyClickable(val name: CharSequence, val url: String, val alert: AlertRequest) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Tapping a link only forwards it to linkAction_. The dialog itself is left as it is.
            alert.linkAction_?.invoke(alert, name, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Link colour and underline come from the request, not from the TextView's defaults.
            ds.color = alert.linkColor
            ds.isUnderlineText = alert.linkUnderLine
        }
    }
}
