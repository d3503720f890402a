/*
 * Builds a bottom-anchored action sheet dialog: one row per action item, with a thin divider
 * between rows, followed by a separate cancel row. The createDialog factory sets the listener and
 * item list, configures the dialog, and then adds the row views into ll_action_sheet. Each row's
 * tag holds its list position, or -1 for cancel. A tap dismisses the sheet and then passes that
 * index to the listener.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CustomerDialog
import kotlinx.android.synthetic.main.basebiz_action_sheet.*

class BottomActionSheet(context: Context) : CustomerDialog(context), View.OnClickListener {
    // Receives the tapped row's index after the sheet has been dismissed; when null, taps only
    // dismiss.
    @JvmField
    var listener: OnClickListener? = null

    // onClick only checks this for null; when it is null, every tap is reported as -1.
    @JvmField
    var buttons: List<ActionItem>? = null

    interface OnClickListener {
        /**
         * index is the item's position in buttons, starting at 0, or -1 for the cancel row.
         */
        fun onClick(index: Int)
    }

    companion object {
        @JvmStatic
        fun createDialogDefault(
            context: Context,
            buttons: List<String>,
            cancel: String?,
            listener: OnClickListener? = null
        ): Dialog {
            // Wraps each string as an item with only a title, so every row gets the default
            // colour, size, 56dp height and is clickable.
            return createDialog(
                context,
                buttons.map { ActionItem(ActionSheetTitle(text = it)) }.toList(),
                cancel,
                listener
            )
        }

        @JvmStatic
        fun createDialog(
            context: Context,
            buttons: List<ActionItem>?,
            cancel: String?,
            listener: OnClickListener? = null
        ): Dialog {
            val sheet = BottomActionSheet(context)

            sheet.listener = listener
            sheet.buttons = buttons
            // This runs before the build calls below because they add views into ll_action_sheet,
            // which comes from the basebiz_action_sheet layout set here.
            sheet.contentView(R.layout.basebiz_action_sheet)
                .anim(R.style.CommonAnimDialog)
                .background(ColorDrawable(Color.TRANSPARENT))
                .cancelable(true)
                .customerMargin(24)
                .gravity(Gravity.BOTTOM)
            sheet.buildActionButtons(buttons)
            // A null cancel text gets the fixed default here, while an empty one is replaced by
            // the basebiz_cancel string inside buildCancelButton.
            sheet.buildCancelButton(cancel ?: "取消")
            return sheet
        }


        /**
         * Converts an Int as is, or a hex String with or without a leading '#' (for example
         * "FF0000" becomes "#FF0000"); null, empty strings and other types give null, and an
         * unparseable string makes Color.parseColor throw.
         */
        fun getColor(any: Any?): Int? {
            if (any == null) {
                return null
            } else if (any is Int) {
                return any
            } else if (any is String) {
                if (any.isEmpty()) return null
                val color = if (any[0] == '#') {
                    any
                } else {
                    "#$any"
                }
                return Color.parseColor(color)
            } else {
                return null
            }
        }
    }

    fun buildActionButtons(buttons: List<ActionItem>?) {
        buttons?.forEach { button ->
            val index = buttons.indexOf(button)
            // A divider goes before every item except the first, so n items get n - 1 dividers.
            if (index != 0) { //非第一个 增加分割线
                ll_action_sheet.addView(createDivider())
            }
            // The first row gets rounded top corners and the last row rounded bottom corners; a
            // single item is both and becomes a fully rounded card.
            val createButton =
                createButton(button, index, index == 0, index == buttons.size - 1)
            ll_action_sheet.addView(createButton)
        }
    }

    fun buildCancelButton(cancel: String) {
        // An empty cancel text falls back to the basebiz_cancel resource string.
        val cancelText = if (cancel.isEmpty()) context.resources.getText(R.string.basebiz_cancel).toString() else cancel

        val buttonCancel = createButton(
            ActionItem(ActionSheetTitle(text = cancelText, textColor = context.resources.getColor(R.color.color_555))),
            -1,
            true,
            true
        )
        // The cast holds because createButton always sets LinearLayout.LayoutParams; the 12dp top
        // margin separates the cancel card from the action rows.
        val layoutParams = buttonCancel.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = UIUtils.dp2px(context, 12f)
        buttonCancel.layoutParams = layoutParams
        ll_action_sheet.addView(buttonCancel)
    }

    private fun createDivider(): View {
        val view = ImageView(context)
        // Draws a 0.5dp line in color_eee with a white background behind it.
        val height = UIUtils.dp2px(context, 0.5f)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setImageDrawable(ColorDrawable(context.resources.getColor(R.color.color_eee)))
        view.setBackgroundColor(Color.WHITE)
        return view
    }

    private fun createButton(
        button: ActionItem,
        index: Int,
        isTopRounded: Boolean = false,
        isBottomRounded: Boolean = false
    ): LinearLayout {
        val actionButton = LinearLayout(context)
        actionButton.orientation = LinearLayout.VERTICAL
        // onClick reads this tag as the index passed to the listener.
        actionButton.tag = index
        // Only an explicit false leaves the row without a listener; null or true makes it
        // clickable.
        if (button.clickEnable != false) {
            actionButton.setOnClickListener(this)
        }

        // The height is in dp, with 56 used when sheetHeight is null.
        val height = UIUtils.dp2px(context, button.sheetHeight ?: 56f)

        actionButton.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        actionButton.gravity = Gravity.CENTER_VERTICAL

        if (isTopRounded && isBottomRounded) {
            actionButton.setBackgroundResource(R.drawable.basebiz_action_sheet_rounded)
        } else if (isTopRounded) {
            actionButton.setBackgroundResource(R.drawable.basebiz_action_sheet_item_top_rounded)
        } else if (isBottomRounded) {
            actionButton.setBackgroundResource(R.drawable.basebiz_action_sheet_bottom_rounded)
        } else {
            actionButton.setBackgroundColor(Color.WHITE)
        }

        val viewTitle = createTitle(button.title.text, button.title.titleColor, button.title.textSize)
        actionButton.addView(viewTitle)

        // A subtitle line is added only when its text is non-null and non-empty.
        if (button.subTitle?.text != null && button.subTitle?.text!!.length > 0) {
            val viewSubTitle = createSubTitle(
                button.subTitle!!.text,
                button.subTitle!!.subTitleColor,
                button.subTitle!!.textSize
            )
            actionButton.addView(viewSubTitle)
        }
        return actionButton
    }

    private fun createTitle(title: String, titleColor: Int?, textSize: Float? = 17f): TextView {
        val textActionTitle = TextView(context)
        textActionTitle.text = title
        textActionTitle.setTextColor(titleColor ?: context.resources.getColor(R.color.color_111))
        // A null size, not only an omitted one, falls back to 17sp.
        textActionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 17f)
        textActionTitle.gravity = Gravity.CENTER
        return textActionTitle
    }

    private fun createSubTitle(subTitle: String, subTitleColor: Int?, textSize: Float? = 17f): TextView {
        val textActionSubTitle = TextView(context)
        textActionSubTitle.setPadding(0, 2, 0, 0)
        textActionSubTitle.text = subTitle
        textActionSubTitle.setTextColor(subTitleColor ?: context.resources.getColor(R.color.textContextColor))
        // A null size here gives 12sp, not the 17sp parameter default.
        textActionSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 12f)
        textActionSubTitle.gravity = Gravity.CENTER
        return textActionSubTitle
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)

        // The sheet is dismissed before the listener runs, so the listener sees it already closed.
        dismiss()

        if (listener != null) {
            if (buttons == null) {
                listener!!.onClick(-1)
            } else {
                // A tag that is not an Int is reported as -1, the same value as cancel.
                listener!!.onClick(v.tag as? Int ?: -1)
            }
        }
    }
}
