/*
 * A PopupModel is filled and build() wraps it. Each show() then makes a new Dialog, dismissing any
 * earlier one first, and holds it until dismiss(). The view helpers (getView, visible, text) read
 * that held dialog, so they work only from onViewInflater until dismiss.
 */
package com.welsato.parent.module.basebiz.ui.loading

import android.app.Dialog
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * A dialog made from a PopupModel: its layout and style, its size in dp, where it sits and whether
 * back dismisses it. Each show inflates the layout again and hands the dialog to onViewInflater,
 * which finds and fills its views.
 */
class UHDICustomDialog private constructor(val model: PopupModel) {
    private var dialog: Dialog? = null

    class PopupModel {
        var layoutId: Int = 0
        var style: Int = 0
        var dialogWidth: Int = 0
        var dialogHeight: Int = 0
        var cancelable: Boolean = true
        var gravity: Int = android.view.Gravity.CENTER
        var horizontalMargin: Int = 0
        var verticalMargin: Int = 0
        var onViewInflater: ((UHDICustomDialog) -> Unit)? = null

        fun build(): UHDICustomDialog = UHDICustomDialog(this)
    }

    fun show(activity: FragmentActivity) {
        // Dismissing first means one builder holds at most one dialog, so a second show replaces
        // the first.
        dismiss()
        val metrics = activity.resources.displayMetrics
        // Converts dp to pixels with the screen density; at density 2, a width of 300 becomes 600
        // px.
        fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics).toInt()
        val dialog = Dialog(activity, model.style)
        dialog.setContentView(model.layoutId)
        dialog.setCancelable(model.cancelable)
        dialog.window?.let { window ->
            window.setGravity(model.gravity)
            window.attributes = window.attributes.apply {
                // A width or height of zero or less leaves the window's own size for that side
                // unchanged.
                if (model.dialogWidth > 0) width = dp(model.dialogWidth)
                if (model.dialogHeight > 0) height = dp(model.dialogHeight)
                // The margins go in as given, in pixels, without the dp conversion used for width
                // and height.
                x = model.horizontalMargin
                y = model.verticalMargin
            }
        }
        // Stored before onViewInflater runs so that getView inside the callback finds this
        // dialog's views.
        this.dialog = dialog
        model.onViewInflater?.invoke(this)
        dialog.show()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Throws when no dialog is held, that is before show or after dismiss.
     */
    fun getView(id: Int): View = dialog!!.findViewById(id)

    fun visible(id: Int, visible: Boolean) {
        getView(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun text(id: Int, text: CharSequence) {
        (getView(id) as TextView).text = text
    }
}
