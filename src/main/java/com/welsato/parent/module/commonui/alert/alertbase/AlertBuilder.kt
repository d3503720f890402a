/*
 * Builds an Android Dialog from an AlertRequest. It sets the request's layout and theme, then
 * fills in the icon, title, message and up to three buttons, and inflates optional custom views
 * into a top and a bottom stub. Last, it sizes the window and adds a fade at the bottom of
 * scrollable content. build is the only entry point and runs the private helpers in a fixed order.
 * Button and close clicks go back through alert.callback and dismiss the dialog unless it returns
 * true. Link clicks go to linkAction_ instead. Message gravity and the fade are decided after
 * layout, through post and a global layout listener that removes itself after its first call.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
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
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout
import com.welsato.parent.module.commonui.uibase.layout.ScrollLayout
import com.welsato.parent.module.commonui.uibase.layout.WidgetLayout
import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle
import com.welsato.parent.module.commonui.uibase.style.ViewStyle.Companion.transferToPixels
import com.welsato.parent.module.commonui.uibase.util.UIUtils

/**
 * Holds no fields, so one instance can build any number of dialogs; all per-dialog state lives in
 * the AlertRequest and the dialog's views.
 */
class AlertBuilder {

    /**
     * build the dialog for the alert request
     *
     * @param alert the alert request
     * @return the dialog
     */
    fun build(activity: Activity, alert: AlertRequest): Dialog {
        val context: Context = activity
        val dialog = Dialog(context, alert.theme).apply {
            setContentView(alert.layoutId)
        }
        // Runs with the context before any view is filled, so every helper below reads the request
        // as it is after this call.
        alert.exactResource(context)
        applyIconTexts(dialog, alert)
        applyButtons(dialog, alert)
        applyStubView(dialog, alert, alert.viewStubItemMargin)
        // True only when message is null or empty and messageId is 0; applyWindowStyle then
        // shrinks the content margins to 8.
        val noMessage = alert.message.isNullOrEmpty() && alert.messageId == 0
        val style = alert.style
        val windowStyle = style?.window ?: Style.defaultWindowStyle
        applyWindowStyle(dialog, noMessage, windowStyle)
        // A negative y offset of 30dp moves the window up from its gravity position.
        dialog.window?.attributes?.y = UIUtils.dp2px(context, -30f)
        // Assigning attributes back through the setter is what pushes the changed y to the window;
        // mutating the object alone does not apply it.
        dialog.window?.attributes = dialog.window?.attributes
        return dialog
    }

    private fun applyWindowStyle(dialog: Dialog, noMessage: Boolean, style: AlertStyle) {
        val contentView = dialog.findViewById<WidgetLayout>(R.id.contentView)
        val alertContentScrollView = dialog.findViewById<ScrollLayout>(R.id.alert_content)
        val metrics = contentView.resources.displayMetrics
        // Values from 0 to 1 are fractions of screen height, so 0.6 on a 2000px screen gives
        // 1200px, and 1 means full height, not 1px. Larger values are taken as pixels.
        val maxHeight = if (style.maxHeight in 0f..1f) {
            metrics.heightPixels * style.maxHeight
        } else {
            style.maxHeight
        }
        val scrollMaxHeight = if (style.contentMaxHeight in 0f..1f) {
            metrics.heightPixels * style.contentMaxHeight
        } else {
            style.contentMaxHeight
        }
        // Zero or negative results leave the layout's own limit untouched.
        if (maxHeight > 0) {
            contentView.maxHeight = maxHeight.toInt()
        }
        if (scrollMaxHeight > 0) {
            alertContentScrollView.maxHeight = scrollMaxHeight.toInt()
        }
        if (style.background != null) {
            // The background goes on the content view's parent, not on contentView itself, and is
            // skipped if that parent is not a View.
            val alertLayout = contentView.parent as? View
            alertLayout?.background = style.background
        }
        // messageInsetTop becomes the title's bottom margin; 0 keeps the margin from the layout.
        if (style.messageInsetTop != 0) {
            val titleLabel = contentView.findViewById<View>(R.id.alert_title)
            (titleLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                style.messageInsetTop.transferToPixels()
        }
        if (noMessage) {
            (contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 8f.transferToPixels()
                bottomMargin = 8f.transferToPixels()
            }
        }


        // Scroll sizes are only known after measuring, so the check waits for the first layout
        // pass and then unregisters itself.
        alertContentScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                alertContentScrollView.getChildAt(0)?.apply {
                    // Scrollable only if the child is taller than the viewport. For example, a
                    // 900px child in a 600px view gives true and installs the fade; equal heights
                    // install nothing.
                    val bottom = measuredHeight - alertContentScrollView.measuredHeight > 0
                    if (bottom && alertContentScrollView is ScrollLayout) {
                        val shader = ScrollContentBottomShader()
                        alertContentScrollView.setDrawerDecoration(shader)
                        alertContentScrollView.setScrollListener(object : ScrollLayout.OnScrollChangeListener {
                            override fun onScrollChanged(scrollX: Int, newScrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                                // The maximum scroll is child height minus viewport height, 300 in
                                // the example above. The fade hides exactly at that value and
                                // shows elsewhere. The decoration is re-set only when this
                                // visibility flips.
                                if (shader.isVisable !=
                                    (newScrollY != this@apply.measuredHeight - alertContentScrollView.measuredHeight)
                                ) {
                                    shader.isVisable =
                                        newScrollY != this@apply.measuredHeight - alertContentScrollView.measuredHeight
                                    alertContentScrollView.setDrawerDecoration(shader)
                                }
                            }

                            override fun onScrollStateChanged(state: Int, oldState: Int) {
                            }
                        })
                    }
                }
                alertContentScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    private fun applyIconTexts(dialog: Dialog, alert: AlertRequest) {
        val closeButton = dialog.findViewById<View>(R.id.alert_close)
        val imageIcon = dialog.findViewById<ImageView>(R.id.alert_image)
        val titleLabel = dialog.findViewById<TextView>(R.id.alert_title)
        val messageLabel = dialog.findViewById<TextView>(R.id.alert_message)
        val contentLabel = dialog.findViewById<View>(R.id.alert_content)
        val actualIcon = alert.icon
        val actualIconId = alert.iconId
        val iconStyle = alert.style?.icon ?: Style.defaultIconStyle
        applyIcon(imageIcon, actualIcon, actualIconId, iconStyle, alert)
        applyText(titleLabel, alert.title, alert.style?.title ?: Style.defaultTitleStyle, alert)
        applyText(
            messageLabel,
            alert.message,
            alert.style?.message ?: Style.defaultContentStyle,
            alert
        )
        // With no message gravity set, gravity waits for post because lineCount is only valid
        // after layout. Several lines align to START and a single line is centered.
        if ((alert.style?.message?.gravity ?: 0) == 0) {
            messageLabel.post {
                if(messageLabel.lineCount > 1) {
                    messageLabel.gravity = Gravity.START
                }else {
                    messageLabel.gravity = Gravity.CENTER
                }
            }
        }

        // Checks the label text after applyText ran. A blank message hides the content area;
        // otherwise the area gets an 8dp top margin only when it is the first item of its
        // WidgetLayout.
        if (contentLabel.parent is WidgetLayout) {
            if (messageLabel.text.isBlank()) {
                contentLabel.visibility = View.GONE
            } else {
                (contentLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = if (((contentLabel.parent as WidgetLayout).indexOfItemView(contentLabel) == 0)) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            contentLabel.resources.displayMetrics
                        ).toInt()
                    } else {
                        0
                    }
                }
            }
        }

        // The close action code is 8. The dialog is dismissed unless the callback returns exactly
        // true; null counts as not handled.
        if (alert.closeIconShown) {
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                // 8: close action
                if (true != alert.callback(8)) {
                    alert.dismiss()
                }
            }
        } else {
            closeButton.visibility = View.GONE
        }
    }

    private fun applyButtons(dialog: Dialog, alert: AlertRequest) {
        val buttonLeftLabel = dialog.findViewById<TextView>(R.id.alert_button_left)
        val buttonMiddleLabel = dialog.findViewById<TextView>(R.id.alert_button_middle)
        val buttonRightLabel = dialog.findViewById<TextView>(R.id.alert_button_right)
        val alertButtons = dialog.findViewById<ColumnLayout>(R.id.alert_buttons)
        val leftStyle = alert.style?.buttonLeft ?: Style.defaultButtonStyleLeft
        val middleStyle = alert.style?.buttonMiddle ?: Style.defaultButtonStyleRight
        val rightStyle = alert.style?.buttonRight ?: Style.defaultButtonStyleRight
        applyText(buttonLeftLabel, alert.buttonLeft, leftStyle, alert)
        applyText(buttonMiddleLabel, alert.buttonMiddle, middleStyle, alert)
        applyText(buttonRightLabel, alert.buttonRight, rightStyle, alert)
        // actions: 1 left, 2 middle, 4 right
        val buttonNumber = 0 +
                applyButton(buttonLeftLabel, alert, 1) +
                applyButton(buttonMiddleLabel, alert, 2) +
                applyButton(buttonRightLabel, alert, 4)
        if (buttonNumber > 0) {
            alertButtons.columnNumber = if(alert.buttonVertical) 1 else buttonNumber
            alertButtons.visibility = View.VISIBLE
        } else {
            alertButtons.visibility = View.GONE
            // 无按钮的情况下，弹窗允许点击外部/返回键关闭
            if (alert.viewStubBottomId == 0 && alert.viewStubTopId == 0) {
                alert.dismissBackPress = true
                alert.dismissTouchOutside = true
            }
        }
    }

    /**
     * Action codes 1, 2 and 4 are separate bits. A hidden button gets no listener and adds 0 to
     * the count.
     */
    private fun applyButton(textView: TextView, alert: AlertRequest, action: Int): Int {
        if (textView.visibility != View.VISIBLE) {
            return 0
        }
        textView.setOnClickListener {
            if (true != alert.callback(action)) {
                alert.dismiss()
            }
        }
        return 1
    }

    private fun applyText(textView: TextView, text: CharSequence, style: TextStyle, alert: AlertRequest) {
        // A blank text hides the view, but the style is still applied below in either case.
        if (text.isBlank()) {
            textView.visibility = View.GONE
        } else {
            // Needs both substrings to be treated as HTML. LinkMovementMethod is what lets the
            // ClickableSpans receive taps.
            if (text.contains("</a>") && text.contains("href=")) {
                textView.text = getClickableHtml(text.toString(), alert)
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = text
            }
            textView.visibility = View.VISIBLE
        }
        style.apply(textView, false)
    }

    private fun applyIcon(
        image: ImageView,
        icon: Drawable?,
        iconId: Int,
        style: IconStyle,
        alert: AlertRequest
    ) {
        // An explicit drawable wins over iconId. Without a drawable, an iconId of 0 hides the
        // image.
        val invisible: Int = if (icon != null) {
            image.setImageDrawable(icon)
            View.VISIBLE
        } else {
            if (iconId == 0) {
                View.GONE
            } else {
                image.setImageResource(iconId)
                View.VISIBLE
            }
        }
        image.visibility = invisible
        // View.VISIBLE is 0, so this attaches the listener only to a shown icon. Code 128 goes to
        // the callback, and the dialog never dismisses here, whatever the callback returns.
        if (invisible == 0) {
            image.setOnClickListener {
                // 128: icon area action
                alert.callback(128)
            }
        }
        style.apply(image, false)
    }

    private fun applyStubView(dialog: Dialog, alert: AlertRequest, viewStubItemMargin: Int) {
        val stubTop = dialog.findViewById<ViewStub>(R.id.alert_stub_top)
        val stubBottom = dialog.findViewById<ViewStub>(R.id.alert_stub_bottom)
        val contentView = dialog.findViewById<WidgetLayout>(R.id.alert_content_core)
        // The callback's boolean tells top (true) from bottom (false) for the inflated view.
        if (alert.viewStubTopId != 0) {
            stubTop.layoutResource = alert.viewStubTopId
            val customView = stubTop.inflate()
            alert.stubViewCallback_?.invoke(alert, customView, true)
            // A negative margin skips adjustment. The top margin is reduced by 16 and the bottom
            // one is not, so 24 gives 8 on top and 24 at the bottom before conversion.
            if (viewStubItemMargin >= 0) {
                contentView?.borderDivider?.setContentMarginTop(
                    (viewStubItemMargin - 16).transferToPixels(1)
                )
            }
        }
        if (alert.viewStubBottomId != 0) {
            stubBottom.layoutResource = alert.viewStubBottomId
            val customView = stubBottom.inflate()
            alert.stubViewCallback_?.invoke(alert, customView, false)
            if (viewStubItemMargin >= 0) {
                contentView?.borderDivider?.setContentMarginBottom(
                    (viewStubItemMargin).transferToPixels(1)
                )
            }

        }
    }

    /**
     * Each URLSpan is swapped for a PolicyClickable over the same range with the same flags, and
     * carries the link text and href. Removing the URLSpan leaves only PolicyClickable on that
     * range to handle the tap.
     */
    private fun getClickableHtml(html: String, alert: AlertRequest): CharSequence {
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
                val start = clickableHtmlBuilder.getSpanStart(span)
                val end = clickableHtmlBuilder.getSpanEnd(span)
                val flags = clickableHtmlBuilder.getSpanFlags(span)
                clickableHtmlBuilder.removeSpan(span)
                clickableHtmlBuilder.setSpan(PolicyClickable(clickableHtmlBuilder.subSequence(start,end), span.url, alert), start, end, flags)
        }
        return clickableHtmlBuilder
    }

    /**
     * A tap passes the link text and url to linkAction_ and does not dismiss the dialog. Drawing
     * takes its color and underline from the request instead of the default link look.
     */
    private class PolicyClickable(val name: CharSequence, val url: String, val alert: AlertRequest) : ClickableSpan() {

        override fun onClick(widget: View) {
            alert.linkAction_?.invoke(alert, name, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = alert.linkColor
            ds.isUnderlineText = alert.linkUnderLine
        }
    }

    /**
     * Draws a fade over the bottom edge of the scroll area. isVisable starts true and is toggled
     * by the scroll listener in applyWindowStyle.
     */
    private class ScrollContentBottomShader: WidgetLayout.DrawerDecoration() {
        var drawable: Drawable? = null
        var shaderHeight = 0
        var isVisable = true

        override fun onDrawOver(parent: WidgetLayout, c: Canvas) {
            if(!isVisable) return
            // The drawable and its 24-unit height are loaded on the first draw, once resources are
            // reachable through parent.
            if(drawable == null) {
                shaderHeight = 24.transferToPixels()
                drawable = parent.resources.getDrawable(R.drawable.commonui_alert_fade_out)
            }
            drawable?.let {
                // Adding scrollY keeps the fade at the visible bottom while content scrolls. For
                // example, height 600 and scrollY 100 gives bounds ending at 700, starting
                // shaderHeight above that.
                val bottom = parent.height + parent.scrollY
                it.setBounds(0, bottom - shaderHeight, parent.width, bottom)
                it.draw(c)
            }
        }
    }
}
