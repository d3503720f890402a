/*
 * Builds and shows a bottom-sheet panel with two rows, anno and correct, each pairing an icon with
 * a switch. show inflates the layout, wires the close control and both row listeners, draws the
 * initial states, and returns a controller bound to the same dialog. Tapping a row only invokes
 * the caller's lambda and never changes the switch, so the caller must call apply on the returned
 * controller to redraw either row.
 */
package com.welsato.parent.module.homeworkdetail.device.textanno

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.parent.module.commonui.iconfont.IconFontUtils
import com.welsato.parent.module.commonui.iconfont.iconfontClose

object AnsSettingDialog {
    /**
     * Every findViewById here is forced with !!, so a layout missing any of these ids throws
     * NullPointerException during show; the sheet is shown before the controller is returned.
     */
    fun show(activity: Activity, anno: Boolean, correct: Boolean, showAnnoClick: () -> Unit, showCorrectClick: () -> Unit): AnsSettingController {
        val dialog = BottomSheetDialog(activity, R.style.homeworkdetail_device_AnsSettingDilog)
        // Clears the window background so only what the inflated layout draws is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.homeworkdetail_device_dialog_ans_setting)

        // The close label's text comes from the icon font helper, while clicks go to the separate
        // v_close view.
        dialog.findViewById<TextView>(R.id.tv_close)!!.let {
            it.text = IconFontUtils.iconfontClose(it)
        }
        dialog.findViewById<View>(R.id.v_close)!!.setOnClickListener(DismissClickListener(dialog))

        bindAnnoClick(dialog, anno, showAnnoClick)
        bindCorrectClick(dialog, correct, showCorrectClick)

        dialog.show()
        return AnsSettingControllerImpl(dialog)
    }

    class AnsSettingControllerImpl(private val dialog: BottomSheetDialog) : AnsSettingController {
        /**
         * Redraws both rows from the given values; repeating the same values leaves the rows as
         * they were.
         */
        override fun apply(anno: Boolean, correct: Boolean) {
            updateAnnoState(dialog, anno)
            updateCorrectState(dialog, correct)
        }
    }

    private fun bindAnnoClick(dialog: BottomSheetDialog, anno: Boolean, showAnnoClick: () -> Unit) {
        updateAnnoState(dialog, anno)
        val annoItem = dialog.findViewById<View>(R.id.v_anno)!!
        annoItem.setOnClickListener(AnnoClickListener(showAnnoClick))
    }

    private fun bindCorrectClick(
        dialog: BottomSheetDialog,
        correct: Boolean,
        showCorrectClick: () -> Unit
    ) {
        updateCorrectState(dialog, correct)
        val correctItem = dialog.findViewById<View>(R.id.v_correct)!!
        correctItem.setOnClickListener(CorrectClickListener(showCorrectClick))
    }

    private fun updateAnnoState(dialog: BottomSheetDialog, anno: Boolean) {
        val iconView = dialog.findViewById<ImageView>(R.id.iv_anno)!!
        val switchView = dialog.findViewById<SwitchButton>(R.id.cb_anno)!!
        // The switch is enabled only while its checked value is written and is then disabled
        // again, so it shows the state without being left enabled. For example, apply(true, false)
        // leaves cb_anno checked with the open icon and cb_correct unchecked with the close icon.
        switchView.setEnableEffect(false)
        switchView.isEnabled = true
        switchView.isChecked = anno
        switchView.isEnabled = false
        if (anno) {
            iconView.setImageResource(R.drawable.homeworkdetail_device_ans_setting_item_anno_icon_open)
        } else {
            iconView.setImageResource(R.drawable.homeworkdetail_device_ans_setting_item_anno_icon_close)
        }
    }

    /**
     * Mirrors updateAnnoState for the correct row, using its own ids and icons.
     */
    private fun updateCorrectState(dialog: BottomSheetDialog, correct: Boolean) {
        val iconView = dialog.findViewById<ImageView>(R.id.iv_correct)!!
        val switchView = dialog.findViewById<SwitchButton>(R.id.cb_correct)!!
        switchView.setEnableEffect(false)
        switchView.isEnabled = true
        switchView.isChecked = correct
        switchView.isEnabled = false
        if (correct) {
            iconView.setImageResource(R.drawable.homeworkdetail_device_ans_setting_item_correct_icon_open)
        } else {
            iconView.setImageResource(R.drawable.homeworkdetail_device_ans_setting_item_correct_icon_close)
        }
    }

    /**
     * Each listener reports the click to ClickAgent before acting: this one dismisses the sheet,
     * and the row listeners only call the caller's lambda.
     */
    class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            dialog.dismiss()
        }
    }

    class AnnoClickListener(private val showAnnoClick: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            showAnnoClick()
        }
    }

    class CorrectClickListener(private val showCorrectClick: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            showCorrectClick()
        }
    }
}
