/*
 * Builds a bottom-anchored settings panel as a Dialog: onCreate inflates a container, sets up the
 * window, then adds one row per DialogSettings entry to mRootView. Each row shows a title, an
 * optional subtitle and icon, and gets its own click listener holding its index and this dialog.
 * Clicking a CHECK row repaints every row in itemViews so only the clicked one looks selected;
 * both CHECK and NORMAL rows run the item's callback with the dialog 100 ms later via mRootView.
 * The fullScreen flag makes content and window match the parent height and routes show() through
 * ImmersiveModeHelper.
 */
package com.welsato.module.legendvideo.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.LegendVideoManager as LegendVideo

/**
 * @Description 设置面板
 **/
class SettingDialog(
        context: Context,
        private val title: String?,
        private val items: List<DialogSettings>,
        private val fullScreen: Boolean) : Dialog(context, R.style.LegendVideoSettingDialogStyle) {

    /**
     * Assigned in onCreate; rows are added to it and delayed callbacks are posted on it, so it
     * must exist before inflateItems runs or any row is clicked.
     */
    lateinit var mRootView: ViewGroup

    /**
     * Read by SettingItemClickListener through its dialog reference, together with itemViews, to
     * repaint rows on click.
     */
    private val selectedColor = Color.parseColor("#4CADFF")
    private val unselectedColor = Color.parseColor("#CCFFFFFF")
    private val subtitleColor = Color.parseColor("#999999")

    /**
     * Rows in the same order as items, so a position here matches the index handed to each row's
     * listener.
     */
    private val itemViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.legendvideo_settings_layout, null) as ViewGroup
        // Height follows fullScreen, matching the window height set in configureWindow.
        setContentView(contentView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT))
        // Must be set before inflateItems, which adds rows to it; reading the lateinit field
        // earlier would throw.
        mRootView = contentView.findViewById(R.id.ll_root)
        configureWindow()
        inflateItems()
    }

    private fun inflateItems() {
        items.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.legendvideo_setting_item_layout, null)
            val titleView = itemView.findViewById<TextView>(R.id.tv_title)
            val subTitleView = itemView.findViewById<TextView>(R.id.tv_subtitle)

            titleView.text = item.title
            // The subtitle is shown only for a non-empty message; otherwise it keeps the layout's
            // own visibility.
            if (!item.message.isNullOrEmpty()) {
                subTitleView.text = item.message
                subTitleView.visibility = View.VISIBLE
            }
            when (item.type) {
                SettingType.CHECK -> {
                    // The initial colour comes from isChecked; clicks repaint it later.
                    titleView.setTextColor(if (item.isChecked) selectedColor else unselectedColor)
                }
                else -> {
                }
            }
            val iconResId = item.iconResId
            if (iconResId != null) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                // Converts 8 dp to pixels with rounding: at density 2.0, 8*2+0.5=16.5 truncates to
                // 16 px.
                titleView.compoundDrawablePadding = (8 * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Evaluates to 0 px at any density, since 0*density+0.5 truncates to 0.
                titleView.compoundDrawablePadding = (0 * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
            }

            // Cancelable rows get a bold title, all others the default typeface.
            if (item.isCancelable) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                titleView.setTypeface(Typeface.DEFAULT)
            }

            itemView.setOnClickListener(
                    SettingItemClickListener(
                            item,
                            titleView,
                            subTitleView,
                            index,
                            this
                    ))
            itemViews.add(itemView)
            mRootView.addView(itemView)
        }
    }

    override fun show() {
        if (!fullScreen) {
            super.show()
        } else {
            // With no window, the dialog is not shown at all.
            if (window != null) {
                // The overlay flag is set before super.show(), immersive mode is enabled after it,
                // and then the flag is removed; the calls keep this order.
                ImmersiveModeHelper.applyOverlayFlag(window!!)
                super.show()
                ImmersiveModeHelper.enableImmersiveMode(window!!)
                ImmersiveModeHelper.removeOverlayFlag(window!!)
            }
        }
    }

    private class SettingItemClickListener(
            private val item: DialogSettings,
            private val title: TextView,
            private val subtitle: TextView,
            private val index: Int,
            private val dialog: SettingDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (item.type) {
                SettingType.CHECK -> {
                    title.setTextColor(dialog.selectedColor)
                    subtitle.setTextColor(dialog.selectedColor)

                    // Every other row is reset, its title to unselectedColor and its subtitle to
                    // subtitleColor; the clicked row keeps selectedColor on both.
                    dialog.itemViews.forEachIndexed { i, itemView ->
                        if (i != index) {
                            itemView.findViewById<TextView>(R.id.tv_title)
                                    .setTextColor(dialog.unselectedColor)
                            itemView.findViewById<TextView>(R.id.tv_subtitle)
                                    .setTextColor(dialog.subtitleColor)
                        }
                    }

                    // The callback runs 100 ms after the click, once the repaint is done; a null
                    // callback does nothing.
                    dialog.mRootView.postDelayed({
                        item.callback?.invoke(dialog)
                    }, 100)
                }
                SettingType.NORMAL -> {
                    dialog.mRootView.postDelayed({
                        item.callback?.invoke(dialog)
                    }, 100)
                }
            }
        }
    }

    private fun configureWindow() {
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        window?.setWindowAnimations(R.style.LegendVideoDialogBottomInStyle)
        // No dimming behind the panel.
        window?.setDimAmount(0f)
    }
}
