/*
 * Builds the body of a toast: an icon, a title and a message placed by WrapLayout and restyled
 * from a ToastRequest on each update call. update turns resource ids into drawables and text,
 * moves a lone title into the message line, then applies the icon, title, message and window
 * styles in that order. The icon choice also sets borderDivider's left and right spacing, and the
 * window style switches between one item per line and up to three. Attaching to and detaching from
 * a window are reported to the callback given at construction.
 */
package com.welsato.uikit.module.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle
import com.welsato.uikit.widget.drawable.RoundRectDrawable
import com.welsato.uikit.widget.layout.WrapLayout

class ToastLayoutView(
    context: Context,
    private val attachChangCallback: (view: View,isAttach: Boolean) -> Unit
) : WrapLayout(context) {

    /**
     * Holds the request last passed to update and stays null until then; only update sets it.
     */
    var request: ToastRequest? = null
        private set

    private val iconView: ImageView = ImageView(context)
    private val titleView: TextView = TextView(context)
    private val contentView: TextView = TextView(context)

    init {

        // Gives the message view the platform message id so it can be looked up by that id.
        contentView.setId(android.R.id.message)

        addView(iconView)
        addView(titleView)
        addView(contentView)

        // 6dp is converted at the current density, so at density 2.0 both divider gaps become 12
        // px.
        val contentSpace = transferToPixels(6f, TypedValue.COMPLEX_UNIT_DIP).toInt()
        borderDivider.apply {
            horizontal = contentSpace
            vertical = contentSpace
        }

        contentView.setLineSpacing(0f, 1.2f)
        titleView.setLineSpacing(0f, 1.1f)

        titleView.ellipsize = TextUtils.TruncateAt.END
        contentView.ellipsize = TextUtils.TruncateAt.END
        setEachLineCenterHorizontal(true)
        setEachLineCenterVertical(true)
        // One item per line stacks icon, title and message vertically; updateWindow may raise this
        // to three.
        setEachLineMaxItemCount(1)
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun update(request: ToastRequest) {
        this.request = request

        // An explicit drawable wins over iconId, and an iconId of 0 leaves the icon null.
        val icon: Drawable? =
            request.icon ?: request.iconId.takeIf { it != 0 }?.run(resources::getDrawable)
        // A nonzero resource id takes precedence over the plain text, for both the title and the
        // message.
        var title: CharSequence? =
            if (request.titleId == 0) request.title else resources.getText(request.titleId)
        var content: CharSequence? =
            if (request.msgId == 0) request.msg else resources.getText(request.msgId)

        title = title ?: ""
        content = content ?: ""
        // A toast with only a title shows it in the content line
        if (content.isEmpty() && title.isNotEmpty()) {
            content = title
            title = ""
        }

        // Each part falls back to its Style default when request.style or that part of it is null.
        updateIcon(icon, request.style?.icon ?: Style.defaultIconStyle)
        updateTitle(title, request.style?.title ?: Style.defaultTitleStyle)
        updateContent(content, request.style?.message ?: Style.defaultContentStyle)
        updateWindow(request.style?.window ?: Style.defaultWindowStyle)
    }

    private fun updateIcon(icon: Drawable?, iconStyle: IconStyle) {
        var iconVisibility: Int
        val iconSize: Float
        val iconSpace: Float
        // With an icon the divider is 28dp left and 16dp right; without one it is 24dp and 12dp,
        // and it is set even while the icon view is gone.
        if (icon != null) {
            iconVisibility = View.VISIBLE
            iconSize = 28f
            iconSpace = 16f
        } else {
            iconVisibility = View.GONE
            iconSize = 24f
            iconSpace = 12f
        }

        iconView.setImageDrawable(icon)
        borderDivider.apply {
            left = transferToPixels(iconSize, TypedValue.COMPLEX_UNIT_DIP).toInt()
            right = transferToPixels(iconSpace, TypedValue.COMPLEX_UNIT_DIP).toInt()
        }
        iconView.visibility = iconVisibility
        iconStyle.apply(iconView, false)
    }

    private fun updateTitle(title: CharSequence, titleStyle: TextStyle) {
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        titleStyle.apply(titleView, false)
    }

    private fun updateContent(message: CharSequence, contentStyle: TextStyle) {
        contentView.text = message
        contentView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        contentStyle.apply(contentView, false)
    }

    private fun updateWindow(windowStyle: Style.ToastStyle) {
        var background: Drawable? = windowStyle.background
        var backgroundColor: Int = windowStyle.backgroundColor
        // backgroundId only fills gaps: a drawable resource is used when no background was given,
        // a color resource only when backgroundColor is transparent, and other resource types are
        // ignored.
        windowStyle.backgroundId.takeIf { it != 0 }?.let {
            val type: String = resources.getResourceTypeName(it)
            if (background == null) {
                if ("drawable" == type)
                    background = resources.getDrawable(it)
            }
            if (backgroundColor == Color.TRANSPARENT) {
                if ("color" == type)
                    backgroundColor = resources.getColor(it)
            }
        }

        // Without a drawable, a rounded rectangle is drawn in backgroundColor with the style's
        // radius.
        setBackground(background ?: RoundRectDrawable(backgroundColor, radius = windowStyle.radius))
        // Only the default of 1 is raised to 3, so a larger count already set survives in
        // horizontal mode; vertical mode always returns to 1.
        if (windowStyle.horizontal && eachLineMaxItemCount == 1)
            eachLineMaxItemCount = 3
        if (!windowStyle.horizontal && eachLineMaxItemCount > 1)
            eachLineMaxItemCount = 1

        // Percentages outside 0..1 are skipped and keep the earlier limit; 0.5 on a 1080 px wide
        // display gives a minimumWidth of 540.
        if (windowStyle.widthMaxPercent in 0f..1f)
            setMaxWidthPercent(windowStyle.widthMaxPercent)
        if (windowStyle.widthMinPercent in 0f..1f)
            minimumWidth = (windowStyle.widthMinPercent * resources.displayMetrics.widthPixels).toInt()
    }

    private fun updateText(textView: TextView, text: CharSequence, textStyle: TextStyle) {
        textView.text = text
        textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        textStyle.apply(textView, false)
    }

    /**
     * Converts a value in the given TypedValue unit to pixels using this view's display metrics.
     */
    private fun transferToPixels(data: Float, unit: Int): Float {
        return TypedValue.applyDimension(unit, data, resources.displayMetrics)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback runs after super, so the view is already attached when it is told.
        attachChangCallback.invoke(this,true)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachChangCallback.invoke(this,false)
    }
}
