/*
 * Builds a bottom-anchored single-choice dialog whose rows are added to one rounded vertical
 * container. The Builder collects an optional title, choice items and a cancel item. build()
 * creates the dialog, fills in defaults when nothing was added, then appends the title row, then
 * each item followed by a divider, then the cancel row. Every row keeps its ChoiceItem in its tag.
 * A click passes that item to the invoker and dismisses the dialog. A cancel reports the cancel
 * item instead. The invoker is read only when an event happens, so setChoiceInvoker may be called
 * after build().
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.widget.DivideLineView
import com.welsato.common.ui.widget.roundview.RoundLinearLayout

class ChoiceItemBottomDialog private constructor(context: Context) :
    CustomerDialog(context) {
    /**
     * The container gets a fixed id so that fillTitle and fillChoiceItem can find it again later.
     * Only its top corners are rounded, because the dialog sits against the bottom edge of the
     * screen.
     */
    init {
        val rootView = RoundLinearLayout(context).apply {
            id = R.id.choice_root_id
            orientation = LinearLayout.VERTICAL
            delegate.setBackgroundColor(Color.WHITE)
            val radius = dp2px(20f).toInt()
            delegate.setCornerRadius_TL(radius)
            delegate.setCornerRadius_TR(radius)
        }
        setContentView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity(Gravity.BOTTOM)
        background(ColorDrawable(Color.TRANSPARENT))
        cancelable(true)
        anim(R.style.CommonAnimDialog)
        customerMargin(0)
    }

    private fun fillTitle(title: String) {
        val root = findViewById<LinearLayout>(R.id.choice_root_id)
        // A width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT. The title row is 40dp
        // tall, and the divider takes its own height.
        root.addView(generateTitleView(title), -1, dp2px(40f).toInt())
        root.addView(generateDivideLineView(), -1, -2)
    }

    private fun generateTitleView(txt: String): TextView {
        return TextView(context).apply {
            textSize = 14f
            gravity = Gravity.CENTER
            text = txt
            setBackgroundResource(R.drawable.basebiz_dialog_list_item_round_bg)
            setTextColor(context.resources.getColor(R.color.mediumGreyTextColor))
        }
    }

    private fun fillChoiceItem(items: List<ChoiceItem>, cancelItem: ChoiceItem) {
        val root = findViewById<LinearLayout>(R.id.choice_root_id)
        items.forEach {
            // childCount is 0 only for the first item, and only when no title was added, so just
            // that topmost row gets the rounded background. With a title present, the first item
            // sees childCount 2 (title plus divider) and gets the plain background.
            root.addView(
                generateTextView(it, root.childCount == 0),
                -1, dp2px(56f).toInt()
            )
            // A divider follows every item, including the last one, which separates the list from
            // the cancel row.
            root.addView(generateDivideLineView(), -1, -2)
        }
        root.addView(
            generateTextView(cancelItem, false, true),
            -1, dp2px(56f).toInt()
        )
        // When the dialog is cancelled rather than a row being clicked, the cancel item is still
        // reported to the invoker.
        setOnCancelListener {
            sendChoiceReal(cancelItem)
        }
    }

    private fun generateTextView(
        item: ChoiceItem,
        withRoundBg: Boolean = false,
        cancelText: Boolean = false
    ): TextView {
        return TextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            text = item.text
            setBackgroundResource(if (withRoundBg) R.drawable.basebiz_dialog_list_item_round_bg else R.drawable.basebiz_dialog_list_item_bg)
            // lightColor is a color resource id. When it is null, the cancel row falls back to
            // medium grey and all other rows to the deepest text color.
            setTextColor(
                context.resources.getColor(
                    item.lightColor
                        ?: if (cancelText) R.color.mediumGreyTextColor else R.color.deepestTextColor
                )
            )
            // onClickChoice reads this tag back to learn which item was chosen.
            tag = item
            setOnClickListener(this@ChoiceItemBottomDialog::onClickChoice)
        }
    }

    private fun generateDivideLineView(): View {
        return DivideLineView(context).apply {
            val dp16 = dp2px(16f).toInt()
            setPadding(dp16, 0, dp16, 0)
            setLineHeight(dp2px(0.5f))
        }
    }

    /**
     * A view whose tag is not a ChoiceItem reports nothing but still dismisses the dialog.
     */
    private fun onClickChoice(v: View) {
        (v.tag as? ChoiceItem)?.also {
            sendChoiceReal(it)
        }
        dismiss()
    }

    /**
     * While this is null, chosen items and cancels are dropped without notice.
     */
    private var invoker: ((ChoiceItem) -> Unit)? = null

    fun setChoiceInvoker(fi: (ChoiceItem) -> Unit) = apply {
        this.invoker = fi
    }

    private fun sendChoiceReal(item: ChoiceItem) {
        invoker?.invoke(item)
    }

    /**
     * Converts dp to pixels with the screen's display metrics. For example, 56dp at density 2.0
     * gives 112px.
     */
    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            this@ChoiceItemBottomDialog.context.resources.displayMetrics
        )
    }

    /**
     * feedbackOption is the numeric code the caller receives. lightColor optionally overrides the
     * row's text color resource.
     */
    class ChoiceItem(
        val feedbackOption: Int,
        val text: String,
        val lightColor: Int? = null
    )

    /**
     * 单选 BottomSheet Dialog
     */
    class Builder {
        /**
         * If these stay unset, build() replaces them with defaults.
         */
        private var cancelItem: ChoiceItem? = null
        private var title: String? = null
        private val items = mutableListOf<ChoiceItem>()

        fun addCancelItem(cancelItem: ChoiceItem) = apply {
            this.cancelItem = cancelItem
        }

        fun addTitle(title: String) = apply {
            this.title = title
        }

        fun addChoiceItem(choiceItem: ChoiceItem) = apply {
            items.add(choiceItem)
        }

        fun addChoiceItems(choiceItems: List<ChoiceItem>) = apply {
            items.addAll(choiceItems)
        }

        /**
         * Default item codes are 1 to 4. They are used only when the caller added no items.
         */
        private fun addDefaultChoiceItem() {
            items.add(ChoiceItem(1, "不是我拍的题"))
            items.add(ChoiceItem(2, "答案错误"))
            items.add(ChoiceItem(3, "没有解析"))
            items.add(ChoiceItem(4, "解析看不懂"))
        }

        /**
         * The default cancel item uses code 6.
         */
        private fun addDefaultCancelItem() {
            cancelItem = ChoiceItem(6, "取消")
        }

        fun build(context: Context): ChoiceItemBottomDialog {
            val dialog = ChoiceItemBottomDialog(context)
            if (items.isEmpty()) {
                addDefaultChoiceItem()
            }
            if (cancelItem == null) {
                addDefaultCancelItem()
            }
            // The title is added before the items, so the childCount check in fillChoiceItem sees
            // it.
            title?.also {
                dialog.fillTitle(it)
            }
            // The block above guarantees cancelItem is non-null at this point.
            dialog.fillChoiceItem(items, cancelItem!!)
            return dialog
        }
    }

    companion object {
        /**
         * Lets Java callers write ChoiceItemBottomDialog.newBuilder().
         */
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
