/*
 * Shows a bottom-sheet dialog for dictation playback settings: the wait between items, how many
 * times each item repeats, the play order and the screen-light option. The dialog is built once
 * and reused; each show() loads the stored values into the controls, and the seek bar and radio
 * callbacks copy user changes into fields. Dismissing the dialog writes those fields to
 * DictationToolPreferences and tells the listener whether the play order changed. showResetAlert
 * then lets the user restart or put the earlier order back.
 */
package com.welsato.parent.module.dictationtool.dictation.center

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.dictationtool.dictation.listener.DictationBaseView

class DictationSettingDialog(
    private val activity: Activity,
    val listener: DictationBaseView? = null
) : DialogInterface.OnDismissListener,
    RadioGroup.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener {

    //等待讲解时间
    private var waitIntervalText: TextView? = null

    /**
     * Blocks a second show() until onDismiss clears it.
     */
    private var dialogShowing = false
    /**
     * Created lazily on the first show() and kept for reuse.
     */
    private var dialog: CustomerDialog? = null
    /**
     * Set only by onProgressChanged, as seek-bar seconds times 1000.
     */
    private var waitIntervalMillis: Long = 5000L
    private var repeatCount: Int = 2
    /**
     * The play order read from preferences when the dialog opened. Both onDismiss and
     * showResetAlert compare against it or restore it.
     */
    var savedPlayOrder = 1
    /**
     * 1 means in order and 2 means out of order, matching rb_order and rb_out_of_order.
     */
    private var playOrder: Int = 1
    /**
     * 1 means rb_screen_light_yes and 2 means rb_screen_light_no.
     */
    private var screenLight: Int = 1

    private fun handleClick(view: View) {
        when (view.id) {
            // The cancel area only dismisses the dialog, but dismissal still reaches onDismiss, so
            // the current selections are saved.
            R.id.fl_cancel -> {
                dismissDialog()
            }
        }
    }

    private fun saveSettings() {
        DictationToolPreferences.playWaitInterval = waitIntervalMillis
        DictationToolPreferences.repeatCount = repeatCount
        DictationToolPreferences.playOrder = playOrder
        DictationToolPreferences.screenLight = screenLight
    }

    /**
     * Preferences are written before the comparison, so the order picked in this session is
     * compared against the order captured by restoreSettings. onSettingsSaved gets true only when
     * the play order changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        saveSettings()
        listener?.onSettingsSaved(savedPlayOrder != DictationToolPreferences.playOrder)
        dialogShowing = false
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The seek bar counts whole seconds, so a progress of 7 stores 7000 ms and shows "7s".
        waitIntervalMillis = seekBar.progress * 1000L
        waitIntervalText?.text = "${seekBar.progress}s"
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // One handler serves all three groups, because their button ids do not overlap. Any
        // unknown id leaves the fields unchanged.
        when (checkedId) {
            R.id.rb_repeat_count_1 -> repeatCount = 1
            R.id.rb_repeat_count_2 -> repeatCount = 2
            R.id.rb_repeat_count_3 -> repeatCount = 3
            R.id.rb_order -> playOrder = 1
            R.id.rb_out_of_order -> playOrder = 2
            R.id.rb_screen_light_yes -> screenLight = 1
            R.id.rb_screen_light_no -> screenLight = 2
        }
    }

    fun show() {
        // Repeated calls while the dialog is open do nothing, including the onDialogOpened
        // notification.
        if (dialogShowing) return
        dialogShowing = true
        if (dialog == null) {
            dialog = createDialog()
        }
        dialog?.let { dialog ->
            dialog.setOnDismissListener(this)
            waitIntervalText = dialog.getView(R.id.tv_play_wait_interval) as TextView?
            val waitIntervalSeekBar = dialog.getView(R.id.sb_play_wait_interval) as SeekBar
            val repeatCountRadioGroup = dialog.getView(R.id.rg_play_count) as RadioGroup
            val playOrderRadioGroup = dialog.getView(R.id.rg_play_order) as RadioGroup
            val screenLightRadioGroup = dialog.getView(R.id.rg_screen_light) as RadioGroup
            waitIntervalSeekBar.setOnSeekBarChangeListener(this)
            repeatCountRadioGroup.setOnCheckedChangeListener(this)
            playOrderRadioGroup.setOnCheckedChangeListener(this)
            screenLightRadioGroup.setOnCheckedChangeListener(this)
            val radioButtonIds = listOf(
                R.id.rb_repeat_count_1,
                R.id.rb_repeat_count_2,
                R.id.rb_repeat_count_3,
                R.id.rb_order,
                R.id.rb_out_of_order,
                R.id.rb_screen_light_yes,
                R.id.rb_screen_light_no
            )

            // Bolds the checked button and un-bolds the others whenever a radio button's checked
            // state changes.
            setRadioListeners(dialog, *radioButtonIds.toIntArray())

            restoreSettings(
                dialog,
                waitIntervalText,
                waitIntervalSeekBar,
                repeatCountRadioGroup,
                playOrderRadioGroup,
                screenLightRadioGroup
            )
            dialog.show()
        }
        // This runs after the dialog is shown. It also runs if the dialog could not be obtained,
        // as long as the guard above passed.
        listener?.onDialogOpened("setting")
    }

    private fun restoreSettings(
        dialog: CustomerDialog,
        waitIntervalTextView: TextView?,
        waitIntervalSeekBar: SeekBar,
        repeatCountRadioGroup: RadioGroup,
        playOrderRadioGroup: RadioGroup,
        screenLightRadioGroup: RadioGroup
    ) {
        // Reads all stored values fresh on every show, so edits made during an earlier session are
        // picked up.
        val savedWaitIntervalMillis = DictationToolPreferences.playWaitInterval
        repeatCount = DictationToolPreferences.repeatCount
        playOrder = DictationToolPreferences.playOrder
        val savedScreenLight = DictationToolPreferences.screenLight

        // Captured before any user change, so it is the baseline for the order-changed test in
        // onDismiss.
        savedPlayOrder = playOrder

        // Integer division truncates the value, so a stored 5500 ms becomes 5 s on the bar and in
        // the label.
        val savedWaitIntervalSeconds = (savedWaitIntervalMillis / 1000).toInt()
        waitIntervalTextView?.text = "${savedWaitIntervalSeconds}s"
        waitIntervalSeekBar.progress = savedWaitIntervalSeconds

        // A stored count other than 1, 2 or 3 matches no branch, and the group keeps its current
        // selection.
        when (repeatCount) {
            1 -> {
                repeatCountRadioGroup.check(R.id.rb_repeat_count_1)
                // The typeface is set directly because check() on an already-checked button causes
                // no state change, so the bold listener would not fire.
                resetTypeface(dialog.getView(R.id.rb_repeat_count_1) as CompoundButton?, true)
            }
            2 -> {
                repeatCountRadioGroup.check(R.id.rb_repeat_count_2)
                resetTypeface(dialog.getView(R.id.rb_repeat_count_2) as CompoundButton?, true)
            }
            3 -> {
                repeatCountRadioGroup.check(R.id.rb_repeat_count_3)
                resetTypeface(dialog.getView(R.id.rb_repeat_count_3) as CompoundButton?, true)
            }
        }

        when (playOrder) {
            1 -> {
                playOrderRadioGroup.check(R.id.rb_order)
                resetTypeface(dialog.getView(R.id.rb_order) as CompoundButton?, true)
            }
            2 -> {
                playOrderRadioGroup.check(R.id.rb_out_of_order)
                resetTypeface(dialog.getView(R.id.rb_out_of_order) as CompoundButton?, true)
            }
        }

        // screenLight is not assigned here. It changes only through onCheckedChanged.
        when (savedScreenLight) {
            1 -> {
                screenLightRadioGroup.check(R.id.rb_screen_light_yes)
                resetTypeface(dialog.getView(R.id.rb_screen_light_yes) as CompoundButton?, true)
            }
            2 -> {
                screenLightRadioGroup.check(R.id.rb_screen_light_no)
                resetTypeface(dialog.getView(R.id.rb_screen_light_no) as CompoundButton?, true)
            }
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun createDialog(): CustomerDialog {
        // The dialog sits at the bottom with a transparent background and no margin. It can be
        // cancelled, and a click on fl_cancel goes to handleClick.
        return CustomerDialog(activity).contentView(R.layout.dictationtool_dialog_dictation_setting)
            .gravity(Gravity.BOTTOM).background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true).anim(R.style.CommonAnimDialog).customerMargin(0)
            .listeners({ handleClick(it) }, R.id.fl_cancel)
    }

    /**
     * The left button shows dictationtool_cancel and the right button shows
     * dictationtool_restart_dictation. The right button calls only onReplay and leaves the saved
     * order in place.
     */
    fun showResetAlert() {
        HAlert.show(activity) {
            titleId = R.string.dictationtool_dialog_title_hint
            messageId = R.string.dictationtool_change_dictation_order
            buttonLeftId = R.string.dictationtool_cancel
            buttonRightId = R.string.dictationtool_restart_dictation
            contentStyle { gravity = Gravity.CENTER }
            // This action calls onRestartCancelled, then puts savedPlayOrder back into preferences.
            // That undoes the order saved when the dialog was dismissed.
            action(9) {
                listener?.onRestartCancelled()
                DictationToolPreferences.playOrder = savedPlayOrder
            }
            actionRight {
                listener?.onReplay()
            }
        }
    }

    private fun setRadioListeners(dialog: CustomerDialog, vararg ids: Int) {
        for (id in ids) {
            // The safe cast skips ids that are missing from the layout or are not RadioButtons.
            val radioButton = dialog.getView(id) as? RadioButton
            radioButton?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    resetTypeface(buttonView, isChecked)
                }
            })
        }
    }

    private fun resetTypeface(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null family keeps the default font and switches only between bold and normal style.
        buttonView?.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener. All updates happen in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
