/*
 * Builds a bottom-anchored action sheet dialog whose rows are created in code and stacked into the
 * ll_action_sheet container of the inflated layout. createDialog sets the highlight index,
 * listener and item list, sets the layout and window style, and then builds the action rows
 * followed by a cancel row. Each row carries its list position as its view tag, or -1 for the
 * cancel row. A tap dismisses the dialog and reports that tag to the listener.
 */
package com.welsato.parent.module.commonui.bottomsheet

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
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.commonui.uibase.util.UIUtils

class BottomActionSheet(context: Context) : CustomerDialog(context), View.OnClickListener {

    var listener: OnClickListener? = null

    var buttons: List<ActionItem>? = null
    //需要加重显示按钮的索引
    var highlightIndex: Int = -1

    interface OnClickListener {
        fun onClick(index: Int)
    }

    // 构建按钮始终由主标题或者主副标题组成的
    fun buildActionButtons(buttons: List<ActionItem>?) {
        // Each row's index comes from indexOf, so it matches its list position as long as no two
        // items are equal.
        buttons?.forEach { button: ActionItem ->
            var buttonIndex = buttons.indexOf(button)
            if (buttonIndex != 0) {
                findViewById<LinearLayout>(R.id.ll_action_sheet).addView(createDivider())
            }
            // This overwrites titleColor on the caller's ActionItem instead of on a copy, so the
            // brand colour stays on that item afterwards.
            if (highlightIndex >= 0 && buttonIndex == highlightIndex) {
                button.title?.titleColor = context.resources.getColor(R.color.brandThemeColor)
            }
            // Only the first row gets rounded top corners, and every row is passed isBottomRounded
            // = false.
            var isTopRounded = buttonIndex == 0
            var isBottomRounded = false
            findViewById<LinearLayout>(R.id.ll_action_sheet).addView(createButton(button, buttonIndex, isTopRounded, isBottomRounded))
        }

    }

    fun buildCancelButton(cancel: String) {
        var cancelText = cancel
        // An empty string falls back to the localized cancel resource, while createDialog already
        // turns a null into "取消".
        if (cancel.isEmpty()) {
            cancelText = context.resources.getText(R.string.basebiz_cancel).toString()
        }
        var cancelTextColor = context.resources.getColor(R.color.textContextColor)
        var buttonTitle = ActionSheetTitle(cancelText, cancelTextColor)
        var button = ActionItem(buttonTitle)
        // The -1 tag makes a tap on the cancel row report -1, the same value used when there is no
        // item list.
        var cancelBtn = createButton(button, -1, isTopRounded = false, isBottomRounded = false)
        // An 8dp gap in the light background colour separates the cancel row from the action rows.
        var divider = createDivider(8f, R.color.lightBackgroundColor)
        (findViewById<LinearLayout>(R.id.ll_action_sheet)).addView(divider)
        (findViewById<LinearLayout>(R.id.ll_action_sheet)).addView(cancelBtn)
    }

    /**
     * The line is an ImageView filled by a ColorDrawable over a white background, with its height
     * given in dp.
     */
    private fun createDivider(height: Float = 0.5f, lineColor: Int = R.color.dividerColor): View {
        val view = ImageView(context)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, height))
        view.setImageDrawable(ColorDrawable(context.resources.getColor(lineColor)))
        view.setBackgroundColor(Color.WHITE)
        return view
    }

    private fun createButton(button: ActionItem, index: Int, isTopRounded: Boolean = false, isBottomRounded: Boolean = false): LinearLayout {
        val buttonView = LinearLayout(context)
        buttonView.orientation = LinearLayout.VERTICAL
        buttonView.tag = index
        // A null clickEnable still counts as clickable, so only an explicit false leaves the row
        // without a listener.
        if (button.clickEnable != false) {
            buttonView.setOnClickListener(this)
        }
        // An explicit sheetHeight wins. Otherwise a row with no title text is 44dp and a titled
        // row is 56dp, so a null sheetHeight with title "Camera" gives 56dp.
        var height = button.sheetHeight ?: ((if (button.title?.text.isNullOrEmpty()) 44f else 56f))
        buttonView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            UIUtils.dp2px(context, height))
        buttonView.gravity = Gravity.CENTER_VERTICAL

           if (isTopRounded && isBottomRounded) {
               buttonView.setBackgroundResource(R.drawable.commonui_action_sheet_rounded)
           } else if (isTopRounded) {
               buttonView.setBackgroundResource(R.drawable.commonui_action_sheet_item_top_rounded)
           } else if (isBottomRounded) {
               buttonView.setBackgroundResource(R.drawable.commonui_action_sheet_bottom_rounded)
           } else {
               buttonView.setBackgroundColor(Color.WHITE)
           }
        // Title and subtitle are added only when their text is non-empty, so an item with neither
        // yields an empty white row.
        button.title?.let{
            if (it.text != null && it.text.isNotEmpty()) {
                buttonView.addView(createTitle(it.text, it.titleColor, it.textSize))
            }
        }
        button.subTitle?.let {
            if (it.text != null && it.text.isNotEmpty()) {
                buttonView.addView(createSubTitle(it.text, it.subTitleColor, it.textSize))
            }
        }
        return buttonView
    }

    /**
     * A null textSize from the item falls back to 17sp.
     */
    private fun createTitle(title: String?, titleColor: Int?, textSize: Float? = 17f): TextView {
        val view = TextView(context)
        view.text = title
        view.setTextColor(titleColor ?: context.resources.getColor(R.color.deepestTextColor))
        view.setTextColor(titleColor ?: context.resources.getColor(R.color.deepestTextColor))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 17f)
        view.gravity = Gravity.CENTER
        return view
    }

    private fun createSubTitle(subTitle: String?, subTitleColor: Int?, textSize: Float? = 17f): TextView {
        val view = TextView(context)
        // The 2 here is in raw pixels, not dp.
        view.setPadding(0, 2, 0, 0)
        view.text = subTitle
        view.setTextColor(subTitleColor ?: context.resources.getColor(R.color.textContextColor))
        // With no subtitle size set, the subtitle is drawn at 12sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 12f)
        view.gravity = Gravity.CENTER
        return view
    }


    /**
     * The dialog is dismissed before the listener runs.
     */
    override fun onClick(v: View) {
        dismiss()
        if (listener != null) {
            if (buttons == null) {
                listener?.onClick(-1)
            } else {
                val tag = v.tag
                // A non-Int tag is reported as -1, the same value the cancel row reports, so the
                // listener cannot tell those cases apart.
                listener?.onClick(if (tag is Int) tag else -1)
            }
        }
    }

    companion object {

        @JvmStatic
        fun createDialog(
            context: Context,
            buttons: List<ActionItem>?,
            cancel: String?,
            listener: OnClickListener? = null,
            highLightIndex: Int
        ): Dialog {
            val dialog = BottomActionSheet(context)
            dialog.let {
                it.highlightIndex = highLightIndex
                it.listener = listener
                it.buttons = buttons
                // The build calls below look up ll_action_sheet, which belongs to this layout, so
                // this chain has to run first.
                it.contentView(R.layout.commonui_layout_action_sheet)
                    .anim(R.style.CommonAnimDialog)
                    .background(ColorDrawable(Color.TRANSPARENT))
                    .cancelable(true)
                    .customerMargin(0)
                    .gravity(Gravity.BOTTOM)
            }
            dialog.buildActionButtons(buttons)
            dialog.buildCancelButton(cancel ?: "取消")
            return dialog
        }


        // 如果只有主标题, 不需要显示副标题
        @JvmStatic
        fun createDialogDefault(
            context: Context,
            buttons: List<String>,
            cancel: String?,
            listener: OnClickListener? = null
        ): Dialog {
            // Every title here uses the deepest text colour, and highlight index 0 then recolours
            // the first one to the brand colour.
            val actionButtons = buttons.map { ActionItem(ActionSheetTitle(it, context.resources.getColor(R.color.deepestTextColor))) }
            return createDialog(context, actionButtons.toList(), cancel, listener, 0)
        }

        /**
         * Ints pass through, and strings are parsed with an optional leading '#', so "FF0000"
         * becomes "#FF0000". Null, empty strings and other types give null, and a malformed string
         * makes Color.parseColor throw IllegalArgumentException.
         */
        fun getColor(color: Any?): Int? {
            return when(color) {
                null -> null
                is Int -> color
                is String -> {
                    if (color.isEmpty()) return null

                    if (color[0] == '#')
                        Color.parseColor(color)
                    else
                        Color.parseColor("#" + color)
                }
                else -> null
            }
        }
    }
}
