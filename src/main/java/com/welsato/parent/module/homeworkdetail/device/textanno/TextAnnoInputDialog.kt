/*
 * Shows a full-screen, transparent dialog with a text box, opens the soft keyboard shortly after
 * creation, and closes the dialog once the keyboard goes away. showInputDialog sets the callback
 * and starting text, then shows the dialog; onCreate binds the views, fills the box and reports
 * events to the callback. Text changes go to onRemove, the send button and click area pass the
 * text to onPick, and the image button calls onStart. A layout listener sets inputOpen when it
 * sees the keyboard and dismisses on a later pass where the keyboard is gone.
 */
package com.welsato.parent.module.homeworkdetail.device.textanno

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.commonui.button.FlatButton

class TextAnnoInputDialog(activity: Activity) : Dialog(activity, R.style.homeworkdetail_device_InputDialog) {
    lateinit var llInputPanel: LinearLayout
    lateinit var flInputDialog: FrameLayout
    lateinit var btnSend: FlatButton
    lateinit var etInput: EditText
    lateinit var flClickButton: FrameLayout
    lateinit var btnShowAudio: ImageView
    var callback: AnsSettingCallback? = null
    /**
     * Must be set before show(), since onCreate copies it into etInput only once.
     */
    private var inputText = ""
    /**
     * Becomes true on the first layout pass that finds the keyboard up; nothing in this class sets
     * it back to false.
     */
    private var inputOpen = false
    fun setInputText(text: String) {
        this.inputText = text
    }

    fun setInputOpen(open: Boolean) {
        this.inputOpen = open
    }

    fun isInputOpen() = inputOpen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homeworkdetail_device_text_anno_input_dialog)
        window?.setWindowAnimations(R.style.homeworkdetail_device_InputDialogAni)
        val dialogWindow = window
        // Without window attributes, setup stops here, so no views or listeners are bound.
        val lp: WindowManager.LayoutParams = dialogWindow?.attributes ?: return
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度为屏幕宽度，左右没有空余
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.horizontalMargin = 0F
        lp.verticalMargin = 0F
        dialogWindow.attributes = lp
        // Together with the zero padding and clear background, this lets the layout span the full
        // screen width.
        dialogWindow.decorView?.minimumWidth = context.resources.displayMetrics.widthPixels
        dialogWindow.decorView?.setPadding(0, 0, 0, 0)
        dialogWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        btnSend = findViewById(R.id.btn_send)
        flClickButton = findViewById(R.id.fl_click)
        etInput = findViewById(R.id.et_input)
        btnShowAudio = findViewById(R.id.iv_audio_show)
        flInputDialog = findViewById(R.id.ll_input_dialog)
        llInputPanel = findViewById(R.id.ll_input)
        // The click area and the send button act alike: they pass the untrimmed, possibly empty
        // text to onPick, and neither dismisses the dialog here.
        flClickButton.setOnClickListener {
            callback?.onPick(this, etInput.text.toString())
        }
        btnSend.setOnClickListener {
            callback?.onPick(this, etInput.text.toString())
        }
        btnShowAudio.setOnClickListener {
            callback?.onStart(this)
        }
        // Tapping the outer layout dismisses even before the keyboard has opened; that case is
        // only logged.
        flInputDialog.setOnClickListener {
            if (!isInputOpen()) {
                HLogger.tag("TextAnnoInputDialog").e("dismiss when isInputOpen is false")
            }
            dismiss()
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onRemove receives the whole text on every change, including "" after clearing.
                callback?.onRemove(this@TextAnnoInputDialog, s?.toString() ?: "")
                // Whitespace-only text counts as empty, so "  " hides the click area while "a "
                // shows it.
                if (!TextUtils.isEmpty(s?.trim() ?: "")) {
                    flClickButton.visibility = View.VISIBLE
                } else {
                    flClickButton.visibility = View.GONE
                }
            }
        })
        val onGlobalLayoutLister = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 软键盘弹起时标记输入已打开，键盘收起后关闭弹窗
                val rect = Rect()
                llInputPanel.getGlobalVisibleRect(rect)
                // A gap of more than 300 pixels below the panel is read as the keyboard being up,
                // e.g. screen 2000 and bottom 1200 gives 800. A smaller gap dismisses only once
                // inputOpen is set, so layouts before the keyboard appears leave the dialog open.
                if (UIUtils.getScreenHeight(context) - rect.bottom > 300) {
                    setInputOpen(true)
                    llInputPanel.visibility = View.VISIBLE
                } else if (isInputOpen()) {
                    dismiss()
                }
            }
        }
        // The listener goes on the root view and is not removed in this class.
        flInputDialog.rootView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutLister)
        etInput.setText(inputText)
        etInput.setSelection(inputText.length)
        // Focus and the keyboard are requested 100 ms after onCreate rather than right away.
        etInput.postDelayed(object : Runnable {

            override fun run() {
                etInput.requestFocus()
                UIUtils.showSoftInput(context, etInput)
            }

        }, 100)
    }

    companion object {
        /**
         * The callback and text are set before show(), so onCreate already sees them.
         */
        fun showInputDialog(activity: Activity, initText: String, callback: AnsSettingCallback) {
            val textAnnoInputDialog = TextAnnoInputDialog(activity)
            textAnnoInputDialog.callback = callback
            textAnnoInputDialog.setInputText(initText)
            textAnnoInputDialog.show()
        }
    }
}
