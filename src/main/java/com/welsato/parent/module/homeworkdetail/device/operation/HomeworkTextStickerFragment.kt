/*
 * Hosts the text-sticker panel, which has an add-text button and a color palette, and relays what
 * happens in it to the attaching Context when that Context implements StickerTextCallBack. The
 * host is captured in onAttach and cleared in onDetach, so every forwarded call is skipped while
 * no such host exists. Adding text runs from the button through the host's canAddText check to a
 * TextStickerDialog seeded with the palette color, then to onConfirm. onConfirm syncs the palette
 * and forwards the text.
 */
package com.welsato.parent.module.homeworkdetail.device.operation

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv2.dialog.TextStickerDialog
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerView

class HomeworkTextStickerFragment : BaseParentFragment(), DialogInterface.OnDismissListener,
    DialogInterface.OnShowListener, RadioGroup.OnCheckedChangeListener,
    TextStickerDialog.TextConfirmListener {
    @JvmField
    var callBack: StickerTextCallBack? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StickerTextCallBack) {
            callBack = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callBack = null
    }

    override fun initViews(view: View) {
        super.initViews(view)
        requireView().findViewById<TextView>(R.id.text_sticker_add_text).setOnClickListener {
            // The field is copied to a local val so the null check smart-casts; with no host, or a
            // host that refuses more text, only the overflow toast appears.
            val callBack = callBack
            if (callBack != null && callBack.canAddText()) {
                showStickerTextDialog()
            } else {
                showToast(R.string.homeworkdetail_device_text_sticker_overflow_tip)
            }

        }

        val colorGroup = requireView().findViewById<StickerColorGroup>(R.id.cg_colors)
        colorGroup?.setOnCheckedChangeListener(this)


    }

    private fun showStickerTextDialog() {
        val dialog = TextStickerDialog(context, this)
        // Show and dismiss come back through onShow and onDismiss, so the host hears when the
        // dialog is on screen.
        dialog.setOnShowListener(this)
        dialog.setOnDismissListener(this)
        // The dialog starts from the palette's checked color; if the palette view is missing, null
        // is passed to setTextSticker.
        val checkColor = view?.findViewById<StickerColorGroup>(R.id.cg_colors)?.getCheckColor()
        val stickerText = checkColor?.let { TextStickerData("", it) }
        dialog.setTextSticker(stickerText)
        dialog.show()
    }

    override fun onShow(dialog: DialogInterface?) {
        callBack?.onDialogShown()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        callBack?.onDialogDismissed()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_text
    }

    override fun onConfirm(text: TextStickerData?) {
        // The palette follows the confirmed sticker's color before the text reaches the host.
        view?.findViewById<StickerColorGroup>(R.id.cg_colors)?.setCheckColor(text!!.getColor())
        callBack?.onTextChanged(text)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The palette is looked up on each change, and its checked color and target background are
        // reported together.
        callBack?.onTargetColorChanged(
            requireView().findViewById<StickerColorGroup>(R.id.cg_colors).getCheckColor(),
            requireView().findViewById<StickerColorGroup>(R.id.cg_colors).getTargetBackgroundDrawable()
        )
    }

    /**
     * Only moves the palette to the given sticker's color, and does nothing once the fragment's
     * view is gone.
     */
    fun setForeSticker(textSticker: TextStickerView) {
        val colorGroup = view?.findViewById<StickerColorGroup>(R.id.cg_colors)
        colorGroup?.setCheckColor(textSticker.getTextData().getColor())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    interface StickerTextCallBack {
        fun canAddText(): Boolean
        fun onTextChanged(text: TextStickerData?)
        fun onTargetColorChanged(checkColor: Int, backDrawable: Drawable)
        fun onDialogShown()
        fun onDialogDismissed()
    }
}
